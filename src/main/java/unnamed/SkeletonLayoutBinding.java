/*
 * View binding for a skeleton loading layout. bind casts the given view to ConstraintLayout and
 * looks up four card children and one text child by id, binding each with its own binding class,
 * in a fixed order. When all five are found it returns a binding whose root and content fields are
 * both the given layout. On the first missing child it reports that view's resource name through
 * NullChecks.reportMissing and returns null.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ConstraintLayout content;
   public final MaterialCardBinding skeletonCard1;
   public final MaterialCardBinding skeletonCard2;
   public final MaterialCardBinding skeletonCard3;
   public final MaterialCardBinding skeletonCard4;
   public final AnimatedImageViewBinding skeletonText;

   public SkeletonLayoutBinding(ConstraintLayout rootView, ConstraintLayout content, MaterialCardBinding skeletonCard1, MaterialCardBinding skeletonCard2, MaterialCardBinding skeletonCard3, MaterialCardBinding skeletonCard4, AnimatedImageViewBinding skeletonText) {
      super();
      this.rootView = rootView;
      this.content = content;
      this.skeletonCard1 = skeletonCard1;
      this.skeletonCard2 = skeletonCard2;
      this.skeletonCard3 = skeletonCard3;
      this.skeletonCard4 = skeletonCard4;
      this.skeletonText = skeletonText;
   }

   public static SkeletonLayoutBinding bind(View view) {
      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout)view;
      // id is updated before every lookup, so after a failed lookup it still holds the id of the
      // missing view.
      int id = ViewIds5.skeleton_card_1;
      View child = ViewBindings.findChildViewById(view, id);
      if (child != null) {
         // Each lookup is attempted only after the previous one succeeds; a missing card 2 stops
         // there without searching for cards 3, 4 or the text.
         MaterialCardBinding card1 = MaterialCardBinding.bind(child);
         id = ViewIds5.skeleton_card_2;
         child = ViewBindings.findChildViewById(view, id);
         if (child != null) {
            MaterialCardBinding card2 = MaterialCardBinding.bind(child);
            id = ViewIds5.skeleton_card_3;
            child = ViewBindings.findChildViewById(view, id);
            if (child != null) {
               MaterialCardBinding card3 = MaterialCardBinding.bind(child);
               id = ViewIds5.skeleton_card_4;
               child = ViewBindings.findChildViewById(view, id);
               if (child != null) {
                  MaterialCardBinding card4 = MaterialCardBinding.bind(child);
                  id = ViewIds5.skeleton_text;
                  child = ViewBindings.findChildViewById(view, id);
                  if (child != null) {
                     AnimatedImageViewBinding text = AnimatedImageViewBinding.bind(child);
                     // The same layout fills both rootView and content.
                     return new SkeletonLayoutBinding(layout, layout, card1, card2, card3, card4, text);
                  }
               }
            }
         }
      }

      // getResourceName turns the stored id of the missing child into a resource name for the
      // message.
      String resourceName = view.getResources().getResourceName(id);
      NullChecks.reportMissing("Missing required view with ID: ".concat(resourceName));
      // Reached only when a child is missing, so callers must handle a null binding.
      return null;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
