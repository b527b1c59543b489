/*
 * Base for typed configuration flags. Each instance records a type code, key, default and debug
 * value, and registers itself with ConfigRegistry.registry() during construction. Subclasses
 * handle reading and writing SharedPreferences and extracting values from JSON or a Bundle.
 * readValue defers to ConfigRegistry.values(), and getValueOrFallback uses that same store's
 * useDebugValues to choose between debug and default.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class Flag {
  public final int flagType;
  public final String key;
  public final Object defaultValue;
  public final Object debugValue;

  public Flag(int flagType, String key, Object defaultValue, Object debugValue, FlagConstructorMarker marker) {
    this.flagType = flagType;
    this.key = key;
    this.defaultValue = defaultValue;
    this.debugValue = debugValue;
    // Every construction registers the new flag, so creating a flag has a registry side effect
    // beyond its value.
    ConfigRegistry.registry().register(this);
  }

   public static Flag booleanFlag(int flagType, String key, Boolean defaultValue, Boolean debugValue) {
    return new BooleanFlag(flagType, key, defaultValue, debugValue);
  }


  /**
   * The float, int, long and string factories pass a fixed type code of 1 whatever flagType says;
   * only booleanFlag forwards its argument.
   */
  public static Flag floatFlag(int flagType, String key, float defaultValue, float debugValue) {
    return new FloatFlag(1, key, defaultValue, debugValue);
  }


  public static Flag intFlag(int flagType, String key, int defaultValue, int debugValue) {
    return new IntFlag(1, key, defaultValue, debugValue);
  }


  public static Flag longFlag(int flagType, String key, long defaultValue, long debugValue) {
    return new LongFlag(1, key, defaultValue, debugValue);
  }


  public static Flag stringFlag(int flagType, String key, String defaultValue, String debugValue) {
    return new StringFlag(1, key, defaultValue, debugValue);
  }


  /**
   * Both arguments are ignored. Each call creates and registers a new string flag under a fixed
   * key with null default and debug values, and also records it as the experiment-id flag.
   */
  public static Flag experimentIdFlag(int flagType, String key) {
    Flag flag = stringFlag(1, "gads:sdk_core_constants:experiment_id", null, null);
    ConfigRegistry.registry().registerExperimentId(flag);
    return flag;
  }

  public abstract Object getValue(SharedPreferences sharedPreferences);

  public abstract void setValue(SharedPreferences.Editor editor, Object value);

  public abstract Object embeddedValue(JSONObject json);

  public abstract Object embeddedValue(Bundle bundle);

  /**
   * Reads no stored preference. It returns the debug value when the registry reports debug mode
   * and the default otherwise; either may be null, as experimentIdFlag shows.
   */
  public final Object getValueOrFallback(){
    if (ConfigRegistry.values().useDebugValues()) {
      return this.debugValue;
    }
    return this.defaultValue;
  }

  public final Object readValue(){
    return ConfigRegistry.values().read(this);
  }

  public final int getFlagType() {
    return flagType;
  }

  public final String getKey() {
    return key;
  }
}
