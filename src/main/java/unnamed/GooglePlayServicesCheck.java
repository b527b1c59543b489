/*
 * A Runnable that handles a failed connection for its resolver host by trying remedies in a fixed
 * order. First it launches the connection result's own resolution through GoogleApiActivity.
 * Failing that, it shows the availability error dialog when an error-resolution intent exists. For
 * error code 18 it shows an updating dialog and registers a callback for when the update
 * completes. Any other case goes to ConnectionResolver.handleFailure. Nothing runs unless the
 * host's started flag is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class GooglePlayServicesCheck
        implements Runnable
{
    public final ConnectionResolver host;
    public final FailedConnection client;

    public GooglePlayServicesCheck(ConnectionResolver paramResolver, FailedConnection paramConnection)
    {
        host = paramResolver;
        client = paramConnection;
    }

    @Override
    public final void run()
    {
        // Every later step uses the host's activity, so the whole run is dropped while the host is
        // not started.
        if (!host.started) {
            return;
        }
        ConnectionResultData localConnectionResult = client.getConnectionResult();
        boolean hasResolution = localConnectionResult.hasResolution();
        ConnectionResolver localHost = host;
        if (hasResolution) {
            // Request code 1 goes with the resolution launch and is returned to the lifecycle host
            // when the result comes back.
            localHost.lifecycleHost.startActivityForResult(GoogleApiActivity.a(localHost.getActivity(), (PendingIntent)NullChecks.checkNotNull(localConnectionResult.getResolution()), client.getClientId(), false), 1);
            return;
        }
        Activity activity = localHost.getActivity();
        int errorCode = localConnectionResult.getErrorCode();
        // A non-null error-resolution intent means a dialog can offer a fix; it is shown with
        // request code 2, and the host serves as cancel listener.
        if (localHost.availability.getErrorResolutionIntent(activity, errorCode, null) != null) {
            ConnectionResolver resolver = host;
            Activity resolverActivity = resolver.getActivity();
            ActivityHost lifecycleHost = resolver.lifecycleHost;
            int resolverErrorCode = localConnectionResult.getErrorCode();
            ConnectionResolver cancelListener = host;
            resolver.availability.showErrorDialog(resolverActivity, lifecycleHost, resolverErrorCode, 2, cancelListener);
            return;
        }
        int currentErrorCode = localConnectionResult.getErrorCode();
        ConnectionResolver resolver = host;
        // 18: the services are currently being updated
        if (currentErrorCode == 18) {
            final Dialog localDialog = resolver.availability.showUpdatingDialog(resolver.getActivity(), resolver);
            ConnectionResolver updateResolver = host;
            Context applicationContext = updateResolver.getActivity().getApplicationContext();
            // The callback receives this runnable and the dialog it was shown with, so it can act
            // on both once the update finishes.
            UpdateCompleteCallback callback = new UpdateCompleteCallback(this, localDialog);
            updateResolver.availability.registerUpdateCallback(applicationContext, callback);
            return;
        }
        // Any remaining error, meaning one with no resolution and no resolution intent that isn't
        // code 18, goes to the host's generic failure handling along with the client id.
        ConnectionResolver.handleFailure(resolver, localConnectionResult, client.getClientId());
    }
}
