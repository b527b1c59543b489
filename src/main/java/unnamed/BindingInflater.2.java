/*
 * Wraps the static BrowseLandingBinding.inflate in a three-argument Kotlin function object, so
 * code that expects a Function3 can inflate the browse landing layout. One shared INSTANCE is
 * used. invoke casts its untyped arguments, unboxes the attach flag and delegates to inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class BindingInflater extends FunctionReference implements Function3 {
    public final static BindingInflater INSTANCE = new BindingInflater();
    
    public BindingInflater() {
        // The arity of 3 matches the three parameters of inflate, which the signature string also
        // describes.
        super(3, BrowseLandingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/search/libsearch/databinding/FragmentBrowseLandingBinding;", 0);
    }
    
    public final BrowseLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return BrowseLandingBinding.inflate(inflater, parent, attachToParent);
    }
    
    @Override  // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        return this.inflate(((LayoutInflater) inflater), ((ViewGroup) parent), ((Boolean) attachToParent).booleanValue());
    }
}
