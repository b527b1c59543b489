/*
 * Drives a full-screen image gallery: view states come in through handleViewState, and user
 * actions go out as ImageGalleryIntent streams. A Loaded state fills the pager, caption, tags,
 * page counter, menu, upsell banner and bottom sheets; a Failed state shows the error layout
 * instead. A main-thread Handler runs delayed tasks that bring the controls or the sheet back 300
 * ms after they are hidden, and cancelPendingTasks removes those tasks on each new hide, on an
 * error and when the screen stops. Intents reach the host through produceIntent, the actions and
 * menuClicks subjects, adapter card taps, caption collapse changes and the bottom sheet's own
 * intent stream, all gathered in getIntentSources.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.widget.expandabletext.ExpandableTextState;
import com.evtetec.api.unison.raw.Taxonomy;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Most methods read views through getBinding(), so they are meant to run only after onBindingReady
 * and before the binding is released.
 */
public final class ImageGalleryPresenter extends BaseFragment2 {

    public final ModuleListAdapter adapter;
    public final ModuleListAdapter bottomSheetOwner;
    public final ClassMap bottomSheetCallback;
    public final ResourceStrings strings;
    public final DrawableProvider colors;
    public final DrawableProvider drawables;
    public final MenuItemBinder menuController;
    public final ViewBinder sessionController;

    public final FragmentManager fragmentManager;
    /**
     * Shared sink for menu item clicks; createMenuClickListener pushes into it, and
     * getIntentSources exposes it as one of the intent streams.
     */
    public final PublishSubject menuClicks;
    public final ActivityFinisher sheetController;
    public final String tag;
    public final boolean pagingEnabled;
    public final Analytics pagination;
    public final RequestFilter bookmarkFeatureFlag;
    public final UiEffect bookmarkDetails;
    public final Courier analyticsTracker;
    public final Function3 inflater;
    /**
     * Emits intents from button clicks built in this class, such as the error retry button and the
     * upsell action button.
     */
    public final PublishSubject actions;

    /**
     * Bound to the main looper, so the posted controls and sheet tasks run on the UI thread and
     * can touch views.
     */
    public final Handler handler;
    public final Runnable showControlsTask;
    public final Runnable showSheetTask;
    public final Lazy lazyBottomSheet$delegate;
    public final Runnable resetTask;
    /**
     * Kept in a field so later Loaded states reuse the same dialog rather than creating a new one
     * each time.
     */
    public BottomSheetDialogFragment infoDialog;

    public ImageGalleryPresenter(ModuleListAdapter adapter, ModuleListAdapter bottomSheetOwner,
            ClassMap bottomSheetCallback, ResourceStrings strings, DrawableProvider colors, DrawableProvider drawables,
            MenuItemBinder menuController, ViewBinder sessionController, FragmentManager fragmentManager,
            PublishSubject menuClicks, ActivityFinisher sheetController, String tag, boolean pagingEnabled,
            Analytics pagination, RequestFilter bookmarkFeatureFlag, UiEffect bookmarkDetails,
            Courier analyticsTracker, SavedStateRegistry registry, Function1 function) {
        super(registry, "IMAGE_GALLERY-SAVED_STATE-NL7RQDDSVX", function);
        this.adapter = adapter;
        this.bottomSheetOwner = bottomSheetOwner;
        this.bottomSheetCallback = bottomSheetCallback;
        this.strings = strings;
        this.colors = colors;
        this.drawables = drawables;
        this.menuController = menuController;
        this.sessionController = sessionController;
        this.fragmentManager = fragmentManager;
        this.menuClicks = menuClicks;
        this.sheetController = sheetController;
        this.tag = tag;
        this.pagingEnabled = pagingEnabled;
        this.pagination = pagination;
        this.bookmarkFeatureFlag = bookmarkFeatureFlag;
        this.bookmarkDetails = bookmarkDetails;
        this.analyticsTracker = analyticsTracker;
        // The renderer is the shared inflater, so getRenderer builds an ImageGalleryBinding from
        // the activity layout.
        this.inflater = ImageGalleryBindingInflater.INSTANCE;
        this.actions = PublishSubject.create();
        this.handler = new Handler(Looper.getMainLooper());
        // Emits Swipe when run; cancelPendingTasks removes it together with the other two tasks.
        this.resetTask = () -> produceIntent(ImageGalleryIntent.Swipe.INSTANCE);
        // reuses a bottom sheet the fragment manager still holds, e.g. after recreation
        this.lazyBottomSheet$delegate = LazyKt.lazy(() -> {
            Fragment fragment = this.fragmentManager.findFragmentByTag("GridGalleryViewerBottomSheetFragment");
            ImageGalleryDialog existing;
            if (fragment instanceof ImageGalleryDialog) {
                existing = (ImageGalleryDialog) fragment;
            } else {
                existing = null;
            }
            // A fresh dialog is created only when the fragment manager holds nothing of this type
            // under the tag that showBottomSheet later uses.
            return existing == null ? new ImageGalleryDialog() : existing;
        });
        // Method references are stored once so removeCallbacks can match the same Runnable
        // instances that postDelayed queued.
        this.showControlsTask = this::showControlsTask;
        this.showSheetTask = this::showSheetTask;
    }

