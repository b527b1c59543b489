/*
 * Holds navigation settings copied out of a NavigationConfigBuilder in final fields: a context, an
 * owner, a store, arguments, a state source and an optional analytics session. toBuilder copies
 * every field back into a new builder, so a variant can be made without touching this instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class NavigationConfig {
    public final Context context;
    public final LabelPair owner;
    public final ClientRequest store;
    public final Bundle arguments;
    public final StateSource stateSource;
    public final AnalyticsHandler session;

    /**
     * The context argument is ignored, and the stored context is always returned.
     */
    public final Context getContext(Context context) {
        return this.context;
    }

    public final LabelPair getOwner() {
        return this.owner;
    }

    public final ClientRequest getStore() {
        return this.store;
    }

    public final Bundle getArguments() {
        return this.arguments;
    }

    public final StateSource getStateSource() {
        return this.stateSource;
    }

    public final NavigationConfigBuilder toBuilder() {
        NavigationConfigBuilder builder = new NavigationConfigBuilder();
        builder.setContext(this.context);
        builder.setOwner(this.owner);
        builder.setStore(this.store);
        builder.setArguments(this.arguments);
        builder.setStateSource(this.stateSource);
        builder.setSession(this.session);
        return builder;
    }

    /**
     * Returns the stored session when one is set. Otherwise each call makes a new AnalyticsHandler
     * from name and does not store it, so two calls give two handlers.
     */
    public final AnalyticsHandler getSessionOrCreate(String name) {
        AnalyticsHandler session = this.session;
        if (session != null) {
            return session;
        }
        return new AnalyticsHandler(name);
    }

    /**
     * The plugin argument is not read; every field comes from the builder's static accessors.
     */
    public NavigationConfig(NavigationConfigBuilder builder, NavigationPlugin plugin) {
        this.context = NavigationConfigBuilder.contextOf(builder);
        this.store = NavigationConfigBuilder.storeOf(builder);
        this.arguments = NavigationConfigBuilder.argumentsOf(builder);
        this.owner = NavigationConfigBuilder.ownerOf(builder);
        this.stateSource = NavigationConfigBuilder.stateSourceOf(builder);
        this.session = NavigationConfigBuilder.sessionOf(builder);
    }
}
