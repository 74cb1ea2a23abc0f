/* Stand-in for Compose's SaveableStateRegistry under its short name. */
package F1

class g_2