    @Override
    public Function3 getRenderer() {
        return this.inflater;
    }

    @Override
    public void onBindingReady() {
        ((ImageGalleryBinding) this.getBinding()).toolbar.setTitle(null);
        // The session binder is bound before the pager is set up, and both come after the toolbar
        // title is cleared.
        this.sessionController.bind();
        this.setupPager();
    }

    @Override
    public List getIntentSources() {
        // Only card tap events from the pager adapter are kept; other adapter actions are dropped.
        Observable cardTaps = this.adapter.actions().ofType(PinwheelCardEvent.CardTappedEvent.class);
        // The mapping reads the app bar visibility at tap time: visible gives Swipe, hidden gives
        // Back.
        Observable visibilityIntents = cardTaps.map(event -> mapToVisibilityState((PinwheelCardEvent.CardTappedEvent) event));
        PublishSubject menuClicks = this.menuClicks;
        Observable collapseStates = ((ImageGalleryBinding) this.getBinding()).expandableText.observeCollapseState();
        Observable expandIntents = collapseStates.map(state -> mapExpandEvent((ExpandableTextState) state));
        // Calling getBottomSheet here forces the lazy bottom sheet to be created or found, so its
        // intents are wired from the first subscription.
        return CollectionsKt.mutableListOf(new Observable[]{visibilityIntents, menuClicks, expandIntents, this.actions,
                this.getBottomSheet().intents()});
    }

    @Override
    public void restoreState(EventPayload2 viewState, Bundle savedInstanceState) {
        // The cast assumes the saved payload is a GalleryScreenState.
        this.handleViewState((GalleryScreenState) viewState, savedInstanceState);
    }

    @Override
    public void onStopped() {
        // Pending reset, controls and sheet tasks must not run after the screen stops.
        this.cancelPendingTasks();
    }

    /**
     * The returned animation passes the view, the extra info panels and the upsell banner to
     * ToolbarHelper.gone when it ends, so the views stay on screen while they animate out.
     */
    public final Animation loadAnimationWithListener(View view, int animation) {
        Animation loaded = AnimationUtils.loadAnimation(view.getContext(), animation);
        loaded.setAnimationListener(new HideOnEndListener(view, this));
        return loaded;
    }

    /**
     * The paired enter animation passes the view and the extra info panels to ToolbarHelper.show
     * as it starts, so they appear at the first frame.
     */
    public final Animation loadEnterAnimation(View view, int animation) {
        Animation loaded = AnimationUtils.loadAnimation(view.getContext(), animation);
        loaded.setAnimationListener(new ShowOnStartListener(view, this));
        return loaded;
    }

    /**
     * Runs 300 ms after hideSheetAndRestore when the app bar was hidden; it marks both controls
     * invisible, then slides them back in.
     */
    private void showControlsTask() {
        MaterialCardView pageCountCard = ((ImageGalleryBinding) this.getBinding()).pageCountCard;
        // Invisible rather than gone keeps the layout space, so the enter animations start from
        // the final positions.
        ToolbarHelper.invisible(pageCountCard);
        AppBarLayout appBar = ((ImageGalleryBinding) this.getBinding()).appBar;
        ToolbarHelper.invisible(appBar);
        MaterialCardView animatedCard = ((ImageGalleryBinding) this.getBinding()).pageCountCard;
        Animation pageCountAnimation = this.loadEnterAnimation(animatedCard, AnimResourceIds.page_count_in);
        AppBarLayout animatedAppBar = ((ImageGalleryBinding) this.getBinding()).appBar;
        Animation appBarAnimation = this.loadEnterAnimation(animatedAppBar, AnimResourceIds.app_bar_in);
        ((ImageGalleryBinding) this.getBinding()).pageCountCard.startAnimation(pageCountAnimation);
        ((ImageGalleryBinding) this.getBinding()).appBar.startAnimation(appBarAnimation);
    }

    private void showSheetTask() {
        // Runs 300 ms after hideOverlays starts its exit animations.
        this.sheetController.show(true);
    }

