/*
 * Feeds two cached long values through a reflected static call and writes its four results back:
 * results at indices 1 and 3 replace the cache under keys 1 and 2, and results at indices 0 and 2
 * go to resultBuilder under its lock.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class CachedLongValues extends BaseTask {
    public final Context context;
    public final Map valuesMap;
    public final View view;

    public CachedLongValues(TaskContext provider, String tag, String name, TaskState state, int i, int constantId, Map map, View view, Context context) {
        super(provider, "", "", state, i, 85);
        this.valuesMap = map;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void applyCachedValues() throws IllegalAccessException, InvocationTargetException {
        // Absent keys read as Long.MIN_VALUE, so the reflected method sees that value whenever
        // nothing is cached yet.
        long[] values = {getLongValue(1), getLongValue(2)};
        // Falls back to the provider's context when none was passed in.
        Context callContext = this.context == null ? contextProvider.getContext() : this.context;
        long[] result = (long[]) reflectedMethod.invoke(null, values, callContext, this.view);
        long first = result[0];
        this.valuesMap.put(1, result[1]);
        long second = result[2];
        this.valuesMap.put(2, result[3]);
        synchronized (resultBuilder) {
            resultBuilder.setFirstValue(first);
            resultBuilder.setSecondValue(second);
        }
    }

    public final long getLongValue(int constantId) {
        return this.valuesMap.containsKey(Integer.valueOf(constantId)) ? ((Long) this.valuesMap.get(Integer.valueOf(constantId))).longValue() : Long.MIN_VALUE;
    }
}
