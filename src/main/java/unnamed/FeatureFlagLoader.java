/*
 * Gathers fifteen boolean toggles, each a Single from featureSource, into one FeatureGroup of
 * labelled settings entries. loadFeatures zips them in stages. Four toggles become a FlagSetA and
 * four a FlagSetB, and mergeFlags joins those two into a FlagGroupOne. Four more toggles form a
 * FlagGroupTwo. Both groups and the last three toggles then go through combineFlags into
 * buildFeatureGroup. Each zip waits for all of its sources and fails as soon as any one of them
 * fails, so one failing toggle fails the whole result.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class FeatureFlagLoader {

    /**
     * Provides one Boolean Single for each toggle. loadFeatures calls every one of these toggle
     * methods each time it runs.
     */
    public final FeatureSource featureSource;
    /**
     * Used only for getString lookups: the group title and one label for each entry.
     */
    public final ResourceStrings sessionSource;

    public FeatureFlagLoader(FeatureSource featureSource, ResourceStrings sessionSource) {
        this.featureSource = featureSource;
        this.sessionSource = sessionSource;
    }

    /**
     * Unpacks both groups and forwards them, with the three lone Booleans, to buildFeatureGroup.
     * The arguments are positional and mix the two groups, so two swapped booleans still compile
     * but give entries the wrong values. The Boolean parameters are unboxed at the call, so a null
     * would throw a NullPointerException.
     */
    public static FeatureGroup combineFlags(FeatureFlagLoader loader, FlagGroupOne groupOne, FlagGroupTwo groupTwo,
            Boolean onboarding, Boolean verts, Boolean verticalVideosFeedbackButton) {
        boolean nativeElectionWidgets = groupOne.getNativeElectionWidgets();
        boolean videoPlaylist = groupTwo.getVideoPlaylist();
        boolean homeAlertDialog = groupOne.getHomeAlertDialog();
        boolean homeAlertLocationDialog = groupOne.getHomeAlertLocationDialog();
        boolean unifiedMviForVideoPlayback = groupTwo.getUnifiedMviForVideoPlayback();
        boolean dmpExoPlayer = groupTwo.getDmpExoPlayer();
        boolean playerDebugOverlay = groupTwo.getPlayerDebugOverlay();
        return loader.buildFeatureGroup(nativeElectionWidgets, videoPlaylist, homeAlertDialog, homeAlertLocationDialog,
                unifiedMviForVideoPlayback, groupOne.getTypeRampAndColorUpdates(), groupOne.getHomeScreenUnification(),
                groupOne.getWatchScreenUnification(), groupOne.getSearchScreenUnification(),
                groupOne.getAdaptiveHomeScreenUnification(), onboarding, verts, dmpExoPlayer, playerDebugOverlay,
                verticalVideosFeedbackButton);
    }

    /**
     * This and the other invoke helpers adapt a Kotlin function object to a zip combiner and cast
     * its result to the expected type.
     */
    public static FlagGroupOne invokeMergeFlags(Function2 function, Object setA, Object setB) {
        return (FlagGroupOne) function.invoke(setA, setB);
    }

    public static FeatureGroup invokeCombineFlags(Function5 function, Object groupOne, Object groupTwo,
            Object first, Object second, Object third) {
        return (FeatureGroup) function.invoke(groupOne, groupTwo, first, second, third);
    }

    public static FlagSetA invokeNewFlagSetA(Function4 function, Object first, Object second, Object third,
            Object fourth) {
        return (FlagSetA) function.invoke(first, second, third, fourth);
    }

    public static FlagGroupTwo newFlagGroupTwo(Boolean first, Boolean second, Boolean third, Boolean fourth) {
        return new FlagGroupTwo(first, second, third, fourth);
    }

    public static FlagSetB invokeNewFlagSetB(Function4 function, Object first, Object second, Object third,
            Object fourth) {
        return (FlagSetB) function.invoke(first, second, third, fourth);
    }

    /**
     * Copies four flags from each set into a FlagGroupOne. The constructor order differs from the
     * order the flags are read in, so keep it in step with FlagGroupOne's parameter order.
     */
    public static FlagGroupOne mergeFlags(FlagSetA setA, FlagSetB setB) {
        boolean homeAlertDialog = setA.getHomeAlertDialog();
        boolean homeAlertLocationDialog = setA.getHomeAlertLocationDialog();
        boolean nativeElectionWidgets = setA.getNativeElectionWidgets();
        boolean typeRampAndColorUpdates = setA.getTypeRampAndColorUpdates();
        boolean watchScreenUnification = setB.isWatchScreenUnification();
        boolean adaptiveHomeScreenUnification = setB.isAdaptiveHomeScreenUnification();
        boolean searchScreenUnification = setB.isSearchScreenUnification();
        boolean homeScreenUnification = setB.isHomeScreenUnification();
        return new FlagGroupOne(homeAlertDialog, nativeElectionWidgets, typeRampAndColorUpdates,
                homeAlertLocationDialog, watchScreenUnification, adaptiveHomeScreenUnification,
                searchScreenUnification, homeScreenUnification);
    }

    /**
     * Takes primitive booleans, so the Boolean values from toFlagSetA are unboxed on the call,
     * unlike newFlagSetB, which takes Boolean objects.
     */
    public static FlagSetA newFlagSetA(boolean first, boolean second, boolean third, boolean fourth) {
        return new FlagSetA(first, second, third, fourth);
    }

    public static FlagGroupTwo invokeNewFlagGroupTwo(Function4 function, Object first, Object second, Object third,
            Object fourth) {
        return (FlagGroupTwo) function.invoke(first, second, third, fourth);
    }

    public static FlagSetB newFlagSetB(Boolean first, Boolean second, Boolean third, Boolean fourth) {
        return new FlagSetB(first, second, third, fourth);
    }

    /**
     * Only builds the chain; the toggle Singles are combined when the returned Maybe is subscribed
     * to.
     */
    public Maybe loadFeatures() {
        Single nativeElectionWidgets = featureSource.isNativeElectionWidgetsEnabled();
        Single typeRampAndColorUpdates = featureSource.isTypeRampAndColorUpdatesEnabled();
        Single homeAlertDialog = featureSource.isHomeAlertDialogEnabled();
        Single homeAlertLocationDialog = featureSource.isHomeAlertLocationDialogEnabled();
        // Casts the zip's untyped values back to Boolean before building the set.
        Function4 toFlagSetA = (first, second, third, fourth) -> newFlagSetA((Boolean) first, (Boolean) second,
                (Boolean) third, (Boolean) fourth);
        // zip passes values to the combiner in the order its sources are listed. That puts
        // nativeElectionWidgets, typeRampAndColorUpdates, homeAlertDialog and
        // homeAlertLocationDialog into FlagSetA's arguments one to four.
        Single flagSetA = Single.zip(nativeElectionWidgets, typeRampAndColorUpdates, homeAlertDialog,
                homeAlertLocationDialog,
                (first, second, third, fourth) -> invokeNewFlagSetA(toFlagSetA, first, second, third, fourth));
        Single homeScreenUnification = featureSource.isHomeScreenUnificationEnabled();
        Single watchScreenUnification = featureSource.isWatchScreenUnificationEnabled();
        Single searchScreenUnification = featureSource.isSearchScreenUnificationEnabled();
        Single adaptiveHomeScreenUnification = featureSource.isAdaptiveHomeScreenUnificationEnabled();
        Function4 toFlagSetB = (first, second, third, fourth) -> newFlagSetB((Boolean) first, (Boolean) second,
                (Boolean) third, (Boolean) fourth);
        // The same positional rule applies here: the home, watch, search and adaptive unification
        // toggles become FlagSetB's arguments one to four.
        Single flagSetB = Single.zip(homeScreenUnification, watchScreenUnification, searchScreenUnification,
                adaptiveHomeScreenUnification,
                (first, second, third, fourth) -> invokeNewFlagSetB(toFlagSetB, first, second, third, fourth));
        Function2 toFlagGroupOne = (setA, setB) -> mergeFlags((FlagSetA) setA, (FlagSetB) setB);
        // Waits for both intermediate sets before merging, so FlagGroupOne depends on all eight
        // toggles above.
        Single flagGroupOne = Single.zip(flagSetA, flagSetB,
                (setA, setB) -> invokeMergeFlags(toFlagGroupOne, setA, setB));
        Single videoPlaylist = featureSource.isVideoPlaylistEnabled();
        Single unifiedMviForVideoPlayback = featureSource.isUnifiedMviForVideoPlaybackEnabled();
        Single dmpExoPlayer = featureSource.isDmpExoPlayerEnabled();
        Single playerDebugOverlay = featureSource.isPlayerDebugOverlayEnabled();
        Function4 toFlagGroupTwo = (first, second, third, fourth) -> newFlagGroupTwo((Boolean) first,
                (Boolean) second, (Boolean) third, (Boolean) fourth);
        // videoPlaylist, unifiedMviForVideoPlayback, dmpExoPlayer and playerDebugOverlay become
        // FlagGroupTwo's four arguments in that order.
        Single flagGroupTwo = Single.zip(videoPlaylist, unifiedMviForVideoPlayback, dmpExoPlayer, playerDebugOverlay,
                (first, second, third, fourth) -> invokeNewFlagGroupTwo(toFlagGroupTwo, first, second, third, fourth));
        Single onboarding = featureSource.isOnboardingEnabled();
        Single verts = featureSource.isVertsEnabled();
        Single verticalVideosFeedbackButton = featureSource.isVerticalVideosFeedbackButtonEnabled();
        // Captures this loader, because combineFlags calls buildFeatureGroup on it to fetch the
        // labels.
        Function5 toFeatureGroup = (groupOne, groupTwo, first, second, third) -> combineFlags(this,
                (FlagGroupOne) groupOne, (FlagGroupTwo) groupTwo, (Boolean) first, (Boolean) second, (Boolean) third);
        // The final five-way zip. toMaybe makes the Maybe either succeed with the FeatureGroup or
        // fail. It never completes empty.
        Maybe maybe = Single.zip(flagGroupOne, flagGroupTwo, onboarding, verts, verticalVideosFeedbackButton,
                (groupOne, groupTwo, first, second, third) -> invokeCombineFlags(toFeatureGroup, groupOne, groupTwo,
                        first, second, third)).toMaybe();
        return maybe;
    }

    /**
     * Builds one settings entry per toggle in a fixed display order, which differs from the
     * parameter order. For example, onboarding, verts and dmpExoPlayer come before
     * adaptiveHomeScreenUnification in the list. Each call fetches the title and all fifteen
     * labels from sessionSource again.
     */
    public final FeatureGroup buildFeatureGroup(boolean nativeElectionWidgets, boolean videoPlaylist, boolean homeAlertDialog, boolean homeAlertLocationDialog, boolean unifiedMviForVideoPlayback, boolean typeRampAndColorUpdates, boolean homeScreenUnification, boolean watchScreenUnification, boolean searchScreenUnification, boolean adaptiveHomeScreenUnification, boolean onboarding, boolean verts, boolean dmpExoPlayer, boolean playerDebugOverlay, boolean verticalVideosFeedbackButton) {
        String str = this.sessionSource.getString(StringResources15.feature_title);
        List list = CollectionsKt.listOf(new SettingsContent[]{FlagFactory.create("1411116", nativeElectionWidgets, this.sessionSource.getString(StringResources15.feature_native_election_widgets)), FlagFactory.create("1411117", videoPlaylist, this.sessionSource.getString(StringResources15.feature_video_playlist)), FlagFactory.create("1411119", homeAlertDialog, this.sessionSource.getString(StringResources15.feature_home_alert_dialog)), FlagFactory.create("14111114", homeAlertLocationDialog, this.sessionSource.getString(StringResources15.feature_home_alert_location_dialog)), FlagFactory.create("14111110", unifiedMviForVideoPlayback, this.sessionSource.getString(StringResources15.feature_unified_mvi_for_video_playback)), FlagFactory.create("14111112", typeRampAndColorUpdates, this.sessionSource.getString(StringResources15.feature_type_ramp_and_color_updates)), FlagFactory.create("14111113", homeScreenUnification, this.sessionSource.getString(StringResources15.feature_home_screen_unification)), FlagFactory.create("14111118", watchScreenUnification, this.sessionSource.getString(StringResources15.feature_watch_screen_unification)), FlagFactory.create("14111122", searchScreenUnification, this.sessionSource.getString(StringResources15.feature_search_screen_unification)), FlagFactory.create("14111115", onboarding, this.sessionSource.getString(StringResources15.feature_onboarding)), FlagFactory.create("14111116", verts, this.sessionSource.getString(StringResources15.feature_verts)), FlagFactory.create("14111117", dmpExoPlayer, this.sessionSource.getString(StringResources15.feature_dmp_exo_player)), FlagFactory.create("14111119", adaptiveHomeScreenUnification, this.sessionSource.getString(StringResources15.feature_adaptive_home_screen_unification)), FlagFactory.create("14111120", playerDebugOverlay, this.sessionSource.getString(StringResources15.feature_player_debug_overlay)), FlagFactory.create("14111121", verticalVideosFeedbackButton, this.sessionSource.getString(StringResources15.feature_vertical_videos_feedback_button))});
        // Every entry id in the list above begins with this group id string. Keep that prefix when
        // adding an entry.
        return new FeatureGroup("141111", str, list, null, 8, null);
    }
}
