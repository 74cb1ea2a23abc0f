/*
 * Orders files oldest first by lastModified; files that do not exist read 0 and sort first.
 */
package share;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileModifiedComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
    }
}
