/* Stand-ins for BouncyCastle's ASN.1 types: Encodable (ASN1Encodable), Primitive (ASN1Primitive), and the DER (NestedOutput) and DL (PlainOutput) output streams. */
package asn1

import java.io.ByteArrayOutputStream
import java.io.IOException
import location.MultiTypeHelper

interface Encodable {
    fun toPrimitive(): Primitive
}

/** An ASN.1 value that writes its own encoding, with its identifier when withId is set. */
abstract class Primitive : Encodable {
    override fun toPrimitive(): Primitive = this

    @Throws(IOException::class)
    abstract fun encode(out: MultiTypeHelper, withId: Boolean)
}

class NestedOutput(kind: Int, out: ByteArrayOutputStream) : MultiTypeHelper(kind, out)

class PlainOutput(kind: Int, out: ByteArrayOutputStream) : MultiTypeHelper(kind, out)
