package com.evtetec.abcnews.home.weather.location.injection

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.abcnews.core.CoreViewIds
import com.evtetec.abcnews.home.weather.location.view.WeatherLocationNativeView
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationAction
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationSideEffect
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewModel
import com.evtetec.mvi.connectIntentSourceWithoutLifecycle
import com.evtetec.mvi.relay.SystemEventInterceptor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * What the weather location picker's component hands its activity: the system-event interceptor
 * (permission results go to the view), and the cycle between the view and the view model, started
 * once the activity has set its layout (its ON_CREATE) and ended with it. The first start asks for
 * the stored location; a recreated activity keeps its view model and asks nothing.
 */
class WeatherLocationNativeInjector(
    private val activity: AppCompatActivity,
    private val view: WeatherLocationNativeView,
    private val viewModel: WeatherLocationViewModel,
) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this)
    }

    fun systemEventInterceptor(): SystemEventInterceptor = SystemEventInterceptor(listOf(view.relayHandler))

    override fun onCreate(owner: LifecycleOwner) {
        activity.findViewById<ComposeView>(CoreViewIds.weatherLocationContent)!!.setContent { view.Content() }
        disposables.add(viewModel.states().observeOn(AndroidSchedulers.mainThread()).subscribe(view::render))
        disposables.add(viewModel.sideEffects().observeOn(AndroidSchedulers.mainThread()).subscribe(::apply))
        disposables.add(
            Observable.merge(
                view.intents(),
                activity.connectIntentSourceWithoutLifecycle<WeatherLocationAction>(WeatherLocationAction.RetrieveLastSavedLocation),
            ).subscribe(viewModel::process),
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
    }

    private fun apply(effect: WeatherLocationSideEffect) {
        when (effect) {
            WeatherLocationSideEffect.LocationChosen -> {
                activity.setResult(AppCompatActivity.RESULT_OK)
                activity.finish()
            }
            WeatherLocationSideEffect.Close -> activity.finish()
            WeatherLocationSideEffect.OpenSettings -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
            )
        }
    }
}
