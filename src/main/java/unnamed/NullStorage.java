/*
 * FileStore that holds nothing: it lists no files, returns null from each File-returning method
 * and reports storage type 0. Callers must handle those null Files.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.List;
import java.util.Set;

public final class NullStorage
implements FileStore {
    @Override
    public List getFiles() {
        return CollectionsKt.emptyList();
    }

    @Override
    public File resolveFile(File file) {
        return null;
    }

    @Override
    public File getWritableFile(boolean bl) {
        return null;
    }

    @Override
    public int getStorageType() {
        return 0;
    }

    @Override
    public File getCacheDir() {
        return null;
    }

    @Override
    public File getFilesByType(Set set) {
        return null;
    }
}
