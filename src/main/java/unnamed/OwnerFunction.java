package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps each item through ItemMapper2.map; items must be KotlinType, or the cast throws.
 */
public class OwnerFunction implements Function1 {
    public final ItemMapper2 owner;

    public OwnerFunction(ItemMapper2 owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object item) {
        return ItemMapper2.map(owner, (KotlinType) item);
    }
}
