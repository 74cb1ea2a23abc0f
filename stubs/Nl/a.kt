/* Stand-in for jose4j's key-management cipher helper, under its short name. */
package Nl

import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher

interface a {
    fun b(algorithm: zl.b_2, properties: java.util.HashMap<*, *>): Cipher

    fun a(algorithm: zl.a): AlgorithmParameterSpec?

    companion object {
        /** The Java algorithm name of the content key. */
        fun c(algorithm: zl.b_2): String = algorithm.B()
    }
}
