/* Stand-in for Sentry's replay breadcrumb converter (d_2), which the replay hook wraps. */
package io.sentry.android.replay

class d_2
