/*
 * Creates pairs of two strings through of, which returns a LibraryVersion2 holding them.
 */
package unnamed;

public abstract class NamedPair {

    public abstract String getFirst();

    public abstract String getSecond();

    public static NamedPair of(String first, String second) {
        return new LibraryVersion2(first, second);
    }
}
