/* Stand-in for jose4j's JoseException, under its short name. */
package Ml

class d_2(message: String, cause: Throwable?) : Exception(message, cause)
