/*
 * Defers ComponentValue.compute for a fixed owner and value until invoke, so it can be passed
 * wherever a Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredInvoker implements Function0 {
	public final ComponentValue field;
	public final ComponentOwner component;

	public DeferredInvoker(ComponentOwner owner, ComponentValue field) {
		this.component = owner;
		this.field = field;
	}

	@Override
	public Object invoke() {
		return ComponentValue.compute(this.component, this.field);
	}
}
