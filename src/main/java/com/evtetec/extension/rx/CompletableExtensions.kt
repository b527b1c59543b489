package com.evtetec.extension.rx

import io.reactivex.Completable

/** Runs [onComplete] when the Completable completes; an error skips it. */
fun Completable.doOnCompleted(onComplete: () -> Unit): Completable = doOnComplete(onComplete)
