/* Stand-ins for expo-ui's text enums: TextAlignType and TextFontWeight. */
package expo.modules.ui

enum class TextAlignType(val value: String) {
    LEFT("left"), RIGHT("right"), CENTER("center"), JUSTIFY("justify"), START("start"), END("end")
}

enum class TextFontWeight(val value: String) {
    NORMAL("normal"), BOLD("bold"), W100("100"), W200("200"), W300("300"), W400("400"), W500("500"),
    W600("600"), W700("700"), W800("800"), W900("900")
}
