/*
 * Reads the Android ANDROID_ID value from Settings.Secure through the context's content resolver,
 * returning null when the setting has no value.
 */
package com.jalnovo.sdk.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.VisibleForTesting

class SecureWrapper(private val context: Context) {
    @SuppressLint("HardwareIds")
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getIdFromSecure(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
