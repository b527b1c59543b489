/*
 * Checked exception that carries only a message describing the failure.
 */
package unnamed;

public class ValidationException extends Exception {

  public ValidationException(String msg) {
    super(msg);
  }
}
