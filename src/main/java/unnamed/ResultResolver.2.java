/*
 * Asks the module for a feed factory builder with the useRawMovieVsShow flag and checks the result
 * against null before casting it.
 */
package unnamed;

public abstract class ResultResolver implements Factory2 {
   public static AttributeValue.FeedFactoryBuilder resolveFeedFactoryBuilder(FeedDependenciesModule module, boolean useRawMovieVsShow) {
      return (AttributeValue.FeedFactoryBuilder) Preconditions3.checkNotNull(module.createFeedFactory(useRawMovieVsShow));
   }
}
