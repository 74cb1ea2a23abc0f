/*
 * Holds a single mutable boolean that starts as false.
 */
package app.flags;

public final class FlagHolder {
    public boolean enabled;
}
