/*
 * Receives an ad result, an error code with its message, a bare code, or completion.
 */
package unnamed;

public interface AdEventListener {

  void onResult(ItemConfig adResult);

  void onError(int error, String message);

  void onCode(int code);

  void onComplete();
}
