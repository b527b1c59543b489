/*
 * Creates an explicit Intent aimed at WeatherLocationNativeActivity; starting it is left to the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.abcnews.home.weather.location.WeatherLocationNativeActivity;

public abstract class WeatherLocationIntentFactory {

    public static final Intent createIntent(final Context context) {
        return new Intent(context, WeatherLocationNativeActivity.class);
    }
}
