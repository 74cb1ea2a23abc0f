package enums;

/**
 * Maps a 1-based state number to the ordinal of its enum constant.
 */
public final class CodecStateMapper {
    private CodecStateMapper() {
    }

    public static int mapStateToOrdinal(int state) {
        return state - 1;
    }
}
