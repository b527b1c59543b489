/*
 * Reads a resource either as content or as data. Both calls may fail with a character conversion
 * error, a missing file or a resource read error.
 */
package unnamed;

import java.io.CharConversionException;
import java.io.FileNotFoundException;

public interface ResourceReader {

    ResourceContent openContent() throws CharConversionException, FileNotFoundException, ResourceReadException;

    ResourceData read() throws CharConversionException, FileNotFoundException, ResourceReadException;
}
