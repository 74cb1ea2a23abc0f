// Stands in for Sentry's io.sentry.protocol.SentryStackFrame: one frame of a stack trace under its full name; its public fields are those of z_2, the same frame under its short name.
package io.sentry.protocol;

public final class SentryStackFrame extends z_2 {
}
