/*
 * Turns a feed lead's menu actions into an overflow-menu configuration: a trigger icon plus a
 * vertical dropdown with one clickable label-and-icon row per valid action, or null when no action
 * survives filtering. create fills in omitted arguments, filters the actions, and hands each one
 * to buildDropdownStackContent and then buildMenuItemRow. Those rows pick their label, icon and
 * colours from the theme, the dark-theme flag and the lead's bookmark state. A single remembered
 * CallbackHolder2 is shared by the configuration and every row's click handler. A click runs the
 * holder's current callback first and then dispatchAction, which converts the action into a URI
 * and reports it through onItemSelected.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for building OverflowMenuConfiguration from lead data.
 */
public final class OverflowMenuConfigurationFactory {

    /**
     * Source of every colour and text style used here, and of the tint for the default trigger
     * icon.
     */
    public final ExperimentConfig theme;
    public final ImageIdResolver resourceResolver;
    /**
     * Receives each ComponentAction that dispatchAction builds from a clicked row.
     */
    public final Function1<? super ComponentAction, Unit> onItemSelected;

    public OverflowMenuConfigurationFactory(ExperimentConfig theme, ImageIdResolver resourceResolver, Function1<? super ComponentAction, Unit> onItemSelected) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.theme = theme;
        this.resourceResolver = resourceResolver;
        this.onItemSelected = onItemSelected;
    }

    /**
     * When no action remains after MenuActions.filterValid, returns null rather than an empty
     * menu. On both return paths the replace group opened at the start is closed.
     */
    @Composable
    public final OverflowMenuConfiguration create(FeedLead lead, List<MenuAction.Direct> menuItems, Padding outerPadding, IconConfiguration overflowTrigger, Integer fallbackIconResId, Function1<? super Boolean, Unit> onMenuVisibilityChanged, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(lead, "lead");
        composer.startReplaceGroup(-393918388);
        // Each set bit in i2 marks an argument the caller omitted, whose default is computed here
        // instead: 2 for menuItems, 4 for outerPadding, 8 for overflowTrigger, 16 for
        // fallbackIconResId and 32 for onMenuVisibilityChanged.
        if ((i2 & 2) != 0) {
            AdaptiveCardModel adaptiveCard = lead.detail();
            // Only a CardData detail can supply items; any other detail, or a null result from
            // getFilteredItems, gives an empty list, and create then returns null.
            AdaptiveCardModel.Element2.CardData cardData = adaptiveCard instanceof AdaptiveCardModel.Element2.CardData ? (AdaptiveCardModel.Element2.CardData) adaptiveCard : null;
            List<MenuAction.Direct> filteredItems = cardData != null ? ElementAccessors.getFilteredItems(cardData) : null;
            menuItems = filteredItems == null ? CollectionsKt.emptyList() : filteredItems;
        }
        if ((i2 & 4) != 0) {
            outerPadding = new Padding(0.0f, 1, null);
        }
        // The default trigger is built from outerPadding, so it has to be computed after the
        // padding default above.
        if ((i2 & 8) != 0) {
            overflowTrigger = defaultIconConfiguration(outerPadding, composer, ((i >> 6) & 14) | ((i >> 15) & 112), 0);
        }
        if ((i2 & 16) != 0) {
            fallbackIconResId = null;
        }
        if ((i2 & 32) != 0) {
            // Remembering the no-op callback keeps the same instance across recompositions, so the
            // configuration does not receive a new lambda each time.
            Object it = composer.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function1<Boolean, Unit>) visible -> Unit.INSTANCE;
                composer.updateRememberedValue(it);
            }
            onMenuVisibilityChanged = (Function1) it;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-393918388, i, -1, "com.evtetec.cuento.compose.abcnews.components.providers.OverflowMenuConfigurationFactory.create (OverflowMenuConfigurationFactory.kt:69)");
        }
        List<MenuAction.Direct> validActions = MenuActions.filterValid(menuItems);
        if (!validActions.isEmpty()) {
            // Remembered once, so the configuration and every row's click lambda share one holder
            // for as long as this call stays in the composition.
            Object callbackHolder$iv = composer.rememberedValue();
            if (callbackHolder$iv == Composer.Companion.getEmpty()) {
                callbackHolder$iv = new CallbackHolder2();
                composer.updateRememberedValue(callbackHolder$iv);
            }
            CallbackHolder2 callbackHolder = (CallbackHolder2) callbackHolder$iv;
            // A lead that forces the dark theme gets dark colours even when the surrounding theme
            // is light.
            boolean isDarkTheme = ((Boolean) composer.consume(ComponentFeedThemeKt.getLocalIsDarkTheme())).booleanValue() || LeadAppearance.forcesDarkTheme(lead);
            StackContent dropdownContent = buildDropdownStackContent(validActions, lead, fallbackIconResId, callbackHolder, composer, (57344 & (i >> 6)) | (((i << 3) & 112) | ((i >> 6) & 896) | (CallbackHolder2.DEFAULT_CAPACITY << 9)));
            // The trigger's accessibility configuration uses only constructor defaults.
            AccessibilityConfiguration overflowMenuA11y = new AccessibilityConfiguration(null, null, null, false, null, false, false, 127, null);
            long overflowMenuColor = getItemColor(isDarkTheme);
            OverflowMenuConfiguration configuration = new OverflowMenuConfiguration(overflowTrigger, dropdownContent, overflowMenuColor, overflowMenuA11y, callbackHolder, onMenuVisibilityChanged, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Must balance the startReplaceGroup at the top of create; the null-return path below
            // closes it as well.
            composer.endReplaceGroup();
            return configuration;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return null;
    }

    @Composable
    public final IconConfiguration defaultIconConfiguration(Padding outerPadding, Composer $composer, int $changed, int $default) {
        // Bit 1 of $default means the caller omitted outerPadding, which then gets a default
        // Padding.
        Padding outerPadding2 = ($default & 1) != 0 ? new Padding(0.0f, 1, null) : outerPadding;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-928110504, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.OverflowMenuConfigurationFactory.defaultIconConfiguration (OverflowMenuConfigurationFactory.kt:87)");
        }
        BoxConfig outerConfig = new BoxConfig(null, outerPadding2, null, null, false, 0L, 61, null);
        // The trigger is always the overflow-menu drawable, tinted with the theme's icon tint.
        IconConfig overflowIcon = new IconConfig(Integer.valueOf(DrawableIds2.icon_overflow_menu), null, new ShimmerValue.ColorValue(this.theme.colors().iconTint(), null), null, null, 26, null);
        IconConfiguration result = new IconConfiguration(new Box(outerConfig, null, null, null, null, 30, null), overflowIcon, null, 4, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    @Composable
    public final StackContent buildDropdownStackContent(List<MenuAction.Direct> menuItems, FeedLead lead, Integer fallbackIconResId, CallbackHolder2 callbackHolder, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-532632060, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.OverflowMenuConfigurationFactory.buildDropdownStackContent (OverflowMenuConfigurationFactory.kt:105)");
        }
        // The number of rows varies with the list size, so the loop sits in its own replace group
        // that can be replaced as a whole.
        $composer.startReplaceGroup(-758289962);
        List<MenuAction.Direct> list = menuItems;
        Iterable $this$map$iv = list;
        Collection destination$iv$iv = new ArrayList(CollectionUtils.sizeOrDefault($this$map$iv, 10));
        Iterator<MenuAction.Direct> iterator2 = $this$map$iv.iterator();
        while (iterator2.hasNext()) {
            MenuAction.Direct item = (MenuAction.Direct) iterator2.next();
            // Each row is wrapped in a stack layout, and the rows keep the order of menuItems.
            Object item$iv$iv = Layouts.stack(buildMenuItemRow(item, lead, fallbackIconResId, callbackHolder, $composer, ($changed & 1008) | (CallbackHolder2.DEFAULT_CAPACITY << 9) | ($changed & 7168) | (57344 & $changed)), null, null, 3, null);
            destination$iv$iv.add(item$iv$iv);
        }
        $composer.endReplaceGroup();
        // The rows are stacked vertically and positioned at TOP_START.
        StackContent stackContent = new StackContent((BoxConfig) null, (ShimmerValue) null, Orientation3.VERTICAL, PopupPosition.TOP_START, 0.0f, (BoxColorsConfig) null, (List) destination$iv$iv, 51, (DefaultConstructorMarker) null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackContent;
    }

    @Composable
    public final StackContent buildMenuItemRow(MenuAction.Direct action, FeedLead lead, Integer fallbackIconResId, CallbackHolder2 callbackHolder, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1566329769, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.OverflowMenuConfigurationFactory.buildMenuItemRow (OverflowMenuConfigurationFactory.kt:125)");
        }
        // Recomputed per row with the same rule as create, so row colours match the menu
        // background.
        boolean isDarkTheme = ((Boolean) $composer.consume(ComponentFeedThemeKt.getLocalIsDarkTheme())).booleanValue() || LeadAppearance.forcesDarkTheme(lead);
        boolean isSaveAction = isSaveableUrl(action);
        boolean isRestrictedAction = isRestrictedUrl(action);
        // A save action gets a bookmark-dependent string resource, and any other action gets its
        // own title.
        String label = resolveLabel(action, isSaveAction, lead, $composer, ($changed & 14) | (($changed << 3) & 896) | (($changed >> 3) & 7168));
        Integer resolvedIcon = resolveIcon(action, isSaveAction, lead, fallbackIconResId);
        Padding padding = new Padding(12.0f, 12.0f, 8.0f, 8.0f);
        BoxConfig boxConfig = new BoxConfig((SizeSpec) null, null, padding, (PopupPosition) null, false, 0L, 59, (DefaultConstructorMarker) null);
        // Remembered so the row keeps a single interaction source across recompositions.
        Object interactionSource$iv$iv = $composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (interactionSource$iv$iv == companion.getEmpty()) {
            interactionSource$iv$iv = InteractionSourceKt.MutableInteractionSource();
            $composer.updateRememberedValue(interactionSource$iv$iv);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSource$iv$iv;
        // True when any value the click lambda captures may differ from the last composition. For
        // callbackHolder, the caller-supplied bits in $changed are used when they are conclusive,
        // and the composer is asked otherwise.
        boolean callbackChanged = (((($changed & 7168) ^ 3072) > 2048 && $composer.changedInstance(callbackHolder)) || ($changed & 3072) == 2048)
                | $composer.changedInstance(this) | $composer.changedInstance(action) | $composer.changed(isSaveAction)
                | $composer.changed(isRestrictedAction);
        boolean invalid = (((($changed & 112) ^ 48) > 32 && $composer.changed(lead)) || ($changed & 48) == 32) | callbackChanged;
        Object onClick$iv$iv = $composer.rememberedValue();
        // The click lambda is rebuilt only when a captured value changed or nothing is remembered
        // yet, so an unchanged row keeps the same handler instance.
        if (invalid || onClick$iv$iv == companion.getEmpty()) {
            onClick$iv$iv = (Function0) () -> handleItemClick$lambda$7(callbackHolder, this, action, isSaveAction, isRestrictedAction, lead);
            $composer.updateRememberedValue(onClick$iv$iv);
        }
        ClickableConfig clickableConfig = new ClickableConfig(interactionSource, null, false, null, (Function0) onClick$iv$iv, null, 46, null);
        Box contentBox = new Box(boxConfig, null, clickableConfig, null, null, 26, null);
        Orientation3 orientation3 = Orientation3.HORIZONTAL;
        float fConstructor_impl = Dp.constructor_impl(112.0f);
        // The label's width is constrained to between 112 and 280 dp.
        DimensionConstraint layoutConstraint = new DimensionConstraint(fConstructor_impl, Dp.constructor_impl(280.0f), null, 4, null);
        BoxConfig labelConfig = new BoxConfig(new SizeSpec.Constrained(layoutConstraint, null, 2, null), null, null, PopupPosition.CENTER, false, 0L, 54, null);
        Box boxWithTag = new Box(labelConfig, null, null, null, new AccessibilityConfiguration("overflowMenuItemLabel", null, null, false, null, false, false, 126, null), 14, null);
        Layout labelLayout = Layouts.item(new ErrorLabel(boxWithTag, new TextContent(label), new LabelStyleConfiguration(new ShimmerValue.ColorValue(getTitleColor(isDarkTheme), null), new LabelTextStyle.StyleRef(getTextStyle(((WindowWidthSizeClass) $composer.consume(CuentoApplicationTheme.localWindowSizeClass())).unbox_impl())), null, 4, null), (List) null, 8, (DefaultConstructorMarker) null), (PopupPosition) null, (ScaleMode2.CropScale) new ScaleMode2.CropScale(false, 1, (DefaultConstructorMarker) null), (ScaleMode2) null, 5, (Object) null);
        // The icon box has a fixed size of 20 by 20.
        BoxConfig iconBoxConfig = new BoxConfig(new SizeSpec.FixedSize(new Dimension3(20.0f, null, 2, null), new Dimension3(20.0f, null, 2, null)), null, null, PopupPosition.CENTER, false, 0L, 54, null);
        Box boxWithTag2 = new Box(iconBoxConfig, null, null, null, new AccessibilityConfiguration("overflowMenuItemIcon", null, null, false, null, false, false, 126, null), 14, null);
        IconConfig iconConfig = new IconConfig(resolvedIcon, null, new ShimmerValue.ColorValue(getIconColor(isDarkTheme), null), null, null, 26, null);
        Layout iconLayout = Layouts.item(new IconConfiguration(boxWithTag2, iconConfig, null, 4, null), PopupPosition.CENTER, null, null, 6, null);
        // The row is horizontal, with the label first and the icon second, and the whole row is
        // the click target through contentBox.
        StackContent stackContent = new StackContent(contentBox, null, orientation3, PopupPosition.CENTER, 0.0f, null, CollectionsKt.listOf(labelLayout, iconLayout), 50, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackContent;
    }

    /**
     * The holder's callback, if one is set, runs before the action is dispatched. The holder is
     * read at click time, so it uses whatever callback it carries then.
     */
    public static final Unit handleItemClick$lambda$7(CallbackHolder2 callbackHolder, OverflowMenuConfigurationFactory this$0, MenuAction.Direct action, boolean isSaveAction, boolean isRestrictedAction, FeedLead lead) {
        Function0<Unit> currentCallback = callbackHolder.getCallback();
        if (currentCallback != null) {
            currentCallback.invoke();
        }
        this$0.dispatchAction(action, isSaveAction, isRestrictedAction, lead);
        return Unit.INSTANCE;
    }

    /**
     * The save check comes first, so an action whose host matches both a save link and the
     * restricted link is treated as a save.
     */
    public final void dispatchAction(MenuAction.Direct action, boolean isSaveAction, boolean isRestrictedAction, FeedLead lead) {
        Uri resolvedUri;
        if (isSaveAction) {
            boolean savedState = MediaUris.isBookmarked(lead);
            // The URI requests the opposite of the current state: a bookmarked lead gives
            // bookmarkUri(lead, false), and an unbookmarked one gives bookmarkUri(lead, true).
            resolvedUri = MediaUris.bookmarkUri(lead, !savedState);
        } else if (isRestrictedAction) {
            String title = action.getTitle();
            Uri uriAction = action.getAction();
            String string = uriAction.getPath();
            // A URI without a path passes an empty string to restrictedUri.
            if (string == null) {
                string = "";
            }
            resolvedUri = MediaUris.restrictedUri(lead, title, string);
        } else {
            resolvedUri = action.getAction();
        }
        Function1<? super ComponentAction, Unit> function1 = this.onItemSelected;
        // A null title becomes an empty string in the emitted action.
        ComponentAction.Action2 action2 = new ComponentAction.Action2(action.getTitle() != null ? action.getTitle() : "", resolvedUri);
        function1.invoke(new ComponentAction(action2, lead, null, 4, null));
    }

    // Save actions are recognised by the host of their deep link.
    public final boolean isSaveableUrl(MenuAction.Direct action) {
        String host = action.getAction().getHost();
        return ObjectEquality.areEqual(host, DeepLinks.saveLink().getHost()) || ObjectEquality.areEqual(host, DeepLinks.unsaveLink().getHost()) || ObjectEquality.areEqual(host, DeepLinks.toggleSaveLink().getHost());
    }

    /**
     * Only the host is compared, so any path or query on the action's URI is ignored.
     */
    public final boolean isRestrictedUrl(MenuAction.Direct action) {
        String host = action.getAction().getHost();
        return ObjectEquality.areEqual(host, DeepLinks.restrictedLink().getHost());
    }

    /**
     * Background of the dropdown: the theme's dark surface in dark mode, its light colour
     * otherwise.
     */
    public final long getItemColor(boolean darkMode) {
        return darkMode ? this.theme.colors().darkSurface() : this.theme.colors().light();
    }

    /**
     * Titles and icons use the same mapping: light colour on dark, dark colour on light.
     */
    public final long getTitleColor(boolean darkMode) {
        return darkMode ? this.theme.colors().light() : this.theme.colors().dark();
    }

    /**
     * The label style depends on the current window width size class.
     */
    public final TextStyle getTextStyle(int windowWidthSizeClass) {
        return this.theme.typography(windowWidthSizeClass).labelStyle();
    }

    public final long getIconColor(boolean darkMode) {
        return darkMode ? this.theme.colors().light() : this.theme.colors().dark();
    }

    @Composable
    public final String resolveLabel(MenuAction.Direct action, boolean isSaveAction, FeedLead lead, Composer $composer, int $changed) {
        String str;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(590896023, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.OverflowMenuConfigurationFactory.resolveLabel (OverflowMenuConfigurationFactory.kt:193)");
        }
        // Each string resource call sits in its own replace group, so switching between saved and
        // unsaved swaps whole groups instead of shifting slots.
        if (isSaveAction) {
            $composer.startReplaceGroup(-1687330770);
            final boolean isSaved = MediaUris.isBookmarked(lead);
            // A lead that is already bookmarked shows the unsaved string, and one that is not
            // shows the save string.
            if (isSaved) {
                $composer.startReplaceGroup(-1687287029);
                str = StringResources_androidKt.stringResource(StringResourceIds4.unsaved, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1687217682);
                str = StringResources_androidKt.stringResource(StringResourceIds4.save, $composer, 0);
                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1687141608);
            $composer.endReplaceGroup();
            // Non-save actions use their title, or an empty string when it is null.
            str = action.getTitle();
            if (str == null) {
                str = "";
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        String it = str;
        return it;
    }

    public final Integer resolveIcon(MenuAction.Direct action, boolean isSaveAction, FeedLead lead, Integer fallbackIconResId) {
        // For save actions the icon reflects the bookmark state, and any icon named on the action
        // is ignored.
        if (isSaveAction) {
            boolean saved = MediaUris.isBookmarked(lead);
            return saved ? Integer.valueOf(DrawableIds2.icon_saved) : Integer.valueOf(DrawableIds2.icon_save);
        }
        String iconName = action.getIcon();
        // The fallback is used when the action names no icon or the resolver returns null, so the
        // result is null only if fallbackIconResId is also null.
        Integer resolvedId = iconName != null ? ImageIdResolver.imageIdDefault$default(this.resourceResolver, iconName, false, 2, null) : null;
        return resolvedId != null ? resolvedId : fallbackIconResId;
    }
}
