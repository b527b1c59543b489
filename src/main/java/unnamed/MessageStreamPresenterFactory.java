/*
 * Supplies a Presenter on demand. get takes a MessageStream from the provider and passes it, with
 * the stored DaggerModule, to the static provide. provide calls providePresenter and passes the
 * result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class MessageStreamPresenterFactory implements Factory2 {
    public final DaggerModule module;
    public final Provider provider;

    public MessageStreamPresenterFactory(DaggerModule daggerModule, Provider provider) {
        this.module = daggerModule;
        this.provider = provider;
    }
    @Override
    public Presenter get() {
        // The provider must yield a MessageStream; any other type throws ClassCastException.
        return provide(this.module, (MessageStream)this.provider.get());
    }

    public static MessageStreamPresenterFactory create(DaggerModule daggerModule, Provider provider) {
        return new MessageStreamPresenterFactory(daggerModule, provider);
    }

    public static Presenter provide(DaggerModule daggerModule, MessageStream messageStream) {
        return Preconditions3.checkNotNull(daggerModule.providePresenter(messageStream));
    }
}
