package common

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * How dates are formatted: formatters are cached by pattern and locale.
 */
open class FormatConfig {
    @JvmField
    val cache: MutableMap<String, DateTimeFormatter> = HashMap()
}

/** Dates are shown in UTC. */
class DateFormatConfig : FormatConfig() {
    companion object {
        @JvmField
        val ZONE: ZoneId = ZoneId.of("UTC")
    }
}

/** A date picker's request: the pattern its text takes. */
class DateRequest(@JvmField val pattern: String)

object DateFormats {
    @JvmStatic
    fun formatterFor(pattern: String, locale: Locale, cache: MutableMap<String, DateTimeFormatter>): DateTimeFormatter =
        cache.getOrPut("$pattern|$locale") { DateTimeFormatter.ofPattern(pattern, locale) }
}
