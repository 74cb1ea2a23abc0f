/* Stand-in for jose4j's JoseException. */
package org.jose4j.lang

class JoseException(message: String, cause: Throwable?) : Exception(message, cause)
