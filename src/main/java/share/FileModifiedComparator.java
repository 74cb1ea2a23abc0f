package share;

import util.Comparisons;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Oldest first. A missing file reports 0 and sorts before all others.
        return Comparisons.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
    }
}
