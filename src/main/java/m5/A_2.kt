package m5

/** A screen event: its native name and its JavaScript handler name. */
interface A_2 {
    fun getEventName(): String
    fun h(): String
}
