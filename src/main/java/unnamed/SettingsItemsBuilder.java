/*
 * Builds a settings group of three entries (notifications, location and autoplay) as an RxJava
 * Maybe. The notification and location entries are fixed Maybe.just values that link to in-app
 * URIs. The autoplay entry is a toggle built from the first value of the repository's autoplay
 * stream. getSettingsItems zips the three Maybes into one FeatureGroup titled from a string
 * resource, keeping the order notification, location, autoplay.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemsBuilder {
    public final AutoPlaySettingsRepository autoPlayRepository;
    public final NotificationPermissionChecker notificationsSettings;
    public final ResourceStrings stringProvider;

    public SettingsItemsBuilder(AutoPlaySettingsRepository autoPlaySettingsRepository, ResourceStrings resourceStrings, NotificationPermissionChecker notificationPermissionChecker) {
        Intrinsics.checkNotNullParameter(autoPlaySettingsRepository, "autoPlayRepository");
        Intrinsics.checkNotNullParameter(resourceStrings, "stringProvider");
        Intrinsics.checkNotNullParameter(notificationPermissionChecker, "notificationsSettings");
        this.autoPlayRepository = autoPlaySettingsRepository;
        this.stringProvider = resourceStrings;
        this.notificationsSettings = notificationPermissionChecker;
    }

    public Maybe getSettingsItems() {
        // These three calls run at once, so the notification subtitle reflects the permission
        // state when getSettingsItems is called, not when the Maybe is subscribed.
        Maybe notificationItem = getNotificationItem();
        Maybe locationItem = getLocationItem();
        Maybe autoPlayMaybe = getAutoPlayMaybe();
        Function3 function3 = (notification, location, autoPlay) -> getSettingsItems$lambda$0(this, (SettingsContent) notification, (SettingsContent) location, (SettingsContent) autoPlay);
        // Maybe.zip emits only if all three sources emit; if the autoplay stream completes without
        // a value, the result completes empty and no group is produced.
        Maybe zipped = Maybe.zip(notificationItem, locationItem, autoPlayMaybe, (notification, location, autoPlay) -> invokeGroup(function3, notification, location, autoPlay));
        return zipped;
    }

    public final Maybe getNotificationItem() {
        Maybe maybe = Maybe.just(new SettingsContent("142", null, null, ContentType4.Navigation, this.stringProvider.getString(StringResourceIds9.notifications_title), getNotificationSubtitle(), new Uri.Builder().scheme(this.stringProvider.getString(StringResourceIds9.application_uri_scheme)).authority("notificationSettings").build().toString(), null, null, null, null, null, null, false, null, false, false, null, null, 524166, null));
        return maybe;
    }

    public final String getNotificationSubtitle() {
        // When notifications are enabled the subtitle is the disable text; otherwise it is the
        // enable text.
        if (this.notificationsSettings.areNotificationsEnabled()) {
            return this.stringProvider.getString(StringResourceIds9.notifications_disable_subtitle);
        }
        return this.stringProvider.getString(StringResourceIds9.notifications_enable_subtitle);
    }

    public final Maybe getLocationItem() {
        Maybe maybe = Maybe.just(new SettingsContent("143", null, null, ContentType4.Navigation, this.stringProvider.getString(StringResourceIds9.location_title), null, new Uri.Builder().scheme(this.stringProvider.getString(StringResourceIds9.application_uri_scheme)).authority("locationSettings").build().toString(), null, null, null, null, null, null, false, null, false, false, null, null, 524198, null));
        return maybe;
    }

    public final Maybe getAutoPlayMaybe() {
        Observable observable = this.autoPlayRepository.observeAutoPlay();
        Function1 function1 = isAutoPlayEnabled -> getAutoPlayMaybe$lambda$1(this, (Boolean) isAutoPlayEnabled);
        // firstElement takes one value and completes, so later autoplay changes do not update this
        // item; an empty stream yields an empty Maybe.
        Maybe firstElement = observable.map(value -> invokeItem(function1, value)).firstElement();
        return firstElement;
    }

    /**
     * Adapter for the untyped zip function: it rejects null arguments, then casts the Function3
     * result to FeatureGroup.
     */
    public static FeatureGroup invokeGroup(Function3 function3, Object notification, Object location, Object autoPlay) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(autoPlay, "autoPlay");
        return (FeatureGroup) function3.invoke(notification, location, autoPlay);
    }

    /**
     * Same adapter for map, casting the Function1 result to SettingsContent.
     */
    public static SettingsContent invokeItem(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return (SettingsContent) function1.invoke(value);
    }

    public static SettingsContent getAutoPlayMaybe$lambda$1(SettingsItemsBuilder settingsItemsBuilder, Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "isAutoPlayEnabled");
        // The toggle's value is the current setting as text, either true or false.
        return new SettingsContent("61111", null, null, ContentType4.Toggle, settingsItemsBuilder.stringProvider.getString(StringResourceIds9.auto_play_section_title), null, null, String.valueOf(bool.booleanValue()), null, null, null, null, null, false, null, false, false, null, null, 524134, null);
    }

    public static FeatureGroup getSettingsItems$lambda$0(SettingsItemsBuilder settingsItemsBuilder, SettingsContent settingsContent, SettingsContent settingsContent2, SettingsContent settingsContent3) {
        Intrinsics.checkNotNullParameter(settingsContent, "notification");
        Intrinsics.checkNotNullParameter(settingsContent2, "location");
        Intrinsics.checkNotNullParameter(settingsContent3, "autoPlay");
        // listOf keeps the entries in the order notification, location, autoplay, which is the
        // order of the group's list.
        return new FeatureGroup("11", settingsItemsBuilder.stringProvider.getString(StringResourceIds9.general_title), CollectionsKt.listOf(new SettingsContent[]{settingsContent, settingsContent2, settingsContent3}), null, 8, null);
    }
}
