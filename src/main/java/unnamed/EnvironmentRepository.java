/*
 * Builds the environment settings screen as a FeatureGroup from three asynchronous inputs: the
 * current region from UserState, and the preview flag and override id from FeatureSource.
 * loadOptions zips these and hands them to buildEnvironment, which lays out a region page entry, a
 * text input holding the override value and a preview toggle, with labels from ResourceStrings.
 * createRequest and defaultOptions supply the region picker nested inside that page, listing the
 * SB, QA and PROD regions and carrying the current region's value.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class EnvironmentRepository {
    public final ResourceStrings clock;
    public final UserState dataSource;
    public final FeatureSource preferences;

    public EnvironmentRepository(UserState dataSource, FeatureSource preferences, ResourceStrings clock) {
        // Every dependency is null-checked before any field is assigned, so a null argument fails
        // construction.
        dataSource.getClass();
        preferences.getClass();
        clock.getClass();
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.clock = clock;
    }

    /**
     * Rejects null arguments, then forwards them to the typed function and casts its result.
     */
    public static final FeatureGroup loadOptions$lambda$3(Function3 function3, Object obj, Object obj2, Object obj3) {
        obj.getClass();
        obj2.getClass();
        obj3.getClass();
        return (FeatureGroup) function3.invoke(obj, obj2, obj3);
    }

    public final List defaultOptions() {
        // One entry per region, in the order SB, QA, PROD, each carrying that region's value.
        OptionData[] optionDataArr = new OptionData[3];
        Region2 region2 = Region2.SB;
        String value = region2.getValue();
        optionDataArr[0] = new OptionData("", value, "");
        Region2 region22 = Region2.QA;
        String value2 = region22.getValue();
        optionDataArr[1] = new OptionData("", value2, "");
        Region2 region23 = Region2.PROD;
        String value3 = region23.getValue();
        optionDataArr[2] = new OptionData("", value3, "PROD");
        return CollectionsKt.listOf(optionDataArr);
    }

    public final Maybe createRequest(Region2 region2) {
        FeatureGroup featureGroup = new FeatureGroup("11101", "", Lists.singletonList(new SettingsContent("31111", null, null,
                ContentType4.Options, "host", null, null, region2.getValue(), null, null, defaultOptions(), null, null, false,
                null, false, false, null, null, 523110, null)), "host");
        return RxConversions.toMaybe(featureGroup);
    }

    public final FeatureGroup buildEnvironment(Region2 region2, boolean value, String mapUrl) {
        SettingsContent[] contents = new SettingsContent[3];
        ContentType4 pageType = ContentType4.Page;
        String regionValue = region2.getValue();
        // The nested page holds the Maybe from createRequest as its single child, which places the
        // region picker inside the page entry.
        Page page = new Page(pageType, "", "Environment", Lists.singletonList(createRequest(region2)));
        contents[0] = new SettingsContent(
                "",
                null,
                null,
                pageType,
                "Environment",
                regionValue,
                null,
                null,
                null,
                null,
                null,
                null,
                page,
                false,
                null,
                false,
                false,
                null,
                null,
                520134,
                null);
        contents[1] = new SettingsContent(
                "",
                null,
                null,
                ContentType4.TextInput,
                this.clock.getString(StringResourceIds9.home_override_title),
                null,
                null,
                mapUrl,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                null,
                524134,
                null);
        // The third entry is the preview switch, built by FlagFactory from the current flag value
        // and its localized label.
        contents[2] = FlagFactory.create("", value,
                this.clock.getString(StringResourceIds9.environment_add_preview_toggle));
        return new FeatureGroup("21111", "Environment", CollectionsKt.listOf(contents), "Environment");
    }

    public static final FeatureGroup loadOptions$lambda$4(EnvironmentRepository environmentRepository, Region2 region2, Boolean bool, String str) {
        region2.getClass();
        bool.getClass();
        str.getClass();
        // Unboxes the flag here; the null check above ensures it is non-null.
        return environmentRepository.buildEnvironment(region2, bool.booleanValue(), str);
    }

    public Maybe loadOptions() {
        Single environment = dataSource.getRegionSingle();
        Single previewEnabled = preferences.isPreviewEnabled();
        Single homeOverride = preferences.overrideId();
        // Arguments map by position: first is the region, second the preview flag, third the
        // override id, matching the order the Singles are passed to zip; reordering either side
        // causes a ClassCastException when the values arrive.
        Function3 function3 = (first, second, third) ->
                loadOptions$lambda$4(this, (Region2) first, (Boolean) second, (String) third);

        // zip emits once all three Singles succeed and fails if any of them fails; toMaybe turns
        // that single result into a Maybe.
        Maybe maybe = Single.zip(environment,
                previewEnabled,
                homeOverride,
                (first, second, third) -> loadOptions$lambda$3(function3, first, second, third)).toMaybe();
        maybe.getClass();
        return maybe;
    }
}
