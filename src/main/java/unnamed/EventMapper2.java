/*
 * Stateless Function1 singleton that renders each NameSegment argument through
 * ReflectionRenderer.renderItem.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class EventMapper2 implements Function1 {
    public static final EventMapper2 INSTANCE = new EventMapper2();

    @Override
    public Object invoke(Object obj) {
        return ReflectionRenderer.renderItem((NameSegment) obj);
    }
}
