/*
 * Returns the leaves of a binary node tree from left to right. A stack holds the inner nodes whose
 * right subtrees are still unvisited. The next leaf is always computed one step ahead, so hasNext
 * only checks it for null. A root that is itself a leaf uses no stack and is returned once.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class NodeIterator implements Iterator {
   public final ArrayDeque stack;
   public LeafNode nextNode;

   public NodeIterator(final ByteString3 root, final TreeContext context) {
      if (root instanceof InnerNode) {
         InnerNode inner = (InnerNode)root;
         this.stack = new ArrayDeque(inner.getDepth());
         this.stack.push(inner);
         this.nextNode = this.leftmostLeaf(InnerNode.getLeft(inner));
      } else {
         this.stack = null;
         this.nextNode = (LeafNode)root;
      }

   }

   @Override
   public final LeafNode next() {
      LeafNode current = this.nextNode;
      LeafNode following = null;
      if (current != null) {
         while (true) {
            // A null stack means the root was a single leaf, so nothing follows it.
            if (this.stack == null || this.stack.isEmpty()) {
               break;
            }

            // The left side of each popped inner node is already done. Descending its right child
            // pushes the inner nodes on that path for later.
            LeafNode candidate = this.leftmostLeaf(InnerNode.getRight((InnerNode)this.stack.pop()));
            // Empty leaves are skipped.
            if (candidate.size() != 0) {
               following = candidate;
               break;
            }
         }

         this.nextNode = following;
         return current;
      } else {
         NoSuchElementThrower.throwNoSuchElement();
         return null;
      }
   }

   /**
    * Follows left children down to a leaf and pushes each inner node it passes so its right
    * subtree is visited later. The stack must be non-null.
    */
   public final LeafNode leftmostLeaf(ByteString3 node) {
      while(node instanceof InnerNode) {
         InnerNode inner = (InnerNode)node;
         this.stack.push(inner);
         node = InnerNode.getLeft(inner);
      }

      return (LeafNode)node;
   }

   @Override
   public final boolean hasNext() {
      return this.nextNode != null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
