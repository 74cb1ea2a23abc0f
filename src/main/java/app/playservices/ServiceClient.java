package app.playservices;

/**
 * A Play services client connected to its service.
 */
public final class ServiceClient extends com.google.android.gms.common.internal.a {
    public final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    @Override
    public Object q() {
        return service;
    }
}
