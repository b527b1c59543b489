/*
 * Deferred call: each invoke() maps the list captured at construction through ListMappers.INSTANCE
 * and returns the result.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ListMapperFunction implements Function0 {
    public final List items;

    @Override
    public Object invoke() {
        return ListMappers.INSTANCE.map(this.items);
    }

    public ListMapperFunction(List i) {
        this.items = i;
    }
}
