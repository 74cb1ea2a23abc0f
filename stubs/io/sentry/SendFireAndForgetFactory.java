/* Stand-in for Sentry's SendFireAndForgetFactory: create makes the sender of a cached directory; hasValidPath checks the directory path. */
package io.sentry;

public interface SendFireAndForgetFactory {
    SendFireAndForget create(IScopes scopes, SentryOptions options);

    /** A null or empty path is logged and rejected. */
    static boolean hasValidPath(String dirPath, ILogger logger) {
        if (dirPath == null || dirPath.isEmpty()) {
            logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
