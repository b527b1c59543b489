/*
 * Renders a photo card for a feed item in Compose. bind is the entry point: it records whether the
 * content or the binder changed and delegates to renderPhotoCard. renderPhotoCard reads the Photo2
 * detail. Only when that detail's content is a VideoContent wrapping an ImageAsset does it emit a
 * column holding a clickable thumbnail, an 8 dp spacer, then title, caption and credit; any other
 * content emits an empty group. A click forwards the resolved Uri and the onClick callback to
 * PhotoComponents.openPhoto. restartBind and restartPhotoCard are the restart callbacks the
 * composer uses to rerun each function.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhotoComponentBinder
        implements ComponentBinders.ComponentBinder {
    public final PhotoUriResolver model;
    /**
     * Never called by the binder itself; it is handed to openPhoto on each thumbnail click.
     */
    public final Function1 onClick;

    public PhotoComponentBinder(PhotoUriResolver model, Function1 onClick) {
        this.model = model;
        this.onClick = onClick;
    }

    @Override
    public void bind(FeedLead content, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(551870757);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            // The content bits (mask 6) become 4 when the composer sees a change and 2 otherwise.
            // The binder bits (mask 0x30) use 32 and 16 the same way.
            $dirty |= composer.changed(content) != false ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(this) != false ? 32 : 16;
        }
        // Skips only when both parameters read unchanged (0x10 | 0x2 = 18) and the force bit is
        // clear.
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart((int)551870757, (int)$dirty, (int)-1, (String)"com.evtetec.prism.cards.compose.ui.PhotoComponentBinder.Bind (PhotoComponentBinder.kt:53)");
            }
            // $dirty & 0x7E forwards both parameters' bits but drops the low force bit.
            // renderPhotoCard takes the same parameters in the same positions, so the bits stay
            // valid.
            this.renderPhotoCard(content, composer, $dirty & 0x7E);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((nextComposer, force) -> restartBind(this, content, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    public final void renderPhotoCard(FeedLead content, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(-640525161);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(content) != false ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(this) != false ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart((int)-640525161, (int)$dirty, (int)-1, (String)"com.evtetec.prism.cards.compose.ui.PhotoComponentBinder.PhotoCardView (PhotoComponentBinder.kt:59)");
            }
            // Casts the detail straight to Photo2, so any other detail type throws
            // ClassCastException here.
            ComponentContent componentContent = ((AdaptiveCardModel.Element2.Photo2)content.getDetail()).getContent();
            if (componentContent instanceof ComponentContent.VideoContent) {
                // Each branch uses its own replace group key, so the composer replaces the old
                // subtree when the content type changes between compositions.
                composer.startReplaceGroup(654847390);
                ImageAsset imageAsset = (ImageAsset)((ComponentContent.VideoContent)componentContent).getValue();
                // Resolved on every run of this body rather than remembered; only this Uri's
                // identity feeds the click handler's invalidation below.
                Uri uri = this.model.resolve(imageAsset);
                Modifier.Companion companion = Modifier.Companion;
                // Column layout node holding the image, spacer and texts
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(), composer, 0);
                // The composer's long composite key hash is folded to an int for the node.
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0 constructor = uiNode.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // Creates the column node on first insertion and reuses the existing node on
                // recomposition.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.constructor_impl(composer);
                Updater.set_impl_2(updater, measurePolicy, uiNode.getSetMeasurePolicy());
                Updater.set_impl_2(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
                // The key hash is written to the node only when inserting or when it differs from
                // the remembered copy, avoiding a redundant update.
                if (updater.getInserting() || !RuntimeChecks.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    updater.updateRememberedValue(compositeKeyHash);
                    updater.apply(compositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(updater, columnModifier, uiNode.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                ImageSource image = imageAsset.getImage();
                // The thumbnail is clipped to the theme's image shape and tagged "photo" for test
                // lookups.
                Modifier modifier = TestTagKt.testTag(ClipKt.clip(companion, AppTheme2.INSTANCE.getTheme(composer, AppTheme2.STABLE).getShapes().getImageShape()), "photo");
                AspectRatio aspectRatio = ((AdaptiveCardModel.Element2.Photo2)content.getDetail()).getAspectRatio();
                AspectRatio.Ratio proportion = ThumbnailImageKt.asRatioOrDefault(((AdaptiveCardModel.Element2.Photo2)content.getDetail()).getAspectRatio(), null);
                ImageRequest placeholderRequest = new ImageRequest(null, ImageLoader5.fromResource(DrawableResourceIds5.icon_photo_unavailable, null, null, ContentScale.Companion.getInside(), null, 22, null), null, null, 13, null);
                String string;
                // altText is used when present, and the metadata title only when altText is null;
                // an empty altText is kept as it is.
                ImageOptions imageOptions = new ImageOptions(null, null, (string = imageAsset.getAltText()) == null ? imageAsset.getMetadata().getTitle() : string, false, null, null, 0L, 123, null);
                // The handler captures uri, this and content, so it is rebuilt when content
                // changed ((dirty & 0xE) == 4), the binder changed ((dirty & 0x70) == 32), or the
                // Uri instance differs.
                boolean invalid = ($dirty & 0xE) == 4 | (($dirty & 0x70) == 32 | composer.changedInstance(uri));
                Object clickHandler = composer.rememberedValue();
                if (invalid || clickHandler == Composer.Companion.getEmpty()) {
                    clickHandler = (Function0) () -> onPhotoClicked(uri, this, content);
                    composer.updateRememberedValue(clickHandler);
                }
                ThumbnailImageKt.thumbnailImageContent(image, modifier, aspectRatio, proportion, imageOptions, placeholderRequest, (Function0) clickHandler, composer, 0, 0);
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(8.0f)), composer, 6);
                PhotoComponents.PhotoTitle(imageAsset, composer, 0);
                PhotoComponents.PhotoCaption(imageAsset, composer, 0);
                PhotoComponents.PhotoCredit(imageAsset, composer, 0);
                // Closes the column node before its replace group ends, keeping node and group
                // nesting balanced.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Non-video content still opens and closes a group, so the slot structure stays
                // consistent when the branch switches.
                composer.startReplaceGroup(656089963);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((nextComposer, force) -> restartPhotoCard(this, content, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Target of the remembered click lambda; returns Unit to satisfy Function0.
     */
    public static final Unit onPhotoClicked(Uri uri, PhotoComponentBinder binder, FeedLead content) {
        PhotoComponents.openPhoto(uri, binder.onClick, content);
        return Unit.INSTANCE;
    }

    public static Unit restartPhotoCard(PhotoComponentBinder binder, FeedLead content, int $changed, Composer composer, int force) {
        // Sets the low bit so the rerun executes instead of skipping.
        binder.renderPhotoCard(content, composer, RecomposeScopeImplKt.updateChangedFlags((int)(1 | $changed)));
        return Unit.INSTANCE;
    }

    public static Unit restartBind(PhotoComponentBinder binder, FeedLead content, int $changed, Composer composer, int force) {
        // Same restart pattern as restartPhotoCard, rerunning bind with the low bit set.
        binder.bind(content, composer, RecomposeScopeImplKt.updateChangedFlags((int)(1 | $changed)));
        return Unit.INSTANCE;
    }
}
