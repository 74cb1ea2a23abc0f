/* Stand-in for a library marker interface that MetricsHub implements (its members are not used here). */
package I6

interface f_2
