/*
 * Declares lookup of a function scope by name and of contributed descriptors filtered by kind and
 * by name, plus a static helper that fills in default filter arguments.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface ContributedDescriptorSource {
   FunctionScope getFunctionScope(NameSegment name, LookupLocation location);

   Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter);

   abstract class DefaultImpls {
      /**
       * Bit 1 of mask selects DescriptorKindFilter.DEFAULT and bit 2 selects the default name
       * filter. For example, mask 3 replaces both filters, and mask 0 keeps both given ones. A
       * non-null superCall is reported as unsupported, and null is returned instead of a
       * collection.
       */
      public static Collection getContributedDescriptors$default(ContributedDescriptorSource source, DescriptorKindFilter kindFilter, Function1 nameFilter, int mask, Object superCall) {
         if (superCall == null) {
            if ((mask & 1) != 0) {
               kindFilter = DescriptorKindFilter.DEFAULT;
            }

            if ((mask & 2) != 0) {
               nameFilter = ResolvedValue.defaults.getDefault();
            }

            return source.getContributedDescriptors(kindFilter, nameFilter);
         } else {
            UnsupportedCalls.reportUnsupported("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            return null;
         }
      }
   }
}
