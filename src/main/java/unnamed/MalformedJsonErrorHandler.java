package unnamed;

/**
 * The sink must be an AnalyticsSink2, or the cast throws.
 */
public final class MalformedJsonErrorHandler implements Consumer2 {
   public final String errorCode;

   // The given message is not used; the reported code is always the same.
   public MalformedJsonErrorHandler(String message) {
      this.errorCode = "MalformedJson";
   }

   @Override
   public final void accept(Object sink) {
      ((AnalyticsSink2)sink).logScreen(this.errorCode);
   }
}
