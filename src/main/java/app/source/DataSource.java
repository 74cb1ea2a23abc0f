package app.source;

import android.graphics.Point;
import android.graphics.Rect;

import app.barcode.Email;
import app.barcode.Phone;
import app.barcode.Sms;
import app.calendar.CalendarEvent;
import app.contact.ContactInfo;
import app.geo.GeoPoint;
import app.license.LicenseInfo;
import app.web.UrlInfo;
import app.wifi.WifiConfig;

/**
 * A scanned barcode: its raw and display values, its corners and the structured value its type
 * carries (null when absent).
 */
public interface DataSource {
    String getRawValue();

    byte[] getRawBytes();

    Point[] getCornerPoints();

    Rect getBoundingBox();

    int getFormat();

    int getValueType();

    String getDisplayValue();

    Email getEmail();

    Phone getPhone();

    Sms getSms();

    GeoPoint getGeoPoint();

    WifiConfig getWifi();

    UrlInfo getUrl();

    LicenseInfo getDriverLicense();

    CalendarEvent getCalendarEvent();

    ContactInfo getContactInfo();
}
