/*
 * Supplies the platform AccessibilityManager by asking the service component for it with the
 * application, then passing the result through Preconditions3.checkProvided.
 */
package unnamed;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityManagerProvider implements Factory2 {
   public static AccessibilityManager provideAccessibilityManager(ServiceComponent component, Application application) {
      return Preconditions3.checkProvided(component.getAccessibilityManager(application));
   }
}
