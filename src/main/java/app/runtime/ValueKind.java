package app.runtime;

/**
 * The kinds of value a converter handles.
 */
public enum ValueKind {
    INT,
    FUNCTION_HOLDER
}
