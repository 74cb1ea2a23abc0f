package introspection

// The descriptor runtime under this name; some callers spell these names out in full.
typealias ClassDefinition = reflection.ClassDefinition
typealias PropertyAccessor = reflection.PropertyAccessor
typealias PropertyDefinition = reflection.PropertyDefinition
typealias TypeArgument = reflection.TypeArgument
typealias TypeRefs = reflection.TypeRefs
typealias Visibility = reflection.Visibility
typealias EmptyDescriptors = reflection.EmptyDescriptors
