/* Stand-in for Compose's Shape under its short name. */
package P1

interface Q_2
