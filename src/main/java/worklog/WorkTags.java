package worklog;

/**
 * Log tags of work.
 */
public final class WorkTags {
    public static final String TAG = "ConstraintTrkngWrkr";

    private WorkTags() {
    }
}
