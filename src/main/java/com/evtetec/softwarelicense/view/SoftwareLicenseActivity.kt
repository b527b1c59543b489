/*
 * Shows the software license screen. onCreate turns on edge-to-edge drawing, reads an optional
 * "title" string extra from the launching intent (null when absent), and sets Compose content that
 * wraps SoftwareLicenseScreen in SoftwareLicenseTheme.
 */
package com.evtetec.softwarelicense.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import unnamed.ActivityHelper
import unnamed.MviActivity
import unnamed.SoftwareLicenseScreen
import unnamed.SoftwareLicenseTheme
import unnamed.SoftwareLicenseThemeConfiguration
import unnamed.SoftwareLicenseViewModel

class SoftwareLicenseActivity : MviActivity() {

  /**
   * These lateinit fields must be assigned before the content is first composed, or reading them
   * throws.
   */
  lateinit var viewModel: SoftwareLicenseViewModel
  lateinit var activityHelper: ActivityHelper
  lateinit var softwareLicenseThemeConfiguration: SoftwareLicenseThemeConfiguration

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    val title = intent.getStringExtra("title")
    setContent {
      SoftwareLicenseTheme(softwareLicenseThemeConfiguration) {
        SoftwareLicenseScreen(viewModel, title, activityHelper)
      }
    }
  }
}
