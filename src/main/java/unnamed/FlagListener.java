/*
 * Callback told when the boolean flag identified by key changes value.
 */
package unnamed;

public interface FlagListener {
	void onValueChanged(String key, boolean value);
}
