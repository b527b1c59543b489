/*
 * Builds media buttons and listens for their taps. createMediaAction wraps a PlayPauseAction in a
 * RemoteAction whose broadcast carries the action's ordinal under "control_type". registerReceiver
 * subscribes a PipBroadcastReceiver to the same "media_control" action, so both strings must stay
 * in step for taps to reach the receiver.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;

import androidx.core.content.ContextCompat;

public abstract class MediaControlActions {
    public static final void registerReceiver(
           PipBroadcastReceiver receiver,
           Context context) {
        ContextCompat.registerReceiver(
                context,
                receiver,
                new IntentFilter("media_control"),
                4
        );
    }

    public static final RemoteAction createMediaAction(
           PlayPauseAction playPause,
           Context context) {
        Icon icon = Icon.createWithResource(context, playPause.getIconResId());
        // The title is the enum constant's name, not a localized string; only the content
        // description comes from resources.
        String title = playPause.name();
        String contentDescription = context.getString(playPause.getContentDescription());

        // The ordinal identifies the control, so reordering the PlayPauseAction constants changes
        // which control a tap means. setPackage limits delivery to this app's own package.
        Intent intent = new Intent("media_control")
                .putExtra("control_type", playPause.ordinal())
                .setPackage(context.getPackageName());

        // Every action uses request code 1. Extras are not part of PendingIntent identity, so
        // actions built here resolve to the same PendingIntent slot, and the flag value decides
        // which extras it carries.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(),
                1,
                intent,
                201326592
        );

        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }
}
