/*
 * Kotlin function singleton that casts its argument to BaseBuilder and returns
 * ResultConverter.convert of it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ResultMapper3 implements Function1 {

	public static final ResultMapper3 INSTANCE;


	@Override
	public Object invoke(Object p) {
		return ResultConverter.convert((BaseBuilder)p);
	}

	static {
		INSTANCE = new ResultMapper3();
	}
}
