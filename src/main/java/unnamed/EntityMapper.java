/*
 * Singleton Function1 that casts its argument to GroupItem and returns GroupedSource.from on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class EntityMapper implements Function1 {

	public static final EntityMapper instance = new EntityMapper();

	@Override
	public Object invoke(Object o) {
		return GroupedSource.from((GroupItem) o);
	}

}
