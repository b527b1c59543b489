/*
 * Builds an ActivityHost around the Application and fails fast when the application is null.
 */
package unnamed;

import android.app.Application;

public final class ImageLoaderModule5 {

    public final ActivityHost createImageLoader(Application application) {
        application.getClass();
        return new ActivityHost(application);
    }
}
