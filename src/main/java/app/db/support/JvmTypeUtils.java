/*
 * Two independent static helpers: one maps a Bj.k input to a value built from its type's internal
 * name, and one copies a list into a fresh CopyOnWriteArrayList.
 */
package app.db.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class JvmTypeUtils {
    /**
     * Input changes only when mapToWrapper is true and it is a Bj.k with a non-null i; then the
     * name from Qj.b_2.b(Y).d() goes to Bj.g_2.d. Every other input is returned as given.
     */
    public static final Object resolveDescriptorType(Object possiblyPrimitiveType, boolean mapToWrapper) {
        if (mapToWrapper) {
            Bj.l jvmType = (Bj.l) possiblyPrimitiveType;
            if (jvmType instanceof Bj.k) {
                Qj.c_2 primitiveType = ((Bj.k) jvmType).i;
                if (primitiveType != null) {
                    Ij.c_2 klassId = primitiveType.Y;
                    // A null Y calls Qj.c_2.a(15) and then throws, so the name lookup never runs
                    // on it.
                    if (klassId == null) {
                        Qj.c_2.a(15);
                        throw null;
                    }
                    String internalName = Qj.b_2.b(klassId).d();
                    return Bj.g_2.d(internalName);
                }
            }
        }
        return possiblyPrimitiveType;
    }

    /**
     * Null or empty input gives an empty list; any element makes it throw what F.h_2.k builds from
     * the iterator.
     */
    public static CopyOnWriteArrayList copyList(CopyOnWriteArrayList list) {
        ArrayList results = new ArrayList();
        if (list != null) {
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                throw F.h_2.k(iterator);
            }
        }
        return new CopyOnWriteArrayList(results);
    }
}
