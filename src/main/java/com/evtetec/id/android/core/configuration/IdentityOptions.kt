/*
 * Holds identity options that Gson can read and write under the aliased JSON names: a reporting
 * key/value map, an activity flag override and display options. IdentityOptionsBuilder checks each
 * reporting entry against count, length and character rules before collecting it. build turns an
 * empty map into null. Instances compare by value and combine through merge, where a non-null
 * overlay field wins. The reporting map can be rendered as Base64 JSON or as a key(value) list,
 * and its context and source entries can be read on their own.
 */
package com.evtetec.id.android.core.configuration

import android.util.Base64
import androidx.annotation.Keep
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.core.utilities.isEqualTo
import com.evtetec.id.android.core.utilities.toHashCode
import com.evtetec.id.android.dependencyinjection.DIDagger
import java.util.regex.Pattern
import javax.inject.Inject
import com.google.gson.annotations.SerializedName as AliasNames

/**
 * Every field is nullable, and a null reportingValues means there are no reporting entries.
 */
class IdentityOptions constructor(@field:AliasNames("reporting") val reportingValues: Map<String, String>?, @field:AliasNames("overrideActivityFlagValue") val overrideActivityFlagValue: Int?, @field:AliasNames("displayOptions") val displayOptions: DisplayOptions?) {

    companion object {
        private const val CONTEXT = "context"
        private const val DARK_THEME_JSON_KEY = "darkTheme"
        private const val DISPLAY_OPTIONS_JSON_KEY = "displayOptions"
        private const val OVERRIDE_ACTIVITY_FLAG_VALUE = "overrideActivityFlagValue"
        private const val REPORTING_JSON_KEY = "reporting"
        private const val REPORTING_KEY_SIZE_LIMIT = 30
        private const val REPORTING_SIZE_LIMIT = 10
        private const val REPORTING_VALUE_SIZE_LIMIT = 100
        private const val SOURCE = "source"
        private const val SUPPRESS_CREATE_ACCOUNT_JSON_KEY = "suppressCreateAccountOpt"
    }

    /** Generates the reporting values as a Base64-encoded JSON string. */
    fun generateReportingValueBase64String() : String? {

        // Any failure during serialization or encoding yields null instead of throwing, and
        // NO_WRAP keeps the Base64 output on one line.
        return try {
            val gson = GsonUtils.createStandardGson()
            val reportValues = gson.toJson(reportingValues)
            val b64 = Base64.encodeToString(reportValues.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

            b64
        }
        catch (e: Exception) {
            null
        }
    }

    /**
     * Lists every entry except the source and context keys as key(value), comma-joined in map
     * iteration order. For example, {a=1, source=x, b=2} gives "a(1),b(2)", while a null map or
     * one holding only those two keys gives an empty string.
     */
    fun generateReportingValueString() : String
    {
        val sb = StringBuilder()
        reportingValues?.forEach {
            if (it.key != SOURCE && it.key != CONTEXT) {
                sb.append(it.key).append("(").append(it.value).append(")").append(",")
            }
        }

        // Each entry appends a trailing comma, so only the last one needs stripping.
        return sb.removeSuffix(",").toString()
    }

    /**
     * Yields null when the map is null or lacks the key.
     */
    val reportingContext: String?
        get() {
            return reportingValues?.get(CONTEXT)
        }

    val reportingSource: String?
        get() {
            return reportingValues?.get(SOURCE)
        }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Equals and Hashcode
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // The class must match exactly, so a subclass instance never equals an IdentityOptions.
        if (other?.javaClass != IdentityOptions::class.java)
            return false

        val identityOptions = other as IdentityOptions
        if (!reportingValues.isEqualTo(identityOptions.reportingValues))
            return false

        if (overrideActivityFlagValue != identityOptions.overrideActivityFlagValue)
            return false

        if(displayOptions != identityOptions.displayOptions)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same three fields that equals compares, multiplying by 31 at each step and
        // using 0 for null.
        var result = overrideActivityFlagValue?.hashCode() ?: 0;
        result = 31 * result + (reportingValues?.toHashCode() ?: 0);
        result = 31 * result + (displayOptions?.hashCode() ?: 0);
        return result;
    }

    val suppressCreateAccount: Boolean?
        get() {
            return displayOptions?.suppressCreateAccount
        }

