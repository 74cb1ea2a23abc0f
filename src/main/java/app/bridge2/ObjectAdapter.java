/*
 * Wraps one arbitrary object in target and exposes it through many unrelated interfaces. Instance
 * methods cast target, directly or through another method, to the one type they need: BarcodeData
 * for the barcode getters, Logger for the log methods, PreviewView for surface requests, MenuHost
 * for menu callbacks, SentryOptions for in-app checks. Which methods can work is therefore fixed
 * by what the chosen constructor stores, and a cast to the wrong type throws ClassCastException.
 * Constructors either take the object as given or build it, and some also validate and fill
 * capture options or install a splash controller first. Static helpers serialize log events and
 * map date styles to integer codes.
 */
package app.bridge2;

import app.actionbar.ActionModeCallback;
import app.actionbar.MenuHost;
import app.animation.Pool;
import app.barcode.Address;
import app.barcode.Email;
import app.barcode.Phone;
import app.barcode.Sms;
import app.binder.BaseProxy;
import app.calendar.CalendarEvent;
import app.callbacks.CallbackTask;
import app.camera.ComponentHost;
import app.camera.SurfaceRequest;
import app.cameracore.CaptureConfig;
import app.cameracore.CaptureConfigBuilder;
import app.cameracore.CaptureKeyValue;
import app.cameracore.ConfigHolder;
import app.cameracore.ConfigProvider;
import app.cameracore.ConfigUtil;
import app.cameracore.FrameProvider;
import app.cameracore.SharingMode;
import app.camerakeys.CameraKeys;
import app.collections.ValueDeque;
import app.compat.ExecutorProvider;
import app.completion.Completer;
import app.contact.ContactInfo;
import app.core.MetricsHub;
import splashimpl.DelegateSource;
import app.cursor.StackCursor;
import app.datetime.DateStyle;
import app.datetime.DateTimeStyle;
import app.dispatch.DispatchRequest;
import app.dispatch.Dispatcher;
import app.errors.ErrorListener;
import app.format.DateFormatException;
import app.geo.GeoPoint;
import app.handlers.RequestHandler;
import kotlin.jvm.internal.Intrinsics;
import app.license.LicenseInfo;
import app.logentry.Category;
import app.logentry.LogEvent;
import app.logger.Level;
import app.logger.Logger;
import app.logger.LoggerSink;
import app.measure.Measurable;
import app.menu.MenuCallback;
import app.menu.MenuItemData;
import app.menu.MenuModel;
import app.painter.Painter;
import app.painter.PainterFactory;
import app.parcel.ParcelUtils;
import app.picker.CameraLaunchRequest;
import app.picker.LaunchResult;
import app.playservices.Payload;
import app.playservices.ResultStub;
import app.playservices.ServiceClient;
import app.playservices.ServiceProxy;
import app.preview.PreviewView;
import app.preview.RequestTransform;
import app.preview.StreamProvider;
import app.preview.SurfaceOptions;
import app.preview.SurfaceViewImpl;
import app.preview.TextureViewImpl;
import app.preview.ViewportHolder;
import app.quirks.QuirkRegistry;
import app.result.ResultListener;
import app.runtime.RuntimeChecks;
import app.shared.AddressData;
import app.shared.BarcodeData;
import app.shared.ContactData;
import app.shared.Coordinates;
import app.shared.EmailData;
import app.shared.EventData;
import app.shared.JsonMatcher;
import app.shared.LicenseData;
import util.LogFilter;
import app.shared.PersonName;
import app.shared.PhoneEntry;
import app.shared.SmsData;
import app.shared.UrlData;
import app.shared.Threads;
import app.shared.WifiData;
import app.sharing.SharingConfig;
import app.sharing.UseCaseTarget;
import app.snapshot.StateFactory;
import app.source.DataSource;
import app.splashscreen.RequestTask;
import app.splashscreen.SplashController;
import app.state.ManagedValuesStore;
import app.state.StateHolder;
import app.tasks.TaskProgress;
import app.text.TypefaceHolder;
import app.time.DateTimeValue;
import app.tuples.ObjectTriple;
import app.updates.Snapshot;
import app.updatesdb.Entry;
import util.Lists;
import app.web.UrlInfo;
import app.wifi.WifiConfig;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Rational;
import android.view.View;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.cherrystudio_app.MainActivity;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryStackFrame;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class ObjectAdapter implements DataSource, ConfigProvider, ResultListener, ErrorListener, ActionModeCallback, StateHolder, MenuCallback, Measurable, ComponentHost, PainterFactory, Dispatcher {
    /**
     * Set by the constructors, or left null by the no-argument one; it is public, so callers may
     * assign it later. Methods that cast it need it to be non-null and of their type.
     */
    public Object target;

    public ObjectAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Stamps the event with the current wall-clock time in milliseconds and stores category and
     * level by their value fields. The trailing null is the slot that logErrorWithTags fills with
     * stack-frame lines. The returned serialized string is what the log methods hand to Logger.
     */
    public static String buildMessage(String message, Category category, Level level, Long l, String str, String str2) {
        long time = new Date().getTime();
        return new LogEvent(time, message, category.value, level.value, l, str, str2, null).serialize();
    }

    // Replaces every character of the builder that occurs in cArr with c.
    public static void replaceChars(StringBuilder sb, char[] cArr, char c) {
        // Each position is tested against cArr in order, and the inner loop stops at the first
        // match, so the builder keeps its length. Example: "a-b_c" with {'-','_'} and ' ' becomes
        // "a b c". An empty cArr leaves the builder unchanged.
        for (int i = 0; i < sb.length(); i++) {
            for (char candidate : cArr) {
                if (sb.charAt(i) == candidate) {
                    sb.setCharAt(i, c);
                    break;
                }
            }
        }
    }

    /**
     * The first four constants map by ordinal to codes 0 to 3 unchanged. Any later constant raises
     * DateFormatException with code 10. Example: ordinal 2 returns 2, while ordinal 4 throws with
     * "Invalid DateStyle: " followed by the constant's toString.
     */
    public static int toDateStyleCode(DateStyle dateStyle) throws DateFormatException {
        int ordinal = dateStyle.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        throw new DateFormatException("Invalid DateStyle: " + dateStyle.toString(), 10);
    }

    /**
     * Same ordinal-to-code mapping as toDateStyleCode, applied to DateTimeStyle; ordinals past 3
     * throw with code 10.
     */
    public static int toDateStyleIndex(DateTimeStyle dateTimeStyle) throws DateFormatException {
        int ordinal = dateTimeStyle.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        throw new DateFormatException("Invalid DateStyle: " + dateTimeStyle.toString(), 10);
    }

    /**
     * Shortcut for logDebug with Category.None, so adapter must wrap a Logger.
     */
    public static void logDebugDefault(ObjectAdapter adapter, String message) {
        adapter.logDebug(message, Category.None);
    }

    /**
     * Shortcut for logInfo with Category.None; the same Logger requirement applies.
     */
    public static void logInfoDefault(ObjectAdapter adapter, String message) {
        adapter.logInfo(message, Category.None);
    }

    /**
     * Matching is by prefix. Includes are checked before excludes, so a class name matching both
     * lists counts as in-app. A null or empty name also counts as in-app, and a name matching
     * neither list yields null, leaving the decision to the caller. Example: with includes
     * ["com.app"] and excludes ["com"], "com.app.Main" gives TRUE, "com.lib.X" gives FALSE and
     * "org.x.Y" gives null.
     */
    public Boolean isInApp(String str) {
        SentryOptions options = (SentryOptions) this.target;
        if (str != null && !str.isEmpty()) {
            Iterator<String> it = options.getInAppIncludes().iterator();
            while (it.hasNext()) {
                if (str.startsWith(it.next())) {
                    return Boolean.TRUE;
                }
            }
            Iterator<String> it2 = options.getInAppExcludes().iterator();
            while (it2.hasNext()) {
                if (str.startsWith(it2.next())) {
                    return Boolean.FALSE;
                }
            }
            return null;
        }
        return Boolean.TRUE;
    }

    /**
     * The child is looked up before removal. When getChildAt returns null for the index, only
     * removeViewAt runs. Otherwise the child is passed to RecyclerView.I and its view animation is
     * cleared before it leaves the hierarchy.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            RecyclerView.I(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    // Both entries must match the JSON; an entry bound to another URI or other headers loses.
    public boolean isNewerThan(Entry entry, Entry entry2, JSONObject jSONObject) {
        // The reference URI and headers come from the Snapshot target. If entry is null or fails
        // JsonMatcher, the result is false. If entry matches but entry2 is null or fails, the
        // result is true. With both matching, entry loses when its own non-null URI or headers
        // differ from the snapshot's.
        Snapshot snapshot = (Snapshot) this.target;
        Map<String, String> map = snapshot.headers;
        Uri cacheKey = snapshot.uri;
        if (entry != null && JsonMatcher.matches(entry, jSONObject)) {
            if (entry2 != null && JsonMatcher.matches(entry2, jSONObject)) {
                Uri cacheKey2 = entry.uri;
                if (cacheKey2 != null && !cacheKey2.equals(cacheKey)) {
                    return false;
                }
                Map<String, String> requestHeaders = entry.headers;
                if (requestHeaders != null && !requestHeaders.equals(map)) {
                    return false;
                }
                Uri cacheKey3 = entry2.uri;
                // An entry2 whose non-null URI or headers differ from the snapshot cannot compete,
                // so control falls through to return true. Only when both entries fit does the
                // timestamp decide.
                if (cacheKey3 == null || cacheKey3.equals(cacheKey)) {
                    Map<String, String> requestHeaders2 = entry2.headers;
                    if (requestHeaders2 == null || requestHeaders2.equals(map)) {
                        // after is strict, so equal timestamps give false; entry must be later
                        // than entry2 to win.
                        return entry.timestamp.after(entry2.timestamp);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) this.target).rawValue;
    }

    public void logWarn(String message, Category category) {
        Intrinsics.checkNotNullParameter(message, "message");
        logWarnWithTags(message, category, null, null);
    }

    public void logWarnWithTags(String message, Category category, String str2, String str3) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Warnings go through the static Logger.emit, while debug and info use logger.log with a
        // Level argument.
        Logger.emit((Logger) this.target, buildMessage(message, category, Level.Warn, null, str2, str3));
    }

    @Override
    public byte[] getRawBytes() {
        return ((BarcodeData) this.target).rawBytes;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    @Override
    public Email getEmail() {
        // Each barcode accessor of this kind returns null when its BarcodeData field is null;
        // otherwise it copies the fields into a new value object on every call.
        EmailData email = ((BarcodeData) this.target).email;
        if (email != null) {
            return new Email(email.address, email.subject, email.body);
        }
        return null;
    }

    @Override
    public GeoPoint getGeoPoint() {
        Coordinates coordinates = ((BarcodeData) this.target).geoPoint;
        if (coordinates != null) {
            return new GeoPoint(coordinates.latitude, coordinates.longitude);
        }
        return null;
    }

    @Override
    public WifiConfig getWifi() {
        WifiData wifi = ((BarcodeData) this.target).wifi;
        if (wifi != null) {
            String ssid = wifi.ssid;
            String password = wifi.password;
            int encryptionType = wifi.encryptionType;
            return new WifiConfig(ssid, encryptionType, 1, password);
        }
        return null;
    }

    @Override
    public Rect getBoundingBox() {
        BarcodeData barcode = (BarcodeData) this.target;
        if (barcode.cornerPoints != null) {
            // The bounds start from the opposite integer extremes, so the first point sets all
            // four. Example: points (2,5), (8,1) and (4,9) give left 2, top 1, right 8, bottom 9.
            // A null array returns null, while an empty array returns the untouched extremes, a
            // Rect whose left exceeds its right.
            int i = 0;
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            while (true) {
                Point[] points = barcode.cornerPoints;
                if (i >= points.length) {
                    return new Rect(left, top, right, bottom);
                }
                Point point = points[i];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
                i++;
            }
        }
        return null;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // obj must be a ServiceClient and obj2 a Completer. The ResultStub wrapping the completer
        // is written as a strong binder, giving the remote side an object to return the result to.
        com.google.android.gms.common.internal.a client = (ServiceClient) obj;
        Completer completer = (Completer) obj2;
        ResultStub resultStub = new ResultStub(0, completer);
        BaseProxy serviceProxy = (ServiceProxy) client.q();
        Payload request = (Payload) this.target;
        Parcel payload = Parcel.obtain();
        // Parcel fields go in a fixed order: the proxy's descriptor token, then the stub binder,
        // then the Payload held in target. The transaction is sent with code 1.
        payload.writeInterfaceToken(serviceProxy.descriptor);
        payload.writeStrongBinder(resultStub);
        ParcelUtils.writeValue(payload, request);
        serviceProxy.transact(payload, 1);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Off the main thread, the request is reposted to the main executor through a RequestTask
        // and the method returns. Everything below therefore runs on the main thread and can touch
        // the view.
        if (!Threads.isMainThread()) {
            ExecutorProvider.getMainExecutor(((PreviewView) this.target).getContext()).execute(new RequestTask(this, 22, surfaceRequest));
            return;
        }
        LogFilter.log("PreviewView", "Surface requested by Preview.");
        FrameProvider frame = surfaceRequest.frame;
        ((PreviewView) this.target).surfaceResolution = frame.getResolution();
        ViewportHolder viewport = ((PreviewView) this.target).viewport;
        Rect cropRect = frame.getResolution().toRect();
        new Rational(cropRect.width(), cropRect.height());
        // The crop rect is the whole frame, taken from its resolution. It is set inside
        // synchronized(viewport), so code that also locks the viewport sees the update complete.
        synchronized (viewport) {
            viewport.cropRect = cropRect;
        }
        surfaceRequest.provideSurface(ExecutorProvider.getMainExecutor(((PreviewView) this.target).getContext()), new CallbackTask(this, frame, surfaceRequest, 12));
        PreviewView previewView = (PreviewView) this.target;
        StreamProvider streamProvider = previewView.implementation;
        SurfaceOptions surfaceOptions = previewView.options;
        // An existing SurfaceViewImpl is kept unless the request needs a texture. In every other
        // case a new provider replaces the old one: TextureViewImpl when isTextureRequired holds,
        // otherwise SurfaceViewImpl. Example: a current TextureViewImpl with no texture
        // requirement is replaced by a fresh SurfaceViewImpl.
        if (!(streamProvider instanceof SurfaceViewImpl) || PreviewView.isTextureRequired(surfaceRequest, surfaceOptions)) {
            PreviewView previewView2 = (PreviewView) this.target;
            StreamProvider provider;
            if (PreviewView.isTextureRequired(surfaceRequest, previewView2.options)) {
                PreviewView previewView3 = (PreviewView) this.target;
                TextureViewImpl textureViewImpl = new TextureViewImpl(previewView3, previewView3.surfaceDisplay);
                provider = textureViewImpl;
                // The new texture provider starts not ready and with an empty surface reference.
                textureViewImpl.ready = false;
                textureViewImpl.surfaceRef = new AtomicReference<>();
            } else {
                PreviewView previewView4 = (PreviewView) this.target;
                provider = new SurfaceViewImpl(previewView4, previewView4.surfaceDisplay);
            }
            previewView2.implementation = provider;
        }
        PreviewView previewView5 = (PreviewView) this.target;
        // The transform is built after the provider choice, so it captures the implementation now
        // in use. It is stored as the pending transform and registered as a listener on the frame
        // processor. Only then does attach connect the request to that implementation.
        RequestTransform transform = new RequestTransform(frame.getResolution(), previewView5.streamState, previewView5.implementation);
        ((PreviewView) this.target).pendingTransform.set(transform);
        frame.getProcessor().addListener(ExecutorProvider.getMainExecutor(((PreviewView) this.target).getContext()), transform);
        ((PreviewView) this.target).implementation.attach(surfaceRequest, new CallbackTask(this, transform, frame, 13));
        PreviewView previewView6 = (PreviewView) this.target;
        // The overlay is added only when it is not already a child, so repeated surface requests
        // do not add it twice. ViewGroup.addView throws for a child that already has a parent.
        if (previewView6.indexOfChild(previewView6.overlay) == -1) {
            PreviewView previewView7 = (PreviewView) this.target;
            previewView7.addView(previewView7.overlay);
        }
    }

    @Override
    public void onMenuClosed(MenuModel menuModel, boolean z) {
        // When a submenu item closes, its root menu is closed too, and only then is the host's
        // callback, if set, told.
        if (menuModel instanceof MenuItemData) {
            ((MenuItemData) menuModel).owner.getRoot().close(false);
        }
        MenuCallback menuCallback = ((MenuHost) this.target).callback;
        if (menuCallback != null) {
            menuCallback.onMenuClosed(menuModel, z);
        }
    }

    @Override
    public Phone getPhone() {
        PhoneEntry phone = ((BarcodeData) this.target).phone;
        if (phone != null) {
            return new Phone(phone.number, phone.type);
        }
        return null;
    }

    @Override
    public Object dispatch(DispatchRequest request) {
        return ((RequestHandler) this.target).invoke(request);
    }

    @Override
    public Painter createPainter(MetricsHub metricsHub, Rect rect) {
        // The Pool is created on the first call and stored on the factory, so later painters reuse
        // the same instance.
        AnimatedFactoryV2Impl animatedFactoryV2Impl = (AnimatedFactoryV2Impl) this.target;
        if (animatedFactoryV2Impl.g == null) {
            animatedFactoryV2Impl.g = new Pool(1);
        }
        Pool pool = animatedFactoryV2Impl.g;
        boolean z = animatedFactoryV2Impl.d;
        return new Painter(pool, metricsHub, rect, z);
    }

    @Override
    public LicenseInfo getDriverLicense() {
        LicenseData license = ((BarcodeData) this.target).driverLicense;
        if (license == null) {
            return null;
        }
        return new LicenseInfo(license.firstName, license.middleName, license.lastName, license.street, license.city, license.state, license.licenseNumber, license.issueDate, license.expiryDate);
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public UrlInfo getUrl() {
        UrlData url = ((BarcodeData) this.target).url;
        if (url != null) {
            return new UrlInfo(url.url, false);
        }
        return null;
    }

    @Override
    public void onLaunchResult(Serializable serializable, Object obj) {
        // serializable must be a CameraLaunchRequest and obj a LaunchResult. A null result throws
        // before delivery, and of the request only its callbackId is passed on.
        CameraLaunchRequest cameraLaunchRequest = (CameraLaunchRequest) serializable;
        LaunchResult launchResult = (LaunchResult) obj;
        Intrinsics.checkNotNullParameter(launchResult, "result");
        LauncherHolder.deliverResult((LauncherHolder) this.target, launchResult, cameraLaunchRequest.callbackId);
    }

    public void logDebug(String message, Category category) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger = (Logger) this.target;
        Level level = Level.Debug;
        String text = buildMessage(message, category, level, null, null, null);
        logger.log(level, text, null);
    }

    @Override
    public String getDisplayValue() {
        return ((BarcodeData) this.target).displayValue;
    }

    public void logException(String message, Exception cause, Category category) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cause, "cause");
        // Passes a null tag. Message and cause are null-checked here and again in
        // logErrorWithTags.
        logErrorWithTags(message, cause, category, null);
    }

    @Override
    public CalendarEvent getCalendarEvent() {
        EventData event = ((BarcodeData) this.target).calendarEvent;
        if (event == null) {
            return null;
        }
        // Start and end are wrapped independently, so a missing end still keeps the start, and the
        // reverse.
        return new CalendarEvent(event.summary, event.description, event.location, event.start == null ? null : new DateTimeValue(event.start), event.end != null ? new DateTimeValue(event.end) : null);
    }

    @Override
    public ConfigHolder getConfigHolder() {
        return (CaptureConfigBuilder) this.target;
    }

    /**
     * Unlike the other levels, the level is the literal "error", the stack trace travels as text
     * lines in the event's last field, and the event is handed to logger.send.
     */
    public void logErrorWithTags(String message, Exception cause, Category category, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Logger logger = (Logger) this.target;
        long time = new Date().getTime();
        String value = category.value;
        StackTraceElement[] stackTrace = cause.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
        List frames;
        // Only the first 20 frames are kept: a 35-frame trace sends 20 lines, and a 12-frame trace
        // sends all 12. Each frame becomes its StackTraceElement.toString form.
        if (20 < stackTrace.length) {
            ArrayList limited = new ArrayList<>(20);
            int count = 0;
            for (StackTraceElement element : stackTrace) {
                limited.add(element);
                if (++count == 20) {
                    break;
                }
            }
            frames = limited;
        } else {
            frames = ArraysKt.toList(stackTrace);
        }
        Iterable iterable = frames;
        ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (StackTraceElement element : (Iterable<StackTraceElement>) iterable) {
            String line = element.toString();
            Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
            lines.add(line);
        }
        logger.send(new LogEvent(time, message, value, "error", null, tag, null, lines).serialize(), null);
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public CaptureConfig buildConfig() {
        return new SharingConfig(ConfigUtil.from((CaptureConfigBuilder) this.target));
    }

    @Override
    public boolean onSubMenuSelected(MenuModel menuModel) {
        MenuHost menuHost = (MenuHost) this.target;
        // Returns false with no side effects when the selected model is the host's current menu.
        // Any other model must be a MenuItemData or the cast fails. Its item id is recorded as
        // lastSelected even when no callback is set.
        if (menuModel == menuHost.currentMenu) {
            return false;
        }
        menuHost.lastSelected = ((MenuItemData) menuModel).item.id;
        MenuCallback menuCallback = menuHost.callback;
        if (menuCallback != null) {
            return menuCallback.onSubMenuSelected(menuModel);
        }
        return false;
    }

    public void restoreState(TaskProgress taskProgress) {
        StackCursor cursor = (StackCursor) this.target;
        // index keeps the value as received, before clampDepth runs, while depth is read after it.
        // When depth ends at 0, the pending payload, count and deque are reset.
        int index = cursor.depth = taskProgress.index;
        ValueDeque valueDeque = cursor.entries;
        cursor.clampDepth();
        if (cursor.depth == 0) {
            cursor.pending = null;
            cursor.count = 0;
            valueDeque.clear();
        }
        // A final progress pops the deque's last value as the count, so right after a reset the
        // count stays 0. Example: index 3, isFinal true and deque [4, 7], with clamping leaving
        // depth at 3, give count 7 and the payload as pending.
        if (taskProgress.isFinal && !valueDeque.isEmpty()) {
            cursor.count = ((Number) valueDeque.removeLast()).intValue();
        }
        // The payload is kept only when the received index is positive, whatever clampDepth did to
        // depth.
        if (index > 0) {
            cursor.pending = taskProgress.payload;
        }
    }

    // Keeps at most 100 frames and returns them in reverse order.
    public ArrayList toSentryFrames(StackTraceElement[] stackTraceElementArr, boolean z) {
        // A null or empty array gives null, not an empty list. Null elements are skipped. With z
        // false, frames whose class starts with io.sentry. are dropped, except those under
        // io.sentry.samples. and io.sentry.mobile.; with z true every frame is kept. Each kept
        // frame gets its in-app flag from isInApp, so target must be SentryOptions.
        if (stackTraceElementArr != null && stackTraceElementArr.length > 0) {
            ArrayList arrayList = new ArrayList();
            for (StackTraceElement stackTraceElement : stackTraceElementArr) {
                if (stackTraceElement != null) {
                    String className = stackTraceElement.getClassName();
                    if (z || !className.startsWith("io.sentry.") || className.startsWith("io.sentry.samples.") || className.startsWith("io.sentry.mobile.")) {
                        SentryStackFrame frame = new SentryStackFrame();
                        frame.inApp = isInApp(className);
                        frame.module = className;
                        frame.function = stackTraceElement.getMethodName();
                        frame.filename = stackTraceElement.getFileName();
                        // StackTraceElement reports a negative line number when the line is
                        // unknown, and -2 for native methods, so lineno is left unset then.
                        if (stackTraceElement.getLineNumber() >= 0) {
                            frame.lineno = stackTraceElement.getLineNumber();
                        }
                        frame._native = stackTraceElement.isNativeMethod();
                        arrayList.add(frame);
                    }
                    if (arrayList.size() >= 100) {
                        break;
                    }
                }
            }
            // The reverse happens after the cap, so the kept frames are the first 100 of the
            // input, now listed last to first.
            Collections.reverse(arrayList);
            return arrayList;
        }
        return null;
    }

    @Override
    public Sms getSms() {
        SmsData sms = ((BarcodeData) this.target).sms;
        if (sms != null) {
            return new Sms(sms.message, sms.phoneNumber);
        }
        return null;
    }

    public void logInfo(String message, Category category) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInfoWithTags(message, category, null, null);
    }

    public void logInfoWithTags(String message, Category category, String str2, String str3) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger = (Logger) this.target;
        Level level = Level.Info;
        String text = buildMessage(message, category, level, null, str2, str3);
        logger.log(level, text, null);
    }

    @Override
    public ContactInfo getContactInfo() {
        ContactData contact = ((BarcodeData) this.target).contactInfo;
        ObjectTriple name = null;
        // name stays null when the contact has no PersonName. The phone, email and address lists
        // are never null: a missing array gives an empty list, and null entries inside an array
        // are skipped.
        if (contact == null) {
            return null;
        }
        PersonName personName = contact.name;
        if (personName != null) {
            String firstName = personName.firstName;
            String middleName = personName.middleName;
            String lastName = personName.lastName;
            name = new ObjectTriple(firstName, middleName, lastName);
        }
        String organization = contact.organization;
        String title = contact.title;
        PhoneEntry[] phoneEntries = contact.phones;
        ArrayList phones = new ArrayList<>();
        if (phoneEntries != null) {
            for (int i = 0; i < phoneEntries.length; i++) {
                PhoneEntry phoneEntry = phoneEntries[i];
                if (phoneEntry != null) {
                    String number = phoneEntry.number;
                    int type = phoneEntry.type;
                    phones.add(new Phone(number, type));
                }
            }
        }
        EmailData[] emailEntries = contact.emails;
        int index = 0;
        ArrayList emails = new ArrayList<>();
        if (emailEntries != null) {
            for (int i = 0; i < emailEntries.length; i++) {
                EmailData emailEntry = emailEntries[i];
                if (emailEntry != null) {
                    String address = emailEntry.address;
                    String subject = emailEntry.subject;
                    String body = emailEntry.body;
                    emails.add(new Email(address, subject, body));
                }
            }
        }
        String[] urls = contact.urls;
        // Arrays.asList gives a fixed-size list backed by the urls array, while a contact without
        // urls gets a modifiable empty ArrayList.
        List urlList = urls != null ? Arrays.asList(urls) : new ArrayList<>();
        AddressData[] addressEntries = contact.addresses;
        ArrayList addresses = new ArrayList<>();
        if (addressEntries != null) {
            for (; index < addressEntries.length; index++) {
                AddressData addressEntry = addressEntries[index];
                if (addressEntry != null) {
                    String[] addressLines = addressEntry.addressLines;
                    addresses.add(new Address(addressLines));
                }
            }
        }
        return new ContactInfo(name, organization, title, phones, emails, urlList, addresses, 9);
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        TypefaceHolder typefaceHolder = (TypefaceHolder) this.target;
        // The dirty flag is cleared only when applyTypeface returns true; otherwise it keeps its
        // value.
        if (typefaceHolder.applyTypeface(typeface)) {
            typefaceHolder.setDirty(false);
        }
    }

    public ObjectAdapter(int kind) {
        // kind decides what target holds: 14 an entered ManagedValuesStore, 18 a mutable state
        // starting at FALSE, 23 an AtomicInteger at 0, and 26 the SmallDisplaySizeQuirk from
        // QuirkRegistry. Any other value, such as 0, gives a Handler bound to the main looper.
        switch (kind) {
            case 14:
                {
                    ManagedValuesStore store = new ManagedValuesStore();
                    this.target = store;
                    // A released store is left as it is. An unreleased store already marked
                    // entered is reported through RuntimeChecks.fail. Otherwise prepare runs and
                    // the store is marked entered, so a second entry is detected.
                    if (!store.released) {
                        if (store.entered) {
                            RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.prepare();
                        store.entered = true;
                    }
                    return;
                }
            case 18:
                this.target = StateFactory.mutableState(Boolean.FALSE);
                return;
            case 23:
                this.target = new AtomicInteger(0);
                return;
            case 26:
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.get(SmallDisplaySizeQuirk.class);
                return;
            default:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper(...)");
                    this.target = new Handler(mainLooper);
                    return;
                }
        }
    }

    public ObjectAdapter(File file) {
        // Builds a Logger with two sinks, one named by a fixed string and one built on file.
        this.target = new Logger(Lists.of(new LoggerSink[]{new LoggerSink("dev.expo.updates"), new LoggerSink(file)}));
    }

    public ObjectAdapter(MainActivity activity) {
        DelegateSource controller;
        // API 31 and above use SplashController. install runs before target is assigned, so a failing
        // install fails the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            controller = new SplashController(activity);
        } else {
            controller = new DelegateSource(activity);
        }
        controller.install();
        this.target = controller;
    }

    public ObjectAdapter(CaptureConfigBuilder captureConfigBuilder) {
        this.target = captureConfigBuilder;
        // target is set first. The builder's target class must be absent or UseCaseTarget; any
        // other class raises IllegalArgumentException before the builder is changed. Only then are
        // stream sharing mode and UseCaseTarget written.
        CaptureKeyValue captureKeyValue = CameraKeys.TARGET_CLASS;
        Class cls = (Class) captureConfigBuilder.retrieveOption(captureKeyValue, null);
        if (cls != null && !cls.equals(UseCaseTarget.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        captureConfigBuilder.putOption(CaptureConfig.SHARING_MODE, SharingMode.STREAM_SHARING);
        captureConfigBuilder.putOption(captureKeyValue, UseCaseTarget.class);
        CaptureKeyValue captureKeyValue2 = CameraKeys.TARGET_NAME;
        // A target name is added only when none is set. It is the canonical class name, a '-' and
        // a random UUID string, so each generated name is distinct.
        if (captureConfigBuilder.retrieveOption(captureKeyValue2, null) == null) {
            captureConfigBuilder.putOption(captureKeyValue2, UseCaseTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * Leaves target null. It must be assigned through the public field before any method that
     * casts it is called.
     */
    public ObjectAdapter() {}
}
