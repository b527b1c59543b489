/*
 * Dagger factory that builds a ToggleViewModel from the live blog module with an ActivityHolder
 * and a boolean flag, both drawn from providers on every get. The field key supplies the holder
 * and view supplies the flag, matching create's holderProvider and flagProvider order.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionFactory9 implements Factory {
   public final LiveBlogModule repository;
   public final Provider key;
   public final Provider view;

   public SessionFactory9(LiveBlogModule repository, Provider key, Provider view) {
      this.repository = repository;
      this.key = key;
      this.view = view;
   }

   public static SessionFactory9 create(LiveBlogModule module, Provider holderProvider, Provider flagProvider) {
      return new SessionFactory9(module, holderProvider, flagProvider);
   }

   public static ToggleViewModel provideSession(LiveBlogModule module, ActivityHolder holder, boolean flag) {
      return (ToggleViewModel)Preconditions3.checkNotNull(module.provideToggleViewModel(holder, flag));
   }

   @Override
   public ToggleViewModel get() {
      // Unboxing the flag throws NullPointerException if its provider yields null.
      return provideSession(this.repository, (ActivityHolder)this.key.get(), ((Boolean)this.view.get()).booleanValue());
   }
}
