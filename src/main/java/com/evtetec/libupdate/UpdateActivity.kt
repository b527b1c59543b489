/*
 * Shows the app-update screen: it reads an UpdateInfo parcelable from the launching intent under
 * "AppUpdateInfo" and renders UpdateScreen inside UpdateScreenTheme. All four lateinit fields are
 * read inside the setContent lambda, so they must be assigned before that composition runs.
 * Otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.evtetec.libupdate

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import unnamed.ActivityHelper
import unnamed.ColorSchemes
import unnamed.MviActivity
import unnamed.ThemeSource
import unnamed.UpdateContent
import unnamed.UpdateInfo
import unnamed.UpdateScreen
import unnamed.UpdateScreenTheme

class UpdateActivity : MviActivity() {

    lateinit var updateThemeConfiguration: ColorSchemes

    lateinit var typography: ThemeSource

    lateinit var activityHelper: ActivityHelper

    lateinit var updateDependencies: UpdateContent

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed overload and older releases use the deprecated one.
        // Either returns null when the extra is missing, and that null is passed on to
        // UpdateScreen unchanged.
        val appUpdateInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("AppUpdateInfo", UpdateInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<UpdateInfo>("AppUpdateInfo")
        }
        setContent {
            UpdateScreenTheme(updateThemeConfiguration, typography) {
                UpdateScreen(appUpdateInfo, activityHelper, updateDependencies)
            }
        }
    }
}
