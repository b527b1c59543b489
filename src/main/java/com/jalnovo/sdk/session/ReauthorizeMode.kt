package com.jalnovo.sdk.session

/**
 * Why a reauthorization handler is asked to run: the session's grant has to be renewed.
 */
enum class ReauthorizeMode {
    Renew
}
