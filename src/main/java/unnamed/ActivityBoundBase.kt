package unnamed

import android.app.Activity

/** A holder bound to one activity (ActivityHolder, ActivityWrapper). */
open class ActivityBoundBase(val activity: Activity)
