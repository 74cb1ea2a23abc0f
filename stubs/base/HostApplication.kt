/* Stand-in for React Native's ReactApplication: the application that holds the React host. */
package base

import com.facebook.react.ReactHost

interface HostApplication {
    val reactHost: ReactHost
}
