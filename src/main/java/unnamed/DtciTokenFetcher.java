/*
 * Contract for fetching a DtciTokenPayload from an assertion token, with success and exception
 * callbacks.
 */
package unnamed;

import com.evtetec.entitlement.dtci.DtciTokenPayload;

import kotlin.jvm.functions.Function1;

public interface DtciTokenFetcher {
    DtciTokenPayload fetchToken(String assertionToken, Function1 onSuccess, Function1 onException);
}
