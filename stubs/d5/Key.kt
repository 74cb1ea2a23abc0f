/* Stand-in for Glide's Key. */
package d5

interface Key
