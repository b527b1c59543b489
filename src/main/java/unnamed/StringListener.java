/*
 * Callback interface with a single method that receives a String result.
 */
package unnamed;

public interface StringListener {
    void onResult(String value);
}