    /**
     * Removes resetTask, showControlsTask and showSheetTask.
     */
    public final void cancelPendingTasks() {
        // Removing a task that was never posted does nothing, so this is fine to call at any time.
        handler.removeCallbacks(resetTask);
        handler.removeCallbacks(showControlsTask);
        handler.removeCallbacks(showSheetTask);
    }

    public void handleViewState(GalleryScreenState wrapper, Bundle savedInstanceState) {
        GalleryViewState state = wrapper.getViewState();
        // A Loaded state binds the gallery and a Failed state binds the error screen; any other
        // subtype goes to Unreachable.fail.
        if (state instanceof GalleryViewState.Loaded) {
            this.bindContent((GalleryViewState.Loaded) wrapper.getViewState());
            return;
        }
        if (state instanceof GalleryViewState.Failed) {
            this.bindButton((GalleryViewState.Failed) wrapper.getViewState());
            return;
        }
        Unreachable.fail();
    }

    public final void bindContent(GalleryViewState.Loaded loadedState) {
        // The error layout is hidden first, so a Loaded state that follows a Failed one removes
        // the error screen.
        this.hideRoot();
        ContentTypeProvider contentItem = loadedState.getCardData();
        // Only photo card data is handled; for any other card type this method changes nothing
        // beyond hiding the error layout.
        if (contentItem instanceof GalleryPhotoCardData) {
            this.adapter.submitList((List) loadedState.getItems());
            this.bindMetadata((GalleryPhotoCardData) contentItem, loadedState.getLoading());
            this.bindProgressText(loadedState);
            this.showInfoDialog(loadedState);
            // The pager jumps without smooth scrolling, and only when its page differs from the
            // state's selected index, which avoids a redundant move each time the state is
            // rebound.
            if (((ImageGalleryBinding) this.getBinding()).pager.getCurrentItem() != loadedState.getSelectedIndex()) {
                ((ImageGalleryBinding) this.getBinding()).pager.setCurrentItem(loadedState.getSelectedIndex(), false);
            }
            // A changed selection hides the sheet and may restore the controls; otherwise the
            // visible controls animate out and the sheet is scheduled.
            if (loadedState.getSelectionChanged()) {
                this.hideSheetAndRestore();
            } else {
                this.hideOverlays();
            }
            this.showUpsellBanner(loadedState.getBannerState());
            this.bindMenu(loadedState);
            this.updateBottomSheet(loadedState);
            // The check confirms bookmarkDetails is a ShowToast, so the cast below is safe to
            // make.
            if (this.shouldShowBookmarkDialog(loadedState)) {
                BookmarkState2 bookmarkState = loadedState.getBookmarkState();
                this.bindBookmarkState(bookmarkState, (UiEffect.ShowToast) this.bookmarkDetails);
                // Hide is emitted after the snackbar is shown.
                this.produceIntent(ImageGalleryIntent.Hide.INSTANCE);
            }
        }
    }

    public final void bindButton(GalleryViewState.Failed errorState) {
        // Any queued controls or sheet task is cancelled, so nothing animates over the error
        // screen.
        this.cancelPendingTasks();
        MaterialButton button = ((ImageGalleryBinding) this.getBinding()).errorLayout.actionButton;
        // The retry button shows only when the error config asks for a network button; each tap
        // pushes OpenItem with the state's initial content to actions.
        ToolbarHelper.setVisible(button, errorState.getConfig().getHasNetworkButton());
        ((ImageGalleryBinding) this.getBinding()).errorLayout.actionButton.setOnClickListener(
                view -> this.actions.onNext(new ImageGalleryIntent.OpenItem(errorState.getInitializeContent())));
        ((ImageGalleryBinding) this.getBinding()).errorLayout.headerText.setText(errorState.getConfig().getPrimaryText());
        ((ImageGalleryBinding) this.getBinding()).errorLayout.bodyText.setText(errorState.getConfig().getSecondaryText());
        // The app bar is shown as well, so the user can leave the error screen even if the
        // controls were hidden before.
        this.showLayout();
    }

    public final void hideRoot() {
        ConstraintLayout root = ((ImageGalleryBinding) this.getBinding()).errorLayout.getRoot();
        ToolbarHelper.gone(root);
    }

    public final void showLayout() {
        ConstraintLayout root = ((ImageGalleryBinding) this.getBinding()).errorLayout.getRoot();
        ToolbarHelper.show(root);
        AppBarLayout appBar = ((ImageGalleryBinding) this.getBinding()).appBar;
        ToolbarHelper.show(appBar);
    }

