package app.saveable

import app.functions.Producer
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.EmptyMarker

/** Values kept across compositions and restored through a saver. */
object Saveables {
    /**
     * The remembered value of this slot, made by [init] on the first composition. No saved-state
     * registry is present here, so there is nothing for [saver] to restore from.
     */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Producer<*>, composer: Composer, changed: Int): Any? {
        val impl = composer as ComposerImpl
        var value = impl.nextSlot()
        if (value === EmptyMarker.Empty) {
            value = init.invoke()
            impl.updateValue(value)
        }
        return value
    }
}

/** Tells whether a value can be saved. */
fun interface Predicate {
    fun test(value: Any?): Boolean
}
