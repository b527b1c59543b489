/*
 * Builds an activity component by handing the given activity to the supplied factory, adding no
 * logic of its own.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityPresenterFactory {
    public final ActivityComponent createPresenter(AppCompatActivity activity, ActivityComponent.Factory factory) {
        return factory.create(activity);
    }
}
