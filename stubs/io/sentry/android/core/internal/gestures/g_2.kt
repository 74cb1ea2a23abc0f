/* Stand-in for Sentry Android's gesture listener (minified g). */
package io.sentry.android.core.internal.gestures

class g_2
