package app.db.support;

import F9.Z7_2;

/**
 * Every variant builds a FIREBASE_ML_SDK transport. Variants 0, 2 and 4 use json; 1, 3 and all
 * other values use proto.
 */
public final class TransportFactoryProvider implements Pa.a {
    public final int variant;
    public final W8.p_2 transportFactory;

    public TransportFactoryProvider(W8.p_2 transportFactory, int variant) {
        this.variant = variant;
        this.transportFactory = transportFactory;
    }

    @Override // Pa.a
    public final Object get() {
        // Variants 0 and 1 use EventTransformer. Variants 2 and 3 use Z7_2 with arguments 3 and 2.
        // Variant 4 and the default use the two G9.O4_2 constants.
        switch (this.variant) {
            case 0: {
                W8.p_2 factory = this.transportFactory;
                T8.c_2 encoding = new T8.c_2("json");
                EventTransformer transformer = EventTransformer.JSON;
                return factory.a("FIREBASE_ML_SDK", encoding, transformer);
            }
            case 1: {
                W8.p_2 factory = this.transportFactory;
                T8.c_2 encoding = new T8.c_2("proto");
                EventTransformer transformer = EventTransformer.PROTO;
                return factory.a("FIREBASE_ML_SDK", encoding, transformer);
            }
            case 2: {
                W8.p_2 factory = this.transportFactory;
                T8.c_2 encoding = new T8.c_2("json");
                Z7_2 transformer = new Z7_2(3);
                return factory.a("FIREBASE_ML_SDK", encoding, transformer);
            }
            case 3: {
                W8.p_2 factory = this.transportFactory;
                T8.c_2 encoding = new T8.c_2("proto");
                Z7_2 transformer = new Z7_2(2);
                return factory.a("FIREBASE_ML_SDK", encoding, transformer);
            }
            case 4: {
                W8.p_2 factory = this.transportFactory;
                T8.c_2 encoding = new T8.c_2("json");
                G9.O4_2 transformer = G9.O4_2.Z_2;
                return factory.a("FIREBASE_ML_SDK", encoding, transformer);
            }
            // Any value outside 0 to 4, including negatives, lands here.
            default: {
                W8.p_2 factory = this.transportFactory;
                T8.c_2 encoding = new T8.c_2("proto");
                G9.O4_2 transformer = G9.O4_2.Y;
                return factory.a("FIREBASE_ML_SDK", encoding, transformer);
            }
        }
    }
}
