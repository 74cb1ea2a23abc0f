/*
 * Runs the location features through one lazily built FusedLocationProviderClient: watchPosition
 * turns options into params with paramsOf, into a request with requestOf, and registers a callback
 * kept in watches under its id, which removeWatch and clearLocation use to unregister it. The
 * requesting steps call checkPermissions first. The three static suspending methods share one
 * pattern: step 0 starts an asynchronous request and returns the suspended marker, the resumption
 * runs step 1 with the delivered result, and any other label throws.
 */
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import callbacks.ResultListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import errors.ModuleException;

import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.location.records.LocationLastKnownOptions;
import expo.modules.location.records.LocationOptions;
import expo.modules.location.records.LocationResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import locationservices.LocationCallback;

import modules.AppContextOwner;

import shared.Holder;

/**
 * The app's location module: position watches sent as Expo.locationChanged events, the last known
 * position and a single fresh position. The suspending steps keep their state in the
 * continuations of this package.
 */
public final class LocationModule extends AppContextOwner {
    /** Each watch id with its callback, so the watch can be removed. */
    public final HashMap<Integer, LocationCallback> watches = new HashMap<>();
    private FusedLocationProviderClient client;

    /**
     * The module's functions and events come from locationDefinition, which receives this module.
     */
    @Override
    public ModuleDefinitionData definition() {
        return LocationModuleDefinitionKt.locationDefinition(this);
    }

    /**
     * Builds the client from the React context on first call and returns the same one afterwards,
     * so removeLocationUpdates reaches the client that registered the callback.
     */
    public FusedLocationProviderClient client() {
        if (this.client == null) {
            this.client = new FusedLocationProviderClient(context());
        }
        return this.client;
    }

    private Context context() {
        return getAppContext().getReactContext();
    }

