/*
 * Appends a ScopeAction bound to the given HashOwner onto a Modifier chain.
 */
package filehash;

import modifiers.Modifier;

public abstract class CoroutineUtils {
    public static final Modifier withCoroutineScope(Modifier modifier, HashOwner owner) {
        return modifier.then(new ScopeAction(owner));
    }
}
