/*
 * Reflective task that reads two long values from a shared map and passes them, with a context and
 * the view, to the resolved static target method. The results are written back in pairs. The
 * odd-indexed results replace map entries 1 and 2, and the even-indexed ones become the builder's
 * primary and secondary values.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ImpressionTask extends BaseReflectiveCall {
    public final Map values;
    public final View view;
    public final Context context;

    public ImpressionTask(TaskEnvironment environment, String str, String str2, ActionSpec actionSpec, int i, int i2, Map map, View view, Context context) {
        super(environment, "SKSJAjN3UKeguXyEasCGg04d/yJuUN8XZYgactMp4rfMtHcIJcD0mydl5RKvI49M", "lnMUlT0qopStslq/RfZHkyvg0xAUTVuMPsMot4SEaYA=", actionSpec, i, 85);
        this.values = map;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        Method method = targetMethod;
        // A key missing from the map is read as Long.MIN_VALUE by getValue.
        long[] inputs = new long[]{getValue(1), getValue(2)};
        Context context = this.context;
        // With no context given, the environment's context is used instead.
        if (context == null) {
            context = environment.getContext();
        }
        // The null receiver means the target method must be static, and the returned array needs
        // at least four longs or the indexing below throws.
        long[] results = (long[]) method.invoke(null, new Object[]{inputs, context, this.view});
        long firstValue = results[0];
        this.values.put(1, Long.valueOf(results[1]));
        long secondValue = results[2];
        this.values.put(2, Long.valueOf(results[3]));
        // Both setters run under the builder's lock, so other code that locks builder never sees
        // only one of the two values set.
        synchronized (builder) {
            builder.setPrimaryValue(firstValue);
            builder.setSecondaryValue(secondValue);
        }
    }

    public final long getValue(int i) {
        return this.values.containsKey(Integer.valueOf(i)) ? ((Long) this.values.get(Integer.valueOf(i))).longValue() : Long.MIN_VALUE;
    }
}
