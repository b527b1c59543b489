/*
 * A reflective call that passes a stack trace to the reflected method and parses the returned
 * string into StoredPreferences. It then records a timestamp and a result on the shared
 * ActionSpec.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class StackTraceSubmitter extends BaseReflectiveCall {
	public final StackTraceElement[] stackTrace;

	public StackTraceSubmitter(ModuleContext moduleContext, String name, String tag, ActionSpec actionSpec, int index, int unusedValue, StackTraceElement[] stackTraceElements) {
		super(moduleContext, "", "", actionSpec, index, 45);
		this.stackTrace = stackTraceElements;
	}

	@Override
	public final void runReflectiveCall() throws IllegalAccessException, InvocationTargetException {
		// Does nothing when no stack trace was given.
		if (this.stackTrace != null) {
			String string = (String) method.invoke(null, new Object[]{this.stackTrace});
			StoredPreferences storedPreferences = new StoredPreferences(string);
			// Sets timestamp and result under one lock on actionSpec; visible maps to ENUM_FALSE,
			// not visible to ENUM_TRUE, and disabled to ENUM_FAILURE.
			synchronized (this.actionSpec) {
				this.actionSpec.setTimestamp(storedPreferences.timestamp);
				if (storedPreferences.enabled) {
					this.actionSpec.setResult(storedPreferences.visible.booleanValue() ? ResultState.ENUM_FALSE : ResultState.ENUM_TRUE);
				} else {
					this.actionSpec.setResult(ResultState.ENUM_FAILURE);
				}
			}
		}
	}
}
