/*
 * Hands the given animation source unchanged to the SessionRequest constructor and adds no
 * behavior of its own.
 */
package animation;

import session.SessionRequest;

import com.github.penfeizhou.animation.decode.f_2;

public final class AnimationDecoder extends SessionRequest {

    public AnimationDecoder(f_2 animationSource) {
        super(animationSource);
    }
}
