/*
 * Mutable holder with two public fields and no behavior.
 */
package bridge;

import com.facebook.react.uimanager.J_2;
import com.google.firebase.messaging.x_2;

public final class MessageBundle {

    public x_2 message;
    
    public J_2 node;
}
