/* Stand-in for Expo modules core's module registry: holds each module with its definition, calls its functions by name and delivers its events. */
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.FunctionDefinition
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.RecordConverter
import expo.modules.kotlin.types.Either
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ModuleHolder(val module: Module, val definition: ModuleDefinitionData) {
    val name: String get() = definition.name

    private fun function(functionName: String): FunctionDefinition =
        definition.functions[functionName]
            ?: throw CodedException("ERR_METHOD_NOT_FOUND", "Method '$functionName' of module '$name' does not exist", null)

    /** Calls a function synchronously; an error without a code is thrown as [UnexpectedException]. */
    fun callSync(functionName: String, args: List<Any?>): Any? {
        val function = function(functionName)
        return guard { result(function.body(convertArgs(function, args))) }
    }

    /**
     * Calls a function and settles [promise] once: with the returned value, or, when the function takes
     * a trailing Promise, as the function settles it (a record as its map); a thrown error rejects with its code.
     */
    fun call(functionName: String, args: List<Any?>, promise: Promise) {
        val once = SettleOnce(promise)
        try {
            val function = function(functionName)
            if (takesPromise(function)) {
                guard { function.body(convertArgs(function, args) + once) }
            } else {
                once.resolve(guard { result(function.body(convertArgs(function, args))) })
            }
        } catch (e: CodedException) {
            once.reject(e)
        }
    }

    internal fun emit(eventName: String, body: Map<String, Any?>?) {
        require(eventName in definition.events) { "Unsupported event: $eventName" }
        module.appContext.eventListener?.onEvent(name, eventName, body)
    }

    internal fun run(handlers: List<Pair<String?, () -> Unit>>, eventName: String) {
        handlers.filter { it.first == null || it.first == eventName }.forEach { it.second() }
    }

    private fun takesPromise(function: FunctionDefinition) = function.paramTypes.lastOrNull()?.classifier == Promise::class

    private fun convertArgs(function: FunctionDefinition, args: List<Any?>): List<Any?> {
        val types = if (takesPromise(function)) function.paramTypes.dropLast(1) else function.paramTypes
        // Trailing nullable parameters are optional.
        val required = types.indexOfLast { !it.isMarkedNullable } + 1
        if (args.size < required || args.size > types.size) {
            throw CodedException("ERR_INVALID_ARGS_NUMBER", "Received ${args.size} arguments, but ${types.size} were expected", null)
        }
        return types.mapIndexed { i, type -> convert(args.getOrNull(i), type) }
    }

    private fun result(value: Any?): Any? = when (value) {
        Unit -> null
        is Record -> RecordConverter.toMap(value)
        else -> value
    }

    private inline fun <T> guard(block: () -> T): T = try {
        block()
    } catch (e: CodedException) {
        throw e
    } catch (e: Throwable) {
        throw UnexpectedException(e)
    }

    private inner class SettleOnce(private val target: Promise) : Promise {
        private val settled = AtomicBoolean()

        override fun resolve(value: Any?) {
            if (settled.compareAndSet(false, true)) target.resolve(result(value))
        }

        override fun reject(code: String, message: String?, cause: Throwable?) {
            if (settled.compareAndSet(false, true)) target.reject(code, message, cause)
        }
    }

    companion object {
        /** Converts a JavaScript value (null, Boolean, Number, String, List, Map) to a declared parameter type. */
        @Suppress("UNCHECKED_CAST")
        fun convert(value: Any?, type: KType): Any? {
            val cls = (type.classifier as? KClass<*>)?.javaObjectType ?: return value
            if (value == null) {
                if (type.isMarkedNullable) return null
                throw CodedException("ERR_ARGUMENT_CAST", "Cannot pass null to a parameter of type $type", null)
            }
            return try {
                when {
                    value is Number && cls != Any::class.java && Number::class.java.isAssignableFrom(cls) -> when (cls) {
                        Int::class.javaObjectType -> value.toInt()
                        Long::class.javaObjectType -> value.toLong()
                        Float::class.javaObjectType -> value.toFloat()
                        Short::class.javaObjectType -> value.toShort()
                        Byte::class.javaObjectType -> value.toByte()
                        else -> value.toDouble()
                    }
                    Record::class.java.isAssignableFrom(cls) && value is Map<*, *> ->
                        RecordConverter.fromMap(cls as Class<Any>, value as Map<String, Any?>)
                    cls == Either::class.java -> Either<Any, Any>(
                        runCatching { convert(value, type.arguments[0].type!!) }.getOrElse { convert(value, type.arguments[1].type!!)!! }!!
                    )
                    cls.isEnum && !cls.isInstance(value) -> RecordConverter.enumOf(cls, value)
                    List::class.java.isAssignableFrom(cls) && value is Iterable<*> ->
                        value.map { convert(it, type.arguments.firstOrNull()?.type ?: return value) }
                    Map::class.java.isAssignableFrom(cls) && value is Map<*, *> ->
                        value.entries.associate { (k, v) -> k.toString() to convert(v, type.arguments.getOrNull(1)?.type ?: return value) }
                    cls.isInstance(value) -> value
                    else -> throw IllegalArgumentException("${value.javaClass.name} is not $type")
                }
            } catch (e: CodedException) {
                throw e
            } catch (e: Exception) {
                throw CodedException("ERR_ARGUMENT_CAST", "Argument cannot be cast to $type: ${e.message}", e)
            }
        }
    }
}

/** The modules that [PackageListHolder][app.modules.PackageListHolder] lists, each created, attached and defined once. */
class ModuleRegistry(private val appContext: AppContext, moduleClasses: List<Class<*>>) : Iterable<ModuleHolder> {
    private val holders = LinkedHashMap<String, ModuleHolder>()

    init {
        moduleClasses.forEach { register(it.getDeclaredConstructor().newInstance() as Module) }
    }

    fun register(module: Module) {
        module.attach(appContext)
        val holder = ModuleHolder(module, module.definition())
        check(holders.putIfAbsent(holder.name, holder) == null) { "Module '${holder.name}' is registered twice" }
    }

    fun getModuleHolder(name: String): ModuleHolder? = holders[name]

    fun getModuleHolder(module: Module): ModuleHolder? = holders.values.firstOrNull { it.module === module }

    override fun iterator() = holders.values.iterator()

    internal fun emit(module: Module, eventName: String, body: Map<String, Any?>?) {
        checkNotNull(getModuleHolder(module)) { "${module.javaClass.name} is not registered" }.emit(eventName, body)
    }
}
