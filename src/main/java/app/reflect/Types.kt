package app.reflect

/** How a type argument varies. */
enum class Variance { INVARIANT, IN, OUT }

/** A type, as a type argument refers to it. */
interface TypeRef

/** A type argument: its variance and type; a null variance is the star projection. */
class TypeProjection(@JvmField val variance: Variance?, @JvmField val type: TypeRef?)
