/*
 * Dagger-style factory whose get() fetches an EventBus from the provider on every call and asks
 * GalleryBindings to observe content on it. The static create and provideObservable let callers
 * build the factory or obtain the observable without an instance.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory4 implements Factory2 {
    public final GalleryBindings module;
    public final Provider dataProvider;

    public ObservableFactory4(GalleryBindings galleryBindings, Provider provider) {
        this.module = galleryBindings;
        this.dataProvider = provider;
    }

    public static ObservableFactory4 create(GalleryBindings galleryBindings, Provider provider) {
        return new ObservableFactory4(galleryBindings, provider);
    }

    public static Observable provideObservable(GalleryBindings galleryBindings, EventBus eventBus) {
        // The observable passes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(galleryBindings.observeContent(eventBus));
    }

    @Override
    public Observable get() {
        return provideObservable(this.module, (EventBus) this.dataProvider.get());
    }
}
