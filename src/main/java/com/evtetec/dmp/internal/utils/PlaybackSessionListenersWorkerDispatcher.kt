package com.evtetec.dmp.internal.utils

import javax.inject.Qualifier

/** The single-thread dispatcher on which a session's listeners are called. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackSessionListenersWorkerDispatcher
