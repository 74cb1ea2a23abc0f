/*
 * Checks the scroll state in three ways: rememberScrollState returns the same state to the same
 * composer, scroll runs a suspending block to completion, and scrollToItem resets the anchor.
 */
package app.scroll

import app.foundation.MutationPriority
import app.runtime.ComposerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ScrollStateTest {
    @Test
    fun rememberScrollStateKeepsOneStateAcrossCompositionsAndDefaultsTheIndex() {
        val composer = ComposerImpl()
        val state = ScrollDefaults.rememberScrollState(4, composer, 0)
        assertEquals(4, state.anchor.index.intValue)
        composer.startComposition()
        assertSame(state, ScrollDefaults.rememberScrollState(4, composer, 0))
        // A fresh composer called with last argument 1 does not use the passed index 9, so the
        // state starts at 0.
        assertEquals(0, ScrollDefaults.rememberScrollState(9, ComposerImpl(), 1).anchor.index.intValue)
    }

    @Test
    fun suspendedScrollResumesThroughStateContinuationAndCompletes() {
        val state = ScrollState(0, 0)
        var blockContinuation: Continuation<Unit>? = null
        var calls = 0
        // The block is called the way a suspend function would be, with the continuation last. It
        // saves that continuation and returns COROUTINE_SUSPENDED, so scroll stays suspended until
        // the continuation is resumed.
        val block = { _: Any?, c: Any? ->
            calls++
            @Suppress("UNCHECKED_CAST")
            blockContinuation = c as Continuation<Unit>
            COROUTINE_SUSPENDED
        }
        var done: Result<Any?>? = null
        suspend { state.scroll(MutationPriority.UserInput, block) }.startCoroutine(Continuation(EmptyCoroutineContext) { done = it })
        assertEquals(null, done)
        blockContinuation!!.resume(Unit)
        assertEquals(1, calls)
        // Resuming the saved continuation lets scroll finish, so the outer coroutine completes
        // with Unit, and the block ran just once.
        assertEquals(Result.success(Unit), done)
    }

    @Test
    fun scrollToItemPutsTheItemFirstWithNoOffset() {
        val state = ScrollState(2, 40)
        kotlinx.coroutines.runBlocking { ScrollMetrics(state).scrollToItem(7) }
        assertEquals(7, state.anchor.index.intValue)
        assertEquals(0, state.anchor.offset.intValue)
    }
}
