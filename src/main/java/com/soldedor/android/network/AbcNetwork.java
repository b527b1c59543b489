/*
 * Builds Retrofit clients for one backend and declares the HTTP endpoints they expose. The builder
 * joins a base host chosen by environment with a version path and reuses one HTTP client source
 * and one Gson setup. The result is a proxy of the Api interface. Each interface method pairs
 * fixed query parameters from its annotation with call-time @Query, @Path, @Header and @Body
 * values, and returns a Call that the caller must execute or enqueue. Callback is a generic
 * success-or-error contract for handing results on.
 */
package com.soldedor.android.network;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.broadcast.BroadcastCollection;
import com.soldedor.android.models.config.ConfigResponse;
import com.soldedor.android.models.explore.ExploreCollection;
import com.soldedor.android.models.media.ImageContent;
import com.soldedor.android.models.personalization.BodyChannelIdOptin;
import com.soldedor.android.models.personalization.BodyConvertAnon;
import com.soldedor.android.models.personalization.BodyConvertAuth;
import com.soldedor.android.models.personalization.ProfileResponse;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.models.weather.ForecastCurrentCollection;
import com.soldedor.android.models.weather.ForecastFullCollection;
import com.soldedor.android.models.weather.ForecastHourlyCollection;
import com.soldedor.android.models.weather.ForecastSevenDayCollection;
import com.soldedor.android.models.weather.ForecastThirtySixHoursCollection;
import com.soldedor.android.models.weather.LocationCollection;
import com.soldedor.android.models.weather.WeatherContentResult;
import com.soldedor.android.parsers.JsonAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class AbcNetwork {
    public static Api createApi ()
    {
        return getRetrofit("v2/").create(Api.class);
    }
    /**
     * Same interface but rooted at v4, so any Api method called on this instance hits the v4 path
     * instead of v2.
     */
    public static Api createWeatherApi ()
    {
        return getRetrofit("v4/").create(Api.class);
    }

    /**
     * A new Retrofit instance is built on every call; the version must end in "/" because Retrofit
     * requires a base URL that ends with a slash.
     */
    private static Retrofit getRetrofit(String version) {
        // Takes its HTTP client from HttpClientFactory and parses response bodies with the Gson
        // built by getGson.
        return new Retrofit.Builder()
                .client(HttpClientFactory.getInstance().getClient())
                .baseUrl(getBaseURL() + version)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
    }

    private static String getBaseURL ()
    {
        // isQAEnvironment returns false here, so the production host is the one used.
        return isQAEnvironment() ? "https://qa.api.station.example/" : "https://api.station.example/";
    }

    /**
     * Builds a new Gson on each call, with JsonAdapterFactory registered so model types can get
     * custom type adapters.
     */
    public static Gson getGson ()
    {
        return new GsonBuilder()
            .registerTypeAdapterFactory(new JsonAdapterFactory())
            .create();
    }

    /**
     * Reads the environment choice stored in AppPreferences for the running application.
     */
    private static boolean shouldUsePRODEnvironment () {
        return AppPreferences.getInstance(AbcApplication.getInstance()).isCurrentEnvironmentPROD();
    }

    public static boolean isQAEnvironment (){
        return false;
    }

    public interface  Api {

        //region Config
        // Config
        @GET("config?key=android&ssl=true&station=kgo")
        Call<ConfigResponse> getConfig();
        // Config
        //endregion

        //region NEWS
        // NEWS
        @GET("collection?key=android&ssl=true&full=true&station=kgo")
        Call<ExploreCollection> getTopics(@Query("limit") int limit);
        // post content
        @GET("content?key=android&ssl=true&station=kgo")
        Call<Post> getPostContent(@Query("id") String postId);
        // image content
        @GET("content?key=android&ssl=true&station=kgo")
        Call<ImageContent> getImageContent(@Query("id") String postId);

        /**
         * The combiner endpoint asks for both alerts and the news collection in one request; limit
         * and page choose the slice of results.
         */
        @GET("combiner?key=android&ssl=true&endpoints=alerts,collection&id=news&full=true&station=kgo")
        Call<PostCollection> getAlertsAndPosts(@Query("limit") int limit, @Query("page") int page);

        /**
         * Same request as getAlertsAndPosts except for the station parameter, which is fixed to
         * "test".
         */
        @GET("combiner?key=android&ssl=true&endpoints=alerts,collection&id=news&full=true&station=test")
        Call<PostCollection> getAlertsAndPostsSampleFeed(@Query("limit") int limit, @Query("page") int page);

        /**
         * getPostsByTag, getPostsByTopic, getPostsByLocation and getPostsBySegment share one URL
         * and differ only in the filter parameter they add: tag, topic, place or id.
         */
        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kgo")
        Call<PostCollection> getPostsByTag(@Query("tag") String tag,
                                                 @Query("limit") int limit, @Query("page") int page);

        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kgo")
        Call<PostCollection> getPostsByTopic(@Query("topic") String topic,
                                                 @Query("limit") int limit, @Query("page") int page);

        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kgo")
        Call<PostCollection> getPostsByLocation(@Query("place") String place, @Query("limit") int limit, @Query("page") int page);

        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kgo")
        Call<PostCollection> getPostsBySegment(@Query("id") String segmentId, @Query("limit") int limit, @Query("page") int page);

        /**
         * The segment value is sent as "ids", and the response is parsed as ExploreCollection
         * rather than PostCollection.
         */
        @GET("collection?key=android&ssl=true&full=true&station=kgo")
        Call<ExploreCollection> getCollection(@Query("ids") String segmentId, @Query("limit") int limit);

        /**
         * excludeid carries a post id that is passed to the recommended videos endpoint.
         */
        @GET("videos?key=android&ssl=true&collection=recommended&station=kgo")
        Call<PostCollection> getRecommendedVideos(@Query("excludeid") String excludedPostId, @Query("limit") int limit);
        // NEWS
        //endregion

        //region Broadcast
        // BROADCAST
        @GET("schedules?key=android&ssl=true&pcc=true&station=kgo")
        Call<BroadcastCollection> getLiveFeeds();
        // BROADCAST
        //endregion

        //region PERSONALIZATION
        @PUT("p13n/profile/registered/{swid}/segments/news/{segmentId}?key=android&station=kgo&version=7.22")
        Call<Void> addAuthNews(@Path("swid") String swidStr, @Path("segmentId") String segment, @Header("Authorization") String authorization, @Body BodyChannelIdOptin body);
        /**
         * Anonymous variants use the anonymous id in the path and send no Authorization header;
         * the registered variants put the swid in a "registered" path and need the header.
         */
        @PUT("p13n/profile/{anonId}/segments/news/{segId}?key=android&station=kgo&version=7.22")
        Call<Void> addAnonNews(@Path("anonId") String anonId, @Path("segId") String segId, @Body BodyChannelIdOptin body);
        @HTTP(method = "DELETE", path = "p13n/profile/registered/{swid}/segments/news/{segId}?key=android&station=kgo&version=7.22", hasBody = true)
        Call<Void> removeAuthNews(@Path("swid") String swidStr, @Path("segId") String segId, @Header("Authorization") String authorization, @Body BodyChannelIdOptin body);
        @HTTP(method = "DELETE", path = "p13n/profile/{anonId}/segments/news/{segId}?key=android&station=kgo&version=7.22", hasBody = true)
        Call<Void> removeAnonNews(@Path("anonId") String anonId, @Path("segId") String segId, @Body BodyChannelIdOptin body);
        @PUT("p13n/profile/registered/{swid}/segments/alerts/{segmentId}?key=android&station=kgo&version=7.22")
        Call<Void> addAuthAlert(@Path("swid") String swidStr, @Path("segmentId") String segment, @Header("Authorization") String authorization, @Body BodyChannelIdOptin body);
        @PUT("p13n/profile/{anonId}/segments/alerts/{segId}?key=android&station=kgo&version=7.22")
        Call<Void> addAnonAlert(@Path("anonId") String anonId, @Path("segId") String segId, @Body BodyChannelIdOptin body);
        @HTTP(method = "DELETE", path = "p13n/profile/registered/{swid}/segments/alerts/{segmentId}?key=android&station=kgo&version=7.22", hasBody = true)
        Call<Void> removeAuthAlert(@Path("swid") String swidStr, @Path("segmentId") String segment, @Header("Authorization") String authorization, @Body BodyChannelIdOptin body);
        @HTTP(method = "DELETE", path = "p13n/profile/{anonId}/segments/alerts/{segId}?key=android&station=kgo&version=7.22", hasBody = true)
        Call<Void> removeAnonAlert(@Path("anonId") String anonId, @Path("segId") String segId, @Body BodyChannelIdOptin body);
        /**
         * A Call of Void discards any response body, so callers can only check the status.
         */
        @PUT("p13n/profile/registered/{swid}/channels?key=android&station=kgo&version=7.22")
        Call<Void> updateAuthChannel(@Path("swid") String swidStr, @Header("Authorization") String authorization, @Body BodyChannelIdOptin body);
        @PUT("p13n/profile/{anonId}/channels?key=android&station=kgo&version=7.22")
        Call<Void> updateAnonChannel(@Path("anonId") String anonId, @Body BodyChannelIdOptin body);


        //returns profile
        @PUT("p13n/profile/registered/{swid}?key=android&station=kgo&version=7.22")
        Call<ProfileResponse> convertAnonToAuth(@Path("swid") String swidStr, @Header("Authorization") String authorization, @Body BodyConvertAuth body);
        /**
         * Uses the same URL and body type as convertAnonToAuth; only the method name differs.
         */
        @PUT("p13n/profile/registered/{swid}?key=android&station=kgo&version=7.22")
        Call<ProfileResponse> registerExistingUser(@Path("swid") String swidStr, @Header("Authorization") String authorization, @Body BodyConvertAuth body);
        /**
         * Same registered profile URL, but the body is BodyConvertAnon.
         */
        @PUT("p13n/profile/registered/{swid}?key=android&station=kgo&version=7.22")
        Call<ProfileResponse> lougoutUser(@Path("swid") String swidStr, @Header("Authorization") String authorization, @Body BodyConvertAnon body);
        /**
         * A GET on the registered profile path, authorized by the header, and parsed as
         * ProfileResponse.
         */
        @GET("p13n/profile/registered/{swid}?key=android&station=kgo&version=7.22")
        Call<ProfileResponse> getAuthProfile(@Path("swid") String swidStr, @Header("Authorization") String authorization);
        @GET("p13n/profile/{anonId}?key=android&station=kgo&version=7.22")
        Call<ProfileResponse> getAnonProfile(@Path("anonId") String anonId);
        @GET("p13n/news?key=android&station=kgo&version=7.22")
        Call<PostCollection> getAnonNews(@Query("userid") String userId,  @Query("limit") int limit, @Query("page") int page);
        /**
         * encoded = true sends userid exactly as given, without percent-encoding, so the caller
         * must pass a value that is already encoded, unlike getAnonNews.
         */
        @GET("p13n/news?key=android&station=kgo&version=7.22")
        Call<PostCollection> getAuthNews(@Query(value = "userid", encoded = true) String userId, @Header("Authorization") String authorization, @Query("limit") int limit, @Query("page") int page);
        /**
         * Creates the anonymous profile with a PUT to the same path that getAnonProfile reads.
         */
        @PUT("p13n/profile/{anonId}?key=android&station=kgo&version=7.22")
        Call<ProfileResponse> createAnonProfile(@Path("anonId") String anonId, @Body BodyChannelIdOptin body);
        // PERSONALIZATION
        //endregion

        //region WEATHER
        // weather
        @GET("weather/forecast?key=android&ssl=true&query=full&station=kgo")
        Call<ForecastFullCollection> getFullWeatherForecastByPostalCode(@Query("postalcode") String postalcode);

        /**
         * The hourly, 36-hour and 7-day forecasts share one endpoint and are selected by the fixed
         * query value; they take "zipcode", while the full forecast takes "postalcode".
         */
        @GET("weather/forecast?key=android&ssl=true&query=hourly&station=kgo")
        Call<ForecastHourlyCollection> getHourlyWeatherForecast(@Query("zipcode") String zipcode);

        @GET("weather/forecast?key=android&ssl=true&query=36hours&station=kgo")
        Call<ForecastThirtySixHoursCollection> get36HoursWeatherForecast(@Query("zipcode") String zipcode);

        @GET("weather/forecast?key=android&ssl=true&query=7day&station=kgo")
        Call<ForecastSevenDayCollection> get7DayWeatherForecast(@Query("zipcode") String zipcode);

        /**
         * Current conditions by zipcode or, in the next method, by the string passed as
         * "location"; both return ForecastCurrentCollection.
         */
        @GET("weather/current?key=android&ssl=true&station=kgo")
        Call<ForecastCurrentCollection> getCurrentWeatherByZipcode(@Query("zipcode") String zipcode);

        @GET("weather/current?key=android&ssl=true&station=kgo")
        Call<ForecastCurrentCollection> getCurrentWeatherByLocation(@Query("location") String latLong);

        // weather
        @GET("weather/content?key=android&ssl=true&station=kgo")
        Call<WeatherContentResult> getWeatherContent();

        // WEATHER static data
        @GET("weather/locations?key=android&ssl=true&station=kgo")
        Call<LocationCollection> getWeatherLocations(@Query("search") String search);

        /**
         * The three location lookups share one endpoint and differ only in the parameters they
         * send: search text, city with state, or postal code.
         */
        @GET("weather/locations?key=android&ssl=true&station=kgo")
        Call<LocationCollection> getWeatherLocationsByCityState(
                @Query("city") String city,
                @Query("state") String state);

        @GET("weather/locations?key=android&ssl=true&station=kgo")
        Call<LocationCollection> getWeatherLocationsByPostalCode(
                @Query("postalcode") String postalCode);
        // WEATHER
        //endregion
    }



    /**
     * Generic result contract: onSuccess receives the parsed value of type T and onError receives
     * the failure.
     */
    public interface Callback<T> {
        void onSuccess(T response);

        void onError(Throwable error);
    }
}
