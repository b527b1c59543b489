/*
 * Builds the configuration objects for an inline video player's overlay controls: a loading
 * shutter, a play/pause transport, a seek bar, icon buttons and a subtitle host view.
 * inlineVideoTransportControlsStack picks which stack to show from interaction, playback state and
 * visibility mode. It delegates to loadingShutterStack or playPauseTransportStack, and those build
 * icons through transportPlayIcon or transportPauseIcon and iconControl. User actions leave as
 * ControlAction values: the seek bar sends them to the ControlsState action handler and then to
 * caller callbacks, while the play/pause icons hand Play or Pause to a caller-supplied handler.
 * The composable builders remember interaction sources, focus requesters and click lambdas in the
 * Composer, so their calls must stay in a stable order across recompositions.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Dp;
import androidx.media3.ui.SubtitleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class InlineVideoControls {

  /**
   * Reset callback for the subtitle host built in subtitleViewBox; it clears the view held by the
   * sink.
   */
  public static Unit resetView(EventSink4 $this_subtitleViewBox) {
    $this_subtitleViewBox.setView(null);
    return Unit.INSTANCE;
  }

  /**
   * Sends the action to the state's handler before running the caller's callback, so the player
   * sees it first; for example, 10 sends SkipBackward(10) and then runs onSkipBackward.
   */
  public static Unit skipBackward(ControlsState $state,
      Function0<Unit> $onSkipBackward, int duration) {
    $state.getActionHandler().invoke(new ControlAction.SkipBackward(duration));
    $onSkipBackward.invoke();
    return Unit.INSTANCE;
  }

  /**
   * Same order as skipBackward: SkipForward(seconds) goes to the handler, then onSkipForward runs.
   */
  public static Unit skipForward(ControlsState $state,
      Function0<Unit> $onSkipForward, int seconds) {
    $state.getActionHandler().invoke(new ControlAction.SkipForward(seconds));
    $onSkipForward.invoke();
    return Unit.INSTANCE;
  }

  /**
   * A seek has no caller callback; only the state's action handler is told, e.g. position 30 sends
   * SeekTo(30).
   */
  public static Unit seekTo(ControlsState $state, int position) {
    $state.getActionHandler().invoke(new ControlAction.SeekTo(position));
    return Unit.INSTANCE;
  }

  /**
   * Update callback for the subtitle host; it stores the view the host created in the sink.
   */
  public static Unit attachView(EventSink4 $this_subtitleViewBox, View view) {
    $this_subtitleViewBox.setView(view);
    return Unit.INSTANCE;
  }

  /**
   * View factory for the subtitle host; each call creates a new media3 SubtitleView bound to the
   * given context.
   */
  public static View createSubtitleView(Context context) {
    return new SubtitleView(context);
  }

  /**
   * Spinner component: a fixed 48 by 48 dp box, centred, tagged progressIndicator, drawn with the
   * circular strategy in the colour scheme's accent colour.
   */
  public static final ControlComponent circularLoadingIndicator(ExperimentConfig theme,
      Composer $composer, int $changed) {
    ProgressStyleConfiguration.SeekBarOverlayType seekBarOverlayType;
    ProgressStyleConfiguration.RenderingStrategy renderingStrategy;
    float f;
    float f2;
    // Trace start and trace end sit behind the same isTraceInProgress check, so either both run or
    // neither does.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-146839510, $changed, -1,
          "com.evtetec.cuento.compose.abcnews.components.video.player.common.circularLoadingIndicator (InlineVideoSharedControlConfigurations.kt:251)");
    }
    ColorScheme4 colors = theme.getColorScheme();
    Box box = new Box(new BoxConfig(
        new SizeSpec.FixedSize(new SizeDp(48.0f, null, 2, null),
            new SizeDp(48.0f, null, 2, null)), null,
        null, PopupPosition.CENTER, false, 0L, 54, null),
        null, null, null,
        new AccessibilityConfiguration("progressIndicator", null, null, false, null, false, false, 126, null), 14, null);
    renderingStrategy = ProgressStyleConfiguration.RenderingStrategy.CIRCULAR;
    ShimmerValue.ColorValue colorValue = new ShimmerValue.ColorValue(colors.getAccent(), null);
    seekBarOverlayType = null;
    f = 4.0f;
    f2 = 54.0f;
    ProgressStyleConfiguration progressStyleConfiguration = new ProgressStyleConfiguration(
        renderingStrategy, colorValue, null, null, null, null, Float.valueOf(f), 0, Float.valueOf(f2), Dp.constructor_impl(4.0f), Dp.constructor_impl(16.0f), Dp.constructor_impl(30.0f), seekBarOverlayType, 4284, null);
    int i = 121;
    ControlComponent controlComponent = new ControlComponent(null, box, progressStyleConfiguration,
        null, null, null, null, i, null);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return controlComponent;
  }

  /**
   * Builds the seek bar component from the current playback position and progress. It takes no
   * Composer, so it remembers nothing. Its three integer callbacks cast their argument to Integer
   * and unbox it, so the component must pass Integer values.
   */
  public static final ControlComponent seekBarControl(ExperimentConfig theme,
      ControlsState state, Function0<Unit> onSkipForward, Function0<Unit> onSkipBackward) {
    ThemeSource2 colors = theme.getColorScheme();
    // Position is read once here, so the component holds the value as of this call.
    int position = state.getPlayerState().getPlayback().getCurrent();

    Box chevron = new Box(
        new BoxConfig(
            new SizeSpec.RoundedBackground(null, 1, null),
            null,
            null,
            null,
            false,
            0,
            62, null
        ),
        null,
        null,
        null,
        new AccessibilityConfiguration(
            "progressIndicator",
            null,
            null,
            false,
            null,
            false,
            false,
            126, null
        ),
        14, null);

    // The Percent value starts at zero, while the live progress comes from state.getProgress() and
    // position; the surface, primary and accent colours fill three of the style's colour slots,
    // and progress text is overlaid on the bar.
    return new ControlComponent(
        new ProgressSource(new ProgressValue.Percent(0.0, 0.0, false, 0L, 14, null), state.getProgress(), position), chevron,
        new ProgressStyleConfiguration(
            ProgressStyleConfiguration.RenderingStrategy.SEEK,
            new ShimmerValue.ColorValue(colors.getSurface(), null),
            new ShimmerValue.ColorValue(colors.getPrimary(), null),
            null,
            null,
            new ShimmerValue.ColorValue(colors.getAccent(), null),
            4.0f,
            0,
            4.0f,
            Dp.constructor_impl(4.0f),
            Dp.constructor_impl(8.0f),
            Dp.constructor_impl(30.0f),
            ProgressStyleConfiguration.SeekBarOverlayType.PROGRESS_TEXT,
            152, null), null,
        value -> skipForward(state, onSkipForward, ((Integer) value).intValue()),
        value -> seekTo(state, ((Integer) value).intValue()),
        value -> skipBackward(state, onSkipBackward, ((Integer) value).intValue()),
        8, null);
  }

  /**
   * Seek bar background: a solid colour taken from the scheme's background, with a single Rounded
   * shape of 50.
   */
  public static final ViewStyleConfiguration seekBarColors(ExperimentConfig theme) {
    return new ViewStyleConfiguration(new Background.SolidColor2(new ShimmerValue.ColorValue(
        theme.getColorScheme().getBackground(), null)), Lists.singletonList(new ChipSpec.ShapeSpec.Rounded(50)));
  }

  /**
   * Builds a 48 dp clickable icon button with 12 dp padding. The $default bitmask chooses
   * fallbacks: bit 4 swaps in the theme's transport button style, and bits 8, 16, 32 and 64 null
   * out onClick, animatedTarget, id and contentDescription. For example, callers passing 116
   * (4+16+32+64) keep only their icon and onClick.
   */
  public static final IconConfiguration iconControl(InlineVideoTransportVisuals theme, int icon,
      ViewStyleConfiguration style, Function0<Unit> onClick, AnimatedTarget animatedTarget,
      String id, String contentDescription, Composer $composer, int $changed, int $default) {

    String clickableId;
    ViewStyleConfiguration viewStyleConfiguration;
    String accessibilityId;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1705108393, $changed, -1,
          "com.evtetec.cuento.compose.abcnews.components.video.player.common.iconControl (InlineVideoSharedControlConfigurations.kt:216)");
    }

    viewStyleConfiguration = ($default & 4) != 0
        ? theme.getTransportIconButtonStyle()
        : style;

    Function0 function0 = ($default & 8) != 0
        ? null
        : onClick;

    AnimatedTarget animatedTarget2 = ($default & 16) != 0
        ? null
        : animatedTarget;

    clickableId = ($default & 32) != 0
        ? null
        : id;

    accessibilityId = ($default & 64) != 0
        ? null
        : contentDescription;

    Object rememberedSource;

    // The interaction source and the focus requester live in two consecutive remembered slots that
    // are read in this order. On first composition rememberedValue returns Empty and a fresh
    // object is stored; later compositions get the same instance back.
    rememberedSource = $composer.rememberedValue();
    if (rememberedSource == Composer.Companion.getEmpty()) {
      rememberedSource = InteractionSourceKt.MutableInteractionSource();
      $composer.updateRememberedValue(rememberedSource);
    }

    MutableInteractionSource ms = (MutableInteractionSource) rememberedSource;
    Object someObj;

    // This second slot must keep following the first, or each read would pick up the other slot's
    // object.
    someObj = $composer.rememberedValue();
    if (someObj == Composer.Companion.getEmpty()) {
      someObj = new FocusRequester();
      $composer.updateRememberedValue(someObj);
    }

    IconConfig iconConfig = new IconConfig(
        Integer.valueOf(icon),
        null,
        theme.getIconTint(),
        null,
        null,
        26,
        null);

    // The accessibility label joins the theme prefix and the icon resource id; a prefix P with
    // icon 42 gives "P: 42".
    String iconSelector = theme.getIconLabelPrefix() + ": " + icon;

    // A missing id is replaced here, so the accessibility configuration never receives null as its
    // tag.
    String backgroundConfig = clickableId == null ? "" : clickableId;

    IconConfiguration iconConfiguration = new IconConfiguration(
        new Box(
            new BoxConfig(
                new SizeSpec.FixedSize(
                    new SizeDp(48.0f, null, 2, null),
                    new SizeDp(48.0f, null, 2, null)),
                null,
                new Padding(12.0f),
                null, false, 0L,
                58, null), viewStyleConfiguration,
            new ClickableConfig(
                ms,
                null,
                false,
                (FocusRequester) someObj, function0,
                null, 34, null), animatedTarget2,
            new AccessibilityConfiguration(
                backgroundConfig,
                iconSelector,
                accessibilityId,
                false, null, false, false,
                120, null)),
        iconConfig, null, 4, null);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return iconConfiguration;
  }

  /**
   * Returns the overlay stack to show, or null for none. When bit 128 of $default is set, the
   * visibility mode becomes Default. The checks run in order, so an earlier match wins over later
   * ones.
   */
  public static final StackContent inlineVideoTransportControlsStack(ExperimentConfig theme,
      InlineVideoTransportVisuals transportVisuals, boolean userInteracting,
      boolean hidePauseIcon, PlaybackState3 playbackState, ImageModel loadingShutterThumbnail,
      Function1<? super ControlAction, Unit> handleAction, ControlsConfig controlsVisibility,
      Composer $composer, int $changed, int $default) {
    ControlsConfig controlsVisibility2;
    StackContent layout;

    if (($default & 128) != 0) {
      controlsVisibility2 = ControlsConfig.Default;
    } else {
      controlsVisibility2 = controlsVisibility;
    }

    layout = null;

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-633208251, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.common.inlineVideoTransportControlsStack (InlineVideoSharedControlConfigurations.kt:135)");
    }

    // userInteracting selects the loading shutter whatever the playback state or visibility mode.
    if (userInteracting) {
      $composer.startReplaceGroup(1372240256);
      layout = loadingShutterStack(theme, transportVisuals, loadingShutterThumbnail, $composer, (126 & $changed) | (896 & ($changed >> 9)));
      $composer.endReplaceGroup();
    } else if (controlsVisibility2 == ControlsConfig.PlayingOrPausedOnly && hidePauseIcon) {
      $composer.startReplaceGroup(1372245350);
      layout = playPauseTransportStack(transportVisuals, true, handleAction, $composer, (14 & ($changed >> 3)) | 48 | (896 & ($changed >> 12)));
      $composer.endReplaceGroup();
    } else if (controlsVisibility2 == ControlsConfig.PlayingOrPausedOnly && playbackState == PlaybackState3.PAUSED) {
      $composer.startReplaceGroup(1372251783);
      layout = playPauseTransportStack(transportVisuals, false, handleAction, $composer, (14 & ($changed >> 3)) | 48 | (896 & ($changed >> 12)));
      $composer.endReplaceGroup();
    } else if (controlsVisibility2 == ControlsConfig.Default && playbackState != PlaybackState3.UNKNOWN) {
      $composer.startReplaceGroup(1372257643);
      layout = playPauseTransportStack(transportVisuals, hidePauseIcon, handleAction, $composer, (14 & ($changed >> 3)) | (112 & ($changed >> 6)) | (896 & ($changed >> 12)));
      $composer.endReplaceGroup();
    } else {
      $composer.startReplaceGroup(-409605736);
      $composer.endReplaceGroup();
    }

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    return layout;
  }

  /**
   * Full-size overlay stack: the thumbnail image is the first child and the centred spinner the
   * second; the spinner gets only the low bits of $changed.
   */
  public static final StackContent loadingShutterStack(ExperimentConfig theme,
      InlineVideoTransportVisuals transportVisuals, ImageModel loadingShutterThumbnail,
      Composer $composer, int $changed) {
    Orientation3 orientation3;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-175169036, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.common.loadingShutterStack (InlineVideoSharedControlConfigurations.kt:173)");
    }

    orientation3 = Orientation3.OVERLAY;

    BoxConfig boxConfig = new BoxConfig(
        SizeSpec.FillSize.INSTANCE, null, null, null, false, 0, 62, null);

    StackContent stackContent = new StackContent(
        new Box(boxConfig, null, null, null, null, 30, null),
        null, orientation3, null,
        0.0f, null, MoreLists.listOf(new
            LayoutItem[]{Layouts.child(loadingTitleOverlay(loadingShutterThumbnail, transportVisuals.getLoadingShutterThumbnailTestTag()),
            null,
            null,
            null, 7, null), Layouts.child(circularLoadingIndicator(theme, $composer, $changed & 14),
            PopupPosition.CENTER, null, null, 6, null)}), 58, null);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return stackContent;
  }

  /**
   * Builds an image that fills its box, tagged with the given test tag. A null thumbnail gives
   * null image content; otherwise a copy of the model is used with its sizing set to
   * AspectRatio.Default.
   */
  public static final ImageConfiguration loadingTitleOverlay(
      ImageModel loadingShutterThumbnail,
      String loadingShutterThumbnailTestTag) {

    BoxConfig boxConfig = new BoxConfig(SizeSpec.FillSize.INSTANCE, null, null, null, false, 0, 62, null);

    AccessibilityConfiguration accessibilityConfiguration = new AccessibilityConfiguration(
        loadingShutterThumbnailTestTag, null, null, false, null, false, false, 126, null);

    ImageConfiguration imageConfiguration = new ImageConfiguration(
        new Box(boxConfig, null, null, null, accessibilityConfiguration, 14, null),
        null,
        new ImageContentConfiguration(
            loadingShutterThumbnail != null
                ? ImageModel.copy$default(loadingShutterThumbnail, null, null, false, null, null, ImageSizing.AspectRatio.Default, 31, null)
                : null,
            null, null, null, 14, null),
        null, 10, null);

    return imageConfiguration;
  }

  /**
   * Full-size stack with one centred child: the pause icon when pause is true, otherwise the play
   * icon. Each branch has its own replace-group key, so each icon's remembered click lambda stays
   * in its own slot.
   */
  public static final StackContent playPauseTransportStack(
      InlineVideoTransportVisuals transportVisuals,
      boolean pause,
      Function1<? super ControlAction, Unit> handleAction,
      Composer $composer,
      int $changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(504001663, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.common.playPauseTransportStack (InlineVideoSharedControlConfigurations.kt:152)");
    }

    SizeSpec.FillSize fillSize = SizeSpec.FillSize.INSTANCE;
    boolean expandWidth = false;
    BoxConfig boxConfig = new BoxConfig(
        fillSize, null, null, null, expandWidth, 0,
        62, null);
    Box box = new Box(boxConfig, null, null, null, null, 30,
        null);
    LayoutItem child;
    if (pause) {
      $composer.startReplaceGroup(-491725163);
      child = Layouts.child(transportPauseIcon(transportVisuals, handleAction, $composer,
              (14 & $changed) | (112 & ($changed >> 3))),
          PopupPosition.CENTER,
          null, null, 6, null);
      $composer.endReplaceGroup();
    } else {
      $composer.startReplaceGroup(-491610122);
      child = Layouts.child(transportPlayIcon(transportVisuals, handleAction, $composer,
              (14 & $changed) | (112 & ($changed >> 3))),
          PopupPosition.CENTER,
          null, null, 6, null);
      $composer.endReplaceGroup();
    }

    StackContent stackContent = new StackContent(box, null, null,
        PopupPosition.CENTER, 0.0f, null, Lists.singletonList(child), 54, null);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return stackContent;
  }

  /**
   * Subtitle host box sized by sizeSpec, with only bottom padding set. The host gets three
   * callbacks that all act on the same sink: create a SubtitleView, store it on update, and clear
   * it on reset.
   */
  public static final SubtitleBox subtitleViewBox(EventSink4 this_subtitleViewBox, float
  subtitleBottomPadding, SizeSpec sizeSpec) {
    boolean expandWidth = false;
    BoxConfig boxConfig = new BoxConfig(sizeSpec, new Padding(0.0F, 0.0F, 0.0F, subtitleBottomPadding, 7, null), null, null, expandWidth, 0,
        60, null);
    Box subtileView = new Box(boxConfig, null, null, null, null, 30, null);
    Function1<Context, View> viewBuilder = context -> createSubtitleView(context);
    Function1<View, Unit> update = view -> attachView(this_subtitleViewBox, view);
    Function0<Unit> onReset = () -> resetView(this_subtitleViewBox);
    return new SubtitleBox(subtileView, viewBuilder, update, onReset);
  }

  /**
   * Pause button: wraps the handler in a remembered lambda that sends Pause, then builds the
   * button through iconControl.
   */
  public static final IconConfiguration transportPauseIcon(
      InlineVideoTransportVisuals transportVisuals,
      Function1<? super ControlAction, Unit> onPauseClicked,
      Composer $composer,
      int $changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(40069630, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.common.transportPauseIcon (InlineVideoSharedControlConfigurations.kt:200)");
    }

    int icon = DrawableIds2.ic_pause;

    // This reads as (112 & $changed) ^ 48, since & binds tighter than ^. Traced: bits 0 give 48,
    // so composer.changed decides; 32 gives 16 and validate becomes true; 16 gives 32 and 48 gives
    // 0, both leaving validate false and reusing the remembered lambda.
    int stateControl = 112 & $changed ^ 48;

    // The remembered click callback is rebuilt when the handler is reported as changed
    boolean validate = false;
    if (stateControl <= 32 || !$composer.changed(onPauseClicked)) {
      validate = (($changed & 48) == 32);
    } else {
      validate = true;
    }

    Object remembered = $composer.rememberedValue();
    // A lambda is also built when the slot is still Empty, which happens on first composition.
    if (validate || remembered == Composer.Companion.getEmpty()) {

      Function1<? super ControlAction, Unit> function1 = onPauseClicked;

      // The lambda captures the handler and sends Pause through onPauseClicked.
      remembered = (Function0<Unit>) () -> onPauseClicked(function1);

      $composer.updateRememberedValue(remembered);
    }

    Function0<Unit> onClick = (Function0<Unit>) remembered;
    // Passing 116 makes iconControl use the theme's button style and drop animatedTarget, id and
    // contentDescription.
    IconConfiguration iconConfiguration = iconControl(transportVisuals,
        icon,
        null,
        onClick,
        null, null, null,
        $composer, 14 & $changed, 116);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return iconConfiguration;
  }

  /**
   * Hands the Pause singleton to the handler.
   */
  public static final Unit onPauseClicked(Function1 $onPauseClicked) {
    $onPauseClicked.invoke(ControlAction.Pause.INSTANCE);
    return Unit.INSTANCE;
  }

  /**
   * Play button: same remember logic as transportPauseIcon, but with the play icon and the Play
   * action.
   */
  public static final IconConfiguration transportPlayIcon(
      InlineVideoTransportVisuals transportVisuals,
      Function1<? super ControlAction, Unit> onPlayClicked,
      Composer $composer, int $changed) {
    Object remembered;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(986381778, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.common.transportPlayIcon (InlineVideoSharedControlConfigurations.kt:190)");
    }

    int icon = DrawableIds2.ic_play;

    // Same derivation as in transportPauseIcon; changed ends up true in exactly the cases where
    // validate does there.
    int stateControl = 112 & $changed ^ 48;
    boolean changed = false;

    // The remembered click callback is rebuilt when the handler is reported as changed
    if (stateControl <= 32 || !$composer.changed(onPlayClicked)) {
      if (($changed & 48) != 32) {

        remembered = $composer.rememberedValue();
      } else {
        changed = true;
        remembered = $composer.rememberedValue();
      }
    } else {
      changed = true;
      remembered = $composer.rememberedValue();
    }

    if (changed || remembered == Composer.Companion.getEmpty()) {

      Function1<? super ControlAction, Unit> function1 = onPlayClicked;

      remembered = (Function0<Unit>) () -> onPlayClicked(function1);

      $composer.updateRememberedValue(remembered);
    }

    Function0<Unit> onClick = (Function0<Unit>) remembered;
    IconConfiguration iconConfiguration = iconControl(transportVisuals,
        icon,
        null,
        onClick,
        null, null, null,
        $composer, 14 & $changed, 116);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return iconConfiguration;
  }

  /**
   * Hands the Play singleton to the handler.
   */
  public static final Unit onPlayClicked(Function1 $onPlayClicked) {
    $onPlayClicked.invoke(ControlAction.Play.INSTANCE);
    return Unit.INSTANCE;
  }
}
