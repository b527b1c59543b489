/*
 * Tracks whether the current video is saved. A LoadContent event records the video id and asks the
 * repository both whether it is saved and whether saving is available, and the answers are emitted
 * to the parent as SavedState and SaveAvailability. Save and unsave events call the repository for
 * the remembered id: success emits the new SavedState along with a confirmation toast, and failure
 * dispatches an error toast. Every subscription is added to the base class's disposables, and
 * onResult publishes saveControl under "base.saveControl".
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoSavePresenter extends BaseFeatureViewModel {
    public final SavedVideoRepository repository;
    public final SaveControl saveControl;
    /**
     * Null until the first LoadContent arrives; save and unsave events received before then do
     * nothing.
     */
    public String videoId;

    public VideoSavePresenter(SavedVideoRepository repository, SaveControl saveControl) {
        super();
        repository.getClass();
        saveControl.getClass();
        this.repository = repository;
        this.saveControl = saveControl;
    }

    @Override
    public void onError(PlayerEvent2 event) {
        event.getClass();
        // Base handling runs before any of the checks below.
        super.onError(event);
        // LoadContent is checked first and returns after starting the queries.
        if (event instanceof PlayerCommand.LoadContent) {
            checkSavedState(((PlayerCommand.LoadContent) event).getVideoId());
            return;
        }
        // Save and unsave are recognised by equality with their singleton instances.
        if (ObjectEquality.areEqual(event, SaveVideoEvent.INSTANCE)) {
            String str = this.videoId;
            if (str != null) {
                CompositeDisposable compositeDisposable = getDisposables();
                Completable completable = this.repository.save(str);
                Function1 function1 = value -> onSaveError(this, (Throwable) value);
                // doOnError only adds the error toast as a side effect; the error still travels on
                // to the subscription made by subscribeComplete.
                Completable completableDoOnError = completable.doOnError(error -> acceptSaveError(function1, error));
                completableDoOnError.getClass();
                VideoSavePresenter videoSavePresenter = this;
                // onSaved runs only on completion, so SavedState(true) and the toast appear only
                // after the repository has finished.
                DisposableUtils.addTo(compositeDisposable, subscribeComplete(completableDoOnError, () -> onSaved(videoSavePresenter)));
                return;
            }
        } else if (ObjectEquality.areEqual(event, DefaultPlaceholder.instance)) {
            String str2 = this.videoId;
            if (str2 != null) {
                CompositeDisposable compositeDisposable2 = getDisposables();
                Completable completable2 = this.repository.unsave(str2);
                Function1 function12 = value -> onUnsaveError(this, (Throwable) value);
                Completable completableDoOnError2 = completable2.doOnError(error -> acceptUnsaveError(function12, error));
                completableDoOnError2.getClass();
                VideoSavePresenter videoSavePresenter2 = this;
                // onUnsaved emits SavedState(false) only after the unsave completes.
                DisposableUtils.addTo(compositeDisposable2, subscribeComplete(completableDoOnError2, () -> onUnsaved(videoSavePresenter2)));
            }
        }
    }

    public final void checkSavedState(String videoId) {
        // Set before the queries, so save and unsave act on the new id even while the queries are
        // still pending.
        this.videoId = videoId;
        CompositeDisposable compositeDisposable = getDisposables();
        Single single = this.repository.isSaved(videoId);
        Function1 function1 = value -> updateSavedState(this, (Boolean) value);
        DisposableUtils.addTo(compositeDisposable, subscribeSuccess(single, value -> acceptSavedState(function1, value)));
        CompositeDisposable compositeDisposable2 = getDisposables();
        // The two queries run as independent subscriptions, so their results may reach the parent
        // in either order.
        Single single2 = this.repository.isSaveAvailable(videoId);
        Function1 function12 = value -> updateSaveAvailability(this, (Boolean) value);
        DisposableUtils.addTo(compositeDisposable2, subscribeSuccess(single2, value -> acceptBoolean(function12, value)));
    }

    @Override
    public void onResult(EventSink4 eventSink) {
        eventSink.getClass();
        super.onResult(eventSink);
        // Runs after the base result handling and registers saveControl under a fixed key.
        eventSink.emit(new FeatureEntry("base.saveControl", this.saveControl));
    }

    public static Unit updateSavedState(VideoSavePresenter presenter, Boolean saved) {
        EventSink4 eventSink = presenter.getParent();
        // Null check before unboxing the result.
        saved.getClass();
        boolean booleanValue = saved;
        eventSink.emit(new SavedState(booleanValue));
        return Unit.INSTANCE;
    }

    public static final Unit showSaveError(VideoSavePresenter presenter, Throwable error) {
        presenter.getParent().dispatch(new ToastEvent(StringIds2.video_saving_error_toast));
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets a Kotlin Function1 act as an Rx callback; the Unit it returns is dropped.
     */
    private static final void acceptSaveError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void onSaved(VideoSavePresenter presenter) {
        presenter.getParent().emit(new SavedState(true));
        presenter.getParent().dispatch(new ToastEvent(StringIds2.video_saved_toast));
    }

    public static final Unit showUnsaveError(VideoSavePresenter presenter, Throwable error) {
        presenter.getParent().dispatch(new ToastEvent(StringIds2.video_unsaving_error_toast));
        return Unit.INSTANCE;
    }

    public static final void acceptUnsaveError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void onUnsaved(VideoSavePresenter presenter) {
        presenter.getParent().emit(new SavedState(false));
        presenter.getParent().dispatch(new ToastEvent(StringIds2.video_unsaved_toast));
    }

    public static Unit updateSaveAvailability(VideoSavePresenter presenter, Boolean available) {
        EventSink4 eventSink = presenter.getParent();
        available.getClass();
        boolean booleanValue = available;
        eventSink.emit(new SaveAvailability(booleanValue));
        return Unit.INSTANCE;
    }

    /**
     * Same adapter pattern, used for the save-availability result.
     */
    public static void acceptBoolean(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Routes a save failure to the error toast; the error itself is not otherwise used.
     */
    public static Unit onSaveError(VideoSavePresenter presenter, Throwable error) {
        return showSaveError(presenter, error);
    }

    public static void acceptSavedState(Function1 function, Object value) {
        function.invoke(value);
    }

    public static Unit onUnsaveError(VideoSavePresenter presenter, Throwable error) {
        return showUnsaveError(presenter, error);
    }
}
