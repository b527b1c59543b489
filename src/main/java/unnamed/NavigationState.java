/*
 * Reports whether navigation is enabled and supplies its repository and configuration.
 */
package unnamed;

public interface NavigationState {
	
	boolean isEnabled();
	
	public NavigationRepository getRepository();
	
	public NavigationConfig getConfig();
	
}
