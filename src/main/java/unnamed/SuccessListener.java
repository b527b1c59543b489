/*
 * Callback that receives a successful result as a plain Object.
 */
package unnamed;

public interface SuccessListener {
   void onSuccess(Object res);
}