    public final void hideOverlays() {
        // Cancelling first keeps an earlier queued task from bringing the controls back after they
        // start to hide.
        this.cancelPendingTasks();
        View appBar = ((ImageGalleryBinding) this.getBinding()).appBar;
        // When the app bar is already hidden, nothing is animated and no sheet task is posted.
        if (appBar.getVisibility() == View.VISIBLE) {
            AppBarLayout animatedAppBar = ((ImageGalleryBinding) this.getBinding()).appBar;
            Animation appBarAnimation = this.loadAnimationWithListener(animatedAppBar, AnimResourceIds.app_bar_out);
            MaterialCardView pageCountCard = ((ImageGalleryBinding) this.getBinding()).pageCountCard;
            Animation pageCountAnimation = this.loadAnimationWithListener(pageCountCard, AnimResourceIds.page_count_out);
            ((ImageGalleryBinding) this.getBinding()).pageCountCard.startAnimation(pageCountAnimation);
            ((ImageGalleryBinding) this.getBinding()).appBar.startAnimation(appBarAnimation);
            // Both exit animations are started before the sheet task is posted 300 ms later.
            handler.postDelayed(showSheetTask, 300L);
        }
    }

    public final void hideSheetAndRestore() {
        this.cancelPendingTasks();
        // The sheet is hidden at once; the controls come back only if the app bar is not already
        // visible.
        this.sheetController.hide(false);
        View appBar = ((ImageGalleryBinding) this.getBinding()).appBar;
        if (appBar.getVisibility() == View.VISIBLE) return;

        handler.postDelayed(showControlsTask, 300L);
    }

    public final void bindMenu(GalleryViewState.Loaded loadedState) {
        BookmarkMenuData bookmarkMenuData;
        // A processing state shows only a processing title with no icon or description; otherwise
        // the title, icon and description follow the bookmark state.
        if (loadedState.getProcessingState() == ProcessingState.PROCESSING) {
            String title = this.strings.getString(ResourceIds2.menu_bookmark_processing);
            bookmarkMenuData = new BookmarkMenuData(title, null, null);
        } else {
            BookmarkState2 bookmarkState = loadedState.getBookmarkState();
            if (bookmarkState == BookmarkState2.BOOKMARKED) {
                String title = this.strings.getString(ResourceIds2.gallery_menu_bookmarked);
                bookmarkMenuData = new BookmarkMenuData(title, DrawableResourceIds7.icon_bookmarked,
                        this.strings.getString(ResourceIds2.gallery_remove_bookmark));
            } else {
                String title = this.strings.getString(ResourceIds2.gallery_menu_bookmark);
                bookmarkMenuData = new BookmarkMenuData(title, DrawableResourceIds7.icon_bookmark,
                        this.strings.getString(ResourceIds2.gallery_add_bookmark));
            }
        }
        CharSequence shareUrl = loadedState.getShareUrl();
        // A null or empty share URL disables the share item, although getMenuShareListener still
        // gives it a listener when the URL is not null.
        boolean noShareUrl = shareUrl == null || shareUrl.length() == 0;
        MenuItemBinder.MenuItemProperties[] menuItems = new MenuItemBinder.MenuItemProperties[3];
        MenuItem.OnMenuItemClickListener shareListener = this.getMenuShareListener(loadedState);
        menuItems[0] = new MenuItemBinder.MenuItemProperties(ResourceIds.galleryMenuShare, !noShareUrl, shareListener,
                null, null, null, false, null);
        menuItems[1] = this.createBookmarkMenuItem(loadedState, bookmarkMenuData);
        menuItems[2] = this.createImagesMenuItem(loadedState);
        // The bookmark and grid items can be null, and listOfNotNull drops them, so one to three
        // items reach the menu binder.
        this.menuController.setMenuItems((Iterable) CollectionsKt.listOfNotNull(menuItems));
    }

    public final void bindBookmarkState(BookmarkState2 bookmarkState, UiEffect.ShowToast bookmarkDetails) {
        SnackbarHelper snackBarHelper = bookmarkDetails.getSnackBarHelper();
        View anchor = ((ImageGalleryBinding) this.getBinding()).snackbarAnchor;
        // The snackbar is anchored to snackbarAnchor; BOOKMARKED uses the add text, and any other
        // state uses the remove text.
        SnackbarHelper.showMessageOnWithDefaults(snackBarHelper, anchor,
                bookmarkState == BookmarkState2.BOOKMARKED ? bookmarkDetails.getAddBookmarkText() : bookmarkDetails.getRemoveBookmarkText(),
                false, ((ImageGalleryBinding) this.getBinding()).snackbarAnchor, 4, null);
    }

