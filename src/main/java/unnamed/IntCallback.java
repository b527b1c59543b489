/*
 * Callback that takes one int value and returns nothing.
 */
package unnamed;

public interface IntCallback {
	public void accept(int val);
}
