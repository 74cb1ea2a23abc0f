// Stands in for an obfuscated class (io.sentry.hints.j_2) used as an event's companion object; it carries nothing called here.
package io.sentry.hints;

public final class j_2 {
}
