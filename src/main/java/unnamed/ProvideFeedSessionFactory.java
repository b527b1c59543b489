/*
 * Supplies the FeedSession from FeedSessionModule.feedSession(), calling the module anew on each
 * get(); the static create and provide helpers let callers skip holding an instance.
 */
package unnamed;

public final class ProvideFeedSessionFactory implements Factory2<FeedSession> {
  public final FeedSessionModule module;

  public ProvideFeedSessionFactory(FeedSessionModule module) {
    this.module = module;
  }

  @Override
  public FeedSession get() {
    return provideFeedSession(module);
  }

  public static ProvideFeedSessionFactory create(FeedSessionModule module) {
    return new ProvideFeedSessionFactory(module);
  }

  public static FeedSession provideFeedSession(FeedSessionModule module) {
    return Preconditions3.checkNotNull(module.feedSession());
  }
}
