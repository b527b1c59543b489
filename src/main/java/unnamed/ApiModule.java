package unnamed;

import com.evtetec.api.session.SessionApi;

/**
 * The API module SessionApiFactory calls: sessionApi.
 */
public interface ApiModule {
    SessionApi sessionApi(ApiComponent apiComponent, StandardQueryParameters standardQueryParameters);
}
