/*
 * Singleton Function1 that casts its argument to ResolvableItem and returns VariableResolver.from
 * on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ItemMapper4 implements Function1 {

	public static final ItemMapper4 instance = new ItemMapper4();

	@Override
	public Object invoke(Object o) {
		return VariableResolver.from((ResolvableItem) o);
	}

}
