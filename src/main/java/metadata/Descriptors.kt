package metadata

// The descriptor runtime's metadata entry under this name; some callers spell it out in full.
typealias PropertyMetadata = reflection.PropertyMetadata
