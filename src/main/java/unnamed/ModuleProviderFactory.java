/*
 * A factory that produces ClientInfo. get resolves both providers on each call and casts them to
 * DeviceInput and ResourceStrings. provideInstance passes them to provideAppConfig and checks the
 * result with Preconditions3.checkNotNull. Nothing is resolved at construction.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProviderFactory implements Factory2 {

    public final Provider firstDependency;
    public final AppModule module;
    public final Provider secondDependency;

    public ModuleProviderFactory(AppModule appModule, Provider device, Provider resources) {
        this.module = appModule;
        this.firstDependency = device;
        this.secondDependency = resources;
    }

    public static ModuleProviderFactory create(AppModule appModule, Provider device, Provider resources) {
        return new ModuleProviderFactory(appModule, device, resources);
    }

    public static ClientInfo provideInstance(AppModule appModule, DeviceInput device, ResourceStrings resources) {
        ClientInfo info = appModule.provideAppConfig(device, resources);
        Preconditions3.checkNotNull(info);
        return info;
    }

    @Override
    public ClientInfo get() {
        DeviceInput device = (DeviceInput) this.firstDependency.get();
        ResourceStrings resources = (ResourceStrings) this.secondDependency.get();
        return provideInstance(this.module, device, resources);
    }
}
