package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import java.util.List;

/**
 * The module ActivityListFactory2 calls: getActivities.
 */
public interface ActivityListModule {
    List getActivities(AppCompatActivity appCompatActivity);
}
