/* Stand-in for Compose runtime's IntState under its short name. */
package s1

interface Z
