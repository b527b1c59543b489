/*
 * On a dialog click, whichever button it is, builds an intent from the host, calls
 * SupplierCache.prepare(), then starts ScreenMonitor with the host's context and that intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class ApplyClickListener implements DialogInterface.OnClickListener {
    public final ClickHost host;

    public ApplyClickListener(ClickHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClickHost host = this.host;
        Intent intent = host.createIntent();
        SupplierCache.prepare();
        ScreenMonitor.start(ClickHost.getContext(host), intent);
    }
}
