/*
 * Parses text by depth-first search with backtracking over a tree of Signature2 nodes. parse keeps
 * a stack of ParseState entries, each holding a context, a node and a start position. A node's
 * steps advance the position, and once they succeed its children are pushed for later trial. A
 * leaf that ends exactly at the end of the input returns its context. If every path fails, all
 * collected failures are thrown together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ParserRunner {
   /**
    * getClass() throws NullPointerException on null, so this is a null check that returns its
    * argument.
    */
   public static Signature2 requireNonNull(Signature2 signature) {
      signature.getClass();
      return signature;
   }

   public static final ParseContext parse(Signature2 signature, CharSequence input, ParseContext initial, int startIndex) {
      try {
         input.getClass();
         initial.getClass();
         List failures = new ArrayList<>();
         // The stack starts with the root at startIndex. Failures from every branch are gathered,
         // but a success returns without reporting them.
         List pending = ListBuilders.mutableListOf(new ParseState[]{new ParseState(initial, signature, startIndex)});
         nextState: while (true) {
            ParseState state = (ParseState) ListRemovals.removeLastOrNull(pending);
            if (state == null) {
               // Report the failures furthest into the input first
               if (failures.size() > 1) {
                  // Sorts by position, highest first, e.g. failures at 3, 7 and 5 become 7, 5, 3.
                  ListSorting.sortWith(failures, new Comparator() {
                     @Override
                     public final int compare(Object o, Object o1) {
                        return Comparisons.compareValues(((ParseFailure) o1).getPosition(), ((ParseFailure) o).getPosition());
                     }
                  });
               }
               throw new ParseException(failures);
            }
            // Steps work on a fresh copy of the popped context, so changes made on a failed branch
            // do not leak into its siblings.
            ParseContext context = (ParseContext) ((ParseContext) state.getValue()).copy();
            int position = state.getPosition();
            Signature2 node = state.getNode();
            int size = node.getSteps().size();
            int index = 0;
            // Each step returns the next position as an Integer or a ParseFailure. A failure
            // abandons this branch and moves on to the next pending state.
            while (index < size) {
               Object result = ((ParseStep) node.getSteps().get(index)).parse(context, input, position);
               if (result instanceof Integer) {
                  position = ((Number) result).intValue();
                  index++;
                  continue;
               }
               if (result instanceof ParseFailure) {
                  failures.add((ParseFailure) result);
                  continue nextState;
               }
               Failures.throwUnexpected("Unexpected parse result: ", result);
               return null;
            }
            // A leaf succeeds only if its steps consumed all the input, e.g. stopping at 5 of 7
            // characters records TrailingInputError at 5.
            if (node.getChildren().isEmpty()) {
               if (position == input.length()) {
                  return context;
               }
               failures.add(new ParseFailure(position, TrailingInputError.INSTANCE));
               continue;
            }
            // Push the children in reverse so the first child is tried first
            int childIndex = node.getChildren().size() - 1;
            // For children [A, B, C] the stack receives C, B, A, so A is popped next and C last.
            if (childIndex >= 0) {
               while (true) {
                  int nextIndex = childIndex - 1;
                  pending.add(new ParseState(context, (Signature2) node.getChildren().get(childIndex), position));
                  if (nextIndex < 0) {
                     break;
                  }
                  childIndex = nextIndex;
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows whatever was caught, checked or not, unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   public static ParseContext parse$default(Signature2 signature, CharSequence input, ParseContext initial, int startIndex, int mask, Object marker) {
      // Bit 4 of mask selects the default start, e.g. mask 4 parses from index 0 whatever
      // startIndex holds.
      return parse(signature, input, initial, (mask & 4) != 0 ? 0 : startIndex);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * One pending branch: the context to copy, the node to run and the position where its steps
    * begin.
    */
   public static final class ParseState {
      public final Object value;
      public final Signature2 node;
      public final int position;

      public ParseState(Object value, Signature2 node, int position) {
         node.getClass();
         this.value = value;
         this.node = node;
         this.position = position;
      }

      public final int getPosition() {
         return this.position;
      }

      public final Object getValue() {
         return this.value;
      }

      public final Signature2 getNode() {
         return this.node;
      }
   }
}
