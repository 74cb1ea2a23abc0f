/* Stand-in for Sentry Android's outbox sender factory (o_2): x holds its options. */
package io.sentry.android.core

import io.sentry.SentryOptions

class o_2(@JvmField val x: SentryOptions)
