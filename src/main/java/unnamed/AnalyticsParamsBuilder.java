/*
 * Assembles a JSON object of app, user and device properties for analytics. buildParams reads from
 * a DataStore, a Context, UserData and an installer package string, and writes each property only
 * when config enables its ParamKey. Every key name comes from config.nameOf, so config decides
 * both which properties appear and what they are called. Entries in extraParams are copied in
 * first, then the built-in properties. buildParamsDefault$default fills any omitted argument from
 * AppGlobals and then calls buildParams.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.evtetec.data.analytics.util.VisionUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import kotlin.text.Regex;

public final class AnalyticsParamsBuilder {
    /**
     * This field is not final. setConfig swaps it, and every later buildParams uses the new flags
     * and key names.
     */
    public FlagSet config;
    /**
     * Insertion-ordered, and copied into every result before the built-in keys. If a built-in key
     * has the same name, it replaces the extra value, because JsonObject.add overwrites an
     * existing member.
     */
    public final Map<String, JsonElement> extraParams;

    public AnalyticsParamsBuilder(FlagSet flagSet) {
        this.config = flagSet;
        this.extraParams = new LinkedHashMap();
    }

    public final void setConfig(FlagSet flagSet) {
        this.config = flagSet;
    }

    /**
     * Returns null, not an empty object, when the context is blocked or config is disabled.
     * Otherwise it returns whatever sortJsonKeys produces from the built object.
     */
    public final JsonObject buildParams(DataStore dataStore, Context context, UserData userData, String installerPackage) {
        // Checked before the config, so a blocked context gets null even while analytics is
        // enabled.
        if (PropertyGuard.instance.isBlocked(context, "getGlobalProperties")) {
            return null;
        }
        if (!this.config.isEnabled()) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : this.extraParams.entrySet()) {
            jsonObject.add(entry.getKey(), entry.getValue());
        }
        if (this.config.isFlagEnabled(ParamKey.APP_BUNDLE_ID)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.APP_BUNDLE_ID), VisionUtils.INSTANCE.getPackageName(context));
        }
        String appSuite = AppGlobals.INSTANCE.getAppSuite();
        // An app suite is written only when it is non-null and non-empty, and it is normalized
        // through sanitizeValue first.
        if (appSuite != null && this.config.isFlagEnabled(ParamKey.APP_SUITE) && appSuite.length() > 0) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.APP_SUITE), sanitizeValue(appSuite));
        }
        if (this.config.isFlagEnabled(ParamKey.APP_PLATFORM)) {
            // Example: installer equal to the literal on a TV device gives "tvam". The same
            // installer on a non-TV device gives "ama". Any other installer on a TV gives "tva",
            // and everything else gives "and".
            String platform = ObjectEquality.equal("com.amazon.venezia", installerPackage) && VisionUtils.INSTANCE.isTelevisionDevice(context) ? "tvam" : ObjectEquality.equal("com.amazon.venezia", installerPackage) ? "ama" : VisionUtils.INSTANCE.isTelevisionDevice(context) ? "tva" : "and";
            jsonObject.addProperty(this.config.nameOf(ParamKey.APP_PLATFORM), platform);
        }
        if (this.config.isFlagEnabled(ParamKey.APP_VERSION)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.APP_VERSION), VisionUtils.INSTANCE.getVersionString(context));
        }
        if (this.config.isFlagEnabled(ParamKey.APP_LIB_VERSION)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.APP_LIB_VERSION), "7.5.0");
        }
        // The same pattern covers country, region, network, zip code, app id and anonymous id. A
        // null or empty value is skipped, so the key is absent rather than holding an empty
        // string.
        String country = dataStore.getCountry();
        if (country != null) {
            if (!(country.length() > 0)) {
                country = null;
            }
            if (country != null && this.config.isFlagEnabled(ParamKey.APP_COUNTRY)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.APP_COUNTRY), country);
            }
        }
        String region = dataStore.getRegion();
        if (region != null) {
            if (!(region.length() > 0)) {
                region = null;
            }
            if (region != null && this.config.isFlagEnabled(ParamKey.APP_REGION)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.APP_REGION), region);
            }
        }
        String network = dataStore.getNetwork();
        if (network != null) {
            if (!(network.length() > 0)) {
                network = null;
            }
            if (network != null && this.config.isFlagEnabled(ParamKey.APP_NETWORK)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.APP_NETWORK), network);
            }
        }
        String zipCode = dataStore.getZipCode();
        if (zipCode != null) {
            if (!(zipCode.length() > 0)) {
                zipCode = null;
            }
            if (zipCode != null && this.config.isFlagEnabled(ParamKey.APP_ZIPCODE)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.APP_ZIPCODE), zipCode);
            }
        }
        String appId = AppGlobals.INSTANCE.getAppId();
        if (appId != null) {
            if (!(appId.length() > 0)) {
                appId = null;
            }
            if (appId != null && this.config.isFlagEnabled(ParamKey.APP_ID)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.APP_ID), appId);
            }
        }
        // Entries whose unid matches "NO UNID" through CaseInsensitiveCompare are dropped. The
        // LinkedHashSet also collapses entries that are equal under GuestIdProperties.equals,
        // keeping first-seen order. Only the getId() values reach the array, and no key is written
        // when nothing survives the filter.
        if (this.config.isFlagEnabled(ParamKey.USER_GUEST_ID) && !userData.getGuestIds().isEmpty()) {
            // Placeholder guest ids are not reported
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (GuestIdProperties guestId : userData.getGuestIds()) {
                if (!CaseInsensitiveCompare.equalsIgnoreCase(guestId.getUnid(), "NO UNID", true)) {
                    linkedHashSet.add(guestId);
                }
            }
            if (!linkedHashSet.isEmpty()) {
                JsonArray jsonArray = new JsonArray();
                Iterator it2 = linkedHashSet.iterator();
                while (it2.hasNext()) {
                    jsonArray.add(((GuestIdProperties) it2.next()).getId());
                }
                jsonObject.add(this.config.nameOf(ParamKey.USER_GUEST_ID), jsonArray);
            }
        }
        // Subscriptions get the same filter, matched on their entitlements instead. Because an
        // ArrayList is used, duplicate subscriptions are kept.
        if (this.config.isFlagEnabled(ParamKey.USER_SUBSCRIPTION_ID) && !userData.getSubscriptions().isEmpty()) {
            // Subscriptions without entitlements are not reported
            ArrayList arrayList = new ArrayList();
            for (SubscriptionIdProperties subscription : userData.getSubscriptions()) {
                if (!CaseInsensitiveCompare.equalsIgnoreCase(subscription.getEntitlements(), "no entitlements", true)) {
                    arrayList.add(subscription);
                }
            }
            if (!arrayList.isEmpty()) {
                JsonArray jsonArray2 = new JsonArray();
                Iterator it4 = arrayList.iterator();
                while (it4.hasNext()) {
                    jsonArray2.add(((SubscriptionIdProperties) it4.next()).getId());
                }
                jsonObject.add(this.config.nameOf(ParamKey.USER_SUBSCRIPTION_ID), jsonArray2);
            }
        }
        // DSS ids are not filtered. Any non-empty list is written as an array of ids, and an empty
        // list leaves the key out.
        ArrayList<DssIdProperties> dssIds = userData.getDssIds();
        if (dssIds.isEmpty()) {
            dssIds = null;
        }
        if (dssIds != null && this.config.isFlagEnabled(ParamKey.USER_DSS_ID)) {
            JsonArray jsonArray3 = new JsonArray();
            Iterator it5 = dssIds.iterator();
            while (it5.hasNext()) {
                jsonArray3.add(((DssIdProperties) it5.next()).getId());
            }
            jsonObject.add(this.config.nameOf(ParamKey.USER_DSS_ID), jsonArray3);
        }
        // From here on, the user fields are skipped only when null. An empty string is still
        // written.
        String affiliate = userData.getAffiliate();
        if (affiliate != null && this.config.isFlagEnabled(ParamKey.USER_AFFILIATE)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.USER_AFFILIATE), affiliate);
        }
        String mvpdShortName = userData.getMvpdShortName();
        if (mvpdShortName != null && this.config.isFlagEnabled(ParamKey.USER_MVPD_SHORT_NAME)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.USER_MVPD_SHORT_NAME), mvpdShortName);
        }
        String mvpdName = userData.getMvpdName();
        if (mvpdName != null && this.config.isFlagEnabled(ParamKey.USER_MVPD_NAME)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.USER_MVPD_NAME), mvpdName);
        }
        String subscriberType = userData.getSubscriberType();
        if (subscriberType != null && this.config.isFlagEnabled(ParamKey.USER_SUBSCRIBER_TYPE)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.USER_SUBSCRIBER_TYPE), subscriberType);
        }
        String accessMethod = userData.getAccessMethod();
        if (accessMethod != null && this.config.isFlagEnabled(ParamKey.USER_ACCESS_METHOD)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.USER_ACCESS_METHOD), accessMethod);
        }
        // A Boolean false is still written; only null leaves this key out.
        Boolean hasBundle = userData.getHasBundle();
        if (hasBundle != null && this.config.isFlagEnabled(ParamKey.USER_HAS_DISNEY_PLUS_BUNDLE)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.USER_HAS_DISNEY_PLUS_BUNDLE), hasBundle);
        }
        String anonymousId = userData.getAnonymousId();
        if (anonymousId != null) {
            if (!(anonymousId.length() > 0)) {
                anonymousId = null;
            }
            if (anonymousId != null && this.config.isFlagEnabled(ParamKey.USER_ANONYMOUS_ID)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.USER_ANONYMOUS_ID), anonymousId);
            }
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_OS)) {
            // Example: a manufacturer matching the literal on a TV gives "tvam", and the same
            // manufacturer on a non-TV device gives "ama". Any other manufacturer on a TV gives
            // "tva", otherwise "ga". This differs from the platform value, which keys on the
            // installer and falls back to "and".
            String deviceOs = CaseInsensitiveCompare.equalsIgnoreCase(Build.MANUFACTURER, "amazon", true) && VisionUtils.INSTANCE.isTelevisionDevice(context) ? "tvam" : CaseInsensitiveCompare.equalsIgnoreCase(Build.MANUFACTURER, "amazon", true) ? "ama" : VisionUtils.INSTANCE.isTelevisionDevice(context) ? "tva" : "ga";
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_OS), deviceOs);
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_OS_VERSION)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_OS_VERSION), Build.VERSION.RELEASE);
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_MODEL)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_MODEL), VisionUtils.INSTANCE.getDeviceModel());
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_WIDTH)) {
            // The Number cast selects the numeric addProperty overload, so width and height are
            // stored as JSON numbers.
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_WIDTH), (Number) VisionUtils.INSTANCE.getScreenWidth(context));
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_HEIGHT)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_HEIGHT), (Number) VisionUtils.INSTANCE.getScreenHeight(context));
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_MANUFACTURER)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_MANUFACTURER), Build.MANUFACTURER);
        }
        if (this.config.isFlagEnabled(ParamKey.DEVICE_ADVERTISER_ID)) {
            jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_ADVERTISER_ID), AdvertisingIdHelper.getAdvertisingId(context));
        }
        // The rooted flag and the carrier are reported only on non-TV devices, whatever their
        // flags say. Rooted status is written as the number 1 or 0, not as a boolean.
        if (!VisionUtils.INSTANCE.isTelevisionDevice(context)) {
            if (this.config.isFlagEnabled(ParamKey.DEVICE_JAIL_BROKEN)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_JAIL_BROKEN), (Number) Integer.valueOf(VisionUtils.INSTANCE.isRooted() ? 1 : 0));
            }
            if (this.config.isFlagEnabled(ParamKey.DEVICE_CARRIER)) {
                jsonObject.addProperty(this.config.nameOf(ParamKey.DEVICE_CARRIER), VisionUtils.INSTANCE.getSimOperatorName2(context));
            }
        }
        return VisionUtils.INSTANCE.sortJsonKeys(jsonObject);
    }

    /**
     * Bridge for Kotlin default arguments. Each set bit in i replaces one argument with its
     * AppGlobals value: 1 is dataStore, 2 context, 4 userData and 8 installerPackage. Example: i =
     * 5 swaps in the global dataStore and userData but keeps the passed context and installer.
     */
    public static JsonObject buildParamsDefault$default(AnalyticsParamsBuilder analyticsParamsBuilder, DataStore dataStore, Context context, UserData userData, String installerPackage, int i, Object obj) {
        if ((i & 1) != 0) {
            dataStore = AppGlobals.INSTANCE.getDataStore();
        }
        if ((i & 2) != 0) {
            context = AppGlobals.INSTANCE.getContext();
        }
        if ((i & 4) != 0) {
            userData = AppGlobals.INSTANCE.getUserData();
        }
        if ((i & 8) != 0) {
            installerPackage = AppGlobals.INSTANCE.getInstallerPackage();
        }
        return analyticsParamsBuilder.buildParams(dataStore, context, userData, installerPackage);
    }

    /**
     * Lowercases with Locale.ROOT so the result does not vary with the device locale. It then
     * passes that string, the pattern [\s,]+ (runs of whitespace and commas) and "_" to j.
     */
    public final String sanitizeValue(String value) {
        String lowerCase = value.toLowerCase(Locale.ROOT);
        return new Regex("[\\s,]+").j(lowerCase, "_");
    }
}
