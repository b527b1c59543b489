/*
 * Declares a subscription contract with request(long n) and cancel() methods.
 */
package unnamed;

public interface Subscription2 {
  void request(long n);

  void cancel();
}
