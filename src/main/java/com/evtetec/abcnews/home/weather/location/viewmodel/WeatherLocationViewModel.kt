package com.evtetec.abcnews.home.weather.location.viewmodel

import androidx.lifecycle.ViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The picker's state machine: each action goes through the result factory (off the main thread,
 * one after another), each result is folded into the view state and may raise a side effect. A
 * failing action is reported to the exception handler and leaves the state as it was.
 */
class WeatherLocationViewModel(
    private val resultFactory: WeatherLocationResultFactory,
    private val viewStateFactory: WeatherLocationViewStateFactory,
    private val sideEffectFactory: WeatherLocationSideEffectFactory,
    defaultViewState: WeatherLocationViewState,
    private val exceptionHandler: (Throwable) -> Unit,
    private val breadCrumber: BreadCrumber,
) : ViewModel() {

    private val actions = PublishRelay.create<WeatherLocationAction>().toSerialized()
    private val viewStates = BehaviorRelay.createDefault(defaultViewState)
    private val sideEffects = PublishRelay.create<WeatherLocationSideEffect>().toSerialized()

    private val subscription: Disposable = actions
        .concatMap { action ->
            breadCrumber.leaveBreadCrumb("WeatherLocationViewModel: ${action.javaClass.simpleName}")
            resultFactory.resultFrom(action)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { error: Throwable ->
                    exceptionHandler(error)
                    Observable.empty()
                }
        }
        .subscribe { result ->
            viewStates.accept(viewStateFactory.create(viewStates.value!!, result))
            sideEffectFactory.create(result)?.let { sideEffects.accept(it) }
        }

    fun process(action: WeatherLocationAction) = actions.accept(action)

    fun states(): Observable<WeatherLocationViewState> = viewStates.hide()

    fun sideEffects(): Observable<WeatherLocationSideEffect> = sideEffects.hide()

    override fun onCleared() {
        subscription.dispose()
    }
}
