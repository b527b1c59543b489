package com.evtetec.dmp.internal.om

import android.view.View

/** The orientation of the configuration the view is shown in (`Configuration.ORIENTATION_*`). */
internal fun View.getOrientation(): Int = resources.configuration.orientation
