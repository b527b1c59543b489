/*
 * Hosts the weather location screen with its toolbar layout and menu. The injector supplies the
 * system event interceptor through method injection, the toolbar home button acts as back, and
 * permission results go on to the interceptor, so injection must run before any permission result
 * arrives.
 */
package com.evtetec.abcnews.home.weather.location

import android.view.MenuItem
import com.evtetec.abcnews.core.CoreLayouts
import com.evtetec.abcnews.core.CoreMenus
import com.evtetec.abcnews.home.weather.location.injection.WeatherLocationNativeInjector
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.PermissionsResultEvent
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.evtetec.mvi.relay.SystemEventInterceptorOwner
import javax.inject.Inject

class WeatherLocationNativeActivity : MviToolbarActivity<WeatherLocationNativeInjector>(), SystemEventInterceptorOwner {
    /**
     * Set only in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var systemEventInterceptor: SystemEventInterceptor

    override val layoutResId: Int = CoreLayouts.weatherLocationActivity

    override val menuResId: Int = CoreMenus.weatherLocation

    @Inject
    fun inject(provider: WeatherLocationNativeInjector) {
        systemEventInterceptor = provider.systemEventInterceptor()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            // Returning true marks the home click as handled.
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are sent on and the permission names are
        // dropped, so handlers must match results by request code and position.
        systemEventInterceptor.process(PermissionsResultEvent(requestCode, grantResults))
    }
}
