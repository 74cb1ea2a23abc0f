/* Stand-in for a renamed Compose gesture event, passed on to the launched handler. */
package N1

class D_2
