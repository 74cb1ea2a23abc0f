package Ti

/** A float shared between a lambda and its owner. */
typealias t_2 = kotlin.jvm.internal.Ref.FloatRef
