/*
 * Declares a single test that reports whether an event matches.
 */
package unnamed;

public interface EventPredicate {

  boolean test(com.adobe.marketing.mobile.b event);
}
