/*
 * Reports a value's size; sizeOf delegates cache-entry measuring to one.
 */
package app.host;

public interface Sizeable {
    int sizeOf(Object value);
}
