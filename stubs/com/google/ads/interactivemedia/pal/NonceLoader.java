// Stands in for the IMA PAL SDK's NonceLoader (no registry here serves play-services-pal). The
// SDK's nonce is an ad-server signal it makes from its own device checks; without the SDK no nonce
// can be made, so every load fails and the caller's ad requests go without one.
package com.google.ads.interactivemedia.pal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NonceLoader {
    private final Context context;
    private final ConsentSettings consentSettings;

    public NonceLoader(Context context, ConsentSettings consentSettings) {
        this.context = context;
        this.consentSettings = consentSettings;
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        return Tasks.forException(new IllegalStateException("no nonce: the PAL SDK is not in this build"));
    }
}
