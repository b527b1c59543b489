/*
 * Interface for writers that accept a char, a long, a name or a string, one value per call.
 */
package unnamed;

public interface PrimitiveWriter {
    void writeChar(char v);

    void writeLong(long v);

    void writeName(String v);

    void writeString(String v);
}
