/*
 * A mutable builder for an insertion-ordered set, kept as a map of per-element zhe link records
 * plus first and last pointers. It starts from a vuh, taking its ends and a builder of its map.
 * add appends at the tail, remove stitches the neighbours together, and build either reuses the
 * source or wraps the new map in a fresh vuh. Either way, the result becomes the next source.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class LinkedSetBuilder extends li0 implements zuh.a {
   /**
    * The set that build compares against; it is replaced after every build.
    */
   public vuh source;
   /**
    * The head and tail of the insertion order; clear sets both to h49.a.
    */
   public Object first;
   public Object last;
   // Maps each element to the links to its neighbours.
   public final kth builder;

   public LinkedSetBuilder(vuh set) {
      super();
      this.source = set;
      this.first = this.source.h();
      this.last = this.source.k();
      // Editing a builder of the source's own map lets build notice when nothing changed and
      // return the source itself.
      this.builder = this.source.i().builder();
   }

   public final Object getFirst() {
      return this.first;
   }

   @Override
   public boolean add(Object element) {
      // Duplicates leave the order untouched and return false, as Set.add requires.
      if (this.builder.containsKey(element)) {
         return false;
      } else if (this.isEmpty()) {
         // The first element becomes both head and tail, with a link record that names no
         // neighbours.
         this.first = element;
         this.last = element;
         this.builder.put(element, new zhe());
         return true;
      } else {
         // On append, the old tail's record is rewritten through e to point on to the new element,
         // which stores the old tail as its back link. For example, with a, b, adding c rewrites
         // b's record, stores c with back link b, and moves last to c.
         Object lastValue = this.builder.get(this.last);
         zhe lastLinks = (zhe)lastValue;
         this.builder.put(this.last, lastLinks.e(element));
         this.builder.put(element, new zhe(this.last));
         this.last = element;
         return true;
      }
   }

   @Override
   public zuh build() {
      ith map = this.builder.build();
      vuh set;
      // If the built map is the same object as the source's map, bu4.a checks that first and last
      // still match the source and the source is returned. Otherwise a new vuh wraps the current
      // ends and map.
      if (map == this.source.i()) {
         bu4.a(this.first == this.source.h());
         bu4.a(this.last == this.source.k());
         set = this.source;
      } else {
         set = new vuh(this.first, this.last, map);
      }

      // Storing the result means a later build with no further edits compares against this set.
      this.source = set;
      return this.source;
   }

   @Override
   public void clear() {
      this.builder.clear();
      // Both ends move to h49.a so that neither keeps pointing at a removed element.
      this.first = this.last = h49.a;
   }

   @Override
   public boolean contains(Object element) {
      return this.builder.containsKey(element);
   }

   public final kth getBuilder() {
      return this.builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Set)) {
         return false;
      } else if (this.size() != ((Set)other).size()) {
         return false;
      } else if (other instanceof vuh) {
         // Against a vuh or another builder, the link maps are compared through k with a function
         // that accepts every pair of records; any other Set falls back to li0's equals.
         return this.builder.e().k(((vuh)other).i().k(), EqualsEntryAlwaysTrue.INSTANCE);
      } else if (other instanceof LinkedSetBuilder) {
         return this.builder.e().k(((LinkedSetBuilder)other).builder.e(), EqualsSetEntryAlwaysTrue.INSTANCE);
      } else {
         return super.equals(other);
      }
   }

   @Override
   public int getSize() {
      // The size is the map size, one entry per element.
      return this.builder.size();
   }

   @Override
   public int hashCode() {
      return super.hashCode();
   }

   @Override
   public Iterator iterator() {
      return new yuh(this);
   }

   @Override
   public boolean remove(Object element) {
      // A missing element returns false; otherwise its record is detached and its neighbours are
      // patched from it.
      zhe links = (zhe)this.builder.remove(element);
      if (links == null) {
         return false;
      } else {
         // With a predecessor (links.d()), that element's record is rewritten through e to point
         // to the removed element's successor (links.c()); without one, the successor becomes the
         // head.
         if (links.b()) {
            Object previousValue = this.builder.get(links.d());
            zhe previousLinks = (zhe)previousValue;
            this.builder.put(links.d(), previousLinks.e(links.c()));
         } else {
            this.first = links.c();
         }

         // In the same way, the successor's back link is set through f to the predecessor, or the
         // predecessor becomes the tail. For example, removing b from a, b, c links a on to c and
         // c back to a.
         if (links.a()) {
            Object nextValue = this.builder.get(links.c());
            zhe nextLinks = (zhe)nextValue;
            this.builder.put(links.c(), nextLinks.f(links.d()));
         } else {
            this.last = links.d();
         }

         return true;
      }
   }
}
