/*
 * Broadcast receiver for the result of a share chooser. It reads the chosen component from the
 * intent extras, turns it into a readable target name and sends the tracker a ShareEvent with the
 * content type, title and id. Blank components become unknown and clipboard or messaging
 * components get fixed labels. Other components have their package name pulled out, which is
 * swapped for the app label when one is found. Every event carries SUCCESS status, and missing
 * extras become null or empty values, not errors.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public final class ShareChoiceReceiver extends BroadcastReceiver {
    public final Courier tracker;

    public ShareChoiceReceiver(Courier courier) {
        courier.getClass();
        this.tracker = courier;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Bundle bundle;
        String string;
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = null;
        }
        if (bundle != null) {
            // The chosen component is read as a plain object and turned into a string. A
            // ComponentName, for example, renders as ComponentInfo{pkg/cls}, which
            // extractTargetName then parses.
            Object component = bundle.get("android.intent.extra.CHOSEN_COMPONENT");
            string = component != null ? component.toString() : null;
        } else {
            string = null;
        }
        // The extras are read again from the intent, so a null intent still produces an event,
        // with null content and empty title and id.
        this.tracker.send(buildResult(intent != null ? intent.getExtras() : null, resolveDisplayName(context, string)));
    }

    /**
     * From SDK 33 the content type is read with the typed getParcelable overload and below 33 with
     * a cast. Title and id default to empty strings when they are missing.
     */
    public final ShareEvent buildResult(Bundle bundle, String str) {
        String str2;
        String str3;
        ContentValue contentValue;
        ShareStatus shareStatus = ShareStatus.SUCCESS;
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                contentValue = bundle.getParcelable("content_type", ContentValue.class);
            } else {
                contentValue = (ContentValue) bundle.getParcelable("content_type");
            }
        } else {
            contentValue = null;
        }
        String str5 = "";
        if (bundle != null) {
            str2 = bundle.getString("content_title");
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = str5;
        }
        if (bundle != null) {
            str3 = bundle.getString("content_id");
        } else {
            str3 = null;
        }
        if (str3 != null) {
            str5 = str3;
        }
        return new ShareEvent(shareStatus, contentValue, str2, str5, str);
    }

    /**
     * Looks up the package with flags 0 and loads its application label. It returns null when the
     * package is not found or has no application info.
     */
    public final CharSequence getAppLabel(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getClass();
            PackageItemInfo applicationInfo = ActivityUtils.getPackageInfoCompat(packageManager, str, 0).applicationInfo;
            if (applicationInfo != null) {
                return applicationInfo.loadLabel(context.getPackageManager());
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Prefix checks ignore case, so a component string starting with Clipboard also maps to copy
     * link.
     */
    public final String resolveDisplayName(Context context, String str) {
        if (str == null || StringUtils.isBlank(str)) {
            return "unknown";
        }
        if (StringUtils.startsWith(str, "clipboard", true)) {
            return "copy link";
        }
        if (StringUtils.startsWith(str, "messaging", true)) {
            return "sms";
        }
        return extractTargetName(context, str);
    }

    public final String extractTargetName(Context context, String str) {
        // Positions of the first '/' and the first '{', each -1 when absent.
        int slashIndex = StringUtils.indexOf(str, "/", 0, false, 6, null);
        int braceIndex = StringUtils.indexOf(str, "{", 0, false, 6, null);
        CharSequence name;
        // the text between '{' and '/' is taken as a package name
        if (braceIndex > -1 && slashIndex > braceIndex) {
            // Steps past the brace so it is not part of the package name.
            braceIndex++;
            String packageName = str.substring(braceIndex, slashIndex);
            name = packageName;
            // With no context, or when no label is found, the raw package name is returned.
            if (context != null) {
                CharSequence appLabel = getAppLabel(context, packageName);
                if (appLabel != null) {
                    name = appLabel;
                }
            }
        } else {
            // With no brace, or with a slash only before the brace, the result is unknown.
            name = "unknown";
        }
        return name.toString();
    }
}
