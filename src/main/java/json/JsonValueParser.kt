package json

/** Reads a JSON value as the first type that fits. */
class JsonValueParser
