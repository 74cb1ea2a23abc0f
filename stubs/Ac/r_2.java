// Stands in for react-native-screens' sheet keyboard handler (obfuscated Ac.r_2): x is its sheet, d(insets) applies the keyboard insets.
package Ac;

import androidx.core.view.WindowInsetsCompat;

import zc.p_2;

public class r_2 {
    public final p_2 x;
    public WindowInsetsCompat lastInsets;

    public r_2(p_2 sheet) {
        this.x = sheet;
    }

    public void d(WindowInsetsCompat insets) {
        this.lastInsets = insets;
    }
}
