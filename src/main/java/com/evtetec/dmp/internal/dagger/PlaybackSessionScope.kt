package com.evtetec.dmp.internal.dagger

import javax.inject.Scope

/** One instance per playback session's component. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackSessionScope
