package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * What a layout's navigation needs: the activity, its helper and the app's strings.
 */
class EntityDependencies(
    val activity: AppCompatActivity,
    val repository: ActivityHelper,
    val applicationStore: ResourceStrings,
)
