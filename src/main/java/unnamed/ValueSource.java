/*
 * A Named2 that also yields a value through getValue.
 */
package unnamed;

public interface ValueSource extends Named2 {
	Object getValue();
}
