/*
 * Calls a static method reflectively with the module's Context and stores its boolean result as a
 * tri-state flag: true, false, or failure when the invoked method throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveBooleanAction extends BaseReflectiveCall {
    public ReflectiveBooleanAction(ModuleContext moduleContext, String className, String methodName, ActionSpec actionSpec, int index, int code) {
        super(moduleContext, "", "", actionSpec, index, 73);
    }

    @Override
    public final void execute() throws IllegalAccessException {
        try {
            this.signalBuilder.setFlagValue(((boolean)(((Boolean)this.method.invoke(null, moduleContext.getContext())))) ? TriStateValue.ENUM_TRUE : TriStateValue.ENUM_FALSE);
        }
        catch(InvocationTargetException ex) {
            this.signalBuilder.setFlagValue(TriStateValue.ENUM_FAILURE);
        }
    }
}
