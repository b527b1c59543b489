package unnamed;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

/**
 * The module whose provided values its factories read (AccessibilityManagerProvider, ServiceModule,
 * ServiceProviders).
 */
public interface ServiceComponent {
    AccessibilityManager getAccessibilityManager(Application application);

    LoadListener createService(Application application);

    LoadListener createLoader(Application application);
}
