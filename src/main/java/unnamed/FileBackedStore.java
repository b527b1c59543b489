/*
 * SingleValueResource over a given File, passed straight to the superclass.
 */
package unnamed;

import java.io.File;

public class FileBackedStore extends SingleValueResource {

	public FileBackedStore(File file) {
		super(file);
	}

}
