/*
 * Adapts an ExceptionHandler to FunctionMapper: apply casts its input to Exception, hands it over
 * and returns null.
 */
package unnamed;

public final class ExceptionRecoveryFunction implements FunctionMapper {

  public final ExceptionHandler handler;

  public ExceptionRecoveryFunction(ExceptionHandler handler) {
    this.handler = handler;
  }

  @Override
  public final Object apply(Object input) {
    this.handler.handle((Exception) input);
    return null;
  }
}
