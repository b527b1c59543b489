/*
 * Collects three offload flags through chained setters and turns them into an OffloadSupport,
 * refusing combinations where a secondary flag is set without format support.
 */
package unnamed;

/** A builder of {@link OffloadSupport audio offload support}. */
public final class AudioOffloadBuilder {
   public boolean formatSupported;
   public boolean secondaryOffloadEnabled;
   public boolean secondaryOffloadTimed;

   public AudioOffloadBuilder() {
   }


   // Records whether the format is supported.
   public final AudioOffloadBuilder setFormatSupported(boolean formatSupported) {
      this.formatSupported = formatSupported;
      return this;
   }

   public final AudioOffloadBuilder setSecondaryOffloadEnabled(boolean enabled) {
      this.secondaryOffloadEnabled = enabled;
      return this;
   }

   public final AudioOffloadBuilder setSecondaryOffloadTimed(boolean timed) {
      this.secondaryOffloadTimed = timed;
      return this;
   }

   public final OffloadSupport build() {
      // Valid when the format is supported or neither secondary flag is set; for example
      // formatSupported false with secondaryOffloadTimed true falls to the else branch.
      if (formatSupported || (!secondaryOffloadEnabled && !secondaryOffloadTimed)) {
         return new OffloadSupport(this, null);
      } else {
         // The invalid combination is reported and build returns null instead of an object, so
         // callers get no OffloadSupport for it.
         CoroutineErrors.report("Secondary offload attribute fields are true but primary isFormatSupported is false");
         return null;
      }
   }

   public static final boolean isFormatSupported(AudioOffloadBuilder builder) {
      return builder.formatSupported;
   }

   public static final boolean isSecondaryOffloadEnabled(AudioOffloadBuilder builder) {
      return builder.secondaryOffloadEnabled;
   }

   public static final boolean isSecondaryOffloadTimed(AudioOffloadBuilder builder) {
      return builder.secondaryOffloadTimed;
   }
}
