/*
 * Creates a new SessionInitializer on each call. It reads a context, a settings string, a config
 * snapshot, a task executor and a key from five providers. It then builds a SessionConfig from the
 * snapshot and registers a MutationConfigurator that holds the executor, settings, config and key.
 */
package unnamed;

import android.content.Context;

public final class SessionFactoryProvider2 implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 keyProvider;
    public final Provider2 requestProvider;
    public final Provider2 settingsProvider;
    public final Provider2 executorProvider;

    public SessionFactoryProvider2(Provider2 contextProvider, Provider2 settingsProvider, Provider2 requestProvider, Provider2 executorProvider, Provider2 keyProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.requestProvider = requestProvider;
        this.executorProvider = executorProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object create() {
        // Several providers are cast to concrete types, so a provider of another class fails with
        // a ClassCastException before anything is built.
        Context context = ((ContextHolder2) this.contextProvider).getContext();
        String settings = ((StringProvider) this.settingsProvider).create();
        ConfigSnapshot configSnapshot = ((ConfigProvider3) this.requestProvider).getConfig();
        TaskExecutor taskExecutor = (TaskExecutor) this.executorProvider.create();
        String key = (String) this.keyProvider.create();
        SessionInitializer sessionInitializer = new SessionInitializer(new ContextSource(context));
        MessageBuilder builder = SessionConfig.newBuilder();
        builder.setValueA(configSnapshot.valueA);
        builder.setValueC(configSnapshot.valueC);
        // valueB is 0 when the snapshot flag is set and 2 otherwise, since true != flag is the
        // negation of flag.
        builder.setValueB(true != configSnapshot.flag ? 2 : 0);
        sessionInitializer.addConfigurator(new MutationConfigurator(taskExecutor, settings, (SessionConfig) builder.build(), key));
        return sessionInitializer;
    }
}
