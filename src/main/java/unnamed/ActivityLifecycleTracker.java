/*
 * Watches activity start and stop callbacks and sends each activity to one of two view trackers:
 * androidx FragmentActivity subclasses go to the legacy tracker and all other activities go to the
 * modern one. Both trackers are built lazily on first use from the RUM and data features fetched
 * through withCore. If either feature is missing, or for the modern tracker the SDK version is
 * below 26, a NoOpTracker is used instead. Registration on start runs as an
 * ActivityRegistrationAction against the core. On stop the same FragmentActivity test picks the
 * tracker to unregister from.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ActivityLifecycleTracker extends BaseActivityCallbacks implements ActivityCallbacks {

  /**
   * Tracker for FragmentActivity instances, with fragment attributes from
   * FragmentAttributesProvider and sessionConfig as its filter. Example: with the RUM feature
   * present but no data feature, the factory returns a NoOpTracker.
   */
  public final Lazy legacyTracker = LazyFactory.of(
          new Function0<ActivityTracker>() {
            @Override
            public final ActivityTracker invoke() {

              RumFeature rumFeature =
                      (RumFeature) ActivityLifecycleTracker.this.withCore(RumFeatureLookup.INSTANCE);
              DataFeature dataFeature =
                      (DataFeature) ActivityLifecycleTracker.this.withCore(DataFeatureLookup.INSTANCE);

              return rumFeature != null && dataFeature != null
                      ? (new LegacyTracker((new FragmentAttributesProvider(ActivityLifecycleTracker.this)),
                      ActivityLifecycleTracker.this.getSessionConfig(), rumFeature, dataFeature))
                      : new NoOpTracker();
            }
          }
  );
  /**
   * When true, the fragment attribute builders copy each fragment's argument bundle into its
   * attributes; when false they start from an empty map.
   */
  public final boolean trackFragments;
  public final ValueFilter sessionConfig;
  public final ValueFilter viewConfig;
  /**
   * Platform version checked by the modern tracker's factory; the three-argument constructor fills
   * it with SdkVersion.holder.getCurrent().
   */
  public final SdkVersion buildInfo;
  /**
   * Tracker for activities that are not FragmentActivity. Example: getVersion() returning 24
   * yields a NoOpTracker even when both features exist; 26 or higher with both present yields a
   * ModernTracker using viewConfig and FragmentAttributesCollector.
   */
  public final Lazy modernTracker = LazyFactory.of(
          new Function0<ActivityTracker>() {
            @Override
            public final ActivityTracker invoke() {

              RumFeature rumFeature =
                      (RumFeature) ActivityLifecycleTracker.this.withCore(RumFeatureSupplier.INSTANCE);
              DataFeature dataFeature =
                      (DataFeature) ActivityLifecycleTracker.this.withCore(DataFeatureSupplier.INSTANCE);

              return ActivityLifecycleTracker.this.getBuildInfo().getVersion() < 26
                      || rumFeature == null
                      || dataFeature == null
                      ? new NoOpTracker()
                      : (new ModernTracker((new FragmentAttributesCollector(ActivityLifecycleTracker.this)),
                      ActivityLifecycleTracker.this.getViewConfig(),
                      rumFeature, dataFeature, ActivityLifecycleTracker.this.getBuildInfo()));
            }
          }
  );


  /**
   * Static accessors that ActivityRegistrationAction uses to reach the lazily built trackers.
   */
  public static final ActivityTracker getLegacyTrackerFor(ActivityLifecycleTracker activityLifecycleTracker) {
    return activityLifecycleTracker.getLegacyTracker();
  }

  public static final ActivityTracker getModernTrackerFor(ActivityLifecycleTracker activityLifecycleTracker) {
    return activityLifecycleTracker.getModernTracker();
  }



  // -----------------------------------------------------------------------------------------------
  // Overrides and Equality
  // -----------------------------------------------------------------------------------------------

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!ObjectEquality.areEqual(this.getClass(), other != null ? other.getClass() : null)) {
      return false;
    } else {
      // buildInfo takes no part in equality, so two trackers differing only in SDK version compare
      // equal; hashCode uses the same three fields.
      ActivityLifecycleTracker other1 = (ActivityLifecycleTracker) other;
      if (this.trackFragments != other1.trackFragments) {
        return false;
      } else if (!ObjectEquality.areEqual(this.sessionConfig, other1.sessionConfig)) {
        return false;
      } else {
        return ObjectEquality.areEqual(this.viewConfig, other1.viewConfig);
      }
    }
  }

  @Override
  public int hashCode() {
    // Example: trackFragments true gives Boolean.hashCode 1231, so the result is (1231 * 31 +
    // sessionConfig hash) * 31 + viewConfig hash.
    return (
            Boolean.hashCode(trackFragments) * 31 +
                    this.sessionConfig.hashCode()) * 31 +
            this.viewConfig.hashCode();
  }


  // -----------------------------------------------------------------------------------------------
  // Getters and Setters
  // -----------------------------------------------------------------------------------------------

  public final ActivityTracker getLegacyTracker() {
    // The first read runs the lazy factory, including its withCore feature lookups.
    return (ActivityTracker) legacyTracker.getValue();
  }

  public final boolean isTrackFragments() {
    return trackFragments;
  }
  public final ValueFilter getSessionConfig() {
    return sessionConfig;
  }
  public final SdkVersion getBuildInfo() {
    return buildInfo;
  }
  public final ValueFilter getViewConfig() {
    return viewConfig;
  }
  public final ActivityTracker getModernTracker() {
    return (ActivityTracker) modernTracker.getValue();
  }


  // -----------------------------------------------------------------------------------------------
  // Main Methods
  // -----------------------------------------------------------------------------------------------

  @Override
  public void onActivityStarted(Activity activity) {
    super.onActivityStarted(activity);

    // Registration is deferred to the core: the action receives the SdkCore and picks the tracker
    // by activity type.
    withCore(new ActivityRegistrationAction(activity, this));
  }

  @Override
  public void onActivityStopped(Activity activity) {
    super.onActivityStopped(activity);

    // Same FragmentActivity test as in ActivityRegistrationAction, so stop reaches the tracker
    // that start registered with.
    if (FragmentActivity.class.isAssignableFrom(activity.getClass())) {
      getLegacyTracker().unregister((FragmentActivity) activity);
    } else {
      getModernTracker().unregister((Activity) activity);
    }
  }


  // -----------------------------------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------------------------------

  public ActivityLifecycleTracker(

          boolean trackFragments,
          ValueFilter sessionConfig,
          ValueFilter viewConfig,
          SdkVersion buildInfo
  ) {
    super();

    this.trackFragments = trackFragments;
    this.sessionConfig = sessionConfig;
    this.viewConfig = viewConfig;
    this.buildInfo = buildInfo;

  }

  public ActivityLifecycleTracker(
          boolean trackFragments,
          ValueFilter sessionConfig,
          ValueFilter viewConfig
  ) {
    this(
            trackFragments,
            sessionConfig,
            viewConfig,
            SdkVersion.holder.getCurrent()
    );

  }


}
