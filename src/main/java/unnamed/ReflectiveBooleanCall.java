/*
 * Invokes a reflectively resolved static method with the module context's Context and records its
 * boolean result on the action spec as ENUM_TRUE or ENUM_FALSE.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveBooleanCall extends BaseReflectiveCall {
    public ReflectiveBooleanCall(ModuleContext moduleContext, String str, String className, ActionSpec actionSpec, int deviceWidth, int deviceHeight) {
        // The two encoded strings go to the base class as they are.
        super(moduleContext, "SHfJbyMgI7MrHewwYoTmYsM7CTkziBSZ0pvzhPCRWcLGoNw6AaEZWLqlKa0dpKuD", "SxEc+ndS+gMbRTRB9TPEluuRiAooZJXqB2hCaUokJTW=", actionSpec, deviceWidth, 76);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        FlagValue flag;
        // The null receiver calls the method as static; a null result throws NullPointerException
        // on unboxing, and a non-Boolean throws ClassCastException.
        Boolean isTrue = (boolean)(((Boolean)this.method.invoke(null, moduleContext.getContext())));
        if(isTrue) {
            flag = FlagValue.ENUM_TRUE;
        }
        else {
            flag = FlagValue.ENUM_FALSE;
        }
        this.actionSpec.setFlag(flag);
    }
}
