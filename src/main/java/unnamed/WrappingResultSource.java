/*
 * Each provide call takes a value from the source provider, casts it to SourceResult and wraps it
 * in a WrappedResult.
 */
package unnamed;

public final class WrappingResultSource implements KeySetProvider {
  public final Provider2 source;

  public WrappingResultSource(Provider2 source) {
    this.source = source;
  }

  @Override
  public final WrappedResult provide() {
    SourceResult photoValues = (SourceResult) source.get();

    return new WrappedResult(photoValues);
  }
}
