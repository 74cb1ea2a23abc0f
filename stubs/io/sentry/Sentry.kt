/* Stand-ins for minified Sentry types: k0_2 = ITransaction, J2_2 = SentryTracer, Z = IScope (p = clearTransaction, K = withTransaction), v0_2 = TransactionCallback, r1_2 = ScopeCallback, u1_2 = JsonDeserializer, B0_2 = ObjectReader (y = JsonReader). */
package io.sentry

import io.sentry.vendor.gson.stream.JsonReader

interface k0_2

open class J2_2 : k0_2

open class Z(@JvmField var transaction: k0_2?) {
    fun p() {
        transaction = null
    }

    fun K(callback: v0_2) = callback.e(transaction)
}

interface v0_2 {
    fun e(transaction: k0_2?)
}

interface r1_2 {
    fun j(scope: Z)
}

interface u1_2 {
    fun g(): Any?
}

class B0_2(@JvmField val y: JsonReader)
