/* Stand-ins for two library holders under short names in Firebase Messaging's package: an annotation-argument/animated-image result holder and a lazy Java type resolver. */
package com.google.firebase.messaging

class x_2 {
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var y: Any? = null
}

class g_2(@JvmField val owner: Any?, @JvmField val resolver: vj.f_2)
