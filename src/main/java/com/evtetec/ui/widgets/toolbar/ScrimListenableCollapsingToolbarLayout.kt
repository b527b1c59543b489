/*
 * Lets callers observe scrim visibility changes of a collapsing toolbar by forwarding each
 * setScrimsShown call to an optional lambda.
 */
package com.evtetec.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class ScrimListenableCollapsingToolbarLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CollapsingToolbarLayout(context, attrs, defStyleAttr) {

  var onScrimVisibilityChangedListener: ((Boolean) -> Unit)? = null

  override fun setScrimsShown(shown: Boolean, animate: Boolean) {
    super.setScrimsShown(shown, animate)
    // Runs after super, with the requested flag; when no listener is set, nothing is notified.
    onScrimVisibilityChangedListener?.invoke(shown)
  }
}
