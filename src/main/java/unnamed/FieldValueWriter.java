package unnamed;

import java.io.IOException;

/**
 * Writes values for fields identified by a {@link FieldDescriptor}.
 */
public interface FieldValueWriter {
    /**
     * Every write returns a writer, so field writes can be chained.
     */
    FieldValueWriter writeObject(FieldDescriptor field, Object value)
            throws IOException;

    FieldValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

    FieldValueWriter writeLong(FieldDescriptor field, long value) throws IOException;

}
