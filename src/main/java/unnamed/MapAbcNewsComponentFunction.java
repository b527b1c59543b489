/*
 * A singleton three-argument function object that forwards to
 * SearchLayoutMapper.mapAbcNewsComponent. It lets that static method be passed where a generic
 * Function3 is expected, converting the untyped arguments along the way.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class MapAbcNewsComponentFunction extends FunctionReferenceBase implements Function3 {
    /**
     * Shared instance used as the component mapper in SearchLayoutMapper.toSearchLayout.
     */
    public static final MapAbcNewsComponentFunction instance;

    static {
        MapAbcNewsComponentFunction functionReferenceBase = new MapAbcNewsComponentFunction();
        instance = functionReferenceBase;
    }

    public MapAbcNewsComponentFunction() {
        // Records arity 3, the owning class, the method name and its signature for the function
        // reference.
        super(3, SearchLayoutMapper.class, "mapAbcNewsComponent", "mapAbcNewsComponent(Lcom/evtetec/api/unison/component/Component;ILjava/util/List;)Lcom/evtetec/prism/card/ComponentData;", 1);
    }

    public final FeedLead invokeMapping(ComponentInput component, int index, List componentLookup) {
        // Both the component and the lookup list must be non-null; the index is a primitive.
        component.getClass();
        componentLookup.getClass();
        return SearchLayoutMapper.mapAbcNewsComponent(component, index, componentLookup);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast in order; the index may be any Number and is narrowed with intValue,
        // and a wrong type throws ClassCastException.
        return invokeMapping((ComponentInput) obj, ((Number) obj2).intValue(), (List) obj3);
    }
}
