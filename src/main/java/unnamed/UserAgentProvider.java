/*
 * Declares one call that supplies a user agent string to callers.
 */
package unnamed;

public interface UserAgentProvider {
	String getUserAgent();
}
