package unnamed;

/**
 * Facilitates the construction of complex objects.
 */
public abstract class ComponentBuilder2 extends ComponentBundle {
	
	/**
	 * Copies ComponentBundle.DEFAULT_FLAGS when this class is initialized.
	 */
	public static final int defaultFlags = ComponentBundle.DEFAULT_FLAGS;
	
	/**
	 * Interface for builders.
	 */
	public interface Builder {
		
		Builder withConfig(ComponentConfig config);
		
		ComponentBuilder2 build();
	}
}
