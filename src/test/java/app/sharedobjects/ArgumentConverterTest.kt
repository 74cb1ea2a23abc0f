/*
 * Checks that ArgumentConverter turns a registered shared object's id into that object, whether
 * the id comes as a plain value or through a React Native Dynamic, and which errors it raises
 * otherwise. Each test registers objects in the registry it builds its context from, so ids are
 * looked up where they were added.
 */
package app.sharedobjects

import com.facebook.react.bridge.Dynamic
import expo.modules.kotlin.sharedobjects.SharedObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import yg.b_2

class ArgumentConverterTest {
    private val registry = A.c_2()
    private val context = og.a(Hg.a(registry))

    /**
     * Returns the thrown error, or null when conversion succeeds, so assertions can check its type
     * together with its reason or code.
     */
    private fun failure(id: Any, ctx: og.a? = context) = runCatching { ArgumentConverter(0).d(id, ctx, false) }.exceptionOrNull()

    @Test
    fun resolvesSharedObjectById() {
        val shared = SharedObject()
        val id = registry.add(shared, "js")
        assertSame(shared, ArgumentConverter(0).d(id, context, false))
        assertSame(shared, ArgumentConverter(0).d(object : Dynamic { override fun asInt() = id }, context, false))
        assertEquals(listOf(b_2.SHARED_OBJECT_ID, b_2.INT), ArgumentConverter(0).b().types.toList())
    }

    @Test
    fun releasedUnknownAndContextlessIdsFail() {
        val id = registry.add(SharedObject(), "js")
        registry.release(id)
        // A released id gives reason 12, while an id never issued, such as id + 1 or 0, gives
        // reason 8. With no context the error carries code ERR_26 instead.
        assertEquals(12, (failure(id) as wg.b_2).reason)
        assertEquals(8, (failure(id + 1) as wg.b_2).reason)
        assertEquals(8, (failure(0) as wg.b_2).reason)
        assertEquals("ERR_26", (failure(id, null) as ef.a).code)
    }
}
