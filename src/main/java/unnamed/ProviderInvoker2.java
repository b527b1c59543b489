/*
 * Wraps a provider node as a no-argument function that resolves the node through
 * ProviderNode.Companion.get on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderInvoker2 implements Function0 {
	public final ProviderNode node;

	public ProviderInvoker2(ProviderNode node) {
		this.node = node;
	}

	@Override
	public Object invoke() {
		return ProviderNode.Companion.get(this.node);
	}
}
