/*
 * Factory that builds a ModuleListAdapter by calling the module's createSession with a ClassMap
 * and a PublishSubject taken from two providers. Each get() fetches both and calls createSession
 * again; this class caches nothing.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.subjects.PublishSubject;

public final class SessionProviderFactory3 implements Factory2 {
    public final Provider eventsProvider;

    public final ServiceModule4 module;
    public final Provider subjectProvider;

    public SessionProviderFactory3(ServiceModule4 serviceModule4, Provider provider, Provider provider2) {
        this.module = serviceModule4;
        this.eventsProvider = provider;
        this.subjectProvider = provider2;
    }

    public static SessionProviderFactory3 create(ServiceModule4 serviceModule4, Provider provider, Provider provider2) {
        return new SessionProviderFactory3(serviceModule4, provider, provider2);
    }

    public static ModuleListAdapter provideSession(ServiceModule4 serviceModule4, ClassMap classMap, PublishSubject publishSubject) {
        // The result goes through checkNotNull2 and is then cast, so any other type throws
        // ClassCastException.
        return (ModuleListAdapter) Preconditions3.checkNotNull2(serviceModule4.createSession(classMap, publishSubject));
    }

    @Override
    public ModuleListAdapter get() {
        return provideSession(this.module, (ClassMap) this.eventsProvider.get(), (PublishSubject) this.subjectProvider.get());
    }
}
