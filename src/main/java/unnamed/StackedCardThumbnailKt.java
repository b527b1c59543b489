/*
 * Draws a stacked-card thumbnail with Jetpack Compose. The result is a top-start Box holding the
 * thumbnail image, plus an optional media badge, an optional text media badge with an optional
 * play icon, and a live state badge. StackedCardThumbnailContent and Thumbnail follow Compose's
 * calling shape: $changed masks carry per-parameter change bits, and a $default mask marks
 * parameters to replace with defaults. Each function opens a restart group, so its body is skipped
 * when nothing changed and re-invoked through a wrapper on recomposition. Thumbnail picks a
 * placeholder resource from the requested ratio and hands the image to ThumbnailImageContent.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class StackedCardThumbnailKt {
    /**
     * Recomposition entry for Thumbnail. updateChangedFlags($changed | 1) sets the lowest bit,
     * which Thumbnail passes to shouldExecute as $dirty & 1. $force is not read.
     */
    public static Unit StackedCardThumbnail(Modifier modifier, ImageModel image, AspectRatio ratio, Shape thumbnailShape, ImageIdResolver imageIdResolver, int $changed, int $default, Composer $composer, int $force) {
        Thumbnail(modifier, image, ratio, thumbnailShape, imageIdResolver, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Recomposition entry for StackedCardThumbnailContent. Only the first mask gets bit 1 OR'd in;
     * the second passes through updateChangedFlags unchanged.
     */
    public static Unit StackedCardThumbnailWithDefaults(ImageModel image, StateValue12 cardColors, BadgeStyle3 mediaBadgeStyle, MediaBadge mediaBadge, boolean showMediaBadge, MediaItem3 textMediaBadge, BadgeStyle textBadgeStyle, StateBadge stateBadge, BadgeLayout badgeLayout, ResourceStrings resourceStrings, AspectRatio imageAspectRatio, Shape thumbnailShape, boolean showTextMediaPlayIcon, ImageIdResolver imageIdResolver, int i, int i2, int i3, Composer composer, int i4) {
        StackedCardThumbnailContent(image, cardColors, mediaBadgeStyle, mediaBadge, showMediaBadge, textMediaBadge, textBadgeStyle, stateBadge, badgeLayout, resourceStrings, imageAspectRatio, thumbnailShape, showTextMediaPlayIcon, imageIdResolver, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i3);
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered text-badge lambda, kept under a plain name so the lambda can call it.
     */
    public static Unit textMediaBadgeIcon(boolean showPlayIcon, StateValue12 cardColors, BadgeStyle textBadgeStyle, Composer $composer, int $changed) {
        return StackedCardThumbnailContent$lambda$3$lambda$2$lambda$1$lambda$0$lambda$9(showPlayIcon, cardColors, textBadgeStyle, $composer, $changed);
    }

    /**
     * Each parameter owns a 3-bit slot in a change mask: slots 0 to 9 in $changed, slots 10 to 13
     * in $changed1 restarting at 0. The $default bits 4, 16, 32, 1024 and 4096 match parameter
     * positions 2, 4, 5, 10 and 12. For example, cardColors is slot 1 (mask 48). If the caller
     * left those bits at 0, changed() sets 32 when the value differs from last time and 16 when it
     * does not.
     */
    public static final void StackedCardThumbnailContent(ImageModel image, StateValue12 cardColors, BadgeStyle3 mediaBadgeStyle, MediaBadge mediaBadge, boolean showMediaBadge, MediaItem3 textMediaBadge, BadgeStyle textBadgeStyle, StateBadge stateBadge, BadgeLayout badgeLayout, ResourceStrings resourceStrings, AspectRatio imageAspectRatio, Shape thumbnailShape, boolean showTextMediaPlayIcon, ImageIdResolver imageIdResolver, Composer $composer, int $changed, int $changed1, int $default) {
        int $dirty = $changed;
        int $dirty1 = $changed1;
        Intrinsics.checkNotNullParameter(cardColors, "cardColors");
        Intrinsics.checkNotNullParameter(mediaBadge, "mediaBadge");
        Intrinsics.checkNotNullParameter(textBadgeStyle, "textBadgeStyle");
        Intrinsics.checkNotNullParameter(stateBadge, "stateBadge");
        Intrinsics.checkNotNullParameter(badgeLayout, "badgeLayout");
        Intrinsics.checkNotNullParameter(resourceStrings, "resourceStrings");
        Intrinsics.checkNotNullParameter(thumbnailShape, "thumbnailShape");
        Intrinsics.checkNotNullParameter(imageIdResolver, "imageIdResolver");
        // Key 316800508 identifies this function's restart group; it is closed by endRestartGroup
        // after the body or the skip.
        Composer $composer2 = $composer.startRestartGroup(316800508);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(image) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(cardColors) ? 32 : 16;
        }
        int mediaBadgeStyleDefault = $default & 4;
        BadgeStyle3 mediaBadgeStyle2 = mediaBadgeStyle;
        if (mediaBadgeStyleDefault != 0) {
            // A defaulted parameter gets both of its slot bits without asking the composer,
            // because its value is replaced below before use.
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(mediaBadgeStyle) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(mediaBadge) ? 2048 : 1024;
        }
        int showMediaBadgeDefault = $default & 16;
        if (showMediaBadgeDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(showMediaBadge) ? 16384 : 8192;
        }
        int textMediaBadgeDefault = $default & 32;
        MediaItem3 textMediaBadge2 = textMediaBadge;
        if (textMediaBadgeDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(textMediaBadge) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changed(textBadgeStyle) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            // If bit 16777216 is set in $changed, stateBadge is compared with changedInstance
            // (identity) instead of changed (equality).
            $dirty |= ((($changed & 16777216) == 0) ? $composer2.changed(stateBadge) : $composer2.changedInstance(stateBadge)) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer2.changed(badgeLayout) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer2.changedInstance(resourceStrings) ? 536870912 : 268435456;
        }
        // The second mask starts with imageAspectRatio at slot 0, which is why the same 6, 48, 384
        // and 3072 values reappear here.
        int imageAspectRatioDefault = $default & 1024;
        if (imageAspectRatioDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer2.changed(imageAspectRatio) ? 4 : 2);
        }
        if (($changed1 & 48) == 0) {
            $dirty1 |= $composer2.changed(thumbnailShape) ? 32 : 16;
        }
        int showTextMediaPlayIconDefault = $default & 4096;
        if (showTextMediaPlayIconDefault != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= $composer2.changed(showTextMediaPlayIcon) ? 256 : 128;
        }
        if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer2.changed(imageIdResolver) ? 2048 : 1024;
        }
        AspectRatio imageAspectRatio2;
        // shouldExecute decides from both dirty masks and the force bit whether to run the body or
        // skip to the group end.
        if ($composer2.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 1171) != 1170, $dirty & 1)) {
            if (mediaBadgeStyleDefault != 0) {
                mediaBadgeStyle2 = ((BadgeStyle3.DefaultBadgeStyle) null).DEFAULT;
            }
            // Defaults apply only when the body runs. On a skip, the restart lambda gets the
            // original values and the same $default mask, so the next run applies them again.
            // Defaults: showMediaBadge true, no text media badge, DEFAULT aspect ratio, no play
            // icon.
            if (showMediaBadgeDefault != 0) {
                showMediaBadge = true;
            }
            if (textMediaBadgeDefault != 0) {
                textMediaBadge2 = null;
            }
            if (imageAspectRatioDefault != 0) {
                imageAspectRatio2 = AspectRatio.AspectRatioPreset.Companion.DEFAULT;
            } else {
                imageAspectRatio2 = imageAspectRatio;
            }
            if (showTextMediaPlayIconDefault != 0) {
                showTextMediaPlayIcon = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(316800508, $dirty, $dirty1, "com.evtetec.cuento.compose.abcnews.components.cards.StackedCardThumbnail (StackedCardThumbnail.kt:55)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Inlined Box: top-start alignment with propagateMinConstraints false, so each child
            // is aligned individually through boxScope.align.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, companion);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            // Fails early if no applier is attached, before any layout node is created or reused.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused.
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            Updater.set_impl_2(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set_impl_2(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value.
            if (updater.getInserting() || !ValueChecks.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, materialized, uiNode.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            int shifted = $dirty1 << 6;
            // Shifts move slot bits into Thumbnail's layout: image goes from slot 0 (<<3, &112) to
            // slot 1, and imageAspectRatio goes from slot 0 of $dirty1 (<<6, &896) to slot 2.
            // thumbnailShape moves from 1 to 3, and imageIdResolver from 3 (<<3, &57344) to 4. The
            // default mask 1 lets Thumbnail use its own modifier.
            Thumbnail(null, image, imageAspectRatio2, thumbnailShape, imageIdResolver, $composer2, $dirty << 3 & 112 | shifted & 896 | shifted & 7168 | $dirty1 << 3 & 57344, 1);
            // Each branch opens its own replace group with a distinct key, so toggling
            // showMediaBadge swaps whole groups instead of misaligning later slots.
            if (showMediaBadge) {
                $composer2.startReplaceGroup(-1451426982);
                // mediaBadge's slot 3 bits shift right by 6 into slot 1, its position in render,
                // while mediaBadgeStyle's slot 2 bits stay in place for its third position.
                BadgeIcon.render(TestTagKt.testTag(boxScope.align(companion, badgeAlignment(mediaBadge)), "stackedCardMediaBadge"), mediaBadge, mediaBadgeStyle2, cardColors.getIconColor(), $composer2, $dirty >> 6 & 112 | $dirty & 896, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1451071412);
                $composer2.endReplaceGroup();
            }
            if (textMediaBadge2 != null) {
                $composer2.startReplaceGroup(-1450998345);
                Modifier textMediaBadgeModifier = boxScope.align(companion, textBadgeStyle.getAlignment());
                BadgeColors badgeColors = cardColors.getBadgeColors();
                boolean showPlayIcon = showTextMediaPlayIcon;
                // Key 1464853086 matches the trace key inside the lambda body. The lambda reads
                // the current showPlayIcon, cardColors and textBadgeStyle each time it runs.
                ComposableLambda badgeContent = ComposableLambdaKt.rememberComposableLambda(1464853086, true,
                        (Function2) (given0, given1) -> textMediaBadgeIcon(showPlayIcon, cardColors, textBadgeStyle, (Composer) given0, (Integer) given1),
                        $composer2, 54);
                int shifted15 = $dirty >> 15;
                // textMediaBadge slot 5 shifts to 0 (>>15, &14), textBadgeStyle slot 6 to 2 (>>12,
                // &896), and resourceStrings slot 9 to 4 (>>15, &57344). 196608 fills slot 5 for
                // the lambda; the modifier and badgeColors slots get no bits.
                AbcTextBadgeKt.AbcTextBadgeContent(textMediaBadge2, textMediaBadgeModifier, textBadgeStyle, badgeColors, resourceStrings, badgeContent, $composer2, $dirty >> 12 & 896 | (shifted15 & 14 | 196608) | shifted15 & 57344, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1450137940);
                $composer2.endReplaceGroup();
            }
            InlineStatus stateBadgeType = stateBadge.getType();
            InlineStatus liveOnThumbnail = InlineStatus.LIVE_ON_THUMBNAIL;
            // The state badge is drawn only when the badge type is LIVE_ON_THUMBNAIL, compared
            // with ==; any other type draws nothing.
            if (stateBadgeType == liveOnThumbnail) {
                $composer2.startReplaceGroup(-1450060967);
                StateBadges.stateBadge(boxScope.align(companion, badgeLayout.getAlignment()), liveOnThumbnail, cardColors.getStateColors().getBackgroundColor(), cardColors.getStateColors().getContentColor(), badgeLayout.getShape(), $composer2, 48, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1449704436);
                $composer2.endReplaceGroup();
            }
            // Closes the Box node opened by startReusableNode; each badge above is a child of that
            // Box.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
            imageAspectRatio2 = imageAspectRatio;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // When non-null, the scope stores a lambda that reruns this function through
        // StackedCardThumbnailWithDefaults. It passes the resolved values along with the original
        // $changed, $changed1 and $default.
        if (endRestartGroup != null) {
            BadgeStyle3 badgeStyle3 = mediaBadgeStyle2;
            boolean showMediaBadge2 = showMediaBadge;
            MediaItem3 mediaItem3 = textMediaBadge2;
            AspectRatio aspectRatio = imageAspectRatio2;
            boolean showTextMediaPlayIcon2 = showTextMediaPlayIcon;
            endRestartGroup.updateScope((given0, given1) -> StackedCardThumbnailWithDefaults(image, cardColors, badgeStyle3, mediaBadge, showMediaBadge2, mediaItem3, textBadgeStyle, stateBadge, badgeLayout, resourceStrings, aspectRatio, thumbnailShape, showTextMediaPlayIcon2, imageIdResolver, $changed, $changed1, $default, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Draws the play icon only when z is true. It is sized by textBadgeStyle's icon size, tinted
     * with the badge's primary color and test-tagged. When the force bit is clear and the flags
     * report no change, shouldExecute skips the body.
     */
    public static final Unit StackedCardThumbnailContent$lambda$3$lambda$2$lambda$1$lambda$0$lambda$9(boolean z, StateValue12 cardColors, BadgeStyle textBadgeStyle, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1464853086, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.cards.StackedCardThumbnail.<anonymous>.<anonymous> (StackedCardThumbnail.kt:82)");
            }
            if (z) {
                $composer.startReplaceGroup(-1724326269);
                ImageVector playIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, DrawableResourceIds5.ic_play, $composer, 6);
                long iconColor = cardColors.getBadgeColors().getPrimary().getColor();
                IconKt.Icon_ww6aTOc_3(playIcon, null,
                        TestTagKt.testTag(SizeKt.size_3ABfNKs(Modifier.Companion, textBadgeStyle.getIconSize()),
                                "REGULAR_STACKED_CARD_TEXT_MEDIA_BADGE"), iconColor, $composer, 48, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1723872956);
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * $default bit 1 selects Modifier.Companion for the receiver and bit 4 selects the DEFAULT
     * ratio. The other three parameters always use the caller's values.
     */
    public static final void Thumbnail(Modifier $this$Thumbnail, ImageModel image, AspectRatio ratio, Shape thumbnailShape, ImageIdResolver imageIdResolver, Composer $composer, int $changed, int $default) {
        ImageModel image2 = image;
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(937095741);
        int modifierDefault = $default & 1;
        Modifier modifier = $this$Thumbnail;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed($this$Thumbnail) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(image) ? 32 : 16;
        }
        int ratioDefault = $default & 4;
        AspectRatio ratio2 = ratio;
        if (ratioDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(ratio) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(thumbnailShape) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(imageIdResolver) ? 16384 : 8192;
        }
        if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ratioDefault != 0) {
                ratio2 = AspectRatio.AspectRatioPreset.Companion.DEFAULT;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(937095741, $dirty, -1, "com.evtetec.cuento.compose.abcnews.components.cards.Thumbnail (StackedCardThumbnail.kt:116)");
            }
            // A null image becomes a fresh ImageModel, so ThumbnailImageContent and getRatio
            // always get a non-null model.
            if (image == null) {
                image2 = new ImageModel(
                        "", null, false,
                        null, null, null,
                        62, null
                );
            }
            Integer placeholderId;
            // For example, a DEFAULT ratio asks the resolver for the 16:9 placeholder and any
            // other ratio asks for the square one. If the resolver returns null,
            // icon_photo_unavailable is used.
            if (ValueChecks.areEqual(ratio2, AspectRatio.AspectRatioPreset.Companion.DEFAULT)) {
                placeholderId = ImageIdResolver.imageIdDefault(imageIdResolver, "card_placeholder_16_9", false, 2, null);
            } else {
                placeholderId = ImageIdResolver.imageIdDefault(imageIdResolver, "card_placeholder_square", false, 2, null);
            }
            ImageSource imageSourceRes = ImageLoader5.fromResource(placeholderId != null ? placeholderId.intValue() : DrawableResourceIds5.icon_photo_unavailable, null, null, ContentScale.Companion.getFillBounds(), null, 22, null);
            Modifier testTag = TestTagKt.testTag(BorderModifiers.shaped(modifier, thumbnailShape), "stackedCardThumbnail");
            AspectRatio imageRatio = image2.getRatio();
            // A model without a ratio is passed as AspectRatio.Undefined. The requested ratio is
            // forwarded as a preset only if it is an AspectRatioPreset, otherwise as null.
            ThumbnailImageKt.ThumbnailImageContent(image2, testTag, imageRatio == null ? AspectRatio.Undefined.INSTANCE : imageRatio, ratio2 instanceof AspectRatio.AspectRatioPreset ? (AspectRatio.AspectRatioPreset) ratio2 : null, null, new ImageRequest(null, imageSourceRes, null, null, 13, null), null, $composer2, 0, 80);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier2 = modifier;
            AspectRatio aspectRatio = ratio2;
            // Reruns through StackedCardThumbnail with the original image argument, not the
            // replacement model built above.
            endRestartGroup.updateScope((given0, given1) -> StackedCardThumbnail(modifier2, image, aspectRatio, thumbnailShape, imageIdResolver, $changed, $default, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * A VIDEO badge is centered over the thumbnail; every other badge type sits at bottom-start.
     */
    public static final Alignment badgeAlignment(MediaBadge mediaBadge) {
        MediaBadge.Type type = mediaBadge.getType();
        switch (type) {
            case VIDEO:
                return Alignment.Companion.getCenter();
            default:
                return Alignment.Companion.getBottomStart();
        }
    }
}
