package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The graph of one activity: the bootstrap task and the screens' modules take it from the
 * activity's component, which its factory creates for the activity.
 */
public interface ActivityComponent {

    interface Factory {
        ActivityComponent create(AppCompatActivity activity);
    }

    /** The same factory, as the generated providers name it. */
    interface Builder extends Factory {
    }
}
