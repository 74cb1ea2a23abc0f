// Stands in for Sentry's io.sentry.protocol.SentryStackFrame: one frame of a stack trace, with public fields.
package io.sentry.protocol;

public final class SentryStackFrame {
    public Boolean inApp;
    public String module;
    public String function;
    public String filename;
    public Integer lineno;
    public Boolean _native;
}
