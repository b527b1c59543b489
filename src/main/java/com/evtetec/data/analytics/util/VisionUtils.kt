/*
 * Gathers shared helpers for an analytics layer: logging gated by a process-wide debug flag, JSON
 * conversion through a builder that registers custom map, float and request-body adapters, and
 * app-package, device, screen and network facts read from Android system services. The JSON path
 * runs gsonBuilder, then getGson or getDefaultGson. toJsonString and getMapFromJsonString also
 * pass each JSON object through PayloadChecker when the settings feature flag is on. Connectivity
 * is cached in one field that updateConnectivityType or updateConnectivityStatus must refresh,
 * because isInternetConnected reads the device only on first use. Key normalization, region lookup
 * and hashing work from their arguments and the fixed region table alone.
 */
package com.evtetec.data.analytics.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import java.io.File
import java.lang.reflect.Type
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.UUID
import unnamed.AppGlobals
import com.google.gson.JsonSyntaxException
import unnamed.JsonDeserializationContext
import unnamed.EventPayloadSerializer2
import unnamed.GsonContext
import unnamed.GsonContextBuilder
import unnamed.JsonDeserializer
import unnamed.JsonElement
import unnamed.JsonObject
import unnamed.JsonParser
import unnamed.JsonPrimitive
import unnamed.JsonSerializer
import unnamed.PayloadChecker
import unnamed.RequestBodyV2
import unnamed.SendConfig
import unnamed.JsonSerializationContext
import unnamed.TypeToken

object VisionUtils {

    /**
     * Used as the Log tag and also as the "VisionUtils:" prefix inside debug, info and warning
     * messages, so those lines carry the name twice.
     */
    val TAG = "VisionUtils"
    /**
     * Process-wide switch read by logDebug, logInfo and logResponse; it starts false and
     * enableDebug sets it.
     */
    private var debugEnabled = false
    /**
     * Cached network code: null until first read, then 0 for no connection, 1 mobile, 2 Wi-Fi and
     * 3 Ethernet, with -1 for another connected type or a failed read. isInternetConnected treats
     * only values above zero as online.
     */
    private var connectivityType: Int? = null

