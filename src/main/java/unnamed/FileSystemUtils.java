package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class FileSystemUtils {
	// Deletes the contents of a directory; a missing directory is ignored and the first failure is rethrown.
	public static final void deleteRecursively(okio.FileSystem fs, okio.Path path) {
		try {
			List<okio.Path> children;
			try {
				children = fs.list(path);
			} catch (FileNotFoundException ignored) {
				return;
			}
			IOException firstFailure = null;
			for (okio.Path child : children) {
				try {
					// If f() holds for the child's metadata, its contents are removed first,
					// before the child itself is deleted.
					if (fs.metadata(child).f()) {
						deleteRecursively(fs, child);
					}
					// A failing child does not stop the loop; the remaining children are still
					// tried.
					fs.delete(child);
				} catch (IOException e) {
					if (firstFailure == null) {
						firstFailure = e;
					}
				}
			}
			if (firstFailure != null) {
				throw firstFailure;
			}
		} catch (Throwable thrown) {
			// Checked exceptions escape undeclared through sneakyThrow; its return value is never
			// reached.
			throw sneakyThrow(thrown);
		}
	}

	public static final void createFile(okio.FileSystem fs, okio.Path path, boolean recreate) {
		try {
			if (recreate) {
				// Given the flag, sink is opened with true; the sink is closed at once, so only
				// the file's existence matters and nothing is written.
				StreamUtils.closeQuietly(fs.sink(path, true));
			} else if (fs.exists(path)) {
			} else {
				StreamUtils.closeQuietly(fs.sink(path));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Default-argument bridge: bit 2 of the mask means "recreate" was not given.
	public static void createFile$default(okio.FileSystem fs, okio.Path path, boolean recreate, int mask, Object marker) {
		createFile(fs, path, (mask & 2) != 0 ? false : recreate);
	}

	public static final String nameStem(okio.Path path) {
		return StringExtensions.substringBeforeLast(path.i(), '.', "");
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
