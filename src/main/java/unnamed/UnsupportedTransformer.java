/*
 * Feed transformer that rejects every input: transform never returns and ends by throwing
 * UnsupportedFeedException.
 */
package unnamed;

public final class UnsupportedTransformer implements FeedTransformer {
   @Override
   public FeedLead transform(FeedLead feedLead, ComponentContent.VideoContent videoContent) {
      SingleFactory.createDefault(null, 1, null);
      throw new UnsupportedFeedException();
   }
}
