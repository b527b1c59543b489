package com.evtetec.cuento.entity.layout.data

import io.reactivex.Observable

/**
 * The events on which a layout refreshes (EntityLayoutDependencies.refreshTrigger).
 */
fun interface RefreshTrigger {
    fun observe(): Observable<*>
}
