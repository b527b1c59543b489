/*
 * Builds a ModuleListAdapter from a ServiceModule4 on each get() call. It pulls service parameters
 * and an event subject from two providers and hands them to provideService, which asks the module
 * for the adapter and passes it through Preconditions3.checkNotNull. The static provideService
 * lets callers supply those inputs directly without a factory instance.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.subjects.PublishSubject;

public final class MediatorServiceFactory implements Factory2 {
    public final ServiceModule4 module;
    public final Provider paramsProvider;
    public final Provider subjectProvider;

    public MediatorServiceFactory(ServiceModule4 serviceModule, Provider provider, Provider provider2) {
        module = serviceModule;
        paramsProvider = provider;
        subjectProvider = provider2;
    }

    public static MediatorServiceFactory create(ServiceModule4 serviceModule, Provider provider, Provider provider2) {
        return new MediatorServiceFactory(serviceModule, provider, provider2);
    }

    public static ModuleListAdapter provideService(ServiceModule4 serviceModule, ClassMap serviceParams, PublishSubject eventSubject) {
        return (ModuleListAdapter) Preconditions3.checkNotNull(serviceModule.provideModuleListAdapter(serviceParams, eventSubject));
    }

    @Override
    public ModuleListAdapter get() {
        // Provider values are cast unchecked, so a provider giving another type fails here with
        // ClassCastException.
        return provideService(module, (ClassMap) paramsProvider.get(), (PublishSubject) subjectProvider.get());
    }
}
