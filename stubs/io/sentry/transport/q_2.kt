/* Stand-in for Sentry's transport gate (q_2), created empty. */
package io.sentry.transport

class q_2
