/*
 * Adapts the static ImageGalleryBinding.inflate call to a three-argument function object, so the
 * presenter can hand one shared INSTANCE out as its renderer. The generic invoke casts its
 * arguments and forwards them to the typed inflate method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class ImageGalleryBindingInflater extends FunctionReferenceBase implements Function3 {
   public static final ImageGalleryBindingInflater INSTANCE = new ImageGalleryBindingInflater();

   public ImageGalleryBindingInflater() {
      // Arity 3 matches invoke's three parameters; the name and signature strings describe the
      // referenced static inflate method.
      super(3, ImageGalleryBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/gallery/databinding/ActivityImageGalleryBinding;",
              0);
   }

   public final ImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ImageGalleryBinding.inflate(inflater, parent, attachToParent);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // The third argument is unboxed from Boolean, so a null value throws NullPointerException
      // here.
      return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }
}
