/* Stand-in for Sentry's SendFireAndForgetFactory (B1_2): j makes the sender of a cached directory; r checks the directory path. */
package io.sentry;

public interface B1_2 {
    A1_2 j(IScopes scopes, SentryOptions options);

    /** A null or empty path is logged and rejected. */
    static boolean r(String dirPath, ILogger logger) {
        if (dirPath == null || dirPath.isEmpty()) {
            logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
