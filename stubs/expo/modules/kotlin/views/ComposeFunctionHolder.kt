/* Stands in for Expo modules core's ComposeFunctionHolder: a Compose view's content function typed by its props. */
package expo.modules.kotlin.views

class ComposeFunctionHolder<P>
