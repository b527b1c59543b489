package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Creates an activity component using the given builder.
 */
public final class PresenterResolver {
	
	public final ActivityComponent resolvePresenter(AppCompatActivity appCompatActivity, ActivityComponent.Factory builder) {
		// A null activity or builder throws NullPointerException before the builder is called.
		appCompatActivity.getClass();
		builder.getClass();
		return builder.create(appCompatActivity);
	}
}
