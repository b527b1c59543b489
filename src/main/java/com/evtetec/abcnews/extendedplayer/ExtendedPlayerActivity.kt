package com.evtetec.abcnews.extendedplayer

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * The full-screen controls of a cast session: the cast notification and the expanded controller
 * open it (see CastOptionsProvider). The cast framework's expanded controller draws it.
 */
class ExtendedPlayerActivity : ExpandedControllerActivity()
