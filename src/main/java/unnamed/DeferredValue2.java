/*
 * Type reference whose value is computed lazily. The supplier is wrapped by the owner's
 * createLazyValue at construction, getDelegate forces it, and isComputed reports whether that has
 * happened. refine forces nothing; it returns a new instance over a DeferredTypeSupplier built
 * from the resolver and this value, sharing the same owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredValue2 extends DeferredTypeBase {
   public final StateHolderFactory owner;
   public final Function0 supplier;
   public final DelayedValue computed;

   public DeferredValue2(StateHolderFactory owner, Function0 supplier) {
      this.owner = owner;
      this.supplier = supplier;
      // Wrapped once per instance, and the supplier itself is not called here.
      this.computed = owner.createLazyValue(supplier);
   }

   public static TypeRef computeRefined(ClassifierResolver resolver, DeferredValue2 value) {
      return resolveRefined(resolver, value);
   }

   public static final TypeRef resolveRefined(ClassifierResolver resolver, DeferredValue2 value) {
      // Calls the raw supplier rather than the cached value, so the supplier runs again on each
      // call before the resolver refines its result.
      return resolver.refineType((TypeMarker)value.supplier.invoke());
   }

   @Override
   public TypeRef getDelegate() {
      return (TypeRef)this.computed.invoke();
   }

   @Override
   public boolean isComputed() {
      return this.computed.isComputed();
   }

   @Override
   public DeferredValue2 refine(ClassifierResolver typeSubstitution) {
      typeSubstitution.getClass();
      return new DeferredValue2(this.owner, new DeferredTypeSupplier(typeSubstitution, this));
   }
}
