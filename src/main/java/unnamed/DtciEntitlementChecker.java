/*
 * Decodes an access token through a DtciTokenFetcher and returns one string field of the resulting
 * payload, logging failures through the shared logger.
 */
package unnamed;

import com.evtetec.entitlement.dtci.DtciTokenPayload;

import kotlin.Unit;

public final class DtciEntitlementChecker implements EntitlementTokenParser {
    public final DtciTokenFetcher decoder;

    public DtciEntitlementChecker(DtciTokenFetcher dtciTokenFetcher) {
        this.decoder = dtciTokenFetcher;
    }

    public static Unit decodeToken$lambda$0(Exception exception) {
        Logging.shared.getLogger().error(exception, "Json entitlement error");
        return Unit.INSTANCE;
    }

    public static Unit decodeToken$lambda$1(Exception exception) {
        Logging.shared.getLogger().error(exception, "Error while decoding token");
        return Unit.INSTANCE;
    }

    @Override // unnamed.EntitlementTokenParser
    @org.jetbrains.annotations.Nullable
    public String decodeToken(String accessToken) {
        // The first callback logs a token decoding error and the second logs a JSON entitlement
        // error; fetchToken decides which one runs.
        DtciTokenPayload fetchToken = this.decoder.fetchToken(accessToken, obj -> decodeToken$lambda$1((Exception) obj), obj -> decodeToken$lambda$0((Exception) obj));

        // Returns null when fetchToken yields no payload.
        return fetchToken != null ? fetchToken.g() : null;
    }
}
