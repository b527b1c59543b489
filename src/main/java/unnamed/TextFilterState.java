/*
 * State holding an optional cache key pair, the latest text and all collected texts, assembled by
 * its nested Builder. resolve returns Absent when there is no key pair. Otherwise it returns
 * Present, wrapping a function that applies a caller-supplied function to the key pair and returns
 * the String result.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TextFilterState implements BlockSpec, LifecycleMarker {
   public final ComponentContent.CacheKeyPair cacheKeyPair;
   public final String text;
   public final List texts;

   public TextFilterState(ComponentContent.CacheKeyPair cacheKeyPair, String text, List texts) {
      // texts must not be null; text and cacheKeyPair may both be null.
      texts.getClass();
      this.cacheKeyPair = cacheKeyPair;
      this.text = text;
      this.texts = texts;
   }

   public static String applyToKey(TextFilterState state, Function1 function) {
      function.getClass();
      return (String) function.invoke(state.cacheKeyPair);
   }

   @Override
   public Resolution resolve() {
      if (this.cacheKeyPair != null) {
         return new Resolution.Present(function -> applyToKey(this, (Function1) function));
      }
      return Resolution.Absent.INSTANCE;
   }

   public static final class Builder {
      public volatile ComponentContent.CacheKeyPair cacheKeyPair;
      public volatile String text;
      /**
       * Starts empty, so a state built before any addText has no texts and a null text.
       */
      public volatile List texts = CollectionsKt.emptyList();

      public final TextFilterState build() {
         return new TextFilterState(this.cacheKeyPair, this.text, this.texts);
      }

      public final Builder setCacheKeyPair(ComponentContent.CacheKeyPair cacheKeyPair) {
         this.cacheKeyPair = cacheKeyPair;
         return this;
      }

      // Sets the current text and appends it to the collected texts.
      public final Builder addText(String text) {
         text.getClass();
         this.text = text;
         // Example: on a fresh builder, addText(a) followed by addText(b) leaves text set to b,
         // and build passes the appended list as texts.
         this.texts = CollectionUtils.plus((Collection) this.texts, text);
         return this;
      }
   }
}
