/*
 * Declares the camera session operations behind one interface. Most return a kotlinx Deferred that
 * the caller awaits for the result, while close and sliceBuffers finish synchronously and
 * resolveTarget takes a coroutine continuation, the form a Kotlin suspend function has when seen
 * from Java.
 */
package app.camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;
import base.RequestMode;
import config.SessionConfig;
import config.StreamConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SessionSource {
    Deferred closeAsync();

    Deferred createCaptureSession(List first, List second, List third);

    Deferred createSession(Map map, RequestType requestType, RequestMode requestMode);

    Deferred createSessionWithTemplate(Map map, RequestMode requestMode);

    static Deferred createDefaultSession(SessionSource source, Map map) {
        // reading the constant runs the static initializer of RequestType first
        RequestType sessionConfig = RequestType.SESSION_CONFIG;
        // Forwards map unchanged and always uses SharedDefaults.defaultMode, so callers cannot
        // choose the request mode through this helper.
        return source.createSessionWithTemplate(map, SharedDefaults.defaultMode);
    }

    Deferred open();

    void close();

    Object resolveTarget(ContinuationImpl continuation);

    Deferred releaseSurfaces(List list);

    List sliceBuffers(ArrayList list, int i, int j, int k);

    Deferred submitRequest(RequestInfo requestInfo, Map map);

    Deferred configureOutputs(Collection collection, boolean flag);

    Deferred createReprocessSession(List first, List second, List third, SessionConfig sessionConfig, StreamConfig streamConfig, long value);

    Deferred cancelRequest(int i);
}
