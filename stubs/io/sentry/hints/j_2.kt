/* Stand-in for a lock object under a short name in Sentry's package. */
package io.sentry.hints

class j_2
