// Stands in for expo-calendar's expo.modules.calendar.domain.event.enums.Availability: how an event shows the owner's time.
package expo.modules.calendar.domain.event.enums

enum class Availability { BUSY, FREE, TENTATIVE }
