/*
 * Creates view bindings. Each call checks the view for null, runs the definition's factory on it,
 * and pairs the view with the factory's result in a BoundView.
 */
package unnamed;

import android.view.View;

public final class ViewBinderFactory extends BinderFactoryBase {
   public ViewBinderFactory(Class type, ComponentLayout definition) {
      super(type, definition);
   }

   @Override
   public BoundView createBinding(View view) {
      view.getClass();
      return new BoundView(view, this.getDefinition().getFactory().invoke(view));
   }
}
