package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Maybe;

/**
 * The graph of one activity: the bootstrap task and the screens' modules take it from the
 * activity's component, which its factory creates for the activity.
 */
public interface ActivityComponent {

    /**
     * A step of the activity's start that needs the activity (ActivityPermissionRequester: the
     * update prompt): the function to run with the activity, or none.
     */
    Maybe handle();

    interface Factory {
        ActivityComponent create(AppCompatActivity activity);
    }

    /** The same factory, as the generated providers name it. */
    interface Builder extends Factory {
    }
}
