/*
 * Supplies sort menu view dependencies taken from a media request. The static resolve and the
 * instance get both pass the request's result through a not-null check.
 */
package unnamed;

public final class ResultProvider implements Factory2 {
  public final MediaRequest source;

  public ResultProvider(MediaRequest mediaRequest) {
    source = mediaRequest;
  }

  public static ResultProvider create(MediaRequest mediaRequest) {
    return new ResultProvider(mediaRequest);
  }

  public static SortMenuViewDependencies resolve(MediaRequest mediaRequest) {
    return Preconditions3.checkNotNull(mediaRequest.provideSortMenuViewDependencies());
  }

  @Override
  public SortMenuViewDependencies get() {
    return resolve(source);
  }
}
