/*
 * Builds and starts one ad load. load() asks the ConfigHelper singleton for a loader bound to the
 * stored context, the ad unit and the shared LoaderCallback, then sets format options and the
 * listener adapter before sending the request. The stored request is converted by
 * RequestConverter.INSTANCE only at load time. A RemoteException from any of these calls is logged
 * and swallowed, so adLoader may be set but never loaded.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoadController {

    public final Context context;
    public final String adUnitId;
    public final ConfigSnapshot adRequest;
    public final int adFormat;
    public final Response3.ResponseCallback adListener;
    /**
     * Not final: it is reassigned on each load() call, and it is null until then or when
     * createLoader returns null.
     */
    public AdLoaderService adLoader;
    public final RequestConverter sdkFactory;

    public final LoaderCallback listener = new LoaderCallback();

    public AdLoadController(Context context, String adUnitId, ConfigSnapshot adRequest, int adFormat, Response3.ResponseCallback adListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.adFormat = adFormat;
        this.adListener = adListener;
        sdkFactory = RequestConverter.INSTANCE;
    }

    public final void load() {
        try {
            LoadParameters params = LoadParameters.createDefault();
            adLoader = ConfigHelper.getInstance().createLoader(
                context,
                params,
                adUnitId,
                listener
            );

            // A null loader means no options are set and no request is sent, and nothing is
            // reported to the listener.
            if (adLoader != null) {
                if (adFormat != 3) {
                    FormatOptions adManagerAdViewOptions = new FormatOptions(adFormat);
                    adLoader.setFormatOptions(adManagerAdViewOptions);
                }
                // The adapter is given the ad unit ID along with the caller's listener.
                AdListenerAdapter listenerAdapter = new AdListenerAdapter(adListener, adUnitId);
                adLoader.setAdListener(listenerAdapter);
                adLoader.loadAd(sdkFactory.convert(context, adRequest));
            }
        } catch (RemoteException e) {
            Logger9.logException("#007 Could not call remote method.", e);
        }
    }

}
