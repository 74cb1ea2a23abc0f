/*
 * Holds one scanned barcode as mutable public fields with no logic: raw and display values, corner
 * points, format and value-type codes, and one field per structured kind.
 */
package app.shared;

import android.graphics.Point;

/**
 * A barcode as the scanner reports it.
 */
public final class BarcodeData {
    public String rawValue;
    public byte[] rawBytes;
    public String displayValue;
    public Point[] cornerPoints;
    public int format;
    public int valueType;
    public EmailData email;
    public PhoneEntry phone;
    public SmsData sms;
    public WifiData wifi;
    public UrlData url;
    public Coordinates geoPoint;
    public EventData calendarEvent;
    public ContactData contactInfo;
    public LicenseData driverLicense;
}
