/*
 * A single-method interface that supplies one String value.
 */
package unnamed;

public interface ValueSource2 {
    String getValue();
}
