/*
 * Builds the Compose configuration for a stacked feed footer: a horizontal, right-aligned row
 * holding a vertical spacer, an optional modified-date label and an optional overflow menu.
 * stackedFooterConfiguration fills in default paddings from the $default bits and reads the
 * modified date from the feed component's body. It calls metaDataDateLabel only when a date
 * exists, and calls metaDataOverflowMenu every time. Each function wraps its work in trace start
 * and end calls, which run only while a composition trace is in progress.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

public abstract class StackedFooterConfiguration {
  public static final ErrorLabel metaDataDateLabel(ExperimentConfig mode, ModifiedDate modifiedDate, Padding relativeLabelPadding, Composer composer, int $changed) {
    // The start and end calls are both guarded by isTraceInProgress, so they stay paired.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1990789200, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.metaDataDateLabel (StackedFooterConfiguration.kt:63)");
    }
    // The last two arguments are the callee's own $changed and $default values; the caller's bits
    // are shifted and masked to match the callee's parameter positions.
    ErrorLabel errorLabel = DateLabelProvider.INSTANCE.createLabel(
        modifiedDate,
        mode,
        true,
        relativeLabelPadding,
        false,
        composer,
        (0x30180 | (($changed >> 3) & 14) | (($changed << 3) & 112) | (($changed << 3) & 7168)),
        16
    );
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return errorLabel;
  }

  public static final OverflowMenuConfiguration metaDataOverflowMenu(FeedLead feedComponent, OverflowMenuConfigurationFactory overflowMenuConfigurationFactory, Padding menuItemPadding, Composer composer, int $changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(449668742, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.metaDataOverflowMenu (StackedFooterConfiguration.kt:76)");
    }
    // The optional arguments are passed as null, and the final mask marks them as defaulted so the
    // factory fills in its own values.
    OverflowMenuConfiguration overflowMenuConfiguration = overflowMenuConfigurationFactory.create(feedComponent, null, menuItemPadding, null, null, null, composer, (($changed << 15) & 3670016 | ($changed & 910)), 58);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return overflowMenuConfiguration;
  }

  public static final StackContent stackedFooterConfiguration(FeedLead feedComponent, OverflowMenuConfigurationFactory overflowMenuConfigurationFactory, ExperimentConfig mode, Padding userPadding, Padding contentPadding, Composer composer, int $changed, int $default) {
    Padding userPadding2;
    Padding contentPadding2;
    feedComponent.getClass();
    overflowMenuConfigurationFactory.getClass();
    mode.getClass();
    // A $default bit of 8 means userPadding was omitted, so a Padding built from 12F and 16F is
    // used instead; the bit of 16 does the same for contentPadding, using 6F and 10F.
    if (($default & 8) != 0) {
      userPadding2 = new Padding(0F, 0F, 12F, 16F,3, null);
    } else {
      userPadding2 = userPadding;
    }
    if (($default & 16) != 0) {
      contentPadding2 = new Padding(0F, 0F, 6F, 10F,3, null);
    } else {
      contentPadding2 = contentPadding;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1720707732, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.stackedFooterConfiguration (StackedFooterConfiguration.kt:38)");
    }
    // The cast assumes the detail is an AdaptiveCardBody; any other detail type throws
    // ClassCastException.
    ModifiedDate modifier = ElementAccessors.getModifiedDate((CardModel.Component.AdaptiveCardBody) feedComponent.detail());
    ErrorLabel modifiedDate;
    // Both branches open and close a replace group with its own key, so Compose keeps the two
    // layouts apart depending on whether a date is present.
    if (modifier == null) {
      composer.startReplaceGroup(1169793774);
      composer.endReplaceGroup();
      modifiedDate = null;
    } else {
      composer.startReplaceGroup(1169793775);
      // The date label gets userPadding, while the menu below gets contentPadding.
      ErrorLabel label = metaDataDateLabel(mode, modifier, userPadding2, composer, ((($changed >> 3) & 896) | (($changed >> 6) & 14)));
      composer.endReplaceGroup();
      modifiedDate = label;
    }
    OverflowMenuConfiguration overflowMenuConfiguration = metaDataOverflowMenu(feedComponent, overflowMenuConfigurationFactory, contentPadding2, composer, (($changed & 126) | (($changed >> 6) & 896)));
    Box2 background =
        new Box2(
            new SizeSpec.RoundedBackground(null, 1, null),
            null, null, null, false, 0L,62, null
        );
    Box box = new Box(background, null, null, null, null, 30, null);
    Orientation3 orientation = Orientation3.HORIZONTAL;
    PopupPosition alignment = PopupPosition.RIGHT;

    LayoutItem leadingItem =
        Layouts.layoutItem(
            new SpacerConfiguration(
                Orientation3.VERTICAL, 16
            ),
            PopupPosition.CENTER, null, null, 6, null
        );
    // A missing label or menu becomes a null entry, so the list always has three slots, for
    // example [spacer, null, menu] when there is no date.
    LayoutItem labelItem = (modifiedDate == null) ? null : Layouts.layoutItem(
        modifiedDate, PopupPosition.CENTER, new ScaleMode2.CropScale(false, 1, null), null, 4, null);
    // The menu is fixed at 24dp square in size, while the label uses a crop scale.
    LayoutItem menuItem = overflowMenuConfiguration == null ? null : Layouts.layoutItem(
        overflowMenuConfiguration,
        PopupPosition.CENTER, new ScaleMode2.FixedScale(
            new SizeDp(24F, null,2, null)),
        null, 4, null);
    List itemHolders = CollectionsKt.listOf(new LayoutItem[]{leadingItem, labelItem, menuItem});
    // Horizontal orientation and right alignment place the spacer, label and menu side by side at
    // the row's end.
    StackContent stackContent = new StackContent(box, null, orientation, alignment, 0.0F, null, itemHolders, 50, null);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return stackContent;
  }
}
