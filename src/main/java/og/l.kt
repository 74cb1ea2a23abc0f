package og

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException

/** A JavaScript promise: b resolves it, g rejects it with a coded error. */
interface l : Promise {
    fun b(value: Any?) = resolve(value)

    fun g(error: CodedException) = reject(error)
}
