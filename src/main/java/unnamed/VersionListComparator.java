/*
 * Orders lists of VersionInfo by their highest element: Collections.max of each list, compared
 * with compareVersion. An empty list makes Collections.max throw NoSuchElementException.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class VersionListComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        return ((VersionInfo) Collections.max(list)).compareVersion((VersionInfo) Collections.max(list2));
    }
}