    /**
     * Overlay values win field by field: a non-null flag or display options replaces this one's.
     * The reporting map is replaced only when the overlay's map is non-empty, so {a=1} merged with
     * an empty overlay map keeps {a=1}. Maps are never combined key by key, and an overlay {b=2}
     * drops a entirely.
     */
    internal fun merge(overlayOptions: IdentityOptions?): IdentityOptions {
        if (overlayOptions == null) {     // Always return a valid IdentityOptions
            return this
        }

        val overlayReportingValues = overlayOptions.reportingValues
        val overlayOverrideActivityFlag = overlayOptions.overrideActivityFlagValue ?: overrideActivityFlagValue
        val overlayDisplayOptions = overlayOptions.displayOptions ?: displayOptions

        val reportingValuesToReturn = if (overlayReportingValues.isNullOrEmpty()) {
            reportingValues
        }
        else {
            overlayOptions.reportingValues
        }

        return IdentityOptions(reportingValuesToReturn, overlayOverrideActivityFlag, overlayDisplayOptions)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Dependent classes
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Keep
    data class DisplayOptions(
        @field:AliasNames("darkTheme") val darkTheme: Boolean?,
        @field:AliasNames("suppressCreateAccountOpt") val suppressCreateAccount: Boolean?
    )

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Builder
    ////////////////////////////////////////////////////////////////////////////////////////////////

    class IdentityOptionsBuilder {

        /**
         * This is a mutable staging map, and build copies it so later builder calls do not alter
         * options that were already built.
         */
        private val reportingValues = HashMap<String, String>()
        private var overrideActivityFlagValue: Int? = null
        private var displayOptions: DisplayOptions? = null

        @Inject
        internal lateinit var stumper: Stumper

        companion object {
            private const val TAG = "IdentityOptions"
        }

        /**
         * Injection fills stumper, which the validation helpers call, so it must happen before any
         * reporting value is added.
         */
        init {
            DIDagger.component.inject(this)
        }

        /**
         * matches() tests the whole key, so a single character outside ASCII letters, digits or
         * underscore rejects it.
         */
        private val pattern = Pattern.compile("[A-Za-z0-9_]+")

        /**
         * Adds the counts without checking for repeated keys, so with 10 entries present even
         * overwriting an existing key is refused. A total of 10 passes and 11 fails.
         */
        private fun isReportingSizeInLimit(existingSize: Int, additionalSize: Int): Boolean {
            val size = existingSize + additionalSize

            if (size > 10) {
                stumper.e(TAG, "There cannot be more than 10 reporting values.")
                return false
            }

            return true
        }

        private fun isReportingValueValid(key: String, value: String): Boolean {
            // Keys of 1 to 30 characters pass, and so do values of 0 to 100. The length checks run
            // before the character check.
            if (key.isEmpty() || key.length > 30) {
                stumper.e(TAG, "A reporting key must not be empty and must be less than 30 characters.")
                return false
            }

            if (value.length > 100) {
                stumper.e(TAG, "A reporting value must be less than 100 characters.")
                return false
            }

            val isKeyValid = pattern.matcher(key).matches()
            if (!isKeyValid) {
                stumper.e(TAG, "A reporting key can only contain alphanumerics and underscores")
            }

            return isKeyValid
        }

        /**
         * When the count or validation check fails, the entry is skipped without error and the
         * builder is still returned. An existing key is overwritten.
         */
        fun reportingValue(name: String, value: String): IdentityOptionsBuilder {
            if (isReportingSizeInLimit(reportingValues.size, 1)) {
                if (isReportingValueValid(name, value)) {
                    reportingValues[name] = value
                }
            }

            return this
        }

        /**
         * All-or-nothing: if the combined count exceeds 10 or any single entry is invalid, nothing
         * from the map is added.
         */
        fun reportingValues(reportingValues: Map<String, String>): IdentityOptionsBuilder {
            if (isReportingSizeInLimit(this.reportingValues.size, reportingValues.size)) {
                reportingValues.forEach { (key, value) ->
                    if (!isReportingValueValid(key, value)) {
                        return this
                    }
                }

                this.reportingValues.putAll(reportingValues)
            }

            return this
        }

        /**
         * Replaces earlier display options as a whole, and omitted arguments become null rather
         * than keeping previous values.
         */
        fun displayOptions(darkTheme: Boolean?=null, suppressCreateAccount: Boolean?=null): IdentityOptionsBuilder {
            displayOptions = DisplayOptions(darkTheme, suppressCreateAccount)
            return this
        }

        fun overrideActivityFlag(overrideActivityFlagValue: Int): IdentityOptionsBuilder {
            this.overrideActivityFlagValue = overrideActivityFlagValue
            return this
        }

        fun build(): IdentityOptions {

            // Storing an empty map as null makes a builder with no reporting values equal to
            // options constructed with null.
            return if (reportingValues.isEmpty()) {
                IdentityOptions(null, overrideActivityFlagValue, displayOptions)
            }
            else {
                IdentityOptions(HashMap(reportingValues), overrideActivityFlagValue, displayOptions)
            }
        }
    }
}
