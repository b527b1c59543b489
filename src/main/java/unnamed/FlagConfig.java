/*
 * An immutable configuration copied from a ConfigBuilder3. It holds seven builder-derived
 * booleans, eight booleans fixed to false, a SparseArray of per-index maps and a
 * SparseBooleanArray of per-index flags. equals compares the builder-derived booleans, the keys of
 * the flag array and every map entry. hashCode uses only the booleans. Because configs that are
 * equal also share their booleans, the two methods stay consistent. toBuilder and fromContext
 * create the builders that feed the constructor.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Set;

/**
 * Immutable configuration holding boolean options, per-index flags and per-index key entries.
 */
public final class FlagConfig extends BaseConfig {

  /**
   * Default set of configuration elements.
   */
  public static final FlagConfig DEFAULT = new FlagConfig(new ConfigBuilder3());
  /**
   * Refers to the very same instance as DEFAULT, not a second copy.
   */
  public static final FlagConfig DEFAULT_COPY = DEFAULT;
  /**
   * Keys are the numbers written in base 36. For example, 1000 = 27*36 + 28 gives "rs", and 1018 =
   * 28*36 + 10 gives "sa".
   */
  public static final String KEY_1000 = Integer.toString(1000, 36);
  public static final String KEY_1001 = Integer.toString(1001, 36);
  public static final String KEY_1002 = Integer.toString(1002, 36);
  public static final String KEY_1003 = Integer.toString(1003, 36);
  public static final String KEY_1004 = Integer.toString(1004, 36);
  public static final String KEY_1005 = Integer.toString(1005, 36);
  public static final String KEY_1006 = Integer.toString(1006, 36);
  public static final String KEY_1007 = Integer.toString(1007, 36);
  public static final String KEY_1008 = Integer.toString(1008, 36);
  public static final String KEY_1009 = Integer.toString(1009, 36);
  public static final String KEY_1010 = Integer.toString(1010, 36);
  public static final String KEY_1011 = Integer.toString(1011, 36);
  public static final String KEY_1012 = Integer.toString(1012, 36);
  public static final String KEY_1013 = Integer.toString(1013, 36);
  public static final String KEY_1014 = Integer.toString(1014, 36);
  public static final String KEY_1015 = Integer.toString(1015, 36);
  public static final String KEY_1016 = Integer.toString(1016, 36);
  public static final String KEY_1017 = Integer.toString(1017, 36);
  public static final String KEY_1018 = Integer.toString(1018, 36);
  public final boolean featureOne;
  public final boolean featureTwo;
  public final boolean featureThree;
  public final boolean featureFour;
  public final boolean featureFive;
  public final boolean featureSix;
  public final boolean featureSeven;
  public final boolean featureEight;
  public final boolean featureNine;
  public final boolean featureTen;
  public final boolean featureEleven;
  public final boolean featureTwelve;
  public final boolean featureThirteen;
  public final boolean featureFourteen;
  public final boolean featureFifteen;
  /**
   * Maps an index to a Map from ConfigKey to ConfigValue, which lookup and hasEntry read.
   */
  public final SparseArray mapsByIndex;
  /**
   * Absent indices read as false in isFlagSet.
   */
  public final SparseBooleanArray flagsByIndex;
  public static final ConfigFactory2 DEFAULT_FACTORY =
      new EmptyProvider();

  public FlagConfig(ConfigBuilder3 configBuilder) {
    super(configBuilder);
    this.featureOne = ConfigBuilder3.getFeatureOne(configBuilder);
    // featureTwo, Four, Six, Seven, Eight, Nine, Thirteen and Fifteen are fixed to false whatever
    // the builder holds, so equals and hashCode skip them.
    this.featureTwo = false;
    this.featureThree = ConfigBuilder3.getFeatureThree(configBuilder);
    this.featureFour = false;
    this.featureFive = ConfigBuilder3.getFeatureFive(configBuilder);
    this.featureSix = false;
    this.featureSeven = false;
    this.featureEight = false;
    this.featureNine = false;
    this.featureTen = ConfigBuilder3.getFeatureTen(configBuilder);
    this.featureEleven = ConfigBuilder3.getFeatureEleven(configBuilder);
    this.featureTwelve = ConfigBuilder3.getFeatureTwelve(configBuilder);
    this.featureThirteen = false;
    this.featureFourteen = ConfigBuilder3.getFeatureFourteen(configBuilder);
    this.featureFifteen = false;
    this.mapsByIndex = ConfigBuilder3.getMapsByIndex(configBuilder);
    this.flagsByIndex = ConfigBuilder3.getFlagsByIndex(configBuilder);
  }

