package capturesupport;

import java.util.HashMap;
import java.util.Map;

/**
 * A content-capture session: translation responses by virtual view id.
 */
public final class ContentSession {
    public final Map<Long, Object> responses = new HashMap<>();
}
