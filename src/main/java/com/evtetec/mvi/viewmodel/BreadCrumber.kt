package com.evtetec.mvi.viewmodel

/**
 * Leaves a trail of what a view model did, for crash reports.
 */
fun interface BreadCrumber {
    fun leaveBreadCrumb(message: String)
}
