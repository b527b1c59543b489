/*
 * Read-only view of a screen model's descriptor, config, arguments and its collapsed and visible
 * flags.
 */
package unnamed;

import java.util.Collection;

public interface ScreenModel extends ModelElement {

	ModelDescriptor getDescriptor();

	boolean isCollapsed();

	ClassId2 getConfig();

	Collection getArguments();

	boolean isVisible();
}
