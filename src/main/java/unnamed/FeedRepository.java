package unnamed;

/**
 * The interest-based recommendations of a layout
 * (EntityLayoutDependencies.interestBasedRecommendationsPersonalizationRepository); its callers
 * in the build call none of its members yet.
 */
public interface FeedRepository {
}