    /**
     * Callers pass the state's loading flag as isTransparent: true gives the gradient layout and
     * false gives the solid one.
     */
    public final void bindMetadata(GalleryPhotoCardData photoCard, boolean isTransparent) {
        if (isTransparent) {
            this.showGradientBackground(photoCard);
        } else {
            this.showSolidBackground(photoCard);
        }

        ImageAsset extraInfo = this.getExtraInfoOf(photoCard);
        MaterialTextView captionText = ((ImageGalleryBinding) this.getBinding()).captionText;
        // A null extraInfo sends a null caption; the same holds for the tags, which fall back to
        // an empty list, so formatTags receives "".
        ToolbarHelper.setText(captionText, extraInfo != null ? extraInfo.getCaption() : null);
        MaterialTextView tagsText = ((ImageGalleryBinding) this.getBinding()).tagsText;
        List tags;
        if (extraInfo != null) {
            tags = extraInfo.getMetadata().getTaxonomy();
        } else {
            tags = null;
        }
        ToolbarHelper.setText(tagsText, formatTags(tags == null ? CollectionsKt.emptyList() : tags));
        ((ImageGalleryBinding) this.getBinding()).tagsDivider.setVisibility(
                ((ImageGalleryBinding) this.getBinding()).tagsText.getVisibility());
        MaterialTextView disclaimerText = ((ImageGalleryBinding) this.getBinding()).disclaimerText;
        // The disclaimer appears only when the image metadata flags contain that exact flag
        // string.
        ToolbarHelper.setVisible(disclaimerText,
                extraInfo != null && extraInfo.getMetadata().getFlags().contains("disclaimer:yourshot"));
    }

