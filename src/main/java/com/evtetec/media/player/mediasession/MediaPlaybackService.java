/*
 * Runs audio playback as a media browser service. onCreate injects dependencies and builds a
 * MediaSessionCompat whose handler gets two lambdas: one clears the player and stops the service,
 * the other calls loadAndPlay. loadAndPlay pairs a player from the factory, wrapped for the
 * session and loaded at a start position, with media metadata and an icon fetched in the
 * background. It then publishes the metadata, starts playback if asked and stores the player in
 * the PlayerHolder. A per-media notification manager reports to notificationListener, which moves
 * the service in and out of the foreground and tracks that in the foreground flag. Failures are
 * stored in the PlayerHolder and stop the service.
 */
package com.evtetec.media.player.mediasession;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import unnamed.DaggerInjector;
import unnamed.NotificationPermissionChecker;
import unnamed.ImageModel;
import unnamed.MediaPlayerFactory;
import unnamed.LifecycleCallback;
import unnamed.PlayerHolder;
import unnamed.MediaSessionPlayerWrapper;
import unnamed.MediaMetadata2;
import unnamed.PlayerReleaser;
import unnamed.MediaRepository2;
import unnamed.ObjectEquality;
import unnamed.MediaSessionCallback;
import unnamed.MediaNotificationManager;
import unnamed.NotificationListener;
import unnamed.SchedulerProvider;
import unnamed.SessionConnector;
import unnamed.ContentIntentProvider;
import unnamed.UiSchedulers;
import unnamed.PairFactory;
import unnamed.MediaPlayer2;
import unnamed.Media2;
import unnamed.MediaSessionHelper;
import unnamed.MediaCallbackHandler;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public final class MediaPlaybackService extends MediaBrowserServiceCompat implements HasAndroidInjector {
    /**
     * No code here assigns this field or the next six; each is read through a getter that calls
     * throwUninitialized while the field is null.
     */
    public LifecycleCallback analytics;
    public DispatchingAndroidInjector androidInjector;
    public ContentIntentProvider contentIntentProvider;
    public MediaPlayerFactory mediaPlayerFactory;
    public NotificationPermissionChecker notificationHelper;
    public MediaRepository2 mediaRepository;
    public PlayerHolder playerHolder;
    /**
     * True from startForeground in onNotificationPosted until one of the three paths that call
     * stopForeground; it stops a second startForeground while already in the foreground.
     */
    public boolean foreground;

    /**
     * Null until the first player loads; each later load hands the previous wrapper to
     * PlayerReleaser and replaces it.
     */
    public MediaSessionPlayerWrapper playbackController;

    /**
     * Holds every loadAndPlay subscription; onDestroy disposes it, so a load still pending gets no
     * success or error callback after the session is released.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MediaSessionCompat mediaSession;
    public MediaSessionCallback mediaSessionCallback;
    public SessionConnector sessionConnector;

    /**
     * Static bridge that ErrorHandlerFunction uses to reach the instance method.
     */
    public static final void stopWithError(MediaPlaybackService service, Throwable error) {
        service.emitErrorStateAndStop(error);
    }

    public static final boolean isForeground(MediaPlaybackService service) {
        return service.foreground;
    }

    public static final void setForeground(MediaPlaybackService service, boolean input) {
        service.foreground = input;
    }

    @Override
    public AndroidInjector androidInjector() {
        return getAndroidInjector();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before setupMediaSession and every load, because those read the injected fields
        // through the getters.
        DaggerInjector.inject(this);
        setupMediaSession();
        getAnalytics().onStop();
    }

    /**
     * Passed to each MediaNotificationManager that loadPlayer builds, so the service's foreground
     * state follows the notification.
     */
    public final NotificationListener notificationListener = new NotificationListener() {
        @Override
        public void onNotificationCancelled() {
            // stopForeground(true) also removes the notification; the flag is reset before the
            // service stops itself.
            MediaPlaybackService.this.stopForeground(true);
            MediaPlaybackService.setForeground(MediaPlaybackService.this, false);
            MediaPlaybackService.this.stopSelf();
        }

        @Override
        public void onNotificationPosted(boolean isPlaying, Notification notification, int mediaSessionId) {
            // Enters the foreground only on the first playing post. startForegroundService comes
            // first so the service runs as a started service, and Android then expects
            // startForeground soon after, which follows with the posted notification.
            if (isPlaying && !MediaPlaybackService.isForeground(MediaPlaybackService.this)) {
                ContextCompat.startForegroundService(MediaPlaybackService.this.getApplicationContext(), new Intent(MediaPlaybackService.this.getApplicationContext(), MediaPlaybackService.this.getClass()));

                // Below API 33 the two-argument form is used; from 33 on, the media playback
                // service type is passed explicitly.
                if (Build.VERSION.SDK_INT < 33) {
                    MediaPlaybackService.this.startForeground(mediaSessionId, notification);
                } else {
                    MediaPlaybackService.this.startForeground(mediaSessionId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);

                }
                MediaPlaybackService.setForeground(MediaPlaybackService.this, true);
                return;
            }
            // When playback stops while in the foreground, stopForeground(false) drops foreground
            // status but keeps the notification showing; the service keeps running.
            if (!isPlaying && MediaPlaybackService.isForeground(MediaPlaybackService.this)) {
                MediaPlaybackService.setForeground(MediaPlaybackService.this, false);
                MediaPlaybackService.this.stopForeground(false);
            }
        }
    };

    public final NotificationPermissionChecker getNotificationHelper() {
        NotificationPermissionChecker notificationHelper = this.notificationHelper;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        ObjectEquality.throwUninitialized("notificationHelper");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the held player, then releases the wrapper if one was ever loaded, then releases
        // the session; disposing afterwards cancels loads that are still pending.
        getPlayerHolder().clear();
        MediaSessionPlayerWrapper mediaSessionPlayerWrapper = this.playbackController;
        if (mediaSessionPlayerWrapper != null) {
            mediaSessionPlayerWrapper.release();
        }
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat == null) {
            ObjectEquality.throwUninitialized("mediaSession");
            mediaSessionCompat = null;
        }
        mediaSessionCompat.release();
        this.disposables.dispose();
        getAnalytics().onStart();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Called when the task that started the service is removed: playback stops if a wrapper
        // exists, then the notification, the foreground flag and the service itself go.
        super.onTaskRemoved(rootIntent);
        MediaSessionPlayerWrapper mediaSessionPlayerWrapper = this.playbackController;
        if (mediaSessionPlayerWrapper != null) {
            mediaSessionPlayerWrapper.stop();
        }
        stopForegroundAndSelf();
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String str, int callingUid, Bundle extras) {
        // Every caller gets the same root id, and the only answer for it is an empty result.
        return new MediaBrowserServiceCompat.BrowserRoot("com.evtetec.media.player.mediasession.EMPTY_ROOT_ID", null);
    }

    @Override
    public void onLoadChildren(String parentId, MediaBrowserServiceCompat.Result result) {
        // Only the empty root is answered, with a null list; any other parent id gets no
        // sendResult call.
        if (ObjectEquality.areEqual(parentId, "com.evtetec.media.player.mediasession.EMPTY_ROOT_ID")) {
            result.sendResult(null);
        }
    }

    public final void setupMediaSession() {
        MediaCallbackHandler mediaCallbackHandler;
        this.mediaSession = new MediaSessionCompat(getBaseContext(), "MediaPlaybackService");
        // playbackController is still null at this point, so the handler starts without a player;
        // loadPlayer later sets the handler's player field directly. The second lambda unboxes
        // autoplay before calling loadAndPlay.
        mediaCallbackHandler = new MediaCallbackHandler(this.playbackController, Objects.requireNonNull(getResources()),
                () -> {
                    getPlayerHolder().clear();
                    stopForegroundAndSelf();
                    return Unit.INSTANCE;
                },
                (mediaId, extras, autoplay) -> {
                    loadAndPlay((String) mediaId, (Bundle) extras, (Boolean) autoplay);
                    return Unit.INSTANCE;
                });
        this.sessionConnector = mediaCallbackHandler;
        this.mediaSessionCallback = new MediaSessionCallback(mediaCallbackHandler);

        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        MediaSessionCompat mediaSessionCompat2 = null;
        if (mediaSessionCompat == null) {
            ObjectEquality.throwUninitialized("mediaSession");
            mediaSessionCompat = null;
        }
        MediaSessionCallback videoMediaSessionCallback = this.mediaSessionCallback;
        if (videoMediaSessionCallback == null) {
            ObjectEquality.throwUninitialized("mediaSessionCallback");
            videoMediaSessionCallback = null;
        }
        // The callback is attached before the token is published, so the session reached through
        // the token already has a callback.
        mediaSessionCompat.setCallback(videoMediaSessionCallback);

        MediaSessionCompat mediaSessionCompat3 = this.mediaSession;
        if (mediaSessionCompat3 == null) {
            ObjectEquality.throwUninitialized("mediaSession");
        } else {
            mediaSessionCompat2 = mediaSessionCompat3;
        }
        // setSessionToken exposes this session to media browser clients connecting through
        // onGetRoot.
        setSessionToken(mediaSessionCompat2.getSessionToken());
    }

    public final void loadAndPlay(final String mediaId, Bundle extras, final boolean autoplay) {
        // Returns quietly, with no error state and nothing stored, when the media id or the media
        // type extra is missing.
        String mediaType = MediaSessionHelper.getMediaType(extras);
        if (mediaId == null || mediaType == null) {
            return;
        }
        int startPositionMs = MediaSessionHelper.getStartPosition(extras);
        final Map mediaParams = MediaSessionHelper.getMediaParams(extras);

        // Nothing runs yet: the factory call, the controller swap and the metadata fetch start
        // only when subscribe is called below.
        final Single playerObservable = this.loadPlayer(mediaId, mediaType, mediaParams, startPositionMs);
        final Single mediaMetadataObservable = loadMetadata(mediaId).observeOn(UiSchedulers.mainThread());
        // zip emits only when both the prepared player and its metadata arrive, both on the main
        // thread; metadata errors are already replaced by a fallback, so failures here come from
        // the player.
        Single subscribe = Single.zip(playerObservable, mediaMetadataObservable,
                (mediaPlayer, pair) -> updateMetadata(this, mediaId, (MediaPlayer2) mediaPlayer, (Pair<? extends Media2, ? extends Bitmap>) pair))
                .observeOn(UiSchedulers.mainThread());
        // On success, starts playback only when autoplay is set, then stores the player under
        // mediaId in the holder, whether or not it is playing.
        Disposable subscribe2 = subscribe.subscribe(player -> {
            MediaPlayer2 it = (MediaPlayer2) player;
            if (autoplay) {
                it.start();
            }
            getPlayerHolder().setPlayer(mediaId, it);
        }, error -> handleSessionError((Throwable) error));
        this.disposables.add(subscribe2);
    }

    /**
     * Called from the zip combiner on the main thread, where the player may be read. Title and
     * subtitle stay null when the media has no metadata.
     */
    public static MediaPlayer2 updateMetadata(MediaPlaybackService service, String src, MediaPlayer2 it, Pair<? extends Media2, ? extends Bitmap> pair) {
        String str = null;
        Media2 media2 = (Media2) pair.getFirst();
        Bitmap icon = (Bitmap) pair.getSecond();
        MediaSessionCompat mediaSessionCompat = service.mediaSession;
        if (mediaSessionCompat == null) {
            ObjectEquality.throwUninitialized("mediaSession");
            mediaSessionCompat = null;
        }
        // The duration comes from the player after loadAt has run, so it belongs to the loaded
        // media.
        int duration = it.getDuration();
        MediaMetadata2 metadata = media2.getMetadata();
        String title = metadata != null ? metadata.getTitle() : null;
        MediaMetadata2 metadata2 = media2.getMetadata();
        if (metadata2 != null) {
            str = metadata2.getSubtitle();
        }
        MediaSessionHelper.updateMetadata(mediaSessionCompat, src, duration, title, str, icon);
        return it;
    }

    /**
     * Shared end of both failure paths: records the error in the holder, then removes the
     * notification and stops the service.
     */
    public final void emitErrorStateAndStop(Throwable error) {
        getPlayerHolder().setError(error);
        stopForegroundAndSelf();
    }

    /**
     * Unlike emitErrorStateAndStop, this first passes the error to the session through
     * MediaSessionHelper.updatePlaybackError.
     */
    public final void handleSessionError(Throwable error) {
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat == null) {
            ObjectEquality.throwUninitialized("mediaSession");
            mediaSessionCompat = null;
        }
        MediaSessionHelper.updatePlaybackError(mediaSessionCompat, error);
        emitErrorStateAndStop(error);
    }

    /**
     * Resetting the flag lets a later playing post enter the foreground again.
     */
    public final void stopForegroundAndSelf() {
        stopForeground(true);
        this.foreground = false;
        stopSelf();
    }

    public final Single loadPlayer(final String src, final String type, final Map map, final int startPositionMs) {
        // The factory's result is moved to the main thread before the flatMap builds the
        // notification manager and the wrapper and swaps the controller.
        Single compose = getMediaPlayerFactory().create(src, type, map).observeOn(UiSchedulers.mainThread()).flatMap(mediaPlayer -> {
            // The id is the hash of src, so the same src always gets the same notification id; for
            // example, src "a" gives 97. Different srcs can share an id.
            int mediaSessionId = src.hashCode();
            PendingIntent contentIntent = getContentIntentProvider().getContentIntent(src, type, map, mediaSessionId);
            MediaSessionCompat mediaSessionCompat = this.mediaSession;
            if (mediaSessionCompat == null) {
                ObjectEquality.throwUninitialized("mediaSession");
                mediaSessionCompat = null;
            }
            MediaNotificationManager notificationManager = new MediaNotificationManager(this, mediaSessionCompat,
                    this.notificationListener, mediaSessionId, contentIntent, getNotificationHelper());
            MediaSessionCompat mediaSessionCompat2 = this.mediaSession;
            if (mediaSessionCompat2 == null) {
                ObjectEquality.throwUninitialized("mediaSession");
                mediaSessionCompat2 = null;
            }
            PlaybackUpdateFunction playbackUpdateFunction = new PlaybackUpdateFunction(notificationManager);
            ErrorHandlerFunction errorHandlerFunction = new ErrorHandlerFunction(this);

            MediaSessionPlayerWrapper playerWrapper = new MediaSessionPlayerWrapper((MediaPlayer2) mediaPlayer, mediaSessionCompat2, playbackUpdateFunction, errorHandlerFunction, false);

            // The previous wrapper is handed to PlayerReleaser before the field and the handler
            // are pointed at the new wrapper.
            getAnalytics().onStart();
            PlayerReleaser.releasePlayer(this.playbackController);
            this.playbackController = playerWrapper;
            ((MediaCallbackHandler) this.sessionConnector).player = playerWrapper;
            // The flatMap's value is the Single from loadAt at the requested start position, which
            // zip pairs with the metadata.
            return playerWrapper.loadAt(startPositionMs);
        });
        return compose;
    }

    public final Single loadMetadata(String mediaId) {
        // Runs on the background scheduler; a null thumbnail URL is treated as empty, and an empty
        // URL leaves the icon null.
        Single onErrorReturn = getMediaRepository().getMedia(mediaId, "audio").map(media -> {
            Media2 media2 = media;
            ImageModel thumbnail = media2.getThumbnail();
            Bitmap figure = null;
            if (thumbnail != null) {
                String localThumbnailUrl = thumbnail.getUrl();
                if (localThumbnailUrl == null) {
                    localThumbnailUrl = "";
                }
                if (localThumbnailUrl.length() > 0) {
                    figure = MediaSessionHelper.loadNotificationIcon(this, localThumbnailUrl);
                }
            }
            return PairFactory.of(media2, figure);
        }).subscribeOn(SchedulerProvider.background())
                .onErrorReturn(error -> PairFactory.of(new Media2(mediaId, null, null, null, null, null), null));
        return onErrorReturn;
    }

    /**
     * Like the getters below, returns the field or calls throwUninitialized with a name;
     * getPlayerHolder passes the name mediaPlayerInstanceHolder.
     */
    public final LifecycleCallback getAnalytics() {
        LifecycleCallback analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        ObjectEquality.throwUninitialized("analytics");
        return null;
    }

    public final DispatchingAndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector androidInjector = this.androidInjector;
        if (androidInjector != null) {
            return androidInjector;
        }
        ObjectEquality.throwUninitialized("androidInjector");
        return null;
    }

    public final ContentIntentProvider getContentIntentProvider() {
        ContentIntentProvider contentIntentProvider = this.contentIntentProvider;
        if (contentIntentProvider != null) {
            return contentIntentProvider;
        }
        ObjectEquality.throwUninitialized("contentIntentProvider");
        return null;
    }

    public final MediaPlayerFactory getMediaPlayerFactory() {
        MediaPlayerFactory mediaPlayerFactory = this.mediaPlayerFactory;
        if (mediaPlayerFactory != null) {
            return mediaPlayerFactory;
        }
        ObjectEquality.throwUninitialized("mediaPlayerFactory");
        return null;
    }

    public final PlayerHolder getPlayerHolder() {
        PlayerHolder playerHolder = this.playerHolder;
        if (playerHolder != null) {
            return playerHolder;
        }
        ObjectEquality.throwUninitialized("mediaPlayerInstanceHolder");
        return null;
    }

    public final MediaRepository2 getMediaRepository() {
        MediaRepository2 mediaRepository = this.mediaRepository;
        if (mediaRepository != null) {
            return mediaRepository;
        }
        ObjectEquality.throwUninitialized("mediaRepository");
        return null;
    }
}
