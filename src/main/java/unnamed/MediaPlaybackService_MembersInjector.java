/*
 * Static setters that each write one dependency into one field of the given MediaPlaybackService.
 * The target field is the one named in each method body, not the one the method name suggests.
 * None of them checks for null, and calling one again overwrites the earlier value. Their relative
 * order does not matter, because each setter touches a different field.
 */
package unnamed;

import com.evtetec.media.player.mediasession.MediaPlaybackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class MediaPlaybackService_MembersInjector implements MembersInjector<MediaPlaybackService> {
    /**
     * Fills analytics with the LifecycleCallback.
     */
    public static void injectController(MediaPlaybackService mediaPlaybackService, LifecycleCallback lifecycleCallback) {
        mediaPlaybackService.analytics = lifecycleCallback;
    }

    public static void injectSessionFactory(MediaPlaybackService mediaPlaybackService, DispatchingAndroidInjector serviceInjector) {
        mediaPlaybackService.androidInjector = serviceInjector;
    }

    public static void injectPlayerConfig(MediaPlaybackService mediaPlaybackService, ContentIntentProvider contentIntentProvider) {
        mediaPlaybackService.contentIntentProvider = contentIntentProvider;
    }

    public static void injectSessionHelper(MediaPlaybackService mediaPlaybackService, MediaPlayerFactory mediaPlayerFactory) {
        mediaPlaybackService.mediaPlayerFactory = mediaPlayerFactory;
    }

    public static void injectAudioFocus(MediaPlaybackService mediaPlaybackService, PlayerHolder playerHolder) {
        mediaPlaybackService.playerHolder = playerHolder;
    }

    public static void injectNotifier(MediaPlaybackService mediaPlaybackService, MediaRepository2 mediaRepository2) {
        mediaPlaybackService.mediaRepository = mediaRepository2;
    }

    /**
     * Fills notificationHelper with the NotificationPermissionChecker.
     */
    public static void injectRouter(MediaPlaybackService mediaPlaybackService, NotificationPermissionChecker notificationPermissionChecker) {
        mediaPlaybackService.notificationHelper = notificationPermissionChecker;
    }
}
