/* Stand-in for a renamed Compose text input session; i tells whether it is disposed. */
package m1

abstract class J5_2 {
    abstract val i: Boolean
}
