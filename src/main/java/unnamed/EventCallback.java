/*
 * Callback with one method that receives a long, an int and a string.
 */
package unnamed;

public interface EventCallback {
    void onEvent(long j, int i, String str);
}
