/*
 * Builds the settings object that IdentityBridge turns into JSON with Gson and returns to the web
 * page's getConfig callback. The constructor supplies identifiers and options. The class adds a
 * fixed platform tag, the SDK version, and a flag saying whether any activity on the device can
 * open a web link.
 */
package com.evtetec.id.android.bridge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import com.evtetec.id.android.core.configuration.IdentityOptions

@Keep
internal class BridgeConfig(
    @Transient val context: Context,
    val conversation_id: String?,
    val sdk_install_id: String?,
    val sdk_swid: String?,
    val identityOptions: IdentityOptions?,
    val device_id: String?
) {
    val platform = "android"
    val sdk_version = "5.0.1"
    val openUrlAvailable = isOpenUrlAvailable()

    private fun isOpenUrlAvailable(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))

        val resolveInfo =
            context.packageManager.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
                } else {
                    @Suppress("DEPRECATION")
                    queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                }
            }

        return resolveInfo.isNotEmpty()
    }
}
