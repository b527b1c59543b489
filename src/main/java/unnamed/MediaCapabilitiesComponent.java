/*
 * Exposes media capabilities and a session; its nested Factory builds one from an application, SDK
 * config and event bus.
 */
package unnamed;

import android.app.Application;

import com.jalnovo.sdk.media.MediaCapabilitiesProvider;

public interface MediaCapabilitiesComponent {
    MediaCapabilitiesProvider getMediaCapabilities();

    SessionProvider2 getSession();

    interface Factory {
        MediaCapabilitiesComponent create(Application application, SdkConfig config, Courier eventBus);
    }
}
