package startup

import release.ReleaseChannel

/**
 * What the application's start has set for the native side: the release channel, and whether
 * native setup has completed.
 */
object NativeStartup {
    @JvmField
    var releaseChannel: ReleaseChannel = ReleaseChannel.STABLE

    @JvmField
    var initialized: Boolean = false
}
