/*
 * Configures a WebSettings instance on call and returns true. It sets the database path to a
 * fixed-name file in the app's database directory and enables database and DOM storage. It turns
 * on pinch zoom while hiding the on-screen zoom controls, and disallows content access. Text zoom
 * is pinned only when a config flag is set.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import java.io.File;
import java.util.concurrent.Callable;

public final class DatabaseSetupTask implements Callable<Boolean> {
    public final WebSettings settings;
    public final Context context;

    public DatabaseSetupTask(WebSettings settings, Context context){
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Boolean call() {
        // reads the shared component of ScreenMonitor; the value itself is not used
        AdsComponent component = ScreenMonitor.component;
        File dbPath = context.getDatabasePath("com.google.android.gms.ads.db");
        String path = dbPath.getAbsolutePath();
        settings.setDatabasePath(path);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Built-in zoom is enabled while display controls stay off, so zooming works by gesture
        // without visible buttons.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        Boolean createWebViewTime = (Boolean) ConfigStore.getConfig().get(Flags2.FIXED_TEXT_ZOOM);
        // Sets text zoom to 100 percent only when the FIXED_TEXT_ZOOM entry is true; otherwise the
        // existing text zoom is left as it is.
        if (createWebViewTime) {
            settings.setTextZoom(100);
        }
        settings.setAllowContentAccess(false);
        return (Boolean) true;
    }
}
