/*
 * Zero-argument function that resolves its held SourceElement through SourceElements.resolve each
 * time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class SourceInvoker2 implements Function0 {

   public final SourceElement source;

   public SourceInvoker2(SourceElement source) {
      this.source = source;
   }

   @Override
   public Object invoke() {
      return SourceElements.resolve(this.source);
   }
}
