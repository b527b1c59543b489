/*
 * Exposes a single fixed file as a file store: listing returns a one-element list of it, and
 * writing or filtering returns the file itself. Each of those paths first creates the file's
 * parent directory through FileUtilsKt.mkdirsSafe with the held logger. resolveFile and
 * getCacheDir return null, and getStorageType returns 0.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class FileCache implements FileStore {

  public final File file;
  public final InternalLogger fileSystem;

  public FileCache(File file, InternalLogger fileSystem) {
    Intrinsics.checkNotNullParameter(file, "");
    Intrinsics.checkNotNullParameter(fileSystem, "");
    this.file = file;
    this.fileSystem = fileSystem;
  }

  @Override
  public List<File> getFiles() {
    return listFiles();
  }

  @Override
  public File resolveFile(File relativePath) {
    Intrinsics.checkNotNullParameter(relativePath, "");
    // Checks the argument for null, then returns null for any path.
    return null;
  }

  public List<File> listFiles() {
    File parentFile = file.getParentFile();

    if (parentFile != null) {
      FileUtilsKt.mkdirsSafe(parentFile, fileSystem);
    }

    // The parent directory is created before listing, so callers get the file with its folder in
    // place even if the file itself does not exist yet.
    return Lists.singletonList(file);
  }

  @Override
  public File getWritableFile(boolean createDirs) {
    File parentFile = file.getParentFile();

    if (parentFile != null) {
      FileUtilsKt.mkdirsSafe(parentFile, fileSystem);
    }

    return file;
  }

  @Override
  public int getStorageType() {
    return 0;
  }

  @Override
  public File getFilesByType(Set<File> pathsToExclude) {
    Intrinsics.checkNotNullParameter(pathsToExclude, "");
    File parentFile = file.getParentFile();

    if (parentFile != null) {
      FileUtilsKt.mkdirsSafe(parentFile, fileSystem);
    }
    // Returns null when the excluded set already holds this file, and the file otherwise.
    return pathsToExclude.contains(file) ? null : file;
  }

  @Override
  public File getCacheDir() {
    return null;
  }
}
