/*
 * Five app areas; @Keep stops shrinking tools removing or renaming it.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class ApplicationContext{
    player,
    account,
    login,
    onboarding,
    ad,
}
