/*
 * Describes an inline feed card as a tree of layout configuration objects, built inside Compose
 * composition. create wraps a horizontal stack in a transparent, clickable container. The stack
 * holds the media part (a thumbnail with an optional duration badge overlaid) and the content part
 * (optional topic, optional title, a spacer, then the footer). A click calls invokeAction, which
 * hands the element and onAction to MediaStateUtils.withFirstImage. The provider config drives the
 * topic, the title style and the badge; sharedSource is only passed to the footer. Every
 * composable method opens groups or remembers values on the given Composer, so all of them must
 * run during composition.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InlineCardConfigurationFactory {
   public final ExperimentConfig provider;
   public final OverflowMenuConfigurationFactory sharedSource;
   public final Function1 onAction;

   public InlineCardConfigurationFactory(ExperimentConfig provider, OverflowMenuConfigurationFactory sharedSource, Function1 onAction) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      Intrinsics.checkNotNullParameter(sharedSource, "sharedSource");
      Intrinsics.checkNotNullParameter(onAction, "onAction");
      this.provider = provider;
      this.sharedSource = sharedSource;
      this.onAction = onAction;
   }

   /**
    * invokeAction is static, so the remembered click lambda only needs to capture the element and
    * this factory. It returns Unit so it fits Function0.
    */
   public static final Unit invokeAction(FeedLead element, InlineCardConfigurationFactory factory) {
      MediaStateUtils.withFirstImage(element, factory.onAction);
      return Unit.INSTANCE;
   }

   public StackContent create(FeedLead element, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(element, "element");
      // This replace group must be closed by the endReplaceGroup below on every path. No early
      // return may be added between the two calls.
      composer.startReplaceGroup(-34065925);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-34065925, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.inline.InlineCardConfigurationFactory.create (InlineCardConfigurationFactory.kt:55)");
      }

      // The changed bits pack three bits per parameter. changed & 14 keeps the element's slot. 48
      // fills the constant color's slot. changed << 3 & 896 moves this receiver's slot from bits 4
      // to 6 into bits 7 to 9. For example, changed 38 gives 6 | 48 | 256 = 310.
      Box container = this.inlineCardContainerView(element, Color.Companion.getTransparent_0d7_KjU(), composer, changed & 14 | 48 | changed << 3 & 896);
      Orientation3 orientation = Orientation3.HORIZONTAL;
      LayoutItem[] items = new LayoutItem[2];
      // Mask 126 keeps bits 1 to 6, the element and receiver slots. inlineMedia and inlineContent
      // take their parameters in that same layout.
      int childChanged = changed & 126;
      items[0] = Layouts.wrapItem$default(this.inlineMedia(element, composer, childChanged), null, null, 3, null);
      items[1] = Layouts.wrapItem$default(this.inlineContent(element, composer, childChanged), null, null, 3, null);
      List children = CollectionsKt.listOf(items);
      StackContent stack = new StackContent(container, null, orientation, null, 0.0F, null, children, 58, null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceGroup();
      return stack;
   }

   public final Box inlineCardContainerView(final FeedLead element, long backgroundColor, Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-2038873673, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.inline.InlineCardConfigurationFactory.inlineCardContainerView (InlineCardConfigurationFactory.kt:110)");
      }

      // The container box uses a rounded background sized by a constraint of 83 dp.
      BoxConfig boxConfig = new BoxConfig(new SizeSpec.RoundedBackground(new DimensionConstraint(0.0F, Dp.constructor_impl(83.0F), null, 5, null)), null, null, null, false, 0L, 62, null);
      // The remembered values are read in slot order. This first read holds the interaction
      // source, which is created once and reused across recompositions. Reordering the reads would
      // mix up the two slots.
      Object interactionValue = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      if (interactionValue == companion.getEmpty()) {
         interactionValue = InteractionSourceKt.MutableInteractionSource();
         composer.updateRememberedValue(interactionValue);
      }

      MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
      boolean invalid;
      // The element's slot is changed & 14. A slot of 0 gives 0^6=6, which is greater than 4, so
      // composer.changed(element) decides. A slot of 2 gives 4, so no check is made. A slot of 4
      // directly marks the lambda invalid.
      if ((changed & 14 ^ 6) > 4 && composer.changed(element) || (changed & 6) == 4) {
         invalid = true;
      } else {
         invalid = false;
      }

      // The lambda captures this as well, so a different factory instance also forces the lambda
      // to be rebuilt.
      invalid |= composer.changedInstance(this);
      Object onClick = composer.rememberedValue();
      // The click lambda is rebuilt only when its captures changed or no value was remembered yet.
      // Otherwise the same instance is reused.
      if (invalid || onClick == companion.getEmpty()) {
         onClick = (Function0) () -> invokeAction(element, this);
         composer.updateRememberedValue(onClick);
      }

      ClickableConfig clickable = new ClickableConfig(interactionSource, null, false, null, (Function0) onClick, null, 46, null);
      AccessibilityConfiguration accessibility = new AccessibilityConfiguration("REGULAR_INLINE_CARD", null, null, false, null, false, false, 126, null);
      // The background is a solid color taken from backgroundColor. create always passes
      // transparent.
      ViewStyleConfiguration style = new ViewStyleConfiguration(new Background.SolidColor(new ShimmerValue.ColorValue(backgroundColor, null)), null, 2, null);
      Box box = new Box(boxConfig, style, clickable, null, accessibility, 8, null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return box;
   }

   public final StackContent inlineContent(FeedLead element, Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-877239245, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.inline.InlineCardConfigurationFactory.inlineContent (InlineCardConfigurationFactory.kt:132)");
      }

      SizeSpec.FillSize fillSize = SizeSpec.FillSize.INSTANCE;
      Padding padding = new Padding(8.0F, 0.0F, 0.0F, 0.0F, 14, null);
      BoxConfig boxConfig = new BoxConfig(fillSize, padding, null, null, false, 0L, 60, null);
      Box container = new Box(boxConfig, null, null, null, null, 30, null);
      // element.getDetail() must be a FeedElement.Detail.Card, or this cast throws. inlineMedia
      // also casts it to SizeConfiguration, so the detail must implement both types.
      TopicElement topic = ElementAccessors.getTopic((FeedElement.Detail.Card) element.getDetail());
      ExperimentConfig config = this.provider;
      Padding topicPadding = new Padding(0.0F, 0.0F, 0.0F, 0.0F, 7, null);
      // LabelFactory.create can return null. listOfNotNull below then drops the topic, and a
      // missing title is dropped the same way.
      ErrorLabel topicLabel = LabelFactory.create(topic, config, topicPadding, null, composer, 384, 8);
      LayoutItem topicItem;
      if (topicLabel != null) {
         topicItem = Layouts.wrapChild$default(topicLabel, null, null, null, 7, null);
      } else {
         topicItem = null;
      }

      TitleText primaryText = ElementAccessors.getPrimaryText((FeedElement.Detail.Card) element.getDetail());
      ExperimentConfig titleConfig = this.provider;
      // The title text style is picked from the window width size class, read from the theme's
      // composition local.
      TextStyleId textStyle = titleConfig.textStyleFor(((WindowWidthSizeClass) composer.consume(CuentoApplicationTheme.getLocalWindowSizeClass())).unbox_impl());
      ErrorLabel titleLabel = TextLabelFactory.create(primaryText, titleConfig, textStyle.getStyle(), 0, 0, null, "REGULAR_INLINE_CARD_TITLE", composer, 1572864, 56);
      LayoutItem titleItem;
      if (titleLabel != null) {
         titleItem = Layouts.wrapChild$default(titleLabel, null, null, null, 7, null);
      } else {
         titleItem = null;
      }

      // A vertical spacer sits between the title and the footer in the child list.
      LayoutItem spacerItem = Layouts.wrapChild$default(new SpacerConfiguration(Orientation3.VERTICAL, 0), null, new ScaleMode.CropScale(false, 1, null), null, 5, null);
      Padding footerTopPadding = new Padding(0.0F);
      Padding footerBottomPadding = new Padding(0.0F);
      // The element's bits (changed & 14) are forwarded to the footer, combined with fixed bits.
      List children = CollectionsKt.listOfNotNull(topicItem, titleItem, spacerItem, Layouts.wrapItem$default(StackedFooterConfiguration.stackedFooterConfiguration(element, this.sharedSource, this.provider, footerTopPadding, footerBottomPadding, composer, changed & 14 | '\u6c00', 0), null, null, 3, null));
      StackContent stack = new StackContent(container, null, null, null, 0.0F, null, children, 62, null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return stack;
   }

   public final StackContent inlineMedia(FeedLead element, Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(2132275944, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.inline.InlineCardConfigurationFactory.inlineMedia (InlineCardConfigurationFactory.kt:71)");
      }

      DurationElement videoLength = ElementAccessors.getVideoLength((FeedElement.Detail.Card) element.getDetail());
      AspectRatio aspectRatio = ((FeedElement.Detail.SizeConfiguration) element.getDetail()).getAttributes().getAspectRatio();
      Box thumbnailBox = this.thumbnail();
      Orientation3 orientation = Orientation3.OVERLAY;
      ImageModel thumbnailImage = ElementAccessors.getThumbnail((FeedElement.Detail.Card) element.getDetail());
      LayoutItem durationItem = null;
      // Falls back to the preset ratio when the element carries none
      SizeSpec.Fixed.Sized size = new SizeSpec.Fixed.Sized(new Dimension3(147.0F, null, 2, null), aspectRatio == null ? AspectRatio.Preset.Fallback.DEFAULT : aspectRatio);
      // The thumbnail is 147 wide, and its size follows the chosen aspect ratio.
      LayoutItem thumbnailItem = Layouts.wrapChild$default(ThumbnailComponents.thumbnailConfiguration$default(thumbnailImage, size, null, null, null, composer, 0, 28), null, null, null, 7, null);
      // Each branch opens and closes its own group under a distinct key, even the branch that
      // emits nothing. This keeps the group structure apart when a video length appears or
      // disappears.
      if (videoLength == null) {
         composer.startReplaceGroup(67159288);
         composer.endReplaceGroup();
      } else {
         composer.startReplaceGroup(67159289);
         // The badge is placed at BOTTOM_START, because the OVERLAY orientation stacks it on top
         // of the thumbnail.
         durationItem = Layouts.wrapChild$default(DurationBadgeContainersKt.durationBadgeConfiguration(videoLength, this.provider, new Padding(4.0F, 0.0F, 0.0F, 4.0F, 6, null), null, composer, 384, 8), PopupPosition.BOTTOM_START, null, null, 6, null);
         composer.endReplaceGroup();
      }

      // When there is no video length, durationItem stays null and is dropped, leaving only the
      // thumbnail.
      List children = CollectionsKt.listOfNotNull(new LayoutItem[]{thumbnailItem, durationItem});
      StackContent stack = new StackContent(thumbnailBox, null, orientation, null, 0.0F, null, children, 58, null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return stack;
   }

   /**
    * A plain helper with no composition calls. It returns a box styled with a size from ImageSizes
    * and tagged "inlineCardThumbnail" for accessibility.
    */
   public final Box thumbnail() {
      ViewStyleConfiguration style = new ViewStyleConfiguration(null, Lists.singletonList(ImageSizes.INSTANCE.getSize6()), 1, null);
      AccessibilityConfiguration accessibility = new AccessibilityConfiguration("inlineCardThumbnail", null, null, false, null, false, false, 126, null);
      return new Box(null, style, null, null, accessibility, 13, null);
   }
}
