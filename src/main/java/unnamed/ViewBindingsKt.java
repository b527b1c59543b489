/*
 * Binds feed card data onto Android views. It sizes images by aspect ratio and loads them, shows a
 * progress bar from playback progress, sets badge icons and titles, and joins labels or tag values
 * into strings. Inline status rows go either through bindStatusViews for static display or through
 * bindObservableCore, which turns button clicks into ComponentAction events: each action puts the
 * row into the loading state, and a 5-second timer then restores the button. The *WithDefaults,
 * $default and *Defaults variants take a bit mask whose set bits replace arguments with fixed
 * defaults before delegating.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ViewBindingsKt {
   /**
    * Inclusive bounds: progress shows only from 1% through 99%, so an unstarted item (0) or a
    * finished one (100) hides the bar.
    */
   public static final IntRangeValue DEFAULT_PERCENT_RANGE = new IntRangeValue(1, 99);

   /**
    * A preset sets the ConstraintLayout ratio string from width and height, so 16 and 9 give
    * "16:9". Unspecified leaves the layout untouched, and any other subtype reaches
    * Unreachable.noWhenBranchMatched. The view's layout params must be
    * ConstraintLayout.LayoutParams or the cast throws ClassCastException.
    */
   public static final void applyAspectRatio(View view, AspectRatio aspectRatio) {
      if (aspectRatio instanceof AspectRatio.Unspecified) {
         return;
      }
      if (aspectRatio instanceof AspectRatio.AspectRatioPreset) {
         ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
         AspectRatio.AspectRatioPreset preset = (AspectRatio.AspectRatioPreset) aspectRatio;
         params.dimensionRatio = "" + preset.getWidth() + ":" + preset.getHeight();
         // Reassigning the params makes the view request a new layout, so the changed ratio takes
         // effect.
         view.setLayoutParams(params);
         return;
      }
      Unreachable.noWhenBranchMatched();
   }

   public static final void loadImageWithRatio(ImageView view, String url, AspectRatio aspectRatio, int placeholderId) {
      // Sizing comes first, so the load starts on a view that already has its final ratio.
      applyAspectRatio(view, aspectRatio);
      ImageLoaderUtils.loadUrlWithDefaults(view, url, null, placeholderId, 2, null);
   }

   // Bit 4 of the mask selects the default fallback image.
   public static void loadImageWithDefaults(ImageView view, String url, AspectRatio aspectRatio, int placeholderId, int mask, Object unused) {
      loadImageWithRatio(view, url, aspectRatio, (mask & 4) != 0 ? DrawableIds5.card_fallback_image : placeholderId);
   }

   public static final void loadImageForScreen(ImageView view, ImageModel imageModel, ScreenAspectRatio screenAspectRatio) {
      // The wide_screen boolean resource picks between the two ratios for the current
      // configuration. A null imageModel gives a null URL, but the ratio and the fallback image
      // still apply.
      AspectRatio aspectRatio = view.getResources().getBoolean(BoolResources.wide_screen) ? screenAspectRatio.getWideScreen() : screenAspectRatio.getRegular();
      String url = imageModel != null ? imageModel.resolveUrlFor(aspectRatio) : null;
      // Mask 4 replaces the placeholder 0 with card_fallback_image.
      loadImageWithDefaults(view, url, aspectRatio, 0, 4, null);
   }

   public static final void updateProgress(LinearProgressIndicator indicator, AsyncState.AsyncValue result, IntRangeValue percentRange, Function0 onComplete) {
      // Only a Value result holding a PlaybackProgress shows the bar; any other async state hides
      // it. Progress is a fraction: 0.456 becomes 45 (truncated), and any value above 1.0 becomes
      // 0, which the default range hides.
      if (result instanceof AsyncState.AsyncValue.Value) {
         double progress = ((PlaybackProgress) ((AsyncState.AsyncValue.Value) result).getData()).getProgress();
         int percent;
         if (progress <= 1.0) {
            percent = (int) (progress * 100.0);
         } else {
            percent = 0;
         }
         int first = percentRange.getFirst();
         // Visible only when first ≤ percent ≤ last; with the default 1..99, a percent of 45
         // shows, while 0 and 100 hide the bar.
         ToolbarHelper.setVisibleWithDefaults(indicator, percent <= percentRange.getLast() && first <= percent, null, 2, null);
         indicator.setMax(100);
         indicator.setProgress(percent);
         // Accessibility text, for example "45% Progress".
         indicator.setContentDescription(percent + "% Progress");
         // Runs on every update that reaches 100, not only the first, so onComplete is called
         // again if the same finished value is bound twice.
         if (percent >= 100) {
            onComplete.invoke();
         }
         return;
      }
      ToolbarHelper.hide(indicator);
   }

   // Bits 2 and 4 of the mask select the default range and the no-op completion callback.
   public static void updateProgressWithDefaults(LinearProgressIndicator indicator, AsyncState.AsyncValue result, IntRangeValue percentRange, Function0 onComplete, int mask, Object unused) {
      // The no-op callback is getUnit, which only returns Unit.
      updateProgress(indicator, result, (mask & 2) != 0 ? DEFAULT_PERCENT_RANGE : percentRange, (mask & 4) != 0 ? ViewBindingsKt::getUnit : onComplete);
   }

   public static final void bindHeaderStatus(InlineHeaderBinding binding, InlineContent inlineContent) {
      // Both binding types expose root, button and progress. Wrapping them in StatusViews lets one
      // routine serve both, and requireNonNull throws if any of the views is null.
      bindStatusViews(inlineContent, new StatusViews(Objects.requireNonNull(binding.getRoot()), Objects.requireNonNull(binding.button), Objects.requireNonNull(binding.progress)));
   }

   public static final void bindStatus(InlineViewBinding binding, InlineContent inlineContent) {
      // Same wrapping as bindHeaderStatus, for InlineViewBinding.
      bindStatusViews(inlineContent, new StatusViews(Objects.requireNonNull(binding.getRoot()), Objects.requireNonNull(binding.button), Objects.requireNonNull(binding.progress)));
   }

   public static final void bindStatusViews(InlineContent inlineContent, StatusViews views) {
      // Null content hides the whole row. Otherwise the text and follow icon are set and the row
      // is forced out of the loading state, so a row left loading by an earlier click shows its
      // button again.
      if (inlineContent == null) {
         ToolbarHelper.hide(views.getRoot());
      } else {
         views.getButton().setText(inlineContent.getText());
         applyFollowIcon(views.getButton(), inlineContent);
         applyButtonState(false, views);
         ToolbarHelper.show(views.getRoot());
      }
   }

   public static final void applyButtonState(boolean isLoading, StatusViews views) {
      // Here the button and the progress indicator get opposite visibility, and the button is not
      // clickable while loading, so it takes no further clicks until it is restored.
      views.getButton().setClickable(!isLoading);
      ToolbarHelper.setVisible(views.getButton(), !isLoading);
      ToolbarHelper.setVisible(views.getProgress(), isLoading);
   }

   public static final void bindButtonIcon(MediaBadge badge, MaterialButton button) {
      // Shown first, so every media type except NONE leaves the button visible; NONE hides it
      // again.
      ToolbarHelper.show(button);
      MediaBadge.MediaType type = badge.getType();
      switch (type) {
         case VIDEO:
            button.setIconResource(DrawableIds5.icon_play);
            return;
         case IMAGE:
            button.setIconResource(DrawableIds5.icon_photo_feed);
            return;
         case PHOTO:
            button.setIconResource(DrawableIds5.icon_camera);
            return;
         case PHOTO_GALLERY:
            button.setIconResource(DrawableIds5.icon_gallery_feed);
            return;
         case VERTS:
            button.setIconResource(DrawableIds5.icon_verts);
            return;
         case NONE:
            ToolbarHelper.hide(button);
            return;
         default:
            Unreachable.noWhenBranchMatched();
            return;
      }
   }

   public static final void bindLiveBadge(TileBadgeBinding binding, InlineStatus inlineStatus) {
      switch (inlineStatus) {
         case LIVE: {
            // Only LIVE shows the row, with the live icon drawn at the text's left and the
            // localized live label; every other status hides the root.
            binding.badge.setCompoundDrawablesWithIntrinsicBounds(DrawableIds5.icon_live_badge, 0, 0, 0);
            binding.badge.setText(binding.getRoot().getResources().getText(StringResources6.state_badge_live));
            FrameLayout root = binding.getRoot();
            ToolbarHelper.show(root);
            return;
         }
         default: {
            FrameLayout root = binding.getRoot();
            ToolbarHelper.hide(root);
            return;
         }
      }
   }

   public static final void bindBadgeIcon(AvailabilityBadge2 badge, ImageView imageView, boolean isCenterAligned) {
      BadgeType type;
      if (badge != null) {
         type = badge.getType();
      } else {
         type = null;
      }

      // A null badge, or a badge without a type, hides the icon. TITLE and LOCAL_RESOURCE also
      // hide it, and TITLE badges are left to bindTitle's text.
      if (type == null) {
         ToolbarHelper.hide(imageView);
      } else {
         switch (type) {
            case SUBSCRIPTION_REQUIRING:
               // isCenterAligned picks the centered or the left-aligned drawable; the content
               // description names the exclusivity for accessibility.
               imageView.setImageResource(getSubscriberExclusiveIcon(isCenterAligned));
               imageView.setContentDescription(imageView.getResources().getText(StringResources6.subscriber_exclusive));
               ToolbarHelper.show(imageView);
               break;
            case FAMILY_BUNDLE:
               imageView.setImageResource(getPremiumExclusiveIcon(isCenterAligned));
               imageView.setContentDescription(imageView.getResources().getText(StringResources6.premium_exclusive));
               ToolbarHelper.show(imageView);
               break;
            case TITLE:
            case LOCAL_RESOURCE:
               ToolbarHelper.hide(imageView);
               break;
            default:
               Unreachable.noWhenBranchMatched();
         }
      }
   }

   public static void bindBadgeIcon$default(AvailabilityBadge2 badge, ImageView imageView, boolean isCenterAligned, int mask, Object unused) {
      // Mask bit 4 defaults isCenterAligned to false, which selects the left-aligned icons.
      if ((mask & 4) != 0) {
         isCenterAligned = false;
      }

      bindBadgeIcon(badge, imageView, isCenterAligned);
   }

   public static final void bindTitle(AvailabilityBadge2 badge, MaterialTextView titleText) {
      // Only a TITLE badge shows its title; anything else, including a null badge, sets visibility
      // 8 (View.GONE), so the view takes no space.
      if ((badge != null ? badge.getType() : null) == BadgeType.TITLE) {
         ToolbarHelper.setTextWithDefaults(titleText, badge.getTitle(), null, 2, null);
      } else {
         titleText.setVisibility(8);
      }
   }

   public static void invokeFunction(Function1 function, Object p1) {
      function.invoke(p1);
   }

   public static ObservableSource createDismissTimer(InlineContent inlineContent, FeedLead feedLead, AppScheduler timerScheduler, AppScheduler observeScheduler, StatusViews views, Unit unit) {
      // The Unit click value is ignored; the action carries the content's text and its URI as
      // parsed by Uri.parse.
      ComponentAction componentAction = new ComponentAction(new ComponentAction.Action2(inlineContent.getText(), Uri.parse(inlineContent.getUri())), feedLead, null, 4, null);
      // Emits the action at once, then waits 5 seconds on timerScheduler. The timer emits nothing,
      // and when it completes or fails, doOnTerminate restores the button on observeScheduler.
      // Disposing the stream before then skips the restore, because doOnTerminate does not run on
      // disposal.
      return Observable.just(componentAction).mergeWith(
              Completable.timer(5L, TimeUnit.SECONDS, timerScheduler).observeOn(observeScheduler).doOnTerminate(() -> {
                 showDefaultState(views);
              })
      );
   }

   /**
    * Serves as the no-op completion callback in updateProgressWithDefaults.
    */
   public static Unit getUnit() {
      return Unit.INSTANCE;
   }

   public static String getValueText(ContentTag tag) {
      return tag.getValue();
   }

   public static boolean isNonBlank(String s) {
      return !StringUtils.isBlank(s);
   }

   /**
    * Accepts a tag only when its value is non-null and non-blank and its category differs from
    * TagCategory.TOPIC's category.
    */
   public static boolean isNonBlankTopic(ContentTag tag) {
      String value = tag.getValue();
      return value != null && !StringUtils.isBlank(value) && !ObjectEquality.areEqual(tag.getCategory(), TagCategory.TOPIC.getCategory());
   }

   public static ObservableSource invokeForObservable(Function1 function, Object p1) {
      return (ObservableSource) function.invoke(p1);
   }

   public static Unit setLoadingState(StatusViews views, ComponentAction componentAction) {
      applyButtonState(true, views);
      return Unit.INSTANCE;
   }

   public static final void applyFollowIcon(MaterialButton button, InlineContent inlineContent) {
      Pair pair;
      String followTag = inlineContent.getIconKey();
      // Maps the icon key to an icon and a selected state: "follow-checked" gives the check icon,
      // selected; "follow-add" gives the add icon, unselected; any other key gives resource 0,
      // unselected.
      if (ObjectEquality.areEqual(followTag, "follow-checked")) {
         pair = PairFactory.to(DrawableIds5.icon_check, true);
      } else if (ObjectEquality.areEqual(followTag, "follow-add")) {
         pair = PairFactory.to(DrawableIds5.icon_add, false);
      } else {
         pair = PairFactory.to(0, false);
      }

      int iconResource = ((Number) pair.component1()).intValue();
      boolean selected = ((Boolean) pair.component2()).booleanValue();
      button.setIconResource(iconResource);
      button.setSelected(selected);
   }

   public static final String joinTopicValues(String separator, List tags) {
      // Keeps the tags accepted by isNonBlankTopic, takes their values and joins them with the
      // separator and no prefix or suffix. The limit of -1 means no truncation, so the "..."
      // marker never appears. For example, values "News" and "Local" with separator ", " give
      // "News, Local".
      return SequencesKt.joinToString(
              SequencesKt.map(
                      SequencesKt.filter(
                              CollectionsKt.asSequence(tags),
                              tag -> isNonBlankTopic((ContentTag) tag)
                      ),
                      tag -> getValueText((ContentTag) tag)
              ),
              separator, "", "", -1, "...", null);
   }

   public static final String joinNonBlankValues(String separator, List values) {
      // Drops blank strings and joins the rest; for example, "A", a blank string and "B" joined
      // with "" give "AB".
      return CollectionsKt.joinToString(
              SequencesKt.toList(
                      SequencesKt.filter(
                              CollectionsKt.asSequence(values),
                              value -> isNonBlank((String) value)
                      )
              ),
              separator, "", "", -1, "...", null);
   }

   /**
    * These card helpers all join with an empty separator, so the values run together without
    * spaces.
    */
   public static final String joinNonBlankA(FeedModel.GroupItem.Condensed item) {
      return joinNonBlankValues("", item.getLabels());
   }

   public static final String joinNonBlankB(FeedModel.GroupItem.Enhanced item) {
      return joinNonBlankValues("", item.getLabels());
   }

   public static final String joinNonBlankF(FeedModel.GroupItem.RegularCard item) {
      return joinNonBlankValues("", item.getLabels());
   }

   public static final String joinTopicsB(FeedModel.GroupItem.Enhanced item) {
      return joinTopicValues("", item.getTags());
   }

   public static final String joinTopicsF(FeedModel.GroupItem.RegularCard item) {
      return joinTopicValues("", item.getTags());
   }

   public static final Observable bindObservableHeader(InlineHeaderBinding binding, InlineContent inlineContent, FeedLead feedLead, AppScheduler observeOn, AppScheduler dismissOn) {
      return bindObservableCore(inlineContent, feedLead,
              new StatusViews(Objects.requireNonNull(binding.getRoot()), Objects.requireNonNull(binding.button), Objects.requireNonNull(binding.progress)),
              observeOn, dismissOn);
   }

   public static final Observable bindObservable(InlineViewBinding binding, InlineContent inlineContent, FeedLead feedLead, AppScheduler observeOn, AppScheduler dismissOn) {
      return bindObservableCore(inlineContent, feedLead,
              new StatusViews(Objects.requireNonNull(binding.getRoot()), Objects.requireNonNull(binding.button), Objects.requireNonNull(binding.progress)),
              observeOn, dismissOn);
   }

   public static final Observable bindObservableCore(InlineContent inlineContent, FeedLead feedLead, StatusViews views, AppScheduler observeOn, AppScheduler dismissOn) {
      // Null content yields an empty Observable, so the button's clicks are never observed.
      if (inlineContent == null) {
         return Observable.empty();
      }
      // Nothing below runs until the returned Observable is subscribed.
      Observable clicks = ViewClicks.clicks(views.getButton());
      // Argument order matters: dismissOn becomes the timer's scheduler, and observeOn becomes the
      // scheduler the restore runs on.
      Function1 createAction = unit -> createDismissTimer(inlineContent, feedLead, dismissOn, observeOn, views, (Unit) unit);
      // On each new click, switchMap drops the previous click's stream and cancels its pending
      // timer, so only the latest click's timer restores the button. observeOn moves emissions
      // onto that scheduler before any view is touched.
      Observable actions = clicks.switchMap(unit -> invokeForObservable(createAction, unit)).observeOn(observeOn);
      Function1 markLoading = action -> setLoadingState(views, (ComponentAction) action);
      // Each emitted action puts the row into the loading state; the timer from createDismissTimer
      // later takes it out.
      return actions.doOnNext(action -> invokeFunction(markLoading, action));
   }

   // Bits 4 and 8 of the flags select the default schedulers.
   public static Observable bindHeaderDefaults(InlineHeaderBinding binding, InlineContent content, FeedLead feedLead, AppScheduler observeOn, AppScheduler dismissOn, int flags, Object unused) {
      // The defaults are the main-thread scheduler for view work and the io scheduler for the
      // dismiss timer.
      if ((flags & 4) != 0) {
         observeOn = MainThreadSchedulers.mainThread();
      }

      if ((flags & 8) != 0) {
         dismissOn = SchedulerProvider.io();
      }

      return bindObservableHeader(binding, content, feedLead, observeOn, dismissOn);
   }

   public static Observable bindDefaults(InlineViewBinding binding, InlineContent content, FeedLead feedLead, AppScheduler observeOn, AppScheduler dismissOn, int flags, Object unused) {
      // Same defaults as bindHeaderDefaults, for InlineViewBinding.
      if ((flags & 4) != 0) {
         observeOn = MainThreadSchedulers.mainThread();
      }

      if ((flags & 8) != 0) {
         dismissOn = SchedulerProvider.io();
      }

      return bindObservable(binding, content, feedLead, observeOn, dismissOn);
   }

   public static final void showDefaultState(StatusViews views) {
      // Called when the dismiss timer ends, to show the button again.
      applyButtonState(false, views);
   }

   public static final void setMaxLinesFor(TextView view, boolean isExpanded, int maxLines, int collapsedMaxLines) {
      // Expanded text uses maxLines; collapsed text is capped at collapsedMaxLines.
      view.setMaxLines(isExpanded ? maxLines : collapsedMaxLines);
   }

   public static final int getPremiumExclusiveIcon(boolean isCenterAligned) {
      return isCenterAligned ? DrawableIds5.premium_exclusive_center : DrawableIds5.premium_exclusive_left_aligned;
   }

   public static final int getSubscriberExclusiveIcon(boolean isCenterAligned) {
      return isCenterAligned ? DrawableIds5.subscriber_exclusive_center : DrawableIds5.subscriber_exclusive_left_aligned;
   }
}
