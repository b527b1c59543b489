/*
 * Wraps an Activity in a sealed type with one plain subclass.
 */
package unnamed

import android.app.Activity

sealed class ActivityWrapper2(val activity: Activity) {
    class DefaultActivityWrapper(activity: Activity) : ActivityWrapper2(activity)
}
