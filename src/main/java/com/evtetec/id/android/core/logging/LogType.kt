/*
 * Declares three constants, BASIC, HEADERS and BODY, which carry no data or behavior of their own.
 */
package com.evtetec.id.android.core.logging

enum class LogType {
    BASIC,
    HEADERS,
    BODY
}
