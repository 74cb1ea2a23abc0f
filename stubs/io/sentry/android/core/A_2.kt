/* Stand-in for Sentry Android's options, under its short name. */
package io.sentry.android.core

open class A_2
