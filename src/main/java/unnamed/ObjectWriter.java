/*
 * One method that writes a value against a target object and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ObjectWriter {
    void write(Object object, Object value) throws IOException;
}
