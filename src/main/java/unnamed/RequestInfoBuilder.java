/*
 * Gathers the details of one ad request into a RequestSnapshot. Fields start at defaults: empty
 * strings, unknown enums, startTime 0 and endTime -1. Setters and apply methods fill the fields
 * in. captureInitState records SDK version, orientation and start time, and captureEndTime records
 * the end time. build() produces one snapshot, capturing any missing time first. Every method that
 * writes fields holds the instance lock, either as a synchronized method or through one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.text.TextUtils;

public final class RequestInfoBuilder implements RequestInfoSetters {
    /**
     * Set by the first build(), which makes each later build() return null.
     */
    public boolean built;
    public final Context context;
    public boolean enabled;
    public long startTime = 0;
    /**
     * -1 marks the end time as not yet captured; build() treats any negative value that way.
     */
    public long endTime = -1;
    public AdFormat format = AdFormat.FORMAT_UNKNOWN;
    public Orientation orientation = Orientation.ORIENTATION_UNKNOWN;
    public int sdkVersion = 0;
    public String adapterName = "";
    public String adUnitId = "";
    public String contentUrl = "";
    public String mediaType = "";
    public ScarRequestType scarRequestType = ScarRequestType.SCAR_REQUEST_TYPE_UNSPECIFIED;
    public String errorName = "";
    public String errorDetails = "";
    public String requestTag = "";
    public final RequestSpec requestSpec;
    /**
     * Becomes true once captureInitState has run, so build() does not overwrite an earlier start
     * time.
     */
    public boolean initialized = false;

    public RequestInfoBuilder(Context context, RequestSpec requestInfo) {
        this.context = context;
        this.requestSpec = requestInfo;
    }

    /**
     * The static accessors read fields directly, without taking the instance lock.
     */
    public static RequestSpec requestSpecOf(RequestInfoBuilder builder) {
        return builder.requestSpec;
    }

    public static AdFormat formatOf(RequestInfoBuilder builder) {
        return builder.format;
    }

    public static Orientation orientationOf(RequestInfoBuilder builder) {
        return builder.orientation;
    }

    public static ScarRequestType scarRequestTypeOf(RequestInfoBuilder builder) {
        return builder.scarRequestType;
    }

    public static String adUnitIdOf(RequestInfoBuilder builder) {
        return builder.adUnitId;
    }

    public static String requestTagOf(RequestInfoBuilder builder) {
        return builder.requestTag;
    }

    public static String adapterNameOf(RequestInfoBuilder builder) {
        return builder.adapterName;
    }

    public static String contentUrlOf(RequestInfoBuilder builder) {
        return builder.contentUrl;
    }

    public static String mediaTypeOf(RequestInfoBuilder builder) {
        return builder.mediaType;
    }

    public static String errorDetailsOf(RequestInfoBuilder builder) {
        return builder.errorDetails;
    }

    public static String errorNameOf(RequestInfoBuilder builder) {
        return builder.errorName;
    }

    public static boolean isEnabled(RequestInfoBuilder builder) {
        return builder.enabled;
    }

    public static int sdkVersionOf(RequestInfoBuilder builder) {
        return builder.sdkVersion;
    }

    public static long startTimeOf(RequestInfoBuilder builder) {
        return builder.startTime;
    }

    public static long endTimeOf(RequestInfoBuilder builder) {
        return builder.endTime;
    }

    public final synchronized RequestInfoBuilder applyAdRequest(ServerResponse request) {
        // An adapter name that is null or empty in the response leaves the current one unchanged.
        if (!TextUtils.isEmpty(request.commonConfig.adapterName)) {
            this.adapterName = request.commonConfig.adapterName;
        }
        // Only the first ad config with a non-empty ad unit id counts. For example, configs with
        // ids "", "a" and "b" set adUnitId to "a". If none has an id, the old value stays.
        java.util.Iterator it = request.adConfigs.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdCallback adConfig = (AdCallback) it.next();
            if (!TextUtils.isEmpty(adConfig.adUnitId)) {
                this.adUnitId = adConfig.adUnitId;
                break;
            }
        }
        return this;
    }

    public final synchronized RequestInfoBuilder applyBinderInfo(ItemConfig request) {
        IBinder iBinder = request.binder;
        // A null binder leaves both fields unchanged. Otherwise the binder is cast to BinderInfo,
        // so a binder of another type throws ClassCastException.
        if (iBinder != null) {
            BinderInfo binderInfo = (BinderInfo) iBinder;
            String adapterName = binderInfo.getAdapterName();
            if (!TextUtils.isEmpty(adapterName)) {
                this.adapterName = adapterName;
            }
            String adUnitId = binderInfo.getAdUnitId();
            if (!TextUtils.isEmpty(adUnitId)) {
                this.adUnitId = adUnitId;
            }
        }
        return this;
    }

    public final synchronized RequestInfoBuilder captureEndTime() {
        // Uses the same clock source as startTime, so the two values are comparable.
        this.endTime = SupplierCache.getClock().elapsedRealtime();
        return this;
    }

    public final synchronized RequestInfoBuilder captureInitState() {
        Context context = this.context;
        this.sdkVersion = SupplierCache.getDeviceInfo().readSdkVersion(context);
        Resources resources = context.getResources();
        Orientation orientation = Orientation.ORIENTATION_UNKNOWN;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Only orientation value 2 maps to landscape; every other value, including 0, maps to
            // portrait. A null Resources or Configuration leaves the orientation unknown.
            orientation = configuration == null ? Orientation.ORIENTATION_UNKNOWN : configuration.orientation == 2 ? Orientation.ORIENTATION_LANDSCAPE : Orientation.ORIENTATION_PORTRAIT;
        }
        this.orientation = orientation;
        this.startTime = SupplierCache.getClock().elapsedRealtime();
        // With this flag set, build() skips the capture. Calling withInitState again still
        // recaptures all three values.
        this.initialized = true;
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final synchronized RequestSnapshot build() {
        // A second build() returns null instead of a second snapshot, so only the first caller
        // gets one.
        if (this.built) {
            return null;
        }
        this.built = true;
        // Missing times are filled at build time: a builder that was never initialised gets its
        // start time now, and one with no end time gets its end time now, so both can fall at
        // nearly the same instant.
        if (!this.initialized) {
            captureInitState();
        }
        if (this.endTime < 0) {
            captureEndTime();
        }
        return new RequestSnapshot(this, null);
    }

    public final synchronized RequestInfoBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public final synchronized RequestInfoBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final synchronized RequestInfoBuilder setError(Throwable error) {
        Flag flag = Flags2.requestDiagnostics;
        // Error details are recorded only when the requestDiagnostics flag reads true; otherwise
        // the call changes nothing.
        if (((Boolean) ConfigRegistry.getSampler().read(flag)).booleanValue()) {
            this.errorDetails = ErrorLogger.getDetails(error);
            String trace = ErrorLogger.getTraceText(error);
            Splitters splitter = Splitters.on(CharMatchers.is('\n'));
            // errorName keeps only the first line of the trace text. For example,
            // "IllegalStateException: x\n\tat a.b" gives "IllegalStateException: x".
            this.errorName = (String) splitter.split(trace).iterator().next();
        }
        return this;
    }

    public final synchronized RequestInfoBuilder setFormat(AdFormat format) {
        this.format = format;
        return this;
    }

    public final synchronized RequestInfoBuilder setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public final synchronized RequestInfoBuilder setRequestTag(String requestTag) {
        Flag flag = Flags2.requestDiagnostics;
        Sampler sampler = ConfigRegistry.getSampler();
        // This uses the same flag gate as setError: with the flag off, the tag stays "".
        if (((Boolean) sampler.read(flag)).booleanValue()) {
            this.requestTag = requestTag;
        }
        return this;
    }

    public final synchronized RequestInfoBuilder setScarRequestType(ScarRequestType scarRequestType) {
        this.scarRequestType = scarRequestType;
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withAdapterName(String str) {
        // Unlike applyAdRequest, this stores the name even when it is empty or null. It takes the
        // lock itself because the method is not declared synchronized.
        synchronized (this) { this.adapterName = str; }
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withBinderInfo(ItemConfig request) {
        // The remaining with* methods delegate to the synchronized setters and return this as
        // RequestInfoSetters, so calls made through the interface can chain.
        applyBinderInfo(request);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withContentUrl(String contentUrl) {
        setContentUrl(contentUrl);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withEndTime() {
        captureEndTime();
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withError(Throwable th) {
        setError(th);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withFormat(AdFormat format) {
        setFormat(format);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withInitState() {
        captureInitState();
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withMediaType(String str) {
        setMediaType(str);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withRequestSpec(ServerResponse request) {
        applyAdRequest(request);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final RequestInfoSetters withScarRequestType(ScarRequestType scarRequestType) {
        setScarRequestType(scarRequestType);
        return this;
    }

    @Override // unnamed.RequestInfoSetters
    public final synchronized boolean isInitialized() {
        return this.initialized;
    }

    @Override // unnamed.RequestInfoSetters
    public final boolean hasContentUrl() {
        // Reads contentUrl without the lock; a null or "" value counts as absent.
        return !TextUtils.isEmpty(this.contentUrl);
    }
}
