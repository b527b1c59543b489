/*
 * Wraps a private SharedPreferences file and delegates everything to it except getString and
 * getAll, which decrypt strings with BasicCrypto before returning them. Instances come only from
 * getSharedPreferences.
 */
package com.evtetec.id.android.core.migration

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.migration.crypto.BasicCrypto
import com.evtetec.id.android.dependencyinjection.DIDagger
import javax.inject.Inject

/**
 * A read-only view of the earlier SDK version's encrypted preferences: string values are
 * decrypted with [BasicCrypto] as they are read. Writes go straight to the underlying file.
 */
internal class LegacyEncryptedSharedPreferences private constructor(
    private val prefs: SharedPreferences,
    private val crypto: BasicCrypto,
) : SharedPreferences by prefs {

    @Inject
    internal lateinit var stumper: Stumper

    init {
        DIDagger.component.inject(this)
    }

    /**
     * The raw value is read with a null default, so defValue is returned only when decryption
     * yields null, whether the key is absent or its value can't be decrypted.
     */
    override fun getString(key: String?, defValue: String?): String? =
        crypto.decrypt(prefs.getString(key, null)) ?: defValue

    /**
     * Non-string values pass through unchanged. A string that decrypts to null stays in the map as
     * null and is logged with its key.
     */
    override fun getAll(): MutableMap<String, *> =
        prefs.all.mapValuesTo(mutableMapOf()) { (key, value) ->
            if (value is String) crypto.decrypt(value).also {
                if (it == null) stumper.w(TAG, "Undecryptable legacy value for $key")
            } else value
        }

    companion object {
        private const val TAG = "LegacyEncryptedSharedPreferences"

        /**
         * Each call builds a new wrapper and a new BasicCrypto with the default alias.
         */
        fun getSharedPreferences(context: Context, name: String): SharedPreferences =
            LegacyEncryptedSharedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE), BasicCrypto())
    }
}
