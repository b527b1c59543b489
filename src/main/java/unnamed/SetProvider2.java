/*
 * Supplies the module's Set, passing it through Preconditions3.checkNotNull.
 */
package unnamed;

import java.util.Set;

public abstract class SetProvider2 implements Factory2 {

	public static Set provideSet(SetModule module) {
		return Preconditions3.checkNotNull(module.provide());
	}
}
