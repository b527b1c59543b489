package unnamed;

/**
 * Predicate used to filter {@link FeedLead} elements. Should be implemented by the predicate-filter
 * types.
 */
public interface PredicateFilter {
  /**
   * Checks the given lead against this predicate.
   *
   * @param lead the lead to be checked by the predicate
   * @return true if the passed lead matches the predicate otherwise it should return false
   */
  public boolean matches(FeedLead lead);
}
