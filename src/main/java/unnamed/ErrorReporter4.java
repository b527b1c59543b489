package unnamed;

public final class ErrorReporter4 implements ResultCallback5 {
   public final String source;

   public ErrorReporter4(String source) {
      this.source = source;
   }

   @Override
   public final void onSuccess(Object result) {
   }

   @Override
   public final void onFailure(Throwable error) {
      SupplierCache.getInstance().reportError(error, this.source);
   }
}
