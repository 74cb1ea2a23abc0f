/*
 * Builds a transport from the held factory under the name FIREBASE_ML_SDK, with variant choosing
 * the encoding label and the transformer passed to its a method.
 */
package app.db.support;

import F9.Z7_2;

public final class TransportFactoryProvider implements Pa.a {
    public final int variant;
    public final W8.p_2 transportFactory;

    public TransportFactoryProvider(W8.p_2 transportFactory, int variant) {
        this.variant = variant;
        this.transportFactory = transportFactory;
    }

    @Override // Pa.a
    public final Object get() {
        // Variants 0, 2 and 4 use a json label, and 1 and 3 use proto. Any other value, negatives
        // included, takes the default proto branch with G9.O4_2.Y.
        switch (this.variant) {
            case 0:
                return this.transportFactory.a("FIREBASE_ML_SDK", new T8.c_2("json"), EventTransformer.JSON);
            case 1:
                return this.transportFactory.a("FIREBASE_ML_SDK", new T8.c_2("proto"), EventTransformer.PROTO);
            case 2:
                return this.transportFactory.a("FIREBASE_ML_SDK", new T8.c_2("json"), new Z7_2(3));
            case 3:
                return this.transportFactory.a("FIREBASE_ML_SDK", new T8.c_2("proto"), new Z7_2(2));
            case 4:
                return this.transportFactory.a("FIREBASE_ML_SDK", new T8.c_2("json"), G9.O4_2.Z_2);
            default:
                return this.transportFactory.a("FIREBASE_ML_SDK", new T8.c_2("proto"), G9.O4_2.Y);
        }
    }
}
