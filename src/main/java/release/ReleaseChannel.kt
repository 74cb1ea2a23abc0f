package release

/**
 * The release channel of the React Native build; MainApplication picks the feature-flag defaults
 * by its ordinal.
 */
enum class ReleaseChannel {
    EXPERIMENTAL,
    CANARY,
    STABLE
}
