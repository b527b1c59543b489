package com.evtetec.helper.app

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads and writes one shared-preferences file as Rx streams, run when subscribed. A write with
 * publishValue is committed before the Completable completes, so readers of the file see it then;
 * without, it is applied in the background.
 */
open class SharedPreferencesHelper(context: Context, fileName: String) {

    private val preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean, publishValue: Boolean): Completable =
        Completable.fromAction { write(publishValue) { putBoolean(key, value) } }

    fun getBoolean(key: String, defaultValue: Boolean): Single<Boolean> =
        Single.fromCallable { preferences.getBoolean(key, defaultValue) }

    /** The stored value (or the default) on subscription, then each value written under the key. */
    fun observeBoolean(key: String, defaultValue: Boolean): Observable<Boolean> =
        Observable.create { emitter ->
            val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
                if (changed == key) emitter.onNext(prefs.getBoolean(key, defaultValue))
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            emitter.onNext(preferences.getBoolean(key, defaultValue))
        }

    fun putString(key: String, value: String, publishValue: Boolean): Completable =
        Completable.fromAction { write(publishValue) { putString(key, value) } }

    /** Empty when nothing is stored and the default is null. */
    fun getString(key: String, defaultValue: String?): Maybe<String> =
        Maybe.fromCallable { preferences.getString(key, defaultValue) }

    private fun write(publishValue: Boolean, edit: android.content.SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit().apply(edit)
        if (publishValue) editor.commit() else editor.apply()
    }
}
