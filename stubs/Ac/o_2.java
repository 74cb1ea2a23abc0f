// Stands in for react-native-screens' sheet animation coordinator (obfuscated Ac.o_2): b counts the running keyboard animations, d() brings the sheet up to date.
package Ac;

public class o_2 {
    public int b;
    public int updates;

    public void d() {
        this.updates++;
    }
}
