/*
 * Stream entry backed by a file, opening a new FileInputStream on each getData call and returning
 * the metadata map given at construction.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

public class FileEntry implements StreamEntry {
    @Override
    public InputStream getData() {
        // Any exception while opening, such as a missing file, yields null instead of a thrown
        // error, so callers must check the result.
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Map getMetadata() {
        return metadata;
    }

    public FileEntry(File file, ResourceCache resourceCache, Map map) {
        super();
        this.file = file;
        this.resourceCache = resourceCache;
        metadata = map;
    }

    public final File file;
    public final ResourceCache resourceCache;
    public final Map metadata;
}
