/*
 * Callable that reads the cookies CookieManager holds for the URL stored under COOKIE_FLAG in
 * ConfigStore.
 */
package unnamed;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

public final class CookieFetcher implements Callable {
    public final CookieManager cookieManager;

    public CookieFetcher(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CookieManager cookieManager = this.cookieManager;
        // Without a cookie manager the call returns an empty string, not null.
        if (cookieManager == null) {
            return "";
        }
        Flag flag = Flags2.COOKIE_FLAG;
        return cookieManager.getCookie((String) ConfigStore.getInstance().get(flag));
    }
}