    /**
     * Built once when the object initialises. Keys are upper-case two-letter country codes and
     * lookups are case-sensitive, so "de" finds nothing. US has no entry and is handled directly
     * in getRegion.
     */
    val regionByCountry: Map<String, String> = HashMap<String, String>()
        .apply {
            put("AD", "emea")
            put("AE", "emea")
            put("AF", "emea")
            put("AL", "emea")
            put("AM", "emea")
            put("AO", "emea")
            put("AQ", "emea")
            put("AT", "emea")
            put("AX", "emea")
            put("AZ", "emea")
            put("BA", "emea")
            put("BE", "emea")
            put("BF", "emea")
            put("BG", "emea")
            put("BH", "emea")
            put("BI", "emea")
            put("BJ", "emea")
            put("BL", "emea")
            put("BV", "emea")
            put("BW", "emea")
            put("BY", "emea")
            put("CD", "emea")
            put("CF", "emea")
            put("CG", "emea")
            put("CH", "emea")
            put("CI", "emea")
            put("CK", "emea")
            put("CM", "emea")
            put("CV", "emea")
            put("CW", "emea")
            put("CY", "emea")
            put("CZ", "emea")
            put("DE", "emea")
            put("DJ", "emea")
            put("DK", "emea")
            put("DZ", "emea")
            put("EE", "emea")
            put("EG", "emea")
            put("EH", "emea")
            put("ER", "emea")
            put("ES", "emea")
            put("ET", "emea")
            put("FI", "emea")
            put("FO", "emea")
            put("FR", "emea")
            put("GA", "emea")
            put("GB", "emea")
            put("GE", "emea")
            put("GF", "emea")
            put("GG", "emea")
            put("GH", "emea")
            put("GI", "emea")
            put("GL", "emea")
            put("GM", "emea")
            put("GN", "emea")
            put("GP", "emea")
            put("GQ", "emea")
            put("GR", "emea")
            put("GW", "emea")
            put("HM", "emea")
            put("HR", "emea")
            put("IE", "emea")
            put("IL", "emea")
            put("IM", "emea")
            put("IQ", "emea")
            put("IR", "emea")
            put("IS", "emea")
            put("IT", "emea")
            put("JE", "emea")
            put("JO", "emea")
            put("KE", "emea")
            put("KG", "emea")
            put("KM", "emea")
            put("KW", "emea")
            put("LB", "emea")
            put("LI", "emea")
            put("LS", "emea")
            put("LU", "emea")
            put("LV", "emea")
            put("LY", "emea")
            put("MA", "emea")
            put("MC", "emea")
            put("MD", "emea")
            put("ME", "emea")
            put("MF", "emea")
            put("MG", "emea")
            put("MK", "emea")
            put("ML", "emea")
            put("MQ", "emea")
            put("MR", "emea")
            put("MT", "emea")
            put("MU", "emea")
            put("MW", "emea")
            put("MZ", "emea")
            put("NA", "emea")
            put("NC", "emea")
            put("NE", "emea")
            put("NG", "emea")
            put("NL", "emea")
            put("NO", "emea")
            put("OM", "emea")
            put("PF", "emea")
            put("PL", "emea")
            put("PM", "emea")
            put("PS", "emea")
            put("PT", "emea")
            put("QA", "emea")
            put("RE", "emea")
            put("RO", "emea")
            put("RS", "emea")
            put("RU", "emea")
            put("RW", "emea")
            put("SA", "emea")
            put("SC", "emea")
            put("SD", "emea")
            put("SE", "emea")
            put("SH", "emea")
            put("SI", "emea")
            put("SK", "emea")
            put("SL", "emea")
            put("SM", "emea")
            put("SN", "emea")
            put("SO", "emea")
            put("SS", "emea")
            put("ST", "emea")
            put("SX", "emea")
            put("SY", "emea")
            put("SZ", "emea")
            put("TD", "emea")
            put("TF", "emea")
            put("TG", "emea")
            put("TJ", "emea")
            put("TM", "emea")
            put("TN", "emea")
            put("TR", "emea")
            put("TZ", "emea")
            put("UA", "emea")
            put("UG", "emea")
            put("UZ", "emea")
            put("VA", "emea")
            put("WF", "emea")
            put("YE", "emea")
            put("YT", "emea")
            put("ZA", "emea")
            put("ZM", "emea")
            put("ZW", "emea")
            put("ID", "sea")
            put("PH", "sea")
            put("TH", "sea")
            put("MY", "sea")
            put("VN", "sea")
            put("MM", "sea")
            put("BN", "sea")
            put("AG", "latam")
            put("AI", "latam")
            put("AR", "latam")
            put("AW", "latam")
            put("BB", "latam")
            put("BM", "latam")
            put("BO", "latam")
            put("BR", "latam")
            put("BS", "latam")
            put("BZ", "latam")
            put("CL", "latam")
            put("CO", "latam")
            put("CR", "latam")
            put("CU", "latam")
            put("DM", "latam")
            put("DO", "latam")
            put("EC", "latam")
            put("FK", "latam")
            put("GD", "latam")
            put("GS", "latam")
            put("GT", "latam")
            put("GY", "latam")
            put("HN", "latam")
            put("HT", "latam")
            put("JM", "latam")
            put("KN", "latam")
            put("KY", "latam")
            put("IC", "latam")
            put("MS", "latam")
            put("MX", "latam")
            put("NI", "latam")
            put("PA", "latam")
            put("PE", "latam")
            put("PR", "latam")
            put("PY", "latam")
            put("SV", "latam")
            put("TC", "latam")
            put("TT", "latam")
            put("UY", "latam")
            put("VC", "latam")
            put("VE", "latam")
            put("VG", "latam")
            put("VI", "latam")
            put("NZ", "anz")
            put("AU", "anz")
        }

