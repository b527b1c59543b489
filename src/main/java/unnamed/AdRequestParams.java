/*
 * Turns an AdParams into an AdRequestData, then writes that data as query parameters on an OkHttp
 * URL builder. toAdRequestParams passes each text value through OptionalValues.toOptionalValue.
 * Each Boolean is first rendered as true or false and passes through the same call. addAllParams
 * reads the resulting fields back and hands each to addParamIfPresent, which normalizes the value
 * again and drops any that come out null. The user agent is supplied by the caller at write time
 * and is not stored in AdRequestData.
 */
package unnamed;

import com.jalnovo.sdk.advertising.PrivacyOptOut;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public abstract class AdRequestParams {
    public static final void addAllParams(HttpUrl.Builder builder, AdRequestData adRequestParams, String userAgent) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(adRequestParams, "params");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        addParamIfPresent(builder, "swid", adRequestParams.getSwid());
        addParamIfPresent(builder, "lat", adRequestParams.getLat());
        addParamIfPresent(builder, "adUnit", adRequestParams.getAdUnit());
        addParamIfPresent(builder, "isAutoplay", adRequestParams.getIsAutoplay());
        addParamIfPresent(builder, "isMuted", adRequestParams.getIsMuted());
        addParamIfPresent(builder, "descriptionUrl", adRequestParams.getDescriptionUrl());
        addParamIfPresent(builder, "addl_consent", adRequestParams.getAddlConsent());
        addParamIfPresent(builder, "", adRequestParams.getExtraFlag());
        addParamIfPresent(builder, "", adRequestParams.getConsentString());
        // The enum constant's name is what gets sent, so getPrivacyOptOut must return non-null
        // here or name() fails.
        addParamIfPresent(builder, "privacyOptOut", adRequestParams.getPrivacyOptOut().name());
        addParamIfPresent(builder, "userAgent", userAgent);
        // toAdRequestParams stores adid as it is, so this call is the first place adid goes
        // through toOptionalValue.
        addParamIfPresent(builder, "adid", adRequestParams.getAdid());
    }

    public static final void addParamIfPresent(HttpUrl.Builder builder, String str, String str2) {
        // A null result means the value is absent, and no parameter is added; OkHttp's
        // addQueryParameter percent-encodes both the name and the value.
        String optionalValue = OptionalValues.toOptionalValue(str2);
        if (optionalValue != null) {
            builder.addQueryParameter(str, optionalValue);
        }
    }

    public static final AdRequestData toAdRequestParams(AdParams adParams) {
        String optionalValue;
        String optionalValue2;
        String optionalValue3;
        String optionalValue4;
        String optionalValue5;
        String optionalValue6;
        String optionalValue7;
        String optionalValue8;
        String optionalValue9;
        Intrinsics.checkNotNullParameter(adParams, "<this>");
        optionalValue = OptionalValues.toOptionalValue(adParams.getSwid());
        optionalValue2 = OptionalValues.toOptionalValue(adParams.getAdUnit());
        optionalValue3 = OptionalValues.toOptionalValue(adParams.getDescriptionUrl());
        Boolean autoplay = adParams.getAutoplay();
        // A null Boolean stays null and is later left out of the URL; Boolean.TRUE becomes the
        // text true.
        optionalValue4 = OptionalValues.toOptionalValue(autoplay != null ? String.valueOf(autoplay.booleanValue()) : null);
        Boolean muted = adParams.getMuted();
        optionalValue5 = OptionalValues.toOptionalValue(muted != null ? String.valueOf(muted.booleanValue()) : null);
        Boolean lat = adParams.getLat();
        optionalValue6 = OptionalValues.toOptionalValue(lat != null ? String.valueOf(lat.booleanValue()) : null);
        Boolean extraFlag = adParams.getExtraFlag();
        optionalValue7 = OptionalValues.toOptionalValue(extraFlag != null ? String.valueOf(extraFlag.booleanValue()) : null);
        optionalValue8 = OptionalValues.toOptionalValue(adParams.getConsent().getAddlConsent());
        optionalValue9 = OptionalValues.toOptionalValue(adParams.getConsent().getConsentString());
        PrivacyOptOut privacyOptOut = AdParamsPrivacy.toPrivacyOptOut(adParams);
        String adid = adParams.getAdid();
        // The constructor takes its arguments by position, in an order that differs from the order
        // of the steps above. lat (optionalValue6) goes second and extraFlag (optionalValue7) goes
        // eighth. Reordering same-typed String arguments here swaps fields without any compile
        // error.
        return new AdRequestData(optionalValue, optionalValue6, optionalValue2, optionalValue4, optionalValue5, optionalValue3, optionalValue8, optionalValue7, optionalValue9, privacyOptOut, adid);
    }
}
