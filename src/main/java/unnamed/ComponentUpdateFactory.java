/*
 * Function object that wraps each ComponentUpdate in a FeedEvent.ComponentUpdateResult.
 * observeSubscription maps every resolved update through the shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComponentUpdateFactory extends FunctionReferenceBase implements Function1 {
    public static final ComponentUpdateFactory INSTANCE = new ComponentUpdateFactory();

    public ComponentUpdateFactory() {
        super(1, FeedEvent.ComponentUpdateResult.class, "<init>",
                "<init>(Lcom/evtetec/componentfeed/viewmodel/repository/componentupdates/ComponentUpdate;)V", 0);
    }

    public final FeedEvent.ComponentUpdateResult create(ComponentUpdate update) {
        // A null update throws NullPointerException here instead of producing an event without an
        // update.
        update.getClass();
        return new FeedEvent.ComponentUpdateResult(update);
    }

    @Override
    public Object invoke(Object value) {
        return create((ComponentUpdate) value);
    }
}
