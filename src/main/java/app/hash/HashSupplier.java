/*
 * Produces a value on demand from the React context by calling one of two FileHashModule
 * factories, chosen by kind.
 */
package app.hash;

import app.functions.Producer;
import com.facebook.react.bridge.ReactApplicationContext;
import com.preeternal.filehash.FileHashModule;

public final class HashSupplier implements Producer {
    public final int kind;
    public final ReactApplicationContext context;

    public HashSupplier(ReactApplicationContext reactApplicationContext, int kind) {
        this.kind = kind;
        this.context = reactApplicationContext;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls b, and every other kind, including negative ones, calls a.
        switch (this.kind) {
            case 0:
                return FileHashModule.b(this.context);
            default:
                return FileHashModule.a(this.context);
        }
    }
}
