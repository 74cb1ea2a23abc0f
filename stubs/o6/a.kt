/* Stand-in for Fresco's animated frame cache owner, under its short name. */
package o6

open class a
