/*
 * Turns base64 DRM init data into the opaque key-request bytes MediaDrm produces for it, creating
 * and closing a MediaDrm instance on every call.
 */
package com.jalnovo.sdk.internal.media.drm

import android.annotation.SuppressLint
import android.media.MediaDrm
import android.util.Base64
import java.util.UUID

class DrmRequestGenerator {

    @SuppressLint("ObsoleteSdkInt")
    fun generateKeyData(drmBase64String: String, uuid: String = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"): ByteArray {
        // Outside the try, so a malformed or unsupported uuid throws to the caller.
        val drm = MediaDrm(UUID.fromString(uuid))
        return try {
            val initData = Base64.decode(drmBase64String, Base64.DEFAULT)
            val session = drm.openSession()
            val mimeType = "video/mp4"
            val keyType = MediaDrm.KEY_TYPE_STREAMING
            val optParam: HashMap<String, String>? = null
            val request = drm.getKeyRequest(session, initData, mimeType, keyType, optParam)
            drm.closeSession(session)
            request.data
        } catch (ignored: Throwable) {
            // Intentionally ignored
            byteArrayOf()
        } finally {
            // Runs on success and on failure, releasing the MediaDrm instance created above.
            drm.close()
        }
    }

    companion object
}
