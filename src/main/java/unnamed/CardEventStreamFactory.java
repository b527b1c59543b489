/*
 * Factory that obtains a CardEventStream from the held ModuleSpec by calling its cardEventStream()
 * and passing the result through the Preconditions3 null check.
 */
package unnamed;

public final class CardEventStreamFactory implements Factory2 {
    public final ModuleSpec source;

    public CardEventStreamFactory(ModuleSpec moduleSpec) {
        this.source = moduleSpec;
    }

    public static CardEventStreamFactory create(ModuleSpec moduleSpec) {
        return new CardEventStreamFactory(moduleSpec);
    }

    public static CardEventStream provideCardEventStream(ModuleSpec moduleSpec) {
        return Preconditions3.checkNotNullFromProvides(moduleSpec.cardEventStream());
    }

    /**
     * Calls the module again on every request, so this factory keeps no instance of its own.
     */
    @Override
    public CardEventStream get() {
        return provideCardEventStream(this.source);
    }
}
