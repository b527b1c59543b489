/*
 * Turns an incoming Intent into a notification that is posted, updated or cancelled. handleIntent
 * parses the intent. An end-activity flag cancels the notification; otherwise the data is mapped
 * and handlePayload keeps only live-activity content. prepareImages then fetches any image URLs
 * asynchronously, attachImages pairs the loaded bitmaps with image ids, and buildAndShow picks a
 * channel, builds the notification and posts it when posting is permitted. The id string is the
 * tag and its hashCode is the numeric code in every cancel and notify, so a later post with the
 * same id replaces the earlier one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evtetec.api.unison.raw.notification.NotificationData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public final class BrazeNotificationHandler implements NotificationIntentHandler {

    public final Context context;
    public final NotificationPermissionChecker permissionChecker;
    public final NotificationParser parser;
    public final NotificationManagerCompat notificationManager;
    public final NotificationFactory builder;
    public final ExclusionFilter exclusionFilter;

    public BrazeNotificationHandler(Context context, NotificationPermissionChecker notificationPermissionChecker, NotificationParser parser, NotificationManagerCompat notificationManager, NotificationFactory builder, ExclusionFilter exclusionFilter) {
        this.context = context;
        this.permissionChecker = notificationPermissionChecker;
        this.parser = parser;
        this.notificationManager = notificationManager;
        this.builder = builder;
        this.exclusionFilter = exclusionFilter;
    }

    /**
     * Runs as the image-loader callback. Each image gets the bitmap stored under its URL in
     * images, or null when that URL is missing from the map, plus a parsed fallback icon only when
     * one is set.
     */
    public static void attachImages(NotificationData2 notification, BrazeNotificationHandler brazeNotificationHandler, Map images) {
        Iterable notificationImages = (Iterable) notification.getImages();
        ArrayList bitmaps = new ArrayList<>(CollectionUtils.sizeOrDefault(notificationImages, 10));
        for (NotificationImage notificationImage : (Iterable<NotificationImage>) notificationImages) {
            String fallbackIcon;
            bitmaps.add(new NotificationBitmap(notificationImage.getId(), (Bitmap) images.get(notificationImage.getUrl()), (fallbackIcon = notificationImage.getFallbackIcon()) != null ? FallbackIcons.parse(fallbackIcon) : null));
        }
        brazeNotificationHandler.buildAndShow(notification, bitmaps);
    }

    @Override
    public void handleIntent(Intent intent) {
        LoggerHolder.INSTANCE.debug().log("Received notification");
        // A null parse result drops the intent and nothing is shown.
        NotificationData notificationData = this.parser.parse(intent);
        if (notificationData != null) {
            // An end-activity flag cancels the notification with the same id and hashCode pair
            // used when posting, and nothing new is built.
            if (ObjectEquality.areEqual(notificationData.getEndActivity(), Boolean.TRUE)) {
                cancelNotification(notificationData.getId(), notificationData.getId().hashCode());
                return;
            }
            handlePayload(NotificationDataMapper.toNotification(notificationData));
        }
    }

    /**
     * str is the channel id, str2 the visible name and i the importance, and every channel created
     * here has vibration switched on.
     */
    public final NotificationChannelCompat createChannelCompat(String str, String str2, int i) {
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(str, i).setName(str2).setVibrationEnabled(true).build();
        return channel;
    }

    public final void cancelNotification(String id, int code) {
        this.notificationManager.cancel(id, code);
    }

    // Falls back to the default channel when the high-importance channel has been switched off.
    public final Triple resolveChannel(boolean highImportance) {
        NotificationChannel channel = this.notificationManager.getNotificationChannel("channel_id_election_high_importance");
        // A channel that does not exist yet comes back null and counts as enabled; importance 0 is
        // the platform's IMPORTANCE_NONE.
        boolean disabled = channel != null && channel.getImportance() == 0;
        if (highImportance && !disabled) {
            // Importance 4 and 3 are the platform's IMPORTANCE_HIGH and IMPORTANCE_DEFAULT.
            return new Triple("channel_id_election_high_importance", "Elections live activities", 4);
        }
        return new Triple("channel_id_election_default_importance", "Elections", 3);
    }

    public final void loadImages(List uris, RemoteImageLoader.Callback callback) {
        new RemoteImageLoader(this.context, uris, callback).load(true);
    }

    public final void prepareImages(NotificationData2 notification) {
        Iterable images = (Iterable) notification.getImages();
        ArrayList urls = new ArrayList<>(CollectionUtils.sizeOrDefault(images, 10));
        for (NotificationImage notificationImage : (Iterable<NotificationImage>) images) {
            urls.add(notificationImage.getUrl());
        }
        // With no URLs the notification is built at once with an empty image list; otherwise
        // building waits for the loader callback.
        if (!urls.isEmpty()) {
            loadImages(urls, loaded -> attachImages(notification, this, loaded));
            return;
        }
        buildAndShow(notification, CollectionUtils.emptyList());
    }

    public final void buildAndShow(NotificationData2 notification, List images) {
        LiveActivityContent payload = (LiveActivityContent) notification.getContent();
        // handlePayload has already checked the content type on this path, and null content posts
        // nothing.
        if (payload != null) {
            int code = notification.getId().hashCode();
            String id = notification.getId();
            // A match cancels any notification already posted under this id and also selects the
            // high-importance channel; no match selects the default channel.
            boolean matched = this.exclusionFilter.matches(notification.getId(), payload);
            if (matched) {
                cancelNotification(id, code);
            }
            Triple triple = resolveChannel(matched);
            Notification built = this.builder.build(notification, (String) triple.getFirst(), images);
            // A null result from the factory posts nothing.
            if (built != null) {
                showNotification(built, code, id, (String) triple.getFirst(), (String) triple.getSecond(), ((Number) triple.getThird()).intValue());
            }
        }
    }

    public final void handlePayload(NotificationData2 notification) {
        if (notification.getContent() instanceof LiveActivityContent) {
            prepareImages(notification);
            return;
        }
        LoggerHolder.INSTANCE.warn().log("unsupported braze notification payload");
    }

    public final void showNotification(Notification notification, int code, String id, String channelId, String channelName, int channelImportance) {
        // Without permission nothing is created or posted, and the channel is created right before
        // each notify so it exists on first use.
        if (this.permissionChecker.canPostNotifications()) {
            this.notificationManager.createNotificationChannel(createChannelCompat(channelId, channelName, channelImportance));
            this.notificationManager.notify(id, code, notification);
        }
    }
}
