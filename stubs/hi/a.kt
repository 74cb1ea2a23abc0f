/* Stand-in for a renamed record entry. */
package hi

interface a
