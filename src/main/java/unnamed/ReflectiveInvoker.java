/*
 * Appends a marker to collector and then a string obtained by invoking targetMethod with no
 * receiver and no arguments. The lookup runs under a double-checked lock on a volatile static
 * field.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveInvoker extends BaseReflectiveCall {
	public static final Object lock = new Object();
	public static volatile String cachedValue;

	@Override
	public final void collect() throws IllegalAccessException, InvocationTargetException {
		collector.append("E");

		// The reflective result is resolved once and shared by all instances.
		if (ReflectiveInvoker.cachedValue == null) {
			synchronized (lock) {
				// Checked again under the lock so that only the first thread to enter invokes the
				// method.
				if (cachedValue == null) {
					cachedValue = (String) targetMethod.invoke(null, new Object[] {
							// no args
					});
				}
			}
		}

		synchronized(this.collector) {
			this.collector.append(ReflectiveInvoker.cachedValue);
		}
	}

	public ReflectiveInvoker(ModuleContext moduleContext, String methodName, String argType, ActionSpec actionSpec,
							 int bearingAccuracy, int annotation) {
		super(moduleContext, "+pOuZc4XP/KXmz3ZcR0Th/zrptiqFMKeADXdr6ffDtBODTAlpCvFIUU/DK0sXoAh", "l4qa5EABhdRHJHltXD4U8dy0wNZl4oyoZ9TbFONnMI4=", actionSpec, bearingAccuracy, 1);
	}
}
