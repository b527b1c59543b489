/*
 * One-method predicate that decides whether a given File is accepted.
 */
package unnamed;

import java.io.File;

public interface FileFilter {
  boolean accept(File file);
}
