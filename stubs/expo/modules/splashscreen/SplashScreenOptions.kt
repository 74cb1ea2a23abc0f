/* Stand-in for expo-splash-screen's SplashScreenOptions: how the splash screen leaves. */
package expo.modules.splashscreen

class SplashScreenOptions {
    /** The exit animation's length in milliseconds. */
    var duration: Long = 400L
}
