/*
 * Keeps a media playback notification in step with a MediaSessionCompat. The constructor registers
 * a low-importance channel and builds four transport actions keyed by PlaybackStateCompat action
 * flags, plus a base builder. After that, onAction is the entry point: 1 cancels the notification
 * and any other value refreshes it. A refresh reads the session's playback state, rebuilds the
 * buttons and MediaStyle on the shared builder, and posts through postNotification. It then clears
 * isInitialNotification, which postNotification uses to report the first post as ongoing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.session.MediaButtonReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class MediaNotificationManager {

    public final NotificationListener callback;

    public final PendingIntent contentIntent;

    public final Context context;

    public final NotificationCompat.Builder notificationBuilder;

    public final NotificationManagerCompat notificationManager;

    public final int notificationId;

    /**
     * Stays true until the first refreshNotification finishes, so the first post is reported as
     * ongoing even when playback is not in the playing state.
     */
    public boolean isInitialNotification;

    public final MediaSessionCompat mediaSession;

    /**
     * Immutable list of pairs in rewind, pause, play and fast-forward order; that order sets both
     * the button order and the compact-view indices.
     */
    public final List actions;

    public final NotificationPermissionChecker visibilityChecker;

    public MediaNotificationManager(
            Context context,
            MediaSessionCompat mediaSession,
            NotificationListener callback,
            int notificationId,
            PendingIntent contentIntent,
            NotificationPermissionChecker visibilityChecker) {
        super();
        Pair[] actionPairs = new Pair[4];
        this.context = context;
        this.mediaSession = mediaSession;
        this.callback = callback;
        this.notificationId = notificationId;
        this.contentIntent = contentIntent;
        this.visibilityChecker = visibilityChecker;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        notificationManager = manager;
        isInitialNotification = true;
        // createChannel registers through notificationManager, so it must run after that field is
        // assigned.
        createChannel();
        // Each key is a PlaybackStateCompat action flag (8 rewind, 2 pause, 4 play, 64 fast
        // forward), and the same value is sent by the button's media-button PendingIntent.
        actionPairs[0] = PairFactory.create(Long.valueOf(8L), new NotificationCompat.Action(
                DrawableResources.notification_icon_skip_backward_30s,
                context.getString(StringResourceIds.rewind_notification_action_title),
                createActionIntent(8L)));
        actionPairs[1] = PairFactory.create(Long.valueOf(2L), new NotificationCompat.Action(
                DrawableResources.notification_icon_pause,
                context.getString(StringResourceIds.pause_notification_action_title),
                createActionIntent(2L)));
        actionPairs[2] = PairFactory.create(Long.valueOf(4L), new NotificationCompat.Action(
                DrawableResources.notification_icon_play,
                context.getString(StringResourceIds.play_notification_action_title),
                createActionIntent(4L)));
        actionPairs[3] = PairFactory.create(Long.valueOf(64L), new NotificationCompat.Action(
                DrawableResources.notification_icon_skip_forward_30s,
                context.getString(StringResourceIds.fast_forward_notification_action_title),
                createActionIntent(64L)));
        actions = CollectionUtils.listOf(actionPairs);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId());
        // Dismissing the notification fires the media-button intent for flag 1, the stop action;
        // visibility 1 shows the full content on the lock screen.
        builder.setDeleteIntent(createActionIntent(1L));
        builder.setVisibility(1);
        builder.setSmallIcon(DrawableResources.notification_small_icon);
        builder.setContentIntent(contentIntent);
        notificationBuilder = builder;
    }

    public final PendingIntent createActionIntent(long action) {
        return MediaButtonReceiver.buildMediaButtonPendingIntent(context, action);
    }

    public final void createChannel() {
        String name = context.getString(StringResourceIds.media_playback_notification_channel_name);
        String description = context.getString(StringResourceIds.media_playback_notification_channel_description);
        NotificationChannel channel = new NotificationChannel(getChannelId(), name, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(description);
        notificationManager.createNotificationChannel(channel);
    }

    public final String getChannelId() {
        String channelId = context.getString(StringResourceIds.media_playback_notification_channel_id);
        return channelId;
    }

    public final void onAction(int action) {
        if (action != 1) {
            refreshNotification();
        } else {
            cancelNotification();
        }
    }

    public final void postNotification(PlaybackStateCompat playbackState) {
        // The notification is built even when posting is not allowed; in that case nothing is
        // shown and the listener is not called.
        Notification notification = notificationBuilder.build();
        if (visibilityChecker.canPostNotifications()) {
            NotificationManagerCompat manager = notificationManager;
            int id = notificationId;
            boolean ongoing = false;
            manager.notify(id, notification);
            NotificationListener listener = callback;
            // 3 is the playing state
            if (playbackState != null && playbackState.getState() == 3) {
                ongoing = true;
            } else if (isInitialNotification) {
                ongoing = true;
            }
            listener.onNotificationPosted(ongoing, notification, id);
        }
    }

    public final void cancelNotification() {
        notificationManager.cancel(notificationId);
        callback.onNotificationCancelled();
    }

    public final void refreshNotification() {
        // With no controller or no playback state, the buttons and style are left as they were, so
        // such a post on the first refresh has no actions but is still posted.
        MediaControllerCompat controller = mediaSession.getController();
        PlaybackStateCompat playbackState;
        if (controller != null) {
            playbackState = controller.getPlaybackState();
        } else {
            playbackState = null;
        }
        if (playbackState != null) {
            notificationBuilder.clearActions();
            Iterable allActions = actions;
            ArrayList supportedActions = new ArrayList();
            Iterator actionIterator = allActions.iterator();

            // keep only the actions the current playback state supports
            while (actionIterator.hasNext()) {
                Object candidate = actionIterator.next();
                Pair pair = (Pair) candidate;
                // An action is kept only when every bit of its flag is set. With getActions() of
                // 66 (2 | 64), pause and fast forward stay, while rewind (66 & 8 == 0) and play
                // are dropped.
                if ((playbackState.getActions() & ((Number) pair.getFirst()).longValue()) == ((Number) pair.getFirst()).longValue()) {
                    supportedActions.add(candidate);
                }
            }

            androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken());
            Iterator supportedIterator = supportedActions.iterator();

            int index;
            int nextIndex;
            for (index = 0; supportedIterator.hasNext(); index = nextIndex) {
                Object entry = supportedIterator.next();
                nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                }

                Pair pair = (Pair) entry;
                long actionId = ((Number) pair.component1()).longValue();
                NotificationCompat.Action action = (NotificationCompat.Action) pair.component2();
                notificationBuilder.addAction(action);
                // Pause and play are marked for the compact view by their position among the kept
                // actions; in the 66 example, pause sits at index 0.
                if (actionId == 2L || actionId == 4L) {
                    style.setShowActionsInCompactView(index);
                }
            }

            notificationBuilder.setStyle(style);
        }

        postNotification(playbackState);
        // The flag is cleared only after posting, so the first post still sees true.
        isInitialNotification = false;
    }
}
