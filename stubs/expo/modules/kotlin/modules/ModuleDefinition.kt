/* Stand-in for Expo modules core's module definition DSL: Name, Constants, Events, Function, AsyncFunction, View and the lifecycle hooks. */
package expo.modules.kotlin.modules

import android.content.Context
import android.view.View
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.ModuleHolder
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Suppress("FunctionName")
inline fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder(this).apply(block).build()

/** A function a module offers: its parameter types, captured at definition, and the body over converted arguments. */
class FunctionDefinition(val name: String, val isAsync: Boolean, val paramTypes: List<KType>, val body: (List<Any?>) -> Any?)

class ViewDefinition(
    val viewClass: Class<out View>,
    val events: List<String>,
    val props: Map<String, Pair<KType, (View, Any?) -> Unit>> = emptyMap(),
    val onPropsUpdated: List<(View) -> Unit> = emptyList(),
) {
    /** Creates the view, passing the host's context when the view takes one. */
    fun createView(context: Context, appContext: AppContext): View =
        viewClass.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Context::class.java, AppContext::class.java)) }
            ?.newInstance(context, appContext) as View?
            ?: viewClass.getConstructor(Context::class.java).newInstance(context)

    /** Sets each given prop (converted as an argument is), then runs the props-updated hooks. */
    fun updateProps(view: View, values: Map<String, Any?>) {
        values.forEach { (name, value) -> props[name]?.let { (type, setter) -> setter(view, ModuleHolder.convert(value, type)) } }
        onPropsUpdated.forEach { it(view) }
    }
}

class ModuleDefinitionData(
    val name: String,
    val constants: Map<String, Any?>,
    val events: Set<String>,
    val functions: Map<String, FunctionDefinition>,
    val views: List<ViewDefinition>,
    val onDestroy: List<() -> Unit>,
    val onStartObserving: List<Pair<String?, () -> Unit>>,
    val onStopObserving: List<Pair<String?, () -> Unit>>,
    val onForeground: List<() -> Unit>,
    val onBackground: List<() -> Unit>,
    val onCreate: List<() -> Unit> = emptyList(),
)

@Suppress("FunctionName")
class ViewDefinitionBuilder(private val viewClass: Class<out View>) {
    private val events = ArrayList<String>()
    @PublishedApi internal val props = LinkedHashMap<String, Pair<KType, (View, Any?) -> Unit>>()
    private val onPropsUpdated = ArrayList<(View) -> Unit>()

