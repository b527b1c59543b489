/*
 * Builds an Intent that opens SoftwareLicenseActivity, carrying the file name and title as string
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;

public abstract class SoftwareLicenseIntents {

    public static final Intent createIntent(Context context, String fileName, String title) {
        Intent intent = new Intent(context, SoftwareLicenseActivity.class);
        // A null fileName or title is stored as a null extra rather than being left out.
        intent.putExtra("fileName", fileName);
        intent.putExtra("title", title);
        return intent;
    }
}
