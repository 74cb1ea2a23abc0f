/* Stand-in for a renamed Compose lifecycle observer. */
package k2

interface c1_2 : androidx.lifecycle.LifecycleObserver
