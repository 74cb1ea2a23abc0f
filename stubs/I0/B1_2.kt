/* Stand-in for a renamed Compose event type. */
package I0

interface B1_2