    /**
     * Fine or coarse location access; without either every request fails.
     */
    public void checkPermissions() {
        Context context = context();
        // Either permission alone passes; the exception is thrown only when both checks fail.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new ModuleException("Not authorized to use location services", null);
        }
    }

    /**
     * Maps the options to accuracy, distance and interval: accuracy 1 is the lowest, 4 to 6 the
     * highest, any other value balanced; given intervals replace the defaults.
     */
    public static LocationParams paramsOf(LocationOptions options) {
        LocationParams params;
        // Accuracy 3, 0 and any value outside 1 to 6 fall to the MEDIUM default; 4, 5 and 6 share
        // HIGH but differ in distance and interval.
        switch (options.getAccuracy()) {
            case 1:
                params = new LocationParams(LocationAccuracy.LOWEST, 3000f, 10000L);
                break;
            case 2:
                params = new LocationParams(LocationAccuracy.LOW, 1000f, 5000L);
                break;
            case 4:
                params = new LocationParams(LocationAccuracy.HIGH, 50f, 2000L);
                break;
            case 5:
                params = new LocationParams(LocationAccuracy.HIGH, 25f, 1000L);
                break;
            case 6:
                params = new LocationParams(LocationAccuracy.HIGH, 0f, 500L);
                break;
            default:
                params = new LocationParams(LocationAccuracy.MEDIUM, 100f, 3000L);
                break;
        }
        // Example: accuracy 5 with a time interval of 4000 keeps HIGH and 25 but replaces the 1000
        // interval with 4000; a null interval keeps the table's value.
        if (options.getTimeInterval() != null) {
            params.interval = options.getTimeInterval();
        }
        if (options.getDistanceInterval() != null) {
            params.distance = options.getDistanceInterval();
        }
        return params;
    }

    public static LocationRequest requestOf(LocationParams params) {
        // LOW and MEDIUM both map to the balanced priority, so only HIGH and LOWEST change the
        // request's priority.
        int priority = params.accuracy == LocationAccuracy.HIGH ? LocationRequest.PRIORITY_HIGH_ACCURACY
                : params.accuracy == LocationAccuracy.LOWEST ? LocationRequest.PRIORITY_LOW_POWER
                : LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        return new LocationRequest(priority, params.interval, params.distance);
    }

    /**
     * Starts watch [watchId]; each location goes out as an event, and a later error goes to
     * [listener]. A request the system rejects throws.
     */
    public void watchPosition(int watchId, LocationOptions options, ResultListener listener) {
        checkPermissions();
        // The callback is stored before the request so that a rejected request can be undone by
        // removing it again.
        LocationCallbackImpl callback = new LocationCallbackImpl(new Holder(this, listener, watchId));
        this.watches.put(watchId, callback);
        try {
            client().requestLocationUpdates(requestOf(paramsOf(options)), callback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Removing the entry keeps watches free of an id whose callback was never registered
            // with the client.
            this.watches.remove(watchId);
            throw new ModuleException("Location request has been rejected: " + e.getMessage(), e);
        }
    }

    public void removeWatch(int watchId) {
        // An unknown or already removed id returns null and nothing is unregistered.
        LocationCallback callback = this.watches.remove(watchId);
        if (callback != null) {
            client().removeLocationUpdates(callback);
        }
    }

    /**
     * The last known position if it is recent and accurate enough for the options, else null.
     */
    public static Object fetchLastKnownLocation(LocationModule module, LocationLastKnownOptions options, Continuation<Object> completion) {
        LastKnownLocationContinuation continuation;
        // A continuation of this method's own type with the top bit of label set is taken as a
        // resumption and reused after the bit is cleared; anything else is wrapped in a new
        // continuation.
        if (completion instanceof LastKnownLocationContinuation && (((LastKnownLocationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (LastKnownLocationContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new LastKnownLocationContinuation(module, (ContinuationImpl) completion);
        }
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                module.checkPermissions();
                // The options are kept on the continuation because step 1 runs in a later call and
                // reads them from there.
                continuation.options = options;
                continuation.label = 1;
                final LastKnownLocationContinuation resumed = continuation;
                // A failed task resumes with a failure value, so throwOnFailure in step 1 rethrows
                // the task's exception.
                module.client().getLastLocation().addOnCompleteListener(task -> resumed.resumeWith(
                        task.isSuccessful() ? task.getResult() : ResultKt.createFailure(task.getException())));
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            case 1:
                ResultKt.throwOnFailure(continuation.result);
                Location location = (Location) continuation.result;
                // No cached location, or one failing isValid, gives null rather than an error.
                if (location == null || !isValid(location, continuation.options)) {
                    return null;
                }
                return new LocationResponse(location);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Older than maxAge milliseconds, or less accurate than requiredAccuracy metres, is not valid.
     */
    public static boolean isValid(Location location, LocationLastKnownOptions options) {
        // Example: a fix taken 90000 ms ago with maxAge 60000 is rejected; with maxAge null the
        // age is not checked.
        long age = System.currentTimeMillis() - location.getTime();
        if (options.getMaxAge() != null && age > options.getMaxAge()) {
            return false;
        }
        // Accuracy equal to requiredAccuracy still passes, since the comparison is less than or
        // equal.
        return options.getRequiredAccuracy() == null || location.getAccuracy() <= options.getRequiredAccuracy();
    }

    /**
     * Stops every watch of this module.
     */
    public static Object clearLocation(LocationModule module, Continuation<Object> completion) {
        ClearLocationContinuation continuation;
        if (completion instanceof ClearLocationContinuation && (((ClearLocationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ClearLocationContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ClearLocationContinuation(module, (ContinuationImpl) completion);
        }
        // This method never suspends, so any label other than 0 means a misuse.
        if (continuation.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(continuation.result);
        // The ids are copied first because removeWatch removes entries from watches while the loop
        // runs.
        for (Integer watchId : new ArrayList<>(module.watches.keySet())) {
            module.removeWatch(watchId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Waits for the next fresh position at high accuracy and answers it once; null when location
     * becomes unavailable first.
     */
    public static Object locationStep(LocationModule module, Continuation<Object> completion) {
        LocationStepContinuation continuation;
        if (completion instanceof LocationStepContinuation && (((LocationStepContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (LocationStepContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new LocationStepContinuation(module, (ContinuationImpl) completion);
        }
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                module.checkPermissions();
                continuation.label = 1;
                final LocationStepContinuation resumed = continuation;
                final FusedLocationProviderClient client = module.client();
                // Interval and distance of zero ask for updates as often as the client delivers
                // them; the callback ends the request after its first answer.
                client.requestLocationUpdates(new LocationRequest(LocationRequest.PRIORITY_HIGH_ACCURACY, 0L, 0f), new LocationCallback() {
                    private boolean done;

                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        answer(locationResult.getLastLocation());
                    }

                    @Override
                    public void onLocationAvailability(LocationAvailability availability) {
                        // Any availability report whose Y is 1000 or more ends the wait with a
                        // null answer.
                        if (availability.Y >= 1000) {
                            answer(null);
                        }
                    }

                    // Updates are removed on every call, but the done flag lets only the first
                    // answer resume the caller, so callbacks arriving after that are ignored.
                    private void answer(Location location) {
                        client.removeLocationUpdates(this);
                        if (!done) {
                            done = true;
                            resumed.resumeWith(location);
                        }
                    }
                }, Looper.getMainLooper());
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            case 1:
                ResultKt.throwOnFailure(continuation.result);
                // The result is the Location or null passed to answer.
                return continuation.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
