package conversion

/**
 * A text field's line limits (stands for Compose's TextFieldLineLimits).
 */
interface ValueResolver
