/*
 * Declares one method that takes a File and returns a raw List.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileLister {
    List loadEntries(File path);
}
