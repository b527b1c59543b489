/*
 * Function1 singleton that casts its argument to BaseBuilder and returns EventMappings.fromBuilder
 * of it; any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class EventMapper
implements Function1 {
    public static final EventMapper instance = new EventMapper();

    @Override
    public Object invoke(Object object) {
        return EventMappings.fromBuilder((BaseBuilder)object);
    }
}
