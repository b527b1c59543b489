/*
 * Shared stateless function that returns FunctionUtils.identityValue of its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class UnwrapFunction implements Function1 {
	public static final UnwrapFunction INSTANCE = new UnwrapFunction();

	@Override
	public Object invoke(Object value) {
		return FunctionUtils.identityValue(value);
	}
}
