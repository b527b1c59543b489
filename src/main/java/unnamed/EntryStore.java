/*
 * Read access to stored entries, their keys and pending entries, as raw collections.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface EntryStore {

  List getEntries();
  Set getKeys();
  List getPending();
}
