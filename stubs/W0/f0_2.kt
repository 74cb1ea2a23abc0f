/* Stand-in for a Compose text node's state under its short name: b tells whether the text is laid out. */
package W0

class f0_2(@JvmField val b: Any?)
