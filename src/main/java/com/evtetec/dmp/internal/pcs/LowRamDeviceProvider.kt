/*
 * Reports whether the device counts as low-memory, computed lazily on the first get() and cached
 * after that.
 */
package com.evtetec.dmp.internal.pcs

import android.app.ActivityManager
import android.content.Context
import javax.inject.Provider

public class LowRamDeviceProvider(
  context: Context
) : Provider<Boolean> {
  private val isLowRamDevice: Boolean by lazy {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.detectLowRamDevice()
  }

  private fun ActivityManager.detectLowRamDevice(): Boolean {
    // Is the operating system considered low ram device
    return if (isLowRamDevice) {
      true
    } else {
      // Check the total amount of ram available
      val memoryInfo = ActivityManager.MemoryInfo()
      getMemoryInfo(memoryInfo)
      val totalRam = memoryInfo.totalMem.toDouble()
      // Both limits must hold; since 1350 MiB is about 1.416 GB, the 1400 MB check decides, so
      // 1.3e9 bytes gives true and 1.5e9 gives false.
      totalRam / 1000000.0 < 1400.0 && totalRam / 1048576.0 < 1350.0
    }
  }

  override fun get(): Boolean = isLowRamDevice
}
