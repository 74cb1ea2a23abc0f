/* Stand-ins for kotlin-reflect's Java resolver components and type parameter resolver, under their short names. */
package vj

open class a

interface f_2