  /**
   * The marker argument is ignored, and construction is identical to the one-argument form.
   */
  public FlagConfig(ConfigBuilder3 configBuilder, BuilderMarker marker) {
    this(configBuilder);
  }
  @Override
  public final int hashCode() {
    // The skipped always-false fields still take up their Horner steps as extra powers of 31.
    // Between featureFive and featureTen, four fields are skipped, which gives 31^5 = 28629151.
    // One skipped field becomes 961 = 31^2. The trailing *31 stands for featureFifteen. The maps
    // and flags are left out of the hash.
    return ((((((((super.hashCode() + 31) * 31 + (featureOne ? 1 : 0)) * 961 + (featureThree ? 1 : 0)) * 961
        + (featureFive ? 1 : 0)) * 28629151 + (featureTen ? 1 : 0)) * 31 + (featureEleven ? 1 : 0)) * 31
        + (featureTwelve ? 1 : 0)) * 961 + (featureFourteen ? 1 : 0)) * 31;
  }
  /**
   * Returns a builder initialized from this configuration.
   */
  public final ConfigBuilder3 toBuilder() {
    // The builder starts from this configuration's values.
    return new ConfigBuilder3(this, null);
  }
  /**
   * Helper to create a {@code FlagConfig} via the {@code Context}.
   */
  public static FlagConfig fromContext(Context context) {
    // The values come from whatever ConfigBuilder3 derives from the given Context.
    return new FlagConfig(new ConfigBuilder3(context));
  }
  /**
   * Checks and returns the entry stored for the key at the given index, or null if the index has none.
   */
  public final ConfigValue lookup(int index, ConfigKey key) {
    // An index with no map returns null straight away. Once a map exists, the value, which may be
    // null when the key is absent, is passed to Checks.verify before it is returned.
    Map map = (Map) mapsByIndex.get(index);
    if (map != null) {
      ConfigValue value = (ConfigValue) map.get(key);
      Checks.verify(value);
      return value;
    }
    return null;
  }
  /**
   * Returns whether an entry exists for the key at the given index.
   */
  public final boolean hasEntry(int index, ConfigKey key) {
    Map map = (Map) mapsByIndex.get(index);
    // A key mapped to a null value still counts as an entry, because containsKey is used rather
    // than lookup.
    return map != null && map.containsKey(key);
  }
  public final boolean isFlagSet(int index) {
    // SparseBooleanArray.get returns false for an index that was never stored.
    return flagsByIndex.get(index);
  }
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so an object of any other class is never equal.
    if (o != null && FlagConfig.class == o.getClass()) {
      FlagConfig other = (FlagConfig) o;
      if (super.equals(other) && featureOne == other.featureOne && featureThree == other.featureThree
          && featureFive == other.featureFive && featureTen == other.featureTen
          && featureEleven == other.featureEleven && featureTwelve == other.featureTwelve
          && featureFourteen == other.featureFourteen) {
        SparseBooleanArray flags = flagsByIndex;
        SparseBooleanArray otherFlags = other.flagsByIndex;
        int size = flags.size();
        if (otherFlags.size() == size) {
          // Only the flag keys are compared.
          for (int i = 0; i < size; i++) {
            if (otherFlags.indexOfKey(flags.keyAt(i)) < 0) {
              return false;
            }
          }
          SparseArray maps = mapsByIndex;
          SparseArray otherMaps = other.mapsByIndex;
          int mapCount = maps.size();
          if (otherMaps.size() == mapCount) {
            for (int i = 0; i < mapCount; i++) {
              // Each map index on this side must exist on the other side. With equal counts on
              // both sides, this means the two index sets are identical.
              int otherIndex = otherMaps.indexOfKey(maps.keyAt(i));
              if (otherIndex < 0) {
                return false;
              }
              Map map = (Map) maps.valueAt(i);
              Map otherMap = (Map) otherMaps.valueAt(otherIndex);
              // Maps compare equal when they have the same size and every key is present on both
              // sides with values equal under ObjectsUtil.areEqual.
              int entryCount = map.size();
              if (otherMap.size() != entryCount) {
                return false;
              }
              for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                ConfigKey key = (ConfigKey) entry.getKey();
                if (otherMap.containsKey(key) && ObjectsUtil.areEqual(entry.getValue(), otherMap.get(key))) {
                  continue;
                }
                return false;
              }
            }
            // This point is reached only when every index and every entry matched, including when
            // both sides have no maps at all.
            return true;
          }
          return false;
        }
      }
    }
    return false;
  }
  /**
   * Static accessors hand out the internal arrays themselves, so callers can see any change made
   * to them.
   */
  public static SparseArray getMaps(FlagConfig config) {
    return config.mapsByIndex;
  }
  public static SparseBooleanArray getFlags(FlagConfig config) {
    return config.flagsByIndex;
  }
}
