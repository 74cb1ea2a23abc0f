/* Stand-in for Glide's Key, under its short name. */
package d5

interface f_2
