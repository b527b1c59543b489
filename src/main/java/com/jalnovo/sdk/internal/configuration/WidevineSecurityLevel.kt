/*
 * Lists two Widevine security levels a configuration can require: level1 and level3.
 */
package com.jalnovo.sdk.internal.configuration

enum class WidevineSecurityLevel {
    level1,
    level3
}
