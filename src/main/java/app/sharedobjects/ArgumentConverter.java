/*
 * Converts incoming call arguments by kind. Kind 0 turns an integer id into a registered
 * SharedObject, kind 1 casts to a byte array, kind 2 discards the value and yields Unit, and other
 * kinds cast to Serializable. b reports the matching ExpectedType for each kind. a returns false
 * for kinds 0 and 1, true for kind 3, and the base result otherwise.
 */
package app.sharedobjects;

import kotlin.Unit;

import com.facebook.react.bridge.Dynamic;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.worklets.Serializable;
import expo.modules.kotlin.sharedobjects.SharedObject;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentConverter extends Mg.I_2 {
    public final int kind;

    public ArgumentConverter(int i) {
        this.kind = i;
    }

    @Override
    public boolean a() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            case 3:
                return true;
            default:
                return super.a();
        }
    }

    @Override
    public final ExpectedType b() {
        switch (this.kind) {
            case 0:
                return new ExpectedType(yg.b_2.SHARED_OBJECT_ID, yg.b_2.INT);
            case 1:
                return new ExpectedType(yg.b_2.UINT8_TYPED_ARRAY);
            case 2:
                return new ExpectedType(yg.b_2.ANY);
            default:
                return new ExpectedType(yg.b_2.SERIALIZABLE);
        }
    }

    @Override
    public final Object d(Object obj, og.a callContext, boolean z) throws ef.a, wg.b_2 {
        switch (this.kind) {
            case 0:
                // The id may arrive as a React Native Dynamic or as a boxed Integer; anything else
                // fails the cast.
                int i = obj instanceof Dynamic ? ((Dynamic) obj).asInt() : ((Integer) obj).intValue();
                // Kind 0 needs the call context to reach the runtime's object store; without it,
                // ef.a(26) is thrown.
                if (callContext == null) {
                    throw new ef.a(26);
                }
                Hg.a runtime = callContext.b;
                Intrinsics.checkNotNullParameter(runtime, "runtime");
                A.c_2 objectStore = runtime.f;
                LinkedHashMap map = (LinkedHashMap) objectStore.Y;
                // Unknown ids below the next free id were released; anything else is looked up
                if (map.containsKey(new SharedObjectId(i)) || i == 0 || i >= objectStore.y_3) {
                    Pair pair = (Pair) map.get(new SharedObjectId(i));
                    SharedObject sharedObject = pair != null ? (SharedObject) pair.getFirst() : null;
                    // For example, if objectStore.y_3 is 5, a missing id 3 throws wg.b_2(12). A
                    // missing id 7 or 0 passes the check, finds no pair and throws wg.b_2(8).
                    if (sharedObject == null) {
                        throw new wg.b_2(8);
                    }
                    return sharedObject;
                }
                throw new wg.b_2(12);
            case 1:
                return (byte[]) obj;
            case 2:
                return Unit.INSTANCE;
            default:
                return (Serializable) obj;
        }
    }
}
