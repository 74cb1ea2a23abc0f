// Stands in for react-native-screens' sheet keyboard handler (obfuscated Ac.r_2): x is its sheet, d(insets) applies the keyboard insets.
package Ac;

import androidx.core.view.A0_2;

import zc.p_2;

public class r_2 {
    public final p_2 x;
    public A0_2 lastInsets;

    public r_2(p_2 sheet) {
        this.x = sheet;
    }

    public void d(A0_2 insets) {
        this.lastInsets = insets;
    }
}
