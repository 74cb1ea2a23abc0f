/* Stand-in for expo-fetch's NativeRequestInit record and its credentials and redirect enums. */
package expo.modules.fetch

import expo.modules.kotlin.records.Record

class NativeRequestInit : Record {
    var credentials: NativeRequestCredentials = NativeRequestCredentials.INCLUDE
    var headers: List<Pair<String, String>> = emptyList()
    var method: String = "GET"
    var redirect: NativeRequestRedirect = NativeRequestRedirect.FOLLOW
}

enum class NativeRequestCredentials(val value: String) { INCLUDE("include"), OMIT("omit") }

enum class NativeRequestRedirect(val value: String) { FOLLOW("follow"), ERROR("error"), MANUAL("manual") }
