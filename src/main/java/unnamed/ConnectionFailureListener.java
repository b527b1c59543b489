/*
 * Single callback that reports a failed connection with its ConnectionFailureResult.
 */
package unnamed;

public interface ConnectionFailureListener {
   void onConnectionFailed(ConnectionFailureResult result);
}
