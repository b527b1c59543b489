/*
 * A shared Kotlin function that maps an AuthFlow to the result of
 * SuperMemberScope.hasSuperDeclaration for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class EventMapper5 implements Function1 {
	public static final EventMapper5 INSTANCE = new EventMapper5();

	@Override
	public Object invoke(Object o) {
		return SuperMemberScope.hasSuperDeclaration((AuthFlow) o);
	}
}
