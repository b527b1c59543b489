/*
 * Lists three outcomes a fetch can end with: completed, cancelled or no network.
 */
package com.evtetec.dmp.sgai.amp.data

enum class FetchStatus {
    completed,
    cancelled,
    noNetwork
}
