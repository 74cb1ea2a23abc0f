package O2

object d_2 {
    @JvmStatic
    fun h(first: String, second: String): String = first + second

    @JvmStatic
    fun i(first: String, second: String, third: String): String = first + second + third
}
