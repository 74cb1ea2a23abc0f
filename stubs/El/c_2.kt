/* Stand-in for jose4j's RSA key-management parameters, under their short name. */
package El

import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher

class c_2 : java.util.HashMap<Any?, Any?>(), Nl.a {
    override fun b(algorithm: zl.b_2, properties: java.util.HashMap<*, *>): Cipher = Cipher.getInstance(algorithm.B())

    override fun a(algorithm: zl.a): AlgorithmParameterSpec? = null
}
