/*
 * Lists the directory entries that match a glob pattern into a List, closing the stream on both
 * success and failure. When the lowest mask bit is set, the four-argument overload uses "*" as the
 * pattern, which matches every entry.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public abstract class PathListing extends PathUtilsBase {

    public static final List listMatching(Path directory, String pattern) throws IOException {
        directory.getClass();
        pattern.getClass();
        DirectoryStream directoryStream = Files.newDirectoryStream(directory, pattern);
        List entries;
        try {
            directoryStream.getClass();
            // The whole stream is copied before it is closed, because a DirectoryStream can be
            // iterated only once and not after close.
            entries = CollectionsKt.toList(directoryStream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(directoryStream, e);
            }
        }
        Closeables.closeFinally(directoryStream, null);
        return entries;
    }

    public static List listMatching(Path path, String str, int i, Object obj) throws IOException {
        if ((i & 1) != 0) {
            str = "*";
        }
        return listMatching(path, str);
    }
}
