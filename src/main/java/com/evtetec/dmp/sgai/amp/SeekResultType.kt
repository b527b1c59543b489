/*
 * Lists the three outcomes a seek can have, carried by SeekResult.
 */
package com.evtetec.dmp.sgai.amp

enum class SeekResultType {
    Blocked,
    Allowed,
    Deferred
}
