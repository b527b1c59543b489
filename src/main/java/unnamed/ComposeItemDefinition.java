/*
 * Registers the Compose item type at order 2, supplying a factory from ComposeFactory.create and
 * the Kotlin class of ComposeItemType.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ComposeItemDefinition implements RegisteredFactory {
    @Override
    public int order() {
        return 2;
    }

    @Override
    public ItemFactory.Factory factory() {
        return ComposeFactory.create();
    }

    @Override
    public KClass type() {
        return KClassReflection.getKClass(ComposeItemType.class);
    }
}
