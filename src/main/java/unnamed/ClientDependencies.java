/*
 * Immutable bundle of six client dependencies, null-checked at construction except for the player
 * controller, and exposed through plain getters.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class ClientDependencies {
    public final DefaultFeatureContext.Builder featureContextBuilder;
    public final ClientSettings clientSettings;
    public final MediaDataSource mediaDataSource;
    public final OkHttpClient okHttpClient;
    public final SessionStore sessionStore;

    /**
     * The only dependency not null-checked in the constructor, so it may be null and callers of
     * getPlayerController must allow for that.
     */
    public final PlayerController playerController;

    public ClientDependencies(DefaultFeatureContext.Builder builder, ClientSettings clientSettings, MediaDataSource mediaDataSource, OkHttpClient okHttpClient, SessionStore sessionStore, PlayerController playerController) {
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // fast for the five required dependencies.
        builder.getClass();
        clientSettings.getClass();
        mediaDataSource.getClass();
        okHttpClient.getClass();
        sessionStore.getClass();
        this.featureContextBuilder = builder;
        this.clientSettings = clientSettings;
        this.mediaDataSource = mediaDataSource;
        this.okHttpClient = okHttpClient;
        this.sessionStore = sessionStore;
        this.playerController = playerController;
    }

    public final DefaultFeatureContext.Builder getFeatureContextBuilder() {
        return this.featureContextBuilder;
    }

    public final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    public final MediaDataSource getMediaDataSource() {
        return this.mediaDataSource;
    }

    public final PlayerController getPlayerController() {
        return this.playerController;
    }

    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public final SessionStore getSessionStore() {
        return this.sessionStore;
    }
}
