/*
 * Describes file access for stored data: a cache directory, listed and type-filtered files, a
 * storage type code, a writable file and resolution of a given file.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface FileStore {

    // Applies the default argument of getWritableFile when bit 0 of the mask is set.
    abstract class FileStoreDefaults {
        /**
         * Any non-null last argument is rejected, and the null return only follows if fail
         * returns. Bit 0 of i forces z to false, so i = 1 calls getWritableFile(false) whatever z
         * was.
         */
        public static File getWritableFile(FileStore fileStore, boolean z, int i, Object obj) {
            if (obj != null) {
                UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: getWritableFile");
                return null;
            }
            if ((i & 1) != 0) {
                z = false;
            }
            return fileStore.getWritableFile(z);
        }
    }

    File getCacheDir();

    File getFilesByType(Set type);

    List getFiles();

    int getStorageType();

    File getWritableFile(boolean migrateDefaultFile);

    File resolveFile(File file);
}
