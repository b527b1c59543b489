/*
 * Renders one atomic component node in Jetpack Compose by choosing a renderer from the node's
 * runtime type. Media playback nodes go to a video player wired to a player view model read from
 * the composition. renderAtomicView fills in per-parameter change bits and opens a restart group.
 * It then tags the modifier through passThrough with the element id and the node's qualified class
 * name, and dispatches through an instanceof chain. renderMediaPlaybackView remembers derived
 * player inputs and either hands them to a layout taken from the composition or calls RenderVideo
 * directly. The static Scope, Restart and Content helpers are the bodies of the lambdas registered
 * for recomposition or passed as content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AtomicViewRenderer {
    /**
     * Body of the content lambda given to the adaptive layout. It draws RenderVideo with a bare
     * Modifier.Companion; the outer modifier goes to the layout's render call instead.
     */
    public static Unit renderMediaPlaybackContent(MediaPlaybackConfiguration mediaPlaybackConfiguration, EventSink4 eventSink4, Composer composer, int i) {
        // The body runs unless the low two bits of i equal 2. In that case skipToGroupEnd keeps
        // the earlier output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1604643273, i, -1, "com.evtetec.prism.cards.compose.ui.components.practical.RenderMediaPlaybackView.<anonymous> (RenderAtomicView.kt:156)");
            }
            RenderVideoKt.RenderVideo(Modifier.Companion, mediaPlaybackConfiguration, eventSink4, false, composer, 3078, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for renderAtomicView. It replays the original arguments, including the
     * caller's i and defaults mask i2 rather than the computed dirty bits, and sets the low bit of
     * i through updateChangedFlags.
     */
    public static Unit renderAtomicViewScope(ComponentNode atomicView, Modifier modifier, String pinwheelElementId, int i, int i2, Composer composer, int i3) {
        renderAtomicView(atomicView, modifier, pinwheelElementId, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered at the normal exit of renderMediaPlaybackView. It has the same call
     * shape as renderMediaPlaybackViewRestart.
     */
    public static Unit renderMediaPlaybackViewScope(Modifier modifier, MediaPlaybackConfiguration mediaPlaybackConfiguration, int i, Composer composer, int i2) {
        renderMediaPlaybackView(modifier, mediaPlaybackConfiguration, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered on the early return taken when no player view model was provided.
     */
    public static Unit renderMediaPlaybackViewRestart(Modifier modifier, MediaPlaybackConfiguration mediaPlaybackConfiguration, int i, Composer composer, int i2) {
        renderMediaPlaybackView(modifier, mediaPlaybackConfiguration, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Picks a renderer by the runtime type of atomicView. When i2 & 2 is set, modifier defaults to
     * Modifier.Companion; when i2 & 4 is set, pinwheelElementId defaults to null. i carries the
     * caller's change state per parameter and is completed here into dirty. The instanceof checks
     * run in order, so a node that is an instance of several listed types takes the earliest
     * branch. Each branch sits in its own replace group, so a node whose type changes gets that
     * branch's output replaced rather than reused.
     */
    public static final void renderAtomicView(final ComponentNode atomicView, Modifier modifier, String pinwheelElementId, Composer composer, final int i, final int i2) {
        String str = pinwheelElementId;
        int dirty = i;
        Composer startRestartGroup = composer.startRestartGroup(-1087553672);
        // When the caller left atomicView's bits (mask 6) unset, the composer is asked: 4 if the
        // instance changed, 2 if not. changedInstance compares by identity.
        if ((i & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(atomicView) ? 4 : 2) | i;
        }
        int i3 = i2 & 2;
        // A defaulted modifier is marked 48 without calling changed. Its default value is only
        // substituted once the body runs.
        if (i3 != 0) {
            dirty |= 48;
        } else if ((i & 48) == 0) {
            // Otherwise the modifier is compared by equality: 32 if it changed, 16 if it is equal.
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        int i4 = i2 & 4;
        if (i4 != 0) {
            // Same scheme for the element id: 384 when defaulted, else 256 if changed and 128 if
            // equal.
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= startRestartGroup.changed(pinwheelElementId) ? 256 : 128;
        }
        // Runs unless dirty & 147 equals 146, that is, all three slots read unchanged (2 + 16 +
        // 128) and the low bit is clear. Example: dirty 146 skips, while 148 (atomicView changed)
        // gives 144 after masking and runs.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Defaults are applied only on the executing path. On a skip, modifier2 and str keep
            // the passed values, which the restart lambda then captures.
            if (i3 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (i4 != 0) {
                str = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1087553672, dirty, -1, "com.evtetec.prism.cards.compose.ui.components.practical.RenderAtomicView (RenderAtomicView.kt:48)");
            }
            // Most branches receive this tagged modifier. OverflowMenu and Spacer get modifier2,
            // and StandaloneComponent gets null.
            Modifier passThroughModifier = ModifierExtensionsKt.passThrough(modifier2, str, ClassRefs.of(atomicView.getClass()).getQualifiedName());
            if (atomicView instanceof ErrorLabel) {
                startRestartGroup.startReplaceGroup(-1462014083);
                // dirty & 14 forwards only atomicView's change bits to renderers that take the
                // node as their first parameter.
                RenderErrorLabelKt.renderErrorLabel((ErrorLabel) atomicView, passThroughModifier, startRestartGroup, dirty & 14, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof ImageConfiguration) {
                startRestartGroup.startReplaceGroup(1922306884);
                // The configuration is renderImage's second parameter, so its bits move one slot
                // up. For example, dirty & 14 of 4 becomes (4 << 3) & 112 = 32.
                RenderImageKt.renderImage(passThroughModifier, (ImageConfiguration) atomicView, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof IconConfiguration) {
                startRestartGroup.startReplaceGroup(-1462007428);
                RenderIconKt.renderIcon((IconConfiguration) atomicView, passThroughModifier, startRestartGroup, dirty & 14, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof Box) {
                startRestartGroup.startReplaceGroup(-1462004117);
                // Passes null for three optional parameters and a shared singleton lambda as the
                // container's content.
                RenderViewContainerKt.RenderViewContainer((Box) atomicView, passThroughModifier, null, null, null, ComposableSingletons.INSTANCE.getLambda1367762618(), startRestartGroup, (dirty & 14) | 196608, 28);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof BackgroundImage) {
                startRestartGroup.startReplaceGroup(-1461999169);
                RenderBackgroundImageKt.renderBackgroundImage((BackgroundImage) atomicView, passThroughModifier, startRestartGroup, dirty & 14, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof SubtitleConfiguration) {
                startRestartGroup.startReplaceGroup(-1461995676);
                RenderSubtitleKt.renderSubtitle((SubtitleConfiguration) atomicView, passThroughModifier, startRestartGroup, dirty & 14, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof ButtonIcon) {
                startRestartGroup.startReplaceGroup(-1461992096);
                RenderButtonIconKt.renderButtonIcon((ButtonIcon) atomicView, passThroughModifier, startRestartGroup, dirty & 14, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof BadgeConfiguration) {
                startRestartGroup.startReplaceGroup(-1461988674);
                RenderBadgeKt.renderBadge((BadgeConfiguration) atomicView, passThroughModifier, startRestartGroup, dirty & 14, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof ControlComponent) {
                startRestartGroup.startReplaceGroup(1923121378);
                ControlComponent control = (ControlComponent) atomicView;
                // The outer group wraps a nested group per rendering strategy. CIRCULAR, LINEAR
                // and SEEK each pick their own progress renderer.
                ProgressStyleConfiguration.RenderingStrategy renderingStrategy = control.getConfig().getRenderingStrategy();
                switch (renderingStrategy) {
                    case CIRCULAR:
                        startRestartGroup.startReplaceGroup(-1461979217);
                        RenderProgressIndicatorKt.RenderCircularProgressIndicator(control, passThroughModifier, startRestartGroup, dirty & 14, 0);
                        startRestartGroup.endReplaceGroup();
                        break;
                    case LINEAR:
                        startRestartGroup.startReplaceGroup(-1461972057);
                        RenderProgressIndicatorKt.RenderProgressIndicator(control, passThroughModifier, startRestartGroup, dirty & 14, 0);
                        startRestartGroup.endReplaceGroup();
                        break;
                    case SEEK:
                        startRestartGroup.startReplaceGroup(-1461965191);
                        RenderProgressIndicatorKt.RenderSeekBarWithExpandableTrackIndicator(control, passThroughModifier, startRestartGroup, dirty & 14, 0);
                        startRestartGroup.endReplaceGroup();
                        break;
                    default:
                        startRestartGroup.startReplaceGroup(-1461981855);
                        startRestartGroup.endReplaceGroup();
                        Unreachable.noWhenBranchMatched();
                        return;
                }
                // Closes the outer ControlComponent group after the inner one, keeping the groups
                // nested.
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof OverflowMenuConfiguration) {
                startRestartGroup.startReplaceGroup(-1461958009);
                // dirty & 126 forwards both atomicView's and the modifier's change bits (14 +
                // 112), which fits because modifier2 is passed through unchanged.
                RenderOverflowMenuKt.RenderOverflowMenu((OverflowMenuConfiguration) atomicView, modifier2, startRestartGroup, dirty & 126, 0);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof SpacerConfiguration) {
                startRestartGroup.startReplaceGroup(-1461954341);
                SpacerKt2.renderSpacer((SpacerConfiguration) atomicView, modifier2, startRestartGroup, dirty & 126);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof MediaPlaybackConfiguration) {
                startRestartGroup.startReplaceGroup(-1461950668);
                // Same bit shift as the image branch, because the configuration is
                // renderMediaPlaybackView's second parameter.
                renderMediaPlaybackView(passThroughModifier, (MediaPlaybackConfiguration) atomicView, startRestartGroup, (dirty << 3) & 112);
                startRestartGroup.endReplaceGroup();
            } else if (atomicView instanceof StandaloneComponent) {
                startRestartGroup.startReplaceGroup(-1461945681);
                // Receives null instead of any modifier.
                RenderStandaloneComponentKt.renderStandaloneComponent((StandaloneComponent) atomicView, null, startRestartGroup, dirty & 14, 2);
                startRestartGroup.endReplaceGroup();
            } else {
                // Unmatched node types render nothing but still open and close a group of their
                // own.
                startRestartGroup.startReplaceGroup(1924352202);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The runtime returns a scope only when this call may need to recompose. The lambda then
        // reruns it with the same arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved values. After a full pass these are the defaults, so a restart
            // passes them explicitly while i2 still marks them as defaulted.
            final String str3 = str;
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderAtomicViewScope;
                    renderAtomicViewScope = AtomicViewRenderer.renderAtomicViewScope(atomicView, modifier3, str3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return renderAtomicViewScope;
                }
            });
        }
    }

    /**
     * Renders a media node as video and needs a player view model from LocalPlayerViewModel.
     * Without one it logs a warning and draws nothing. A metadata string, a KeepScreenOff flag and
     * a start type are each remembered against their own key, and VideoPlayerParams is then
     * remembered against all of them. If LocalAdaptiveCardVideoLayout supplies a layout, that
     * layout renders; otherwise RenderVideo is called directly.
     */
    public static final void renderMediaPlaybackView(final Modifier modifier, final MediaPlaybackConfiguration mediaPlaybackConfiguration, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(-2020622830);
        int i2 = i;
        // Same change-bit scheme with two slots: the modifier in mask 6 and the configuration in
        // mask 48, both compared by equality.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(mediaPlaybackConfiguration) ? 32 : 16;
        }
        // Skips only when both slots read unchanged (2 + 16 = 18) and the low bit is clear.
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2020622830, i2, -1, "com.evtetec.prism.cards.compose.ui.components.practical.RenderMediaPlaybackView (RenderAtomicView.kt:113)");
            }
            final EventSink4 eventSink4 = startRestartGroup.consume(LocalPlayerViewModelKt.getLocalPlayerViewModel());
            // Identity check against the no-op sentinel. This early return bypasses the shared
            // ending below, so it must end the trace and the restart group itself. It also
            // registers a restart, so a later recomposition can try again.
            if (eventSink4 == NoOpPlayerViewModel.INSTANCE) {
                Logging.INSTANCE.getLogger().warn("MediaPlaybackConfiguration present but no inline PlayerViewModel was provided. Wrap the stack with CompositionLocalProvider(LocalPlayerViewModel provides yourViewModel).");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            Unit renderMediaPlaybackViewRestart;
                            renderMediaPlaybackViewRestart = AtomicViewRenderer.renderMediaPlaybackViewRestart(modifier, mediaPlaybackConfiguration, i, (Composer) obj, ((Integer) obj2).intValue());
                            return renderMediaPlaybackViewRestart;
                        }
                    });
                    return;
                }
                return;
            }
            // The remember blocks below must run in the same order on every pass, because the
            // composer matches remembered values by position. The metadata string is recomputed
            // only when the video object changes. A video that is not MediaContent, or a metadata
            // conversion that yields null, gives the empty string.
            Object media = mediaPlaybackConfiguration.getContent().getVideo();
            boolean changed = startRestartGroup.changed(media);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                String str;
                Object currentMedia = mediaPlaybackConfiguration.getContent().getVideo();
                MediaContent mediaContent = currentMedia instanceof MediaContent ? (MediaContent) currentMedia : null;
                rememberedValue = (mediaContent == null || (str = MetadataUtils.asString(mediaContent.getMetadata())) == null) ? "" : str;
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            String str2 = (String) rememberedValue;
            MediaPlaybackAttributes playbackAttributes = mediaPlaybackConfiguration.getPlaybackAttributes();
            boolean changed2 = startRestartGroup.changed(playbackAttributes);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                boolean booleanValue = false;
                Iterable attributes = playbackAttributes.getAttributes();
                // Iteration is skipped for an empty Collection; other Iterables are walked anyway.
                // The flag turns true at the first KeepScreenOff. For example, [a, KeepScreenOff,
                // b] gives true after two steps, and an empty list gives false.
                if (!(attributes instanceof Collection) || !((Collection) attributes).isEmpty()) {
                    Iterator it = attributes.iterator();
                    while (it.hasNext()) {
                        if (((KeepScreenState) it.next()) instanceof KeepScreenState.KeepScreenOff) {
                            booleanValue = true;
                            break;
                        }
                    }
                }
                rememberedValue2 = Boolean.valueOf(booleanValue);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            boolean booleanValue2 = ((Boolean) rememberedValue2).booleanValue();
            // Read on every pass without remember; both values feed the key set of the params
            // below.
            final boolean booleanValue3 = BooleanUtils.orFalse(playbackAttributes.getStartBehavior().getNoAds());
            final String shieldContext = playbackAttributes.getShieldContext();
            // The play mode is recomputed only when the start behavior object changes.
            boolean changed3 = startRestartGroup.changed(playbackAttributes.getStartBehavior());
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = RenderVideoKt.toPlayMode(playbackAttributes.getStartBehavior());
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            final StartType startType = (StartType) rememberedValue3;
            final boolean z = booleanValue2;
            // Uses | rather than || so every changed() call runs on each pass, since
            // short-circuiting would skip calls and misalign the composer's slots. startType is
            // keyed by its ordinal.
            boolean changed4 = startRestartGroup.changed(str2) | startRestartGroup.changed(booleanValue3) | startRestartGroup.changed(z) | startRestartGroup.changed(shieldContext) | startRestartGroup.changed(startType.ordinal());
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                // Parameters 1 and 3–6 take their defaults. Only startType, the start flag, the
                // keep-screen flag and shieldContext come from the configuration.
                rememberedValue4 = new VideoPlayerParams(startType, true, booleanValue3, null, null, ImmersionMode.NONE, StackMode.STANDARD, z, shieldContext);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            final VideoPlayerParams videoPlayerParams = (VideoPlayerParams) rememberedValue4;
            // A layout supplied through the composition takes over rendering. It receives the view
            // model, its own model and click handler, the params, and a remembered content lambda
            // that draws RenderVideo.
            AdaptiveCardVideoLayout adaptiveCardVideoLayout = startRestartGroup.consume(LocalAdaptiveCardVideoLayoutKt.getLocalAdaptiveCardVideoLayout());
            if (adaptiveCardVideoLayout != null) {
                startRestartGroup.startReplaceGroup(1888491622);
                adaptiveCardVideoLayout.getVideoLayout().render(modifier, eventSink4, adaptiveCardVideoLayout.getModel(), videoPlayerParams, adaptiveCardVideoLayout.getClickHandler(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1604643273, true, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Unit renderMediaPlaybackContent;
                        renderMediaPlaybackContent = AtomicViewRenderer.renderMediaPlaybackContent(mediaPlaybackConfiguration, eventSink4, (Composer) obj, ((Integer) obj2).intValue());
                        return renderMediaPlaybackContent;
                    }
                }, startRestartGroup, 54), startRestartGroup, 196608 | (i2 & 14));
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(1889067447);
                // Direct path: forwards both of this function's change slots, i2 & 14 for the
                // modifier and i2 & 112 for the configuration.
                RenderVideoKt.RenderVideo(modifier, mediaPlaybackConfiguration, eventSink4, false, startRestartGroup, (i2 & 14) | 3072 | (i2 & 112), 0);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Normal exit, shared by the executed and skipped paths.
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderMediaPlaybackViewScope;
                    renderMediaPlaybackViewScope = AtomicViewRenderer.renderMediaPlaybackViewScope(modifier, mediaPlaybackConfiguration, i, (Composer) obj, ((Integer) obj2).intValue());
                    return renderMediaPlaybackViewScope;
                }
            });
        }
    }
}
