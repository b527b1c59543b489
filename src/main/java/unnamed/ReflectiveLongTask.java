/*
 * Reflective task tied to a LongSource. The constructor reads the source's current value once, and
 * execute later passes that stored value to the base class's target method as a static call. The
 * Long the method returns is stored through builder.setValue.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveLongTask extends BaseReflectiveCall {

    public final LongSource source;

    /**
     * Captured at construction only, so later changes in the source are not seen by execute. It
     * stays 0 when the source is null.
     */
    public long value;

    public ReflectiveLongTask(ModuleContext moduleContext, String targetClass, String method, ActionSpec actionSpec, int index, int mode, LongSource source) {
        super(moduleContext, "1LUIVO6lhWmBJfHw9DMAIriIU/Yodc7yYpCjENKu6ENqSuhgH3MJrJCpj/jKq6Pa", "V8P78mWO+MxnWR283vMX+BSDXEvrm8XlQCYXMpvUe5w=", actionSpec, index, 53);
        this.source = source;
        if (source != null) {
            this.value = source.currentValue();
        }
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // With a null source, execute does nothing and the builder is left untouched.
        if (this.source != null) {
            // The null receiver makes this a static invocation and autoboxes the long. A non-Long
            // result throws ClassCastException, and exceptions thrown by the target arrive wrapped
            // in InvocationTargetException.
            this.builder.setValue((Long) this.targetMethod.invoke(null, this.value));
        }
    }
}
