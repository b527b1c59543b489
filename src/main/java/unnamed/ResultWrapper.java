/*
 * Holds one ResultPayload as a ResultBase subtype; of is a static shorthand for the constructor.
 */
package unnamed;

public final class ResultWrapper extends ResultBase {
  public final ResultPayload value;

  public ResultWrapper(ResultPayload value) {
    this.value = value;
  }

  public static ResultWrapper of(ResultPayload value) {
    return new ResultWrapper(value);
  }
}
