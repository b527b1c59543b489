/*
 * Builds the key/value pairs attached to analytics events and passes them to an event sink.
 * buildEventParams treats the event context as a collection and takes the first element of each
 * context type: site config, app info, locale, client time, screen and content. It joins the lazy
 * sequences each helper returns, and a missing context contributes an empty sequence. logEvent and
 * sendEvent turn that sequence into a map, add the caller's parameters with MapUtils2.plus, and
 * forward the result to the sink.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AnalyticsParamsKt {

    /**
     * The second component is cast to CharSequence, so a value of another type throws
     * ClassCastException, and a null value throws NullPointerException from length().
     */
    public static boolean hasNonEmptyValue(Pair $this$hasNonEmptyValue) {
        // Calling getClass on a null pair throws NullPointerException before the value is read.
        $this$hasNonEmptyValue.getClass();
        return ((CharSequence)$this$hasNonEmptyValue.getSecond()).length() > 0;
    }

    /**
     * Emits app_name, app_build and app_version in that order. The build number goes through
     * String.valueOf, so 412 becomes "412". A null AppInfo gives an empty sequence, so callers can
     * join the result without a null check.
     */
    public static final Sequence appParams(AppInfo $this$appParams) {
        if($this$appParams != null) {
            String appVersion = $this$appParams.getAppVersion();
            return SequencesKt.sequenceOf(new Pair[]{PairFactory.of("app_name", $this$appParams.getAppName()), PairFactory.of("app_build", String.valueOf($this$appParams.getBuildNumber())), PairFactory.of("app_version", appVersion)});
        }
        return SequencesKt.emptySequence();
    }

    /**
     * Returns the same sequence object it was given, with no copy or wrapping.
     */
    public static Sequence asSequence(Sequence $this$asSequence) {
        return $this$asSequence;
    }

    /**
     * Joins site, app, locale and client-time pairs in that order. Every argument may be null
     * because each helper maps null to an empty sequence.
     */
    public static final Sequence buildAllParams(SiteConfig $this$buildAllParams, AppInfo appInfo, DeviceInformationContext localeInfo, ClientTime clientTime) {
        return SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(AnalyticsParamsKt.siteParams($this$buildAllParams), AnalyticsParamsKt.appParams(appInfo)), AnalyticsParamsKt.localeParams(localeInfo)), AnalyticsParamsKt.clientTimeParams(clientTime));
    }

    /**
     * The result is the collectParams pairs, then a page_name from the first Screen, then
     * page_name, content_type and content_id from the first DefaultFeatureContext. Both sources
     * can emit a page_name key. With neither present, only the collectParams pairs remain.
     */
    public static final Sequence buildEventParams(EventContext2 $this$buildEventParams) {
        $this$buildEventParams.getClass();
        Sequence baseParams = AnalyticsParamsKt.collectParams($this$buildEventParams);
        // filterIsInstance yields only Screen elements. firstOrNull gives null when there are
        // none, and pageNameParams turns that null into an empty sequence.
        Sequence screens = SequencesKt.filterIsInstance(CollectionsKt.asSequence($this$buildEventParams), Screen.class);
        screens.getClass();
        Sequence withPageName = SequencesKt.plus(baseParams, AnalyticsParamsKt.pageNameParams(((Screen)SequencesKt.firstOrNull(screens))));
        Sequence contents = SequencesKt.filter(CollectionsKt.asSequence($this$buildEventParams), ContentFilter.INSTANCE);
        contents.getClass();
        return SequencesKt.plus(withPageName, AnalyticsParamsKt.pageParams(((DefaultFeatureContext)SequencesKt.firstOrNull(contents))));
    }

    public static final Sequence clientTimeParams(ClientTime $this$clientTimeParams) {
        Sequence sequence;
        if($this$clientTimeParams != null) {
            sequence = SequencesKt.sequenceOf(PairFactory.of("client_time", String.valueOf($this$clientTimeParams.getTimestamp())));
        }
        else {
            sequence = null;
        }
        return sequence == null ? SequencesKt.emptySequence() : sequence;
    }

    /**
     * Only the first element matching each predicate is used, so later duplicates of a type are
     * ignored. The fixed portal pair is always appended, so an empty context still yields exactly
     * one pair.
     */
    public static final Sequence collectParams(EventContext2 $this$collectParams) {
        $this$collectParams.getClass();
        Sequence siteConfigs = SequencesKt.filter(CollectionsKt.asSequence($this$collectParams), ConfigFilter.INSTANCE);
        siteConfigs.getClass();
        SiteConfig siteConfig = (SiteConfig)SequencesKt.firstOrNull(siteConfigs);
        Sequence appInfos = SequencesKt.filter(CollectionsKt.asSequence($this$collectParams), AppInfoFilter.INSTANCE);
        appInfos.getClass();
        AppInfo appInfo = (AppInfo)SequencesKt.firstOrNull(appInfos);
        Sequence localeInfos = SequencesKt.filter(CollectionsKt.asSequence($this$collectParams), LocaleFilter.INSTANCE);
        localeInfos.getClass();
        DeviceInformationContext localeInfo = (DeviceInformationContext)SequencesKt.firstOrNull(localeInfos);
        Sequence clientTimes = SequencesKt.filter(CollectionsKt.asSequence($this$collectParams), ClientTimeFilter.INSTANCE);
        clientTimes.getClass();
        return SequencesKt.plus(AnalyticsParamsKt.buildAllParams(siteConfig, appInfo, localeInfo, ((ClientTime)SequencesKt.firstOrNull(clientTimes))), AnalyticsParamsKt.portalParams());
    }

    /**
     * The orientation value is turned into text by DeviceLocale.orientationToString, and the
     * language is passed through as returned.
     */
    public static final Sequence localeParams(DeviceInformationContext $this$localeParams) {
        if($this$localeParams != null) {
            return SequencesKt.sequenceOf(new Pair[]{PairFactory.of("language", $this$localeParams.getDeviceLanguage()), PairFactory.of("orientation", DeviceLocale.orientationToString($this$localeParams.getDeviceOrientation()))});
        }
        return SequencesKt.emptySequence();
    }

    /**
     * Each argument is checked with getClass first, so a null fails with NullPointerException
     * before any parameters are built. The derived pairs become a map, eventParam is added through
     * MapUtils2.plus, and the result goes to trackEvent with the category.
     */
    public static final void logEvent(EventSink $this$logEvent, String eventName, EventContext2 eventEvidence, Map eventParam, UserAnalytics.EventCategory category) {
        $this$logEvent.getClass();
        eventName.getClass();
        eventEvidence.getClass();
        eventParam.getClass();
        category.getClass();
        $this$logEvent.trackEvent(eventName, category, MapUtils2.plus(MapUtils2.toMap(AnalyticsParamsKt.buildEventParams(eventEvidence)), eventParam));
    }

    /**
     * Fills defaults from the mask bits. Bit 4 replaces eventParam with an empty map and bit 8
     * sets the category to OTHER. For example, mask 12 (4|8) replaces both, while mask 0 passes
     * every argument through. The trailing Object is not read.
     */
    public static void logEvent$default(EventSink eventSink, String eventName, EventContext2 eventEvidence, Map eventParam, UserAnalytics.EventCategory category, int mask, Object unused) {
        if((mask & 4) != 0) {
            eventParam = MapUtils2.emptyMap();
        }

        if((mask & 8) != 0) {
            category = UserAnalytics.EventCategory.OTHER;
        }

        AnalyticsParamsKt.logEvent(eventSink, eventName, eventEvidence, eventParam, category);
    }

    /**
     * The title is lowercased with Locale.ENGLISH so the result does not depend on the device
     * locale, for example for the Turkish dotted i. "Home Feed" becomes "home feed". A null screen
     * or a null title gives an empty sequence.
     */
    public static final Sequence pageNameParams(Screen $this$pageNameParams) {
        String title;
        Sequence sequence;
        if($this$pageNameParams != null && (((title = TitleSource.titleOf($this$pageNameParams))) != null)) {
            Locale locale = Locale.ENGLISH;
            locale.getClass();
            String lowerTitle = title.toLowerCase(locale);
            lowerTitle.getClass();
            sequence = SequencesKt.sequenceOf(PairFactory.of("page_name", lowerTitle));
        }
        else {
            sequence = null;
        }

        return sequence == null ? SequencesKt.emptySequence() : sequence;
    }

    /**
     * A non-null context must return a non-null page name, or toLowerCase throws
     * NullPointerException. Only the page name is lowercased; content type and id pass through
     * unchanged.
     */
    public static final Sequence pageParams(DefaultFeatureContext $this$pageParams) {
        if($this$pageParams != null) {
            Locale locale = Locale.ENGLISH;
            locale.getClass();
            String lowerPageName = $this$pageParams.getPageName().toLowerCase(locale);
            lowerPageName.getClass();
            return SequencesKt.sequenceOf(new Pair[]{PairFactory.of("page_name", lowerPageName), PairFactory.of("content_type", $this$pageParams.getContentType()), PairFactory.of("content_id", $this$pageParams.getContentId())});
        }

        return SequencesKt.emptySequence();
    }

    /**
     * Only the extra values are filtered; pairs already in the receiver pass through even if
     * empty. An extra pair with a null value throws from hasNonEmptyValue once the sequence is
     * iterated.
     */
    public static final Sequence plusAll(Sequence $this$plusAll, Pair... values) {
        // pairs with an empty value are skipped
        return SequencesKt.plus($this$plusAll, SequencesKt.filter(ArraysKt.asSequence(values), value -> hasNonEmptyValue(value)));
    }

    /**
     * Returns a single fixed pair that collectParams appends for every event, whatever the context
     * holds.
     */
    public static final Sequence portalParams() {
        return SequencesKt.sequenceOf(PairFactory.of("portal", "cuento"));
    }

    /**
     * Builds parameters the same way as logEvent but passes no category, forwarding to the sink's
     * sendEvent. Every argument must be non-null.
     */
    public static final void sendEvent(EventSink $this$sendEvent, String eventName, EventContext2 eventEvidence, Map eventParam) {
        $this$sendEvent.getClass();
        eventName.getClass();
        eventEvidence.getClass();
        eventParam.getClass();
        $this$sendEvent.sendEvent(eventName, MapUtils2.plus(MapUtils2.toMap(AnalyticsParamsKt.buildEventParams(eventEvidence)), eventParam));
    }

    /**
     * The four fixed pairs are emitted whatever their values. platform_type goes through plusAll,
     * so it is dropped when its value is an empty string. getPrivacy must return non-null here.
     */
    public static final Sequence siteParams(SiteConfig $this$siteParams) {
        if($this$siteParams != null) {
            return AnalyticsParamsKt.plusAll(SequencesKt.sequenceOf(new Pair[]{PairFactory.of("site", $this$siteParams.getSite()), PairFactory.of("envName", $this$siteParams.getEnvName()), PairFactory.of("experimentName", ExperimentNames.format($this$siteParams.getExperiment())), PairFactory.of("ads_personalization", AdsPersonalization.toParamValue($this$siteParams.getPrivacy().getAdsPersonalization()))}),
                    PairFactory.of("platform_type", $this$siteParams.getPlatformType()));
        }
        return SequencesKt.emptySequence();
    }
}
