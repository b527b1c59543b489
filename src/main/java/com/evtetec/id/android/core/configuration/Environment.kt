package com.evtetec.id.android.core.configuration

/**
 * The service environment the SDK talks to; [env] is the lower-case name used in keys and URLs.
 */
enum class Environment(val env: String) {
    QA("qa"),
    STG("stg"),
    PROD("prod")
}
