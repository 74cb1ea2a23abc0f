package app.playservices;

import android.os.IBinder;

import app.binder.BaseProxy;

/**
 * The proxy of a Play services interface.
 */
public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
