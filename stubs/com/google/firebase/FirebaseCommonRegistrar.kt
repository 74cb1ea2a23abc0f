/* Stand-in for firebase-common's FirebaseCommonRegistrar: safeValue makes a user-agent value safe. */
package com.google.firebase

object FirebaseCommonRegistrar {
    @JvmStatic
    fun safeValue(value: String) = value.replace(' ', '_').replace('/', '_')
}
