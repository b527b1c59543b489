/*
 * Reads a raw resource as text on a background dispatcher and caches it, so later calls return the
 * stored string.
 */
package com.evtetec.dmp.internal.om

import android.app.Application
import com.evtetec.dmp.internal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object OmidJsProvider {

  // Script loaded once from the raw resource and reused afterwards
  private var omidJs: String? = null

  suspend fun get(application: Application): String = withContext(Dispatchers.Default) {
    // The lock keeps concurrent first calls from reading the resource more than once.
    synchronized(this@OmidJsProvider) {
      omidJs ?: application
          .resources.openRawResource(R.raw.omsdk_v1)
          .bufferedReader()
          .use { it.readText() }
          .also { omidJs = it }
    }
  }
}
