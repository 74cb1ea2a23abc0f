/*
 * Receives location updates for one watch and turns each into either an event or an error. The
 * holder pairs the module (first) with a ResultListener (second) and carries the watch id. The
 * latest availability report decides which error code a result without a location produces.
 */
package location;

import android.location.Location;
import android.os.Bundle;

import callbacks.ResultListener;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import errors.ModuleException;

import expo.modules.location.records.LocationResponse;

import locationservices.LocationCallback;

import modules.AppContextOwner;

import kotlin.jvm.internal.Intrinsics;

import shared.Holder;

public final class LocationCallbackImpl extends LocationCallback {
public boolean locationAvailable;
public final Holder holder;

public LocationCallbackImpl(Holder holder) {
this.holder = holder;
}

@Override
public final void onLocationAvailability(LocationAvailability locationAvailability) {
Intrinsics.checkNotNullParameter(locationAvailability, "locationAvailability");
// True when Y is below 1000; only onLocationResult reads this flag.
this.locationAvailable = locationAvailability.Y < 1000;
}

@Override
public final void onLocationResult(LocationResult locationResult) {
Intrinsics.checkNotNullParameter(locationResult, "locationResult");
Location location = locationResult.getLastLocation();
Holder holder = this.holder;
if (location != null) {
AppContextOwner appContextOwner = (LocationModule) holder.first;
LocationResponse locationResponse = new LocationResponse(location);
Bundle bundle = new Bundle(0);
bundle.putBundle("location", locationResponse.toBundle$expo_location_release(Bundle.class));
bundle.putInt("watchId", holder.id);
appContextOwner.sendEvent("Expo.locationChanged", bundle);
return;
}
// With no location, the error is 18 if the last availability report was negative or none has
// arrived yet (the flag starts false), otherwise 19.
if (!this.locationAvailable) {
((ResultListener) holder.second).onError(new ModuleException(18));
return;
}
((ResultListener) holder.second).onError(new ModuleException(19));
}
}