    @JvmStatic
    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        // Needs both the flag and a non-null message; null messages are dropped silently even in
        // debug mode.
        if (debugEnabled && msg != null) {
            try {
                Log.d(TAG, TAG+":"+ msg)
            } catch (om: OutOfMemoryError) {
                // An OutOfMemoryError while building or writing the message is caught here and
                // reported with a short fixed text instead of reaching the caller.
                logError("OutOfMemoryError sending events to server")
            }
        }
    }

    @JvmStatic
    fun logInfo(msg: String?) {
        // Same gating as logDebug, but without the OutOfMemoryError guard.
        if (debugEnabled && msg != null) {
            Log.i(TAG, TAG + ":" + msg)
        }
    }

    fun logEvent(message: String?){
        // No-op
    }

    @JvmStatic
    fun logError(msg: String?) {
        // Not gated by debugEnabled, so errors are logged in every build; unlike the other levels
        // the message gets no TAG prefix.
        if (msg != null) {
            try {
                Log.e(TAG, msg)
            } catch (om: OutOfMemoryError) {
                // Reports the failure with a short fixed message in place of the one that could
                // not be logged.
                logError("OutOfMemoryError sending events to server")
            }
        }
    }

    @JvmStatic
    fun logWarning(msg: String) {
        // Logs whether or not debug is on; msg is non-null by its type.
        try {
            Log.w(TAG, TAG+":"+ msg)
        } catch (om: OutOfMemoryError) {
            logError("OutOfMemoryError sending events to server")
        }
    }

    /**
     * Registered in gsonBuilder as the deserializer for Map<String, Any?>. It expects json to be
     * an object and turns each entry into a plain Kotlin value according to its primitive kind.
     */
    @JvmStatic
    fun jsonToMap(
            json: JsonElement,
            typ: Type,
            context: JsonDeserializationContext
    ): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        val set = json.getAsJsonObject().entrySet()
        val iter = set.iterator()
        while (iter.hasNext()) {
            val me = iter.next() as Map.Entry<String, JsonElement>
            val key = me.key
            val value = me.value
            var fixedVal: Any? = null
            try {
                // Objects, arrays and JSON null fail this cast. The exception is caught below, so
                // those keys map to null and the rest of the map is still built.
                val primitive = value as JsonPrimitive
                if (primitive.isString()) {
                    fixedVal = value.getAsString()
                } else if (primitive.isNumber()) {
                    val v = value.getAsString()
                    // Integer versus decimal is decided by the text, not the value: "3" becomes
                    // Long 3, while "3.0" becomes Double 3.0.
                    fixedVal = if (v.contains(".")) {
                        value.getAsDouble()
                    } else {
                        value.getAsLong()
                    }
                } else if (primitive.isBoolean()) {
                    fixedVal = value.getAsBoolean()
                } else {
                    fixedVal = value
                }
            } catch (e: Exception) {
                // Non-primitive values are stored as null
            }

            // Every key is put, including ones whose value became null, so the map keeps the
            // object's full key set.
            map[key] = fixedVal
        }
        return map
    }

    @JvmStatic
    fun serializeDouble(
            src: Double?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement {
        // BigDecimal.valueOf goes through Double.toString, so the shortest decimal that
        // round-trips is written (0.1 stays 0.1). src must be non-null; the !! throws otherwise.
        val valueOf = BigDecimal.valueOf(src!!)
        return JsonPrimitive(valueOf)
    }

    private fun serializeFloat(
            src: Float?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement {
        return serializeDouble(src?.toString()?.toDouble(), typeOfSrc, context)
    }


    // Converts a JSON string from the server to a SendConfig
    fun parseEpoFromJson(jsonStr: String): SendConfig {
        // Uses getDefaultGson, so the same registered adapters apply while reading the server's
        // text.
        return getDefaultGson().fromJson(jsonStr, SendConfig::class.java)
    }

    /***
     * This function enables the debug flag of DataAnalytics SDK.
     */
    @JvmStatic
    fun enableDebug() {
        // The flag is set before logging, so this first message is itself printed.
        debugEnabled = true
        logDebug("DEBUG mode enable")
    }

    fun getFirstInstallTime(context: Context): Long {
        try {
            // A null package info makes the !! throw, and the catch turns that into the 0L
            // fallback.
            return getPackageInfo2(context)!!.firstInstallTime
        } catch (e: Exception) {
            // we have no idea about device's first install time
        }

        return 0L
    }

    fun getLastUpdateTime(context: Context): Long {
        try {
            // Same fallback as getFirstInstallTime: any failure, including null package info,
            // yields 0L.
            return getPackageInfo2(context)!!.lastUpdateTime
        } catch (e: Exception) {
            // we have no idea about device's last update time
        }

        return 0L
    }

    fun getPackageInfo2(context: Context): PackageInfo? {
        var pInfo: PackageInfo? = null
        try {
            // Flag 0 asks only for the basic package fields; the callers read nothing beyond
            // times, version and name.
            pInfo = context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        } catch (e1: PackageManager.NameNotFoundException) {
            // A missing package is only printed; callers receive null and must handle it.
            e1.printStackTrace()
        }
        return pInfo
    }


    fun getVersionCode(context: Context): Int {
        var pInfo: PackageInfo? = null
        try {
            pInfo = context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }

        var version = 0
        if (pInfo != null) {
            // longVersionCode is narrowed to Int, which keeps its low 32 bits; 42 stays 42. If the
            // package info can't be read the result is 0.
            version = pInfo.longVersionCode.toInt()
        }
        return version

    }

    fun getPackageName(context: Context): String {
        var pInfo: PackageInfo? = null
        try {
            pInfo = context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }

        // Stays empty when package info cannot be read, and that empty value then feeds
        // getAppFingerprint.
        var packageName = ""
        if (pInfo != null) {
            packageName = pInfo.packageName
        }
        return packageName
    }

    fun getVersionName(context: Context): String {
        val pInfo = getPackageInfo2(context)
        return pInfo?.versionName ?: ""
    }

    fun getVersionString(context: Context): String {
        // Produces text like "1.4.2(42)"; with no package info it becomes "(0)".
        return getVersionName(context) + "(" + getVersionCode(context) + ")"
    }


    fun getSimOperatorName2(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var res = manager.simOperatorName
        // An empty operator name, as with no SIM, is reported as null rather than "".
        if (res.equals("", ignoreCase = true))
            res = null
        return res
    }

    fun getCountryCode(context: Context): String {

        val currentConfiguration = context.resources.configuration
        // Country of the first configured locale. It is "" when that locale has no region, and
        // getRegion then finds no match.
        val countryCode: String = currentConfiguration.locales.get(0).country

        return countryCode
    }

    fun getDeviceModel(): String {
        var model = Build.MODEL
        if (model != null) {
            return model
        }
        // Fallback text used only when Build.MODEL is null.
        return "Not installed on a device"
    }

    /**
     * Window height without navigation bars and display cutout
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val windowInsets: WindowInsets = windowMetrics.windowInsets
            // Insets are read ignoring visibility, so a hidden navigation bar is still subtracted.
            // Bounds height 2400 with a top cutout of 80 and a bottom bar of 126 gives 2194.
            val insets: Insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            val insetsHeight = insets.top + insets.bottom
            val bounds: Rect = windowMetrics.bounds
            return bounds.height() - insetsHeight
        }
        val point = Point()
        // On older versions Display.getSize fills the point with the app's usable size. If no
        // display is returned the point stays 0,0 and 0 is returned.
        val display: Display? = windowManager.defaultDisplay
        display?.getSize(point)
        return point.y
    }

    /**
     * Window width without navigation bars and display cutout
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val windowInsets: WindowInsets = windowMetrics.windowInsets
            val insets: Insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            // Same rule as getScreenHeight on the horizontal axis: a 2400-wide window with a 126
            // side bar and no cutout gives 2274.
            val insetsWidth = insets.right + insets.left
            val bounds: Rect = windowMetrics.bounds
            return bounds.width() - insetsWidth
        }
        val point = Point()
        val display: Display? = windowManager.defaultDisplay
        display?.getSize(point)
        return point.x
    }

    fun gsonBuilder ():GsonContextBuilder{
        // The map adapter is keyed by this reflected Map<String, Any?> type, so only requests for
        // that type are handled by jsonToMap.
        val type: Type = object : TypeToken<Map<String, Any?>?>() {}.type
        // serializeNulls keeps null fields as explicit JSON nulls instead of dropping them.
        val jsonBuilder: GsonContextBuilder = GsonContextBuilder()
                .serializeNulls()
        jsonBuilder.registerTypeAdapter(type,
                        JsonDeserializer(
                                VisionUtils::jsonToMap
                        )
                )
        val od = JsonSerializer(VisionUtils::serializeFloat)
        // Registered under the primitive float class from javaPrimitiveType; the !! relies on
        // Float having a primitive form.
        jsonBuilder.registerTypeAdapter(java.lang.Float::class.javaPrimitiveType!!, od)

        // Each call makes a new builder and a fresh EventPayloadSerializer2, so a caller that
        // customises the returned builder affects no other caller.
        jsonBuilder.registerTypeAdapter(RequestBodyV2::class.java, EventPayloadSerializer2())
        return jsonBuilder
    }
    fun getGson(checkDirty: Boolean = false): GsonContext {
        val jsonBuilder: GsonContextBuilder = gsonBuilder()
        // checkDirty only adds serializeSpecialFloatingPointValues to this builder; default calls
        // leave it out.
        if(checkDirty) jsonBuilder.serializeSpecialFloatingPointValues()
        return jsonBuilder.create()
    }

    fun getDefaultGson(): GsonContext {
        // Differs from getGson only by disableHtmlEscaping; special floating values are not
        // enabled here.
        return gsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * Converts string to Json and creates a Map
     */
    fun getMapFromJsonString(jsonStr: String): Map<String, Any?> {
        val gson: GsonContext = getGson()
        val jsonObject = gson.fromJson(jsonStr, JsonObject::class.java) as JsonObject
        // The payload check runs on the parsed tree before conversion, so it sees the raw JSON as
        // sent.
        if(AppGlobals.getSettings().getFeatures().isPayloadCheckEnabled()) PayloadChecker.check(jsonObject)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Converts the already-checked tree instead of parsing jsonStr again, so the text is
        // parsed once.
        return gson.fromJson(jsonObject, type)
    }

    fun fromJson(jsonStr: String, clazz: Class<*>): Any? {
        // Builds a new converter on every call; clazz decides the result type and the caller must
        // cast.
        return getGson().fromJson(jsonStr, clazz)
    }

    fun parseJsonObject(jsonStr: String): JsonObject {
        // A plain parse without the registered adapters; the text must hold a JSON object at top
        // level.
        return JsonParser.parseString(jsonStr).getAsJsonObject()
    }

    fun toJsonString(msg: Any?, checkDirty: Boolean = false): String {
        val gson = getGson(checkDirty)
        // msg is first turned into a tree so the same structure can be checked and then written.
        // It is expected to yield an object or an array, since the other branch calls
        // getAsJsonObject.
        val tree = gson.toJsonTree(msg)
        val json: JsonElement
        // Check every JSON object in the payload when payload checking is enabled
        if (tree.isJsonArray()) {
            val array = tree.getAsJsonArray()
            json = array
            if (AppGlobals.getSettings().getFeatures().isPayloadCheckEnabled()) {
                // Only object elements of a top-level array are checked; primitives or nested
                // arrays inside it pass through unchecked.
                for (element in array) {
                    if (element.isJsonObject()) {
                        PayloadChecker.check(element.getAsJsonObject())
                    }
                }
            }
        } else {
            // The feature flag is read on each call, so changing the setting affects the next
            // serialization without rebuilding anything.
            val checkEnabled = AppGlobals.getSettings().getFeatures().isPayloadCheckEnabled()
            val jsonObject = tree.getAsJsonObject()
            json = jsonObject
            if (checkEnabled) PayloadChecker.check(jsonObject)
        }
        // Writes the same tree that was checked, using the converter chosen by checkDirty.
        return gson.toJson(json);
    }

    fun getAppFingerprint(context: Context): String {
        // Package "com.example.app" with version "2.1" hashes the string "com.example.app_2.1".
        // Both parts fall back to "", so an unreadable package hashes just "_".
        return md5(getPackageName(context) + "_" + getVersionName(context))
    }

    fun normalizeKey(key: String?): String {
        // null is treated as an empty string, which gives an empty result.
        var s = key ?: ""
        var start = 0
        var end = s.length - 1
        var startFound = false

        // Trims like String.trim. Leading chars at or below the space code point are skipped from
        // the start, then trailing ones from the end. For "  Page View\n", start becomes 2 and end
        // the index of the final "w".
        while (start <= end) {
            val index = if (!startFound) start else end
            val match = s[index] <= ' '
            if (!startFound) {
                if (!match) startFound = true else start++
            } else {
                if (!match) break
                end--
            }
        }
        // end + 1 is exclusive. For an all-blank string, start passes end and the slice is empty.
        s = s.subSequence(start, end + 1).toString()
        // Inner runs of whitespace become one underscore, then the case is folded with the default
        // locale, so "  Page   View " gives "page_view".
        s = Regex("\\s+").replace(s, "_")
        s = s.lowercase(Locale.getDefault())
        return s
    }

    /**
     * With prefix "ev", "Page View" becomes "page_view" and then "ev_page_view". The prefix test
     * is a plain startsWith on the normalized text, so "evening" gets no prefix. Runs of
     * underscores, including any the join creates, collapse to one.
     */
    @JvmStatic
    fun buildNormalizedKey(prefix: String, key: String?): String {
        // Get normalize the key
        var s = normalizeKey(key)
        // Set with custom prefix
        if (!s.startsWith(prefix)) s = "${prefix}_$s"
        // Replace double, or more, underscores
        s = s.replace(Regex("_+"), "_")
        return s
    }

    fun getRegion(countryCode: String):String?{
        // "US" is returned as its own region; any other code is looked up in regionByCountry, and
        // unknown codes give null.
        return if(countryCode == "US"){
            countryCode
        }else{
            regionByCountry.get(countryCode)
        }
    }

    /**
     * Updates when connectivity changes
     */
    fun updateConnectivityStatus(status: Int ) {
        // Overwrites the cached value directly; the caller supplies a code in the scheme
        // updateConnectivityType uses.
        connectivityType = status
        logDebug("Update Internet Connectivity Status To :$connectivityType")
    }

    /**
     * Reads the active network and updates the connectivity type.
     */
    fun updateConnectivityType(context: Context) {
        try {
            val conn: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which leads to the 0 branch.
            val info: NetworkInfo? = conn.activeNetworkInfo

            if (info != null && info.isConnected){
                // Starting from -1 means a connected network of an unlisted type is recorded as
                // -1, which isInternetConnected treats as offline.
                connectivityType = -1
                if(info.type == ConnectivityManager.TYPE_ETHERNET){
                    connectivityType = 3;
                }else if(info.type == ConnectivityManager.TYPE_WIFI){
                    connectivityType = 2
                }else if(info.type == ConnectivityManager.TYPE_MOBILE){
                    connectivityType = 1
                }
            }
            else
                connectivityType = 0
        }
        catch (ignore: Exception) {
            // Any exception records -1 rather than keeping the earlier value.
            connectivityType = -1
        }
        logDebug("Update Internet Connectivity Status To :$connectivityType")
    }

    /**
     * Check if network is available and Online
     */
    fun isInternetConnected(context:Context):Int {

        // The device is queried only while nothing is cached; later calls reuse the cached code
        // until one of the update methods runs.
        if (connectivityType == null) {
            updateConnectivityType(context)
        }
        // After updateConnectivityType the field is always set, so the !! holds. Codes 1 to 3 give
        // 1, and 0 or -1 give 0.
        if(connectivityType!! > 0){
            return 1
        }
        return 0
    }

    fun hasBinary(binary: String): Boolean {
        // Only these fixed directories are probed. binary is appended directly, so it must be a
        // bare file name.
        val places = arrayOf(
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/"
        )
        for (place in places)
            // Returns at the first directory where the file exists. File.exists is also false when
            // the path cannot be read.
            if (File(place + binary).exists()) return true
        return false
    }

    /**
     * True when a file named "su" exists in any of the hasBinary directories.
     */
    fun isRooted(): Boolean = hasBinary("su")
    fun isTelevisionDevice(context: Context) :Boolean{
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only the television UI mode counts; every other mode type returns false.
        if ( uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true
        }
        else{
            return false
        }
    }

    fun requestGarbageCollection() {

        // These calls only ask the runtime to finalize and collect; the runtime may do so later or
        // not at all.
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    /**
     * ensure to have sufficient memory left
     */
    fun isLowMemory(): Boolean {
        //Returns the maximum amount of memory that the Java virtual machine will attempt to use
        // If there is no inherent limit then the value java.lang.Long.MAX_VALUE will be returned.
        val maxMemory = Runtime.getRuntime().maxMemory()

        //Returns the total amount of memory currently available for current and future objects
        val totalMemory = Runtime.getRuntime().totalMemory()

        // Measures how far the heap can still grow. With maxMemory 256 MB and totalMemory 210 MB,
        // (1 - 0.82) * 100 is about 18, which is at or below 20, so it reports low. Free space
        // already inside totalMemory is not counted.
        val isLowMemory = (1f - totalMemory.toFloat() / maxMemory) * 100f <= 20f

        return isLowMemory
    }

    fun logResponse(method:String,code: Int?,reason: String?){
        // Reason and status code are logged at info level even when debug is off; the separator
        // lines frame the block only when a reason is present.
        if (reason != null) {
            Log.i(TAG, "___________________")
            Log.i(TAG, reason)
        }
        if(code!=null){
            Log.i(TAG, "STATUS CODE: $code")
        }

        if (isDebugEnabled()) {
            try {
                // Pretty printing uses a bare builder, without the adapters registered in
                // gsonBuilder.
                val gson = GsonContextBuilder().setPrettyPrinting().create()
                // method is parsed as JSON text; when it is not valid JSON the catch logs a
                // warning and the raw text instead.
                val json = gson.toJson(JsonParser.parseString(method))
                Log.i(TAG, json)
            }catch (eException : JsonSyntaxException){
                Log.w(TAG, "Error parsing JSON: " + eException.message)
                Log.i(TAG, "$TAG: $method")
            }
        }

        if (reason != null) {
            Log.i(TAG, "___________________")
        }
    }

    // Computes a 128-bit hash of the given string, returned as 32 hex digits.
    fun computeHashId(t: String?, e: String): String {
        // e is copied into a var so t can be prepended; a null t leaves e unchanged, and an empty
        // input simply formats the four seeds.
        var e = e
        // Four 32-bit running hashes, each with its own seed, per-character multiplier and xor
        // mask.
        var data = intArrayOf(7, 11)
        var data2 = intArrayOf(71, 173)
        var ee = intArrayOf(-2017231983, 289559509)
        var ee2 = intArrayOf(1291169091, 658871167)
        if (t != null) e = t + e
        // Indexes by char. At the high half of a surrogate pair codePointAt returns the whole code
        // point, and at the low half only that half, so such characters feed in twice.
        for (n in 0 until e.length) {
            // (x shl 5) - x equals x * 31; the next three lines multiply by 7, 15 and 63. Int
            // overflow wraps silently, keeping each value within 32 bits.
            data[0] = (data[0] shl 5) - data[0] + Character.codePointAt(e, n)
            data[1] = (data[1] shl 3) - data[1] + Character.codePointAt(e, n)
            data2[0] = (data2[0] shl 4) - data2[0] + Character.codePointAt(e, n)
            data2[1] = (data2[1] shl 6) - data2[1] + Character.codePointAt(e, n)
            // The xor with a fixed mask is applied after every character, not once at the end, so
            // it is mixed into each later multiply.
            data[0] = data[0] xor ee[0]
            data[1] = data[1] xor ee[1]
            data2[0] = data2[0] xor ee2[0]
            data2[1] = data2[1] xor ee2[1]
        }
        // %08x prints an Int as unsigned hex padded to eight digits, so negative values also give
        // eight digits and the result is always 32 lowercase hex characters.
        return String.format(
                "%08x",
                data[0]
        ) + String.format("%08x", data[1]) + String.format(
                "%08x",
                data2[0]
        ) + String.format("%08x", data2[1])
    }

    // The createSessionKey method is to get a random uuid with a "-C" suffix.
    fun createSessionKey(): String {
        // The 36-character UUID text plus the suffix gives a 38-character key, new on every call.
        return randomUuid().toString() + "-C"
    }

    fun randomUuid(): UUID {
        // A random version 4 UUID from the standard library generator.
        val randomUUID = UUID.randomUUID()
        return randomUUID
    }

    // The md5 method is to get md5 hash from  string.
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = MessageDigest
                    .getInstance("MD5")
            // Kotlin's toByteArray encodes in UTF-8, so the same text hashes the same under any
            // device locale.
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so -1 becomes "ff". A
                // byte of 10 gives "a", which the next line pads to "0a".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            // The 16 digest bytes give 32 lowercase hex characters.
            return hexString.toString()
        } catch (ignored: NoSuchAlgorithmException) {
        } catch (ignored: NullPointerException) {
        }
        // Reached only after one of the exceptions above was caught; callers then get "".
        return ""
    }

   fun sortJsonKeys(json: JsonObject):JsonObject{
       // Keys are copied first, so the source object is only read and a new object is returned.
       // Natural String order compares char codes, so upper-case keys sort before lower-case ones
       // ("Zeta" before "alpha").
       val keys: ArrayList<String> = ArrayList(json.keySet())
        // sort the map in natural order
       Collections.sort(keys, Comparator.naturalOrder())
       val orderedJson: JsonObject =  JsonObject()
       for (key in keys){
           var value: JsonElement = json.get(key)
           if (value.isJsonObject()) {
               // Nested objects are sorted recursively. Arrays are kept as they are, so objects
               // inside arrays keep their own key order.
               value =  sortJsonKeys(value.getAsJsonObject())
           }else if(value.isJsonArray()) {
               value = value.getAsJsonArray()
           }else if (value.isJsonPrimitive() || !value.isJsonNull()) {
                value = value.getAsJsonPrimitive()
           }
           // Keys are added in sorted order; the output order relies on JsonObject keeping
           // insertion order.
           orderedJson.add(key,value)
       }

       return orderedJson
   }

}