    fun Events(vararg names: String) {
        events.addAll(names)
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified V : View, reified T> Prop(name: String, crossinline setter: (V, T) -> Unit) {
        props[name] = typeOf<T>() to { view, value -> setter(view as V, value as T) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> OnViewDidUpdateProps(body: (V) -> Unit) {
        onPropsUpdated.add { body(it as V) }
    }

    internal fun build() = ViewDefinition(viewClass, events, props, onPropsUpdated)
}

@Suppress("FunctionName")
class ModuleDefinitionBuilder(@PublishedApi internal val module: Module) {
    private var name: String? = null
    private val constants = LinkedHashMap<String, Any?>()
    private val events = LinkedHashSet<String>()
    private val functions = LinkedHashMap<String, FunctionDefinition>()
    private val views = ArrayList<ViewDefinition>()
    private val onDestroy = ArrayList<() -> Unit>()
    private val onStartObserving = ArrayList<Pair<String?, () -> Unit>>()
    private val onStopObserving = ArrayList<Pair<String?, () -> Unit>>()
    private val onForeground = ArrayList<() -> Unit>()
    private val onBackground = ArrayList<() -> Unit>()
    private val onCreate = ArrayList<() -> Unit>()

    fun Name(name: String) {
        this.name = name
    }

    fun Constants(vararg pairs: Pair<String, Any?>) {
        constants.putAll(pairs)
    }

    fun Events(vararg names: String) {
        events.addAll(names)
    }

    fun View(viewClass: KClass<out View>, body: ViewDefinitionBuilder.() -> Unit) {
        views.add(ViewDefinitionBuilder(viewClass.java).apply(body).build())
    }

    /** Runs once the host has created the module. */
    fun OnCreate(body: () -> Unit) {
        onCreate.add(body)
    }

    fun OnDestroy(body: () -> Unit) {
        onDestroy.add(body)
    }

    fun OnStartObserving(eventName: String? = null, body: () -> Unit) {
        onStartObserving.add(eventName to body)
    }

    fun OnStopObserving(eventName: String? = null, body: () -> Unit) {
        onStopObserving.add(eventName to body)
    }

    fun OnActivityEntersForeground(body: () -> Unit) {
        onForeground.add(body)
    }

    fun OnActivityEntersBackground(body: () -> Unit) {
        onBackground.add(body)
    }

    @PublishedApi
    internal fun function(name: String, isAsync: Boolean, types: List<KType>, body: (List<Any?>) -> Any?) {
        functions[name] = FunctionDefinition(name, isAsync, types, body)
    }

    /**
     * The synchronous overloads here take at most three parameters, while Expo modules core's
     * Function overloads accept more, so a function body with more parameters does not compile
     * against this stub.
     */
    inline fun <R> Function(name: String, crossinline body: () -> R) =
        function(name, false, listOf()) { body() }

    inline fun <R, reified P0> Function(name: String, crossinline body: (P0) -> R) =
        function(name, false, listOf(typeOf<P0>())) { body(it[0] as P0) }

    inline fun <R, reified P0, reified P1> Function(name: String, crossinline body: (P0, P1) -> R) =
        function(name, false, listOf(typeOf<P0>(), typeOf<P1>())) { body(it[0] as P0, it[1] as P1) }

    inline fun <R, reified P0, reified P1, reified P2> Function(name: String, crossinline body: (P0, P1, P2) -> R) =
        function(name, false, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>())) { body(it[0] as P0, it[1] as P1, it[2] as P2) }

    /**
     * The async overloads here take at most five parameters, counting a trailing Promise, while
     * Expo modules core's AsyncFunction overloads accept more.
     */
    inline fun <R> AsyncFunction(name: String, crossinline body: () -> R) =
        function(name, true, listOf()) { body() }

    // A trailing Promise parameter makes the function settle the promise itself.
    inline fun <R, reified P0> AsyncFunction(name: String, crossinline body: (P0) -> R) =
        function(name, true, listOf(typeOf<P0>())) { body(it[0] as P0) }

    inline fun <R, reified P0, reified P1> AsyncFunction(name: String, crossinline body: (P0, P1) -> R) =
        function(name, true, listOf(typeOf<P0>(), typeOf<P1>())) { body(it[0] as P0, it[1] as P1) }

    inline fun <R, reified P0, reified P1, reified P2> AsyncFunction(name: String, crossinline body: (P0, P1, P2) -> R) =
        function(name, true, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>())) { body(it[0] as P0, it[1] as P1, it[2] as P2) }

    inline fun <R, reified P0, reified P1, reified P2, reified P3> AsyncFunction(name: String, crossinline body: (P0, P1, P2, P3) -> R) =
        function(name, true, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>(), typeOf<P3>())) {
            body(it[0] as P0, it[1] as P1, it[2] as P2, it[3] as P3)
        }

    inline fun <R, reified P0, reified P1, reified P2, reified P3, reified P4> AsyncFunction(name: String, crossinline body: (P0, P1, P2, P3, P4) -> R) =
        function(name, true, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>(), typeOf<P3>(), typeOf<P4>())) {
            body(it[0] as P0, it[1] as P1, it[2] as P2, it[3] as P3, it[4] as P4)
        }

    /** A function in its compiled form: argument types made on demand, a body over the argument array. */
    fun Function(name: String, argTypes: List<() -> Any?>, body: (Array<Any?>) -> Any?) =
        function(name, false, argTypes.map { it() as KType }) { body(it.toTypedArray()) }

    /** The same for an async function whose body settles the trailing Promise. */
    fun AsyncFunction(name: String, argTypes: List<() -> Any?>, body: (Array<Any?>, Promise) -> Any?) =
        function(name, true, argTypes.map { it() as KType } + typeOf<Promise>()) { body(it.dropLast(1).toTypedArray(), it.last() as Promise) }

    fun build() = ModuleDefinitionData(
        name ?: module.javaClass.simpleName, constants, events, functions, views,
        onDestroy, onStartObserving, onStopObserving, onForeground, onBackground, onCreate,
    )
}
