/*
 * Value holder for a placeholder view's parts: a root Box, an ErrorLabel for the primary text, a
 * ControlComponent for progress and a shimmer loading configuration. Equality, hashing and the
 * string form all cover the same four fields, so two instances built from equal parts compare and
 * hash alike.
 */
package unnamed;

public final class PlaceholderComponentConfiguration {
   public final Box rootView;
   public final ErrorLabel primaryText;
   public final ControlComponent progressConfiguration;
   public final ShimmerLoadingViewConfiguration shimmerLoadingViewConfiguration;

   public PlaceholderComponentConfiguration(Box rootView, ErrorLabel primaryText, ControlComponent progressConfiguration, ShimmerLoadingViewConfiguration shimmerLoadingViewConfiguration) {
      super();
      this.rootView = rootView;
      this.primaryText = primaryText;
      this.progressConfiguration = progressConfiguration;
      this.shimmerLoadingViewConfiguration = shimmerLoadingViewConfiguration;
   }

   public final ControlComponent getProgressConfiguration() {
      return this.progressConfiguration;
   }

   public final ShimmerLoadingViewConfiguration getShimmerLoadingViewConfiguration() {
      return this.shimmerLoadingViewConfiguration;
   }

   public final ErrorLabel getPrimaryText() {
      return this.primaryText;
   }

   public final Box getRootView() {
      return this.rootView;
   }

   @Override
   public String toString() {
      Box rootView = this.rootView;
      ErrorLabel primaryText = this.primaryText;
      ControlComponent progressConfiguration = this.progressConfiguration;
      ShimmerLoadingViewConfiguration shimmerLoadingViewConfiguration = this.shimmerLoadingViewConfiguration;
      // Prints all four fields in declaration order, in the form Name(field=value, ...).
      return "PlaceholderComponentConfiguration(rootView=" + rootView + ", primaryText=" + primaryText + ", progressConfiguration=" + progressConfiguration + ", shimmerLoadingViewConfiguration=" + shimmerLoadingViewConfiguration + ")";
   }

   @Override
   public int hashCode() {
      // Calls hashCode directly on each field, so every field must be non-null here. With field
      // hashes a, b, c, d the result is ((a*31+b)*31+c)*31+d, and int overflow simply wraps.
      return ((this.rootView.hashCode() * 31 + this.primaryText.hashCode()) * 31 + this.progressConfiguration.hashCode()) * 31 + this.shimmerLoadingViewConfiguration.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The same reference skips every field check and falls through to true.
      if (this != other) {
         if (!(other instanceof PlaceholderComponentConfiguration)) {
            return false;
         }

         PlaceholderComponentConfiguration that = (PlaceholderComponentConfiguration)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!ObjectEquality.areEqual(this.rootView, that.rootView)) {
            return false;
         }

         if (!ObjectEquality.areEqual(this.primaryText, that.primaryText)) {
            return false;
         }

         if (!ObjectEquality.areEqual(this.progressConfiguration, that.progressConfiguration)) {
            return false;
         }

         if (!ObjectEquality.areEqual(this.shimmerLoadingViewConfiguration, that.shimmerLoadingViewConfiguration)) {
            return false;
         }
      }

      return true;
   }
}