    public final void bindExtraInfo(int backgroundResourceId, boolean showAllCaptionText, float guidePercent, boolean collapseText, ImageAsset extraInfo) {
        ((ImageGalleryBinding) this.getBinding()).extraInfoBackground.setBackground(this.drawables.getDrawable(backgroundResourceId));
        ((ImageGalleryBinding) this.getBinding()).scrollView.setFillViewport(showAllCaptionText);
        if (collapseText) {
            ((ImageGalleryBinding) this.getBinding()).expandableText.collapse();
        } else {
            ((ImageGalleryBinding) this.getBinding()).expandableText.expand();
        }

        ExpandableTextView expandableText = ((ImageGalleryBinding) this.getBinding()).expandableText;
        List stylingInfos = null;
        String text = extraInfo != null ? extraInfo.getCaption() : null;
        if (extraInfo != null) {
            Iterable spans = (Iterable) extraInfo.getStyles();
            // The list is sized to the span count when spans is a collection, or 10 otherwise.
            ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(spans, 10));
            for (FormattedTextSpan span : (Iterable<FormattedTextSpan>) spans) {
                // Each span keeps its start and length, and a click on it emits a Deeplink intent
                // carrying that span's URL.
                destination.add(new StylingInfo(SpanStyleMapper.toStyleSpan(span, () -> {
                    this.produceIntent(new ImageGalleryIntent.Deeplink(span.getUrl()));
                    return Unit.INSTANCE;
                }), span.getStart(), span.getLength()));
            }
            stylingInfos = destination;
        }
        // Without extraInfo the text is set to "" with no styling, which clears the previous
        // image's caption.
        expandableText.setText(text == null ? "" : text, stylingInfos == null ? CollectionsKt.emptyList() : stylingInfos);
        Guideline guideline = ((ImageGalleryBinding) this.getBinding()).extraInfoGuideline;
        // The guideline sets how far down the caption panel begins, as a fraction of the parent.
        this.setGuidePercent(guideline, guidePercent);
    }

    public final void showGradientBackground(GalleryPhotoCardData photoCard) {
        // Gradient layout: no fill viewport, guideline at 0.5 and caption collapsed.
        bindExtraInfo(DrawableResourceIds7.extra_info_background_gradient, false, 0.5F, true, getExtraInfoOf(photoCard));
    }

    public final void showSolidBackground(GalleryPhotoCardData photoCard) {
        // Solid layout: fill viewport on, guideline at 0.0 and caption expanded.
        bindExtraInfo(DrawableResourceIds7.extra_info_background_solid, true, 0.0F, false, getExtraInfoOf(photoCard));
    }

    public final ImageAsset getExtraInfoOf(GalleryPhotoCardData photoCard) {
        // Only image entities carry extra info; for any other entity this returns null, and the
        // caption, tags and disclaimer are then cleared.
        if (photoCard.getEntity() instanceof MediaItem4.Image) {
            return ((MediaItem4.Image) photoCard.getEntity()).getImage();
        }
        return null;
    }

    public final void updateBottomSheet(GalleryViewState.Loaded loadedState) {
        // When a refresh is requested, the grid sheet gets the adapters and the photo list at the
        // selected index, then shows under a fixed tag; otherwise an open sheet is dismissed.
        if (loadedState.getRefreshRequested()) {
            this.getBottomSheet().setAdapters(this.bottomSheetOwner, this.bottomSheetCallback);
            ImageGalleryDialog bottomSheet = this.getBottomSheet();
            String title = loadedState.getGalleryName();
            // A null gallery name shows as an empty title.
            bottomSheet.showPhotos(title == null ? "" : title, (List) loadedState.getItems(), loadedState.getSelectedIndex());
            this.showBottomSheet(this.getBottomSheet(), "GridGalleryViewerBottomSheetFragment", this.fragmentManager);
            return;
        }
        Dialog dialog = this.getBottomSheet().getDialog();
        if (dialog != null && dialog.isShowing()) {
            this.getBottomSheet().dismiss();
        }
    }

    public final void showUpsellBanner(MeteringState meteringState) {
        // The fade transition must begin before the visibility change so the banner appearing or
        // disappearing is animated.
        TransitionManager.beginDelayedTransition(((ImageGalleryBinding) this.getBinding()).upsellBanner, new Fade());
        if (meteringState instanceof MeteringState.Limited) {
            MeteringState.Limited meteringBannerState = (MeteringState.Limited) meteringState;
            CharSequence message;
            if (meteringBannerState instanceof MeteringState.Limited.ContentMetering) {
                // Content metering shows the remaining count; the Exhausted case shows the upsell
                // text instead.
                message = this.buildMeteringMessage(((MeteringState.Limited.ContentMetering) meteringState).getRemaining());
            } else {
                if (!(meteringBannerState instanceof MeteringState.Limited.Exhausted)) {
                    Unreachable.fail();
                    return;
                }
                message = this.buildUpsellText();
            }
            ((ImageGalleryBinding) this.getBinding()).upsellBannerContent.bannerText.setText(message);
            MaterialCardView banner = ((ImageGalleryBinding) this.getBinding()).upsellBanner;
            ToolbarHelper.show(banner);
            // ScreenState2.Dismissed is sent each time a limited banner is bound, which can happen
            // on every Loaded state.
            this.analyticsTracker.send(ScreenState2.Dismissed.INSTANCE);
        } else {
            if (!(meteringState instanceof MeteringState.Unrestricted)) {
                Unreachable.fail();
                return;
            }
            MaterialCardView banner = ((ImageGalleryBinding) this.getBinding()).upsellBanner;
            ToolbarHelper.gone(banner);
        }

        ((ImageGalleryBinding) this.getBinding()).upsellBanner.setOnClickListener(view -> {
            if (meteringState instanceof MeteringState.Limited.Exhausted) {
                this.analyticsTracker.send(ScreenState2.BannerClicked.INSTANCE);
            }
        });
        ((ImageGalleryBinding) this.getBinding()).upsellBannerContent.actionButton.setOnClickListener(view -> {
            boolean exhausted = meteringState instanceof MeteringState.Limited.Exhausted;
            if (exhausted) {
                this.analyticsTracker.send(ScreenState2.ActionClicked.INSTANCE);
            }
            // SetOfflineMode is emitted for every action tap; its flag is true only when metering
            // is exhausted, and only that case is tracked.
            this.actions.onNext(new ImageGalleryIntent.SetOfflineMode(exhausted));
        });
    }

    // groups the tags by category, keeping the order in which categories first appear
    public final String formatTags(List tags) {
        // LinkedHashMap keeps the categories in the order they first appear and accepts a null
        // category as a key.
        Map groups = new LinkedHashMap<>();
        for (Object item : (Iterable) tags) {
            String category = ((Taxonomy) item).getType();
            Object group = groups.get(category);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(category, group);
            }
            ((List) group).add(item);
        }
        // Groups are joined with ". " and no limit; for example, PLACE Paris, PLACE Rome and OTHER
        // Cat give "PLACE Paris, Rome. Cat". An empty list gives "".
        return CollectionsKt.joinToString((Iterable) groups.entrySet(), ". ", "", "", -1, "...",
                entry -> formatTagGroup((Map.Entry) entry));
    }

    private static CharSequence formatTagGroup(Map.Entry entry) {
        String category = (String) entry.getKey();
        String names = SequencesKt.joinToString(
                SequencesKt.map(CollectionsKt.asSequence((Iterable) entry.getValue()), tag -> ((Taxonomy) tag).getTitle()),
                ", ", "", "", -1, "...", null);
        // A null or OTHER category leaves its titles without a prefix.
        return category != null && !"OTHER".equals(category) ? category + " " + names : names;
    }

    public final void setupPager() {
        ViewPager2 pager = ((ImageGalleryBinding) this.getBinding()).pager;
        // Two pages are kept on each side of the current one.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(this.adapter);
        // The listener is registered after the adapter is attached.
        this.registerPageListener();
    }

    public final void registerPageListener() {
        ((ImageGalleryBinding) this.getBinding()).pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Updated in onPageSelected, and used to decide whether the pager is on its last page.
            public int selectedPosition;
            // Holds the previous scroll state, so the next callback can tell which transition took
            // place.
            public int scrollState;

            public final boolean isAtLastPage() {
                // Only with paging enabled and the device online; position 0 never counts, so a
                // one-image gallery never asks for more.
                if (pagingEnabled && pagination.isOnline()) {
                    int position = selectedPosition;
                    if (position != 0) {
                        RecyclerView.Adapter pagerAdapter = ((ImageGalleryBinding) getBinding()).pager.getAdapter();
                        // For example, with 5 items, positions 4 and above count as last; with no
                        // adapter the limit is 0, but position 0 was already excluded above.
                        if (position >= (pagerAdapter != null ? pagerAdapter.getItemCount() - 1 : 0)) {
                            return true;
                        }
                    }
                }
                return false;
            }

            // a drag that settles on the last page asks for the next page
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // In ViewPager2 terms, dragging (1) followed straight by idle (0), with no
                // settling (2) between, means the drag moved no page, as when pulling past the
                // end.
                if (isAtLastPage() && state == 0 && scrollState == 1) {
                    produceIntent(new ImageGalleryIntent.ShowRecirculation(true));
                }
                // Stored after the check, so the check compares against the previous state.
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedPosition = position;
                // Each page change is reported so the selected index survives into later view
                // states.
                produceIntent(new ImageGalleryIntent.SaveState(position));
            }
        });
    }

    public final void bindProgressText(GalleryViewState.Loaded loadedState) {
        ((ImageGalleryBinding) this.getBinding()).pageCountText.setText(this.strings.getFormattedString(
                ResourceIds2.image_progress_base_text, Integer.valueOf(loadedState.getSelectedIndex() + 1),
                Integer.valueOf(loadedState.getItems().size())));
    }

    public final void showInfoDialog(GalleryViewState.Loaded loadedState) {
        // The dialog is created only when the field is null and no fragment holds this tag; if
        // another fragment already holds the tag, nothing is shown.
        if (loadedState.getBottomSheetShown()) {
            Fragment dialog = this.fragmentManager.findFragmentByTag(this.tag);
            if (this.infoDialog == null && dialog == null) {
                String title = loadedState.getGalleryName();
                this.infoDialog = DialogFactory.createDialog(DialogSize.FULL, this.tag, 0,
                        title == null ? "" : title);
            }

            DialogFragment dialogFragment = this.infoDialog;
            // isAdded prevents showing the same fragment twice on repeated Loaded states.
            if (dialogFragment != null && !dialogFragment.isAdded()) {
                dialogFragment.show(this.fragmentManager.beginTransaction(), this.tag);
            }
        }
    }

    public final CharSequence buildUpsellText() {
        // The start text is passed to trim twice, then the end text is appended in the white
        // color.
        return SpannableHelper.appendColored(
                SpannableHelper.trim(SpannableHelper.trim(
                        new SpannableStringBuilder(this.strings.getString(ResourceIds2.upsell_banner_text_start)))),
                this.colors.getColor(ColorResourceIds.white_100),
                this.strings.getString(ResourceIds2.upsell_banner_text_end));
    }

    public final CharSequence buildMeteringMessage(Integer remaining) {
        int count;
        if (remaining != null) {
            // A null remaining count is treated as 0, which then picks the plural form for zero.
            count = remaining;
        } else {
            count = 0;
        }
        SpannableStringBuilder builder = SpannableHelper.trim(
                new SpannableStringBuilder(this.strings.getString(ResourceIds2.metering_message_text_start)));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        int start = builder.length();
        builder.append(this.strings.getQuantityString2(PluralResourceIds.metering_message_text_content_count, count,
                Integer.valueOf(count)));
        // The bold span covers only the appended count text, from the old length to the new one;
        // for example, a start of length 20 plus 9 count characters bolds 20 to 29.
        builder.setSpan(boldSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder withMiddle = SpannableHelper.trim(builder)
                .append(this.strings.getString(ResourceIds2.metering_message_text_middle));
        return SpannableHelper.appendColored(SpannableHelper.trim(withMiddle),
                this.colors.getColor(ColorResourceIds.white_100),
                this.strings.getString(ResourceIds2.metering_message_text_end));
    }

    public final void showBottomSheet(BottomSheetDialogFragment sheet, String tag, FragmentManager fragmentManager) {
        // Both checks keep a sheet that is already added or visible from being shown again.
        if (!sheet.isAdded() && !sheet.isVisible()) {
            sheet.show(fragmentManager, tag);
        }
    }

    public final ImageGalleryDialog getBottomSheet() {
        // The first call runs the lazy block, and later calls return the same dialog instance.
        return (ImageGalleryDialog) this.lazyBottomSheet$delegate.getValue();
    }

    private ImageGalleryIntent mapToVisibilityState(PinwheelCardEvent.CardTappedEvent event) {
        View appBar = ((ImageGalleryBinding) this.getBinding()).appBar;
        if (appBar.getVisibility() == View.VISIBLE) {
            return ImageGalleryIntent.Swipe.INSTANCE;
        }
        return ImageGalleryIntent.Back.INSTANCE;
    }

    private static ImageGalleryIntent mapExpandEvent(ExpandableTextState state) {
        // Collapsed maps to Show and Expanded maps to Tap; any other state goes to
        // Unreachable.fail and returns null.
        if (state instanceof ExpandableTextState.Collapsed) {
            return ImageGalleryIntent.Show.INSTANCE;
        }
        if (state instanceof ExpandableTextState.Expanded) {
            return ImageGalleryIntent.Tap.INSTANCE;
        }
        Unreachable.fail();
        return null;
    }

    // the bookmark item is offered when the feature is on or the gallery itself is the source
    public final MenuItemBinder.MenuItemProperties createBookmarkMenuItem(GalleryViewState.Loaded loadedState, BookmarkMenuData bookmarkMenuData) {
        // For example, with the flag off and the type "article", no bookmark item is returned.
        if (!this.bookmarkFeatureFlag.invoke() && !ObjectEquality.areEqual(loadedState.getType(), "gallery")) {
            return null;
        }
        // The item is enabled when bookmarking is available, and the processing state fills the
        // boolean before the content description.
        return new MenuItemBinder.MenuItemProperties(ResourceIds.galleryMenuBookmark, loadedState.getBookmarkingAvailable(),
                this.createMenuClickListener(this.mapBookmarkState(loadedState)), bookmarkMenuData.getIcon(),
                bookmarkMenuData.getTitle(), null, loadedState.getProcessingState() == ProcessingState.PROCESSING,
                bookmarkMenuData.getContentDescription());
    }

    public final MenuItemBinder.MenuItemProperties createImagesMenuItem(GalleryViewState.Loaded loadedState) {
        // The grid item is offered only with two or more images; its click emits Refresh.
        if (loadedState.getItems().size() > 1) {
            return new MenuItemBinder.MenuItemProperties(ResourceIds.grid_images, true, this.getShareListener(), null,
                    null, null, false, null);
        }
        return null;
    }

    public final MenuItem.OnMenuItemClickListener getShareListener() {
        return this.createMenuClickListener(ImageGalleryIntent.Refresh.INSTANCE);
    }

    public final MenuItem.OnMenuItemClickListener createMenuClickListener(ImageGalleryIntent eventType) {
        return item -> {
            // The listener always returns true, marking the click as handled.
            menuClicks.onNext(eventType);
            return true;
        };
    }

    public final ImageGalleryIntent mapBookmarkState(GalleryViewState.Loaded loadedState) {
        if (loadedState.getProcessingState() == ProcessingState.PROCESSING) {
            // A tap during processing emits Collapse rather than a bookmark change.
            return ImageGalleryIntent.Collapse.INSTANCE;
        }
        if (loadedState.getBookmarkState() == BookmarkState2.BOOKMARKED) {
            return new ImageGalleryIntent.Unbookmark(loadedState.getId(), loadedState.getType());
        }
        return new ImageGalleryIntent.Bookmark(loadedState.getId(), loadedState.getType());
    }

    public final MenuItem.OnMenuItemClickListener getMenuShareListener(GalleryViewState.Loaded loadedState) {
        // A null URL gets a listener that returns false, so the click is not handled and no intent
        // is emitted.
        if (loadedState.getShareUrl() != null) {
            return this.createMenuClickListener(new ImageGalleryIntent.Share(loadedState.getGalleryName(),
                    loadedState.getShareUrl(), loadedState.getId()));
        }
        return item -> false;
    }

    public final boolean shouldShowBookmarkDialog(GalleryViewState.Loaded loadedState) {
        // Both conditions must hold; the instanceof check guards the ShowToast cast in
        // bindContent.
        return loadedState.getBookmarkChanged() && this.bookmarkDetails instanceof UiEffect.ShowToast;
    }

    public final void setGuidePercent(Guideline guideline, float guidePercent) {
        ViewGroup.LayoutParams layoutParams = guideline.getLayoutParams();
        ConstraintLayout.LayoutParams params;
        // Params of any other type are ignored, and the guideline keeps its position.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            params.guidePercent = guidePercent;
            // Setting the layout params back is what applies the new percent.
            guideline.setLayoutParams(params);
        }
    }
}
