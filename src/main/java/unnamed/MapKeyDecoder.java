/*
 * Decodes a keyed element as a flat sequence that alternates key and value, so n entries appear as
 * 2n elements. decodeElementIndex advances the shared cursor, elementName maps a position back to
 * its key, and currentElement yields either the key itself or its stored value.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class MapKeyDecoder extends TreeDecoder {
   public final KeyedElement descriptor;
   public final List keys;
   public final int elementCount;
   public int currentIndex;

   public MapKeyDecoder(SerializationFormat json, KeyedElement descriptor) {
      super(json, descriptor, null, null, 12, null);
      this.descriptor = descriptor;
      this.keys = CollectionsKt.toList((Iterable)this.getDescriptor().keySet());
      // There are two slots per key: index 2k is key k and index 2k+1 is its value.
      this.elementCount = this.keys.size() * 2;
      // The cursor starts before the first slot, so the first decodeElementIndex call returns 0.
      this.currentIndex = -1;
   }

   @Override
   public ElementValue currentElement(String tag) {
      ElementValue value;
      // even positions are keys, odd positions are values
      if (this.currentIndex % 2 == 0) {
         // Here the tag is the key name, wrapped as a primitive element.
         value = ElementFactory.primitive(tag);
      } else {
         value = (ElementValue)MapUtils.getValue(this.getDescriptor(), tag);
      }

      return value;
   }

   @Override
   public KeyedElement getDescriptor() {
      return this.descriptor;
   }

   @Override
   public int decodeElementIndex(ElementDescriptor elementDescriptor) {
      int index = this.currentIndex;
      int count = this.elementCount;
      // With 2 keys the count is 4, so calls return 0, 1, 2, 3 and then -1; an empty map returns
      // -1 at once.
      if (index < count - 1) {
         ++index;
         this.currentIndex = index;
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public void endStructure(ElementDescriptor elementDescriptor) {
   }

   @Override
   public String elementName(ElementDescriptor elementDescriptor, int index) {
      // Halving maps both slots of a pair to the same key: indices 2 and 3 both give key 1.
      return (String)this.keys.get(index / 2);
   }
}
