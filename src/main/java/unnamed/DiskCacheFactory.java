/*
 * Creates a directory-backed CacheStore sized by maxSize, with the directory supplied by a
 * DirectoryProvider that is asked again on each build.
 */
package unnamed;

import java.io.File;

public abstract class DiskCacheFactory implements CacheStore.Factory {
    public final long maxSize;
    public final DirectoryProvider directoryProvider;

    public interface DirectoryProvider {
        File getDirectory();
    }

    public DiskCacheFactory(DirectoryProvider directoryProvider, long diskCacheSize) {
        this.maxSize = diskCacheSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public CacheStore build() {
        // Null comes back when the provider gives no directory, or when the directory is missing
        // and mkdirs fails, for example because a plain file occupies the path.
        File cacheDirectory = this.directoryProvider.getDirectory();
        if (cacheDirectory == null) {
            return null;
        }
        if (cacheDirectory.isDirectory() || cacheDirectory.mkdirs()) {
            return DirectoryCache.create(cacheDirectory, this.maxSize);
        }
        return null;
    }
}
