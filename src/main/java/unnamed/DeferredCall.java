/*
 * Holds a mapper and a type repository until invoke is called. Each call to invoke then runs
 * ItemMapper.resolveDeferred with that same pair.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredCall implements Function0 {
    public final ItemMapper mapper;
    public final TypeRepository typeRepository;

    public DeferredCall(ItemMapper mapper, TypeRepository typeRepository) {
        this.mapper = mapper;
        this.typeRepository = typeRepository;
    }

    @Override
    public Object invoke() {
        return ItemMapper.resolveDeferred(this.mapper, this.typeRepository);
    }
}
