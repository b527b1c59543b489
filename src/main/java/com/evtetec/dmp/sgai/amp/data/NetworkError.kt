/*
 * Enumerates network failure kinds: DNS, timeout, not connected, prohibited and unknown.
 */
package com.evtetec.dmp.sgai.amp.data

enum class NetworkError {
    dns,
    timeout,
    notConnected,
    prohibited,
    unknown
}
