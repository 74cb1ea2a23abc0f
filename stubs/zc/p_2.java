// Stands in for react-native-screens' form sheet (obfuscated zc.p_2): its animation coordinator and its footer.
package zc;

import Ac.o_2;

public class p_2 {
    private final o_2 coordinator;
    private final v_2 footer;

    public p_2(o_2 coordinator, v_2 footer) {
        this.coordinator = coordinator;
        this.footer = footer;
    }

    public final o_2 getSheetAnimationCoordinator$react_native_screens_release() {
        return this.coordinator;
    }

    public final v_2 getFooter() {
        return this.footer;
    }
}
