// Stands in for react-native-screens' sheet footer (obfuscated zc.v_2): o0 tells whether the keyboard is animating.
package zc;

public class v_2 {
    public boolean o0;
}
