/*
 * Turns stored state numbers into readable names for log messages, and starts log-message
 * builders.
 */
package video;

/**
 * Names of the video source and codec states (enums kept as ordinal + 1) for log messages.
 */
public final class Texts {
    private static final String[] SOURCE_STATES = {"ACTIVE_STREAMING", "ACTIVE_NON_STREAMING", "INACTIVE"};
    private static final String[] CODEC_STATES = {"CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START", "PENDING_START_PAUSED", "PENDING_RELEASE", "ERROR", "RELEASED"};

    private Texts() {
    }

    public static String sourceStateName(int state) {
        // States are kept as ordinal + 1, so 1 gives ACTIVE_STREAMING, while 0 or 4 fall outside
        // the range and give the text null.
        return state >= 1 && state <= SOURCE_STATES.length ? SOURCE_STATES[state - 1] : "null";
    }

    public static String codecStateName(int state) {
        // Same lookup over nine names: 9 gives RELEASED and 10 gives null.
        return state >= 1 && state <= CODEC_STATES.length ? CODEC_STATES[state - 1] : "null";
    }

    public static StringBuilder startBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
