/*
 * Builds an explicit Intent that opens UpdateActivity and carries the update info as the extra
 * "AppUpdateInfo", so the receiver must read it under that same key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.libupdate.UpdateActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateIntents {
    public static final Intent createIntent(Context context, UpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(context,"");
        Intrinsics.checkNotNullParameter(appUpdateInfo,"");
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("AppUpdateInfo", appUpdateInfo);
        return intent;
    }
}
