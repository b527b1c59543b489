/*
 * Supplies the composable pieces of a location-picker screen. These are a centred top app bar with
 * a back-arrow icon button, a plain title, a back icon, a slot that forwards to given content, and
 * a location search view inside incoming padding. The search view gets empty data and callbacks
 * that do nothing. Each piece is a static composableLambdaInstance created once, and its body
 * either renders or, when the composer reports no change, skips to the group end. Bodies that need
 * callbacks store them in the composer so recompositions reuse the same instances.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import com.evtetec.api.unison.raw.weather.WeatherLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class WeatherLocationComposables {
    /**
     * The two getters at the end are instance methods, so callers reach them through this
     * singleton.
     */
    public static final WeatherLocationComposables INSTANCE = new WeatherLocationComposables();
    /**
     * Each key given to composableLambdaInstance is the same number its body passes to
     * traceEventStart. The casts unbox the Integer flags for the static bodies.
     */
    public static Function4 contentSlotLambda = ComposableLambdaKt.composableLambdaInstance(-1750652042, false,
            (Function4) (value, content, composer, changed) -> contentSlotContent((Boolean) value, (Function2) content,
            (Composer) composer, (Integer) changed));
    public static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(1432873719, false,
            (Function2) (composer, changed) -> titleContent((Composer) composer, (Integer) changed));
    public static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(-526671752, false,
            (Function2) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));
    public static Function2 centeredTitleLambda = ComposableLambdaKt.composableLambdaInstance(852926702, false,
            (Function2) (composer, changed) -> centeredTitleContent((Composer) composer, (Integer) changed));
    public static Function2 emptyIconLambda = ComposableLambdaKt.composableLambdaInstance(-1106618769, false,
            (Function2) (composer, changed) -> emptyIconContent((Composer) composer, (Integer) changed));
    public static Function2 navButtonLambda = ComposableLambdaKt.composableLambdaInstance(-871681620, false,
            (Function2) (composer, changed) -> navButtonContent((Composer) composer, (Integer) changed));
    public static Function2 topAppBarLambda = ComposableLambdaKt.composableLambdaInstance(932883315, false,
            (Function2) (composer, changed) -> topAppBarContent((Composer) composer, (Integer) changed));
    /**
     * Takes the PaddingValues it is given and passes them on to paddedContent.
     */
    public static Function3 paddedContentLambda = ComposableLambdaKt.composableLambdaInstance(-1972171320, false,
            (Function3) (paddingValues, composer, changed) -> paddedContent((PaddingValues) paddingValues,
            (Composer) composer, (Integer) changed));

    public static Unit ignoreQueryCallback(String query) {
        return ignoreQuery(query);
    }

    public static Unit backIconContent(Composer composer, int changed) {
        // Runs the body unless the low two flag bits equal 2, which means unchanged and not
        // forced. For example, changed = 2 skips to the group end, while 0 or 3 renders. The other
        // fixed-argument bodies below use the same test.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-526671752, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$-526671752.<anonymous> (WeatherLocationNativeView.kt:106)");
            }
            // Uses the back string resource as the content description, so the icon carries an
            // accessibility label.
            IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(StringResourceIds10.back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit topAppBarContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(932883315, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$932883315.<anonymous> (WeatherLocationNativeView.kt:153)");
            }
            // Fills only the title and navigation icon slots, with centeredTitleLambda and
            // navButtonLambda. The remaining parameters are passed as nulls and zeros to take
            // their defaults.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(centeredTitleLambda, null, navButtonLambda, null, 0.0F, null, null, null,
                    composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit emptyIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1106618769, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$-1106618769.<anonymous> (WeatherLocationNativeView.kt:157)");
            }
            // Draws the same arrow as backIconContent, but with an empty description instead of
            // the back string resource.
            IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "", null, 0L, composer,
                    48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit ignoreLocationCallback(WeatherLocation location) {
        return ignoreLocation(location);
    }

    public static Unit navButtonContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-871681620, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$-871681620.<anonymous> (WeatherLocationNativeView.kt:156)");
            }
            Object onClick = composer.rememberedValue();
            // Created only on the first pass, since it captures nothing. Clicking then runs
            // emptyNavigationClick, which does nothing.
            if (onClick == Composer.Companion_2.getEmpty()) {
                onClick = (Function0) () -> emptyNavigationClick();
                composer.updateRememberedValue(onClick);
            }
            // The button's content is emptyIconLambda, the arrow with an empty description.
            IconButtonKt.IconButton((Function0) onClick, null, false, null, null, emptyIconLambda, composer, 196614, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit contentSlotContent(Boolean value, Function2 content, Composer composer, int changed) {
        // If the caller sent no state for content (bits 4 and 5 both zero), content is compared by
        // instance: 32 marks it changed and 16 unchanged.
        if ((changed & 0x30) == 0) {
            changed |= composer.changedInstance(content) ? 32 : 16;
        }
        // Skips only when changed & 0x91 equals 0x90, meaning content unchanged, bit 7 set and the
        // force bit clear. For example, 0x90 skips and 0xA0 renders.
        if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1750652042, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$-1750652042.<anonymous> (WeatherLocationNativeView.kt:44)");
            }
            // changed >> 3 & 0xe shifts content's bits down to bits 1 to 3 for the nested call.
            // For example, 0x20 becomes 0x4.
            content.invoke(composer, changed >> 3 & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit paddedContent(PaddingValues paddingValues, Composer composer, int changed) {
        // If the caller sent no state for paddingValues (bits 1 and 2 both zero), it is compared
        // by equality: 4 marks it changed and 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skips when changed & 0x13 equals 0x12, meaning padding unchanged, bit 4 set and the
        // force bit clear. For example, 0x12 skips and 0x14 renders.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1972171320, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$-1972171320.<anonymous> (WeatherLocationNativeView.kt:166)");
            }
            // The search view gets an empty query, a location built from two empty strings and an
            // empty result list, so it has no data to show.
            WeatherLocation currentWeatherLocation = new WeatherLocation("", "");
            List searchResults = Lists.emptyList();
            // Applies the incoming padding to the modifier given to the search view.
            Modifier modifier = PaddingKt.padding(Modifier.Companion_2, paddingValues);
            // Three callbacks are stored in successive composer slots, each created only when its
            // slot is empty. All three return Unit and ignore their input.
            Object rememberedAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion_2;
            if (rememberedAction == companion.getEmpty()) {
                rememberedAction = (Function0) () -> emptyAction();
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 function0 = (Function0) rememberedAction;
            Object rememberedQueryCallback = composer.rememberedValue();
            if (rememberedQueryCallback == companion.getEmpty()) {
                rememberedQueryCallback = (Function1) query -> ignoreQueryCallback((String) query);
                composer.updateRememberedValue(rememberedQueryCallback);
            }
            Function1 function1 = (Function1) rememberedQueryCallback;
            Object rememberedLocationCallback = composer.rememberedValue();
            if (rememberedLocationCallback == companion.getEmpty()) {
                rememberedLocationCallback = (Function1) location -> ignoreLocationCallback((WeatherLocation) location);
                composer.updateRememberedValue(rememberedLocationCallback);
            }
            WeatherLocationSearchViewKt.WeatherLocationSearchView("", currentWeatherLocation, searchResults, modifier,
                    function0, function1, (Function1) rememberedLocationCallback, composer, 1794438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1432873719, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$1432873719.<anonymous> (WeatherLocationNativeView.kt:99)");
            }
            // Tagged weatherTopBarTitle so UI tests can find the title by its test tag.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(StringResourceIds10.choose_location, composer, 0),
                    TestTagKt.testTag(Modifier.Companion_2, "weatherTopBarTitle"), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit centeredTitleContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(852926702, changed, -1,
                        "com.evtetec.weather.location.view.ComposableSingletons$WeatherLocationNativeViewKt.lambda$852926702.<anonymous> (WeatherLocationNativeView.kt:154)");
            }
            // Unlike titleContent, this text is centre-aligned and has no test tag.
            TextAlign center = TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk());
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(StringResourceIds10.choose_location, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, center, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    130558);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op targets for the remembered callbacks. Returning Unit matches the Kotlin function types
     * they are wrapped in.
     */
    public static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreQuery(String query) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreLocation(WeatherLocation location) {
        return Unit.INSTANCE;
    }

    public static final Unit emptyNavigationClick() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes only the back icon and title lambdas. The other lambda fields are read as public
     * statics.
     */
    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
