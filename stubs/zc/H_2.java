// Stands in for react-native-screens' sheet owner (obfuscated zc.H_2): a0() gives the part brought up to date after a keyboard animation.
package zc;

import Ac.o_2;

public class H_2 {
    private final o_2 part;

    public H_2(o_2 part) {
        this.part = part;
    }

    public o_2 a0() {
        return this.part;
    }
}
