/*
 * Static file helpers. createFile builds a path inside a named subdirectory of a cache directory,
 * creating that subdirectory on disk first through createSubdirectory and ensureDirectory.
 * deleteRecursively removes a tree depth-first. writeBytesToFile writes a byte array and reports
 * success as a boolean.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileUtils {
    public static File createFile(String parentDir, String filename,
            File cacheDirectory) {
        // X ^ true is just !X, so null is returned when either name is null or empty, as
        // TextUtils.isEmpty treats both alike. Past this check createSubdirectory never returns
        // null.
        if (!(TextUtils.isEmpty(parentDir) ^ true) || !(TextUtils.isEmpty(filename) ^ true)) {
            return null;
        }
        return new File(createSubdirectory(parentDir, cacheDirectory), filename);
    }
    public static File createSubdirectory(String directory, File cacheDirectory) {
        if (TextUtils.isEmpty(directory)) {
            return null;
        }
        File directoryFile = new File(cacheDirectory, directory);
        ensureDirectory(directoryFile, false);
        return directoryFile;
    }
    /**
     * Results of delete and mkdirs are ignored; the same File is always returned. With
     * deleteIfNotDirectory false, as createSubdirectory passes, a plain file at the path stays and
     * no directory is made.
     */
    public static File ensureDirectory(File directory, boolean deleteIfNotDirectory) {
        if (deleteIfNotDirectory && directory.exists() && (directory.isDirectory() ^ true)) {
            directory.delete();
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return true;
        }
        // listFiles gives null for a plain file or on an I/O error, so the loop is skipped and
        // only delete() below decides.
        File[] files = fileOrDirectory.listFiles();
        boolean childrenDeleted = true;
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f != null) {
                    if (!deleteRecursively(f)) {
                        childrenDeleted = false;
                    }
                } else {
                    // A null entry counts as a failed child.
                    childrenDeleted = false;
                }
            }
        }
        // Children go first because File.delete fails on a non-empty directory. delete() is
        // evaluated first, so it runs even when a child failed; true needs both.
        return fileOrDirectory.delete() && childrenDeleted;
    }
    public static boolean writeBytesToFile(File f, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // From API 34 the file is marked read-only after opening; the stream was already
            // opened, so the write below still goes through it.
            if (Build.VERSION.SDK_INT >= 34) {
                f.setReadOnly();
            }
            fos.write(bytes);
            fos.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on success and failure alike; fos is still null here if opening the stream
            // threw.
            StreamCloser.closeQuietly(fos);
        }
    }
}
