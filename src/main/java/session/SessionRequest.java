package session;

import com.github.penfeizhou.animation.decode.f_2;

/**
 * A request for the frames of an animation source.
 */
public class SessionRequest {
    public final f_2 source;

    public SessionRequest(f_2 source) {
        this.source = source;
    }
}
