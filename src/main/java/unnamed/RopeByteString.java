/*
 * Immutable byte string stored as a binary tree of two ByteString children, so joining large
 * strings does not copy their bytes. Reads such as copying, writing, hashing and the UTF-8 state
 * walk descend left or right by comparing offsets with leftLength. A range that straddles the
 * boundary is split into two child calls. concatenate keeps trees shallow: it flattens short
 * results into a LeafByteString and hands trees shorter than the Fibonacci minimum for their depth
 * to Balancer. PieceIterator walks the leaves from left to right with an explicit stack, and
 * equality and ByteIterator are built on it.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class RopeByteString extends ByteString {
  public final ByteString left;
  public final ByteString right;
  /**
   * Offsets below leftLength belong to left; offsets at or above it belong to right, shifted down
   * by leftLength.
   */
  public final int leftLength;
  public final int totalLength;
  public final int treeDepth;
  /**
   * A value of 0 means not yet computed; hashCode never stores 0, because a computed 0 becomes 1.
   */
  public int hash = 0;
  /**
   * Entry d is the least length a rope of depth d needs to count as balanced.
   */
  public static final int[] MIN_LENGTH_BY_DEPTH;

  public RopeByteString(ByteString left, ByteString right) {
    this.left = left;
    this.right = right;
    this.leftLength = left.size();
    this.totalLength = this.leftLength + right.size();
    this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
  }

  /**
   * Empty sides are dropped, and results under 128 bytes are copied into one leaf. A short tail is
   * merged into the left rope's right child, so it adds no depth. When the left rope's left side
   * is the deeper one, the new piece is rotated under its right child. Otherwise a plain rope is
   * made, or, if that would be unbalanced, Balancer rebuilds it.
   */
  public static ByteString concatenate(ByteString left, ByteString right) {
    RopeByteString leftRope = left instanceof RopeByteString ? (RopeByteString)left : null;
    if (right.size() == 0) {
      return left;
    } else if (left.size() == 0) {
      return right;
    } else {
      int newLength = left.size() + right.size();
      if (newLength < 128) {
        return concatenateBytes(left, right);
      } else if (leftRope != null && leftRope.right.size() + right.size() < 128) {
        ByteString newRight = concatenateBytes(leftRope.right, right);
        return new RopeByteString(leftRope.left, newRight);
      } else if (leftRope != null && leftRope.left.getTreeDepth() > leftRope.right.getTreeDepth() && leftRope.getTreeDepth() > right.getTreeDepth()) {
        RopeByteString newRight = new RopeByteString(leftRope.right, right);
        return new RopeByteString(leftRope.left, newRight);
      } else {
        int newDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
        // For example, a 200-byte result at depth 10 meets MIN_LENGTH_BY_DEPTH[10] = 144 and
        // becomes a plain rope. At depth 11 it would need 233 bytes, so it is rebalanced instead.
        return (ByteString)(newLength >= MIN_LENGTH_BY_DEPTH[newDepth] ? new RopeByteString(left, right) : Balancer.runBalance(new Balancer(), left, right));
      }
    }
  }

  /**
   * Costs a copy of both sides, which is why concatenate uses it only when the combined size stays
   * below 128 bytes.
   */
  public static LeafByteString concatenateBytes(ByteString left, ByteString right) {
    int leftSize = left.size();
    int rightSize = right.size();
    byte[] bytes = new byte[leftSize + rightSize];
    left.copyTo(bytes, 0, 0, leftSize);
    right.copyTo(bytes, 0, leftSize, rightSize);
    return new LeafByteString(bytes);
  }

  public int getTreeDepth() {
    return this.treeDepth;
  }

  public boolean isBalanced() {
    // For example, a depth-2 rope needs at least MIN_LENGTH_BY_DEPTH[2] = 3 bytes.
    return this.totalLength >= MIN_LENGTH_BY_DEPTH[this.treeDepth];
  }

  public int size() {
    return this.totalLength;
  }

  public ByteStringIterator iterator() {
    return new ByteIterator();
  }

  /**
   * With leftLength 10, sourceOffset 8 and numberToCopy 5, 2 bytes come from left at offset 8. The
   * other 3 come from right at offset 0, written at targetOffset + 2.
   */
  public void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    if (sourceOffset + numberToCopy <= this.leftLength) {
      this.left.copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
    } else if (sourceOffset >= this.leftLength) {
      this.right.copyToInternal(target, sourceOffset - this.leftLength, targetOffset, numberToCopy);
    } else {
      int leftLength = this.leftLength - sourceOffset;
      this.left.copyToInternal(target, sourceOffset, targetOffset, leftLength);
      this.right.copyToInternal(target, 0, targetOffset + leftLength, numberToCopy - leftLength);
    }
  }

  /**
   * Same three-way split as copyToInternal, writing the left part first so the bytes reach the
   * stream in order.
   */
  public void writeTo(OutputStream output, int offset, int length) {
    if (offset + length <= this.leftLength) {
      this.left.writeTo(output, offset, length);
    } else if (offset >= this.leftLength) {
      this.right.writeTo(output, offset - this.leftLength, length);
    } else {
      int leftLength = this.leftLength - offset;
      this.left.writeTo(output, offset, leftLength);
      this.right.writeTo(output, 0, length - leftLength);
    }

  }

  public String toString2(String charsetName) throws UnsupportedEncodingException {
    // Flattens the whole rope into one array first, so memory use grows with the full length.
    byte[] toStringBytes = this.toByteArray();
    return new String(toStringBytes, charsetName);
  }

  public boolean isValidUtf8() {
    // The state left after scanning the left child is fed into the right child, so a multi-byte
    // sequence that crosses the boundary is checked as one. A final state of 0 means valid.
    int leftPartialState = this.left.partialCompareTo(0, 0, this.leftLength);
    int rightPartialState = this.right.partialCompareTo(leftPartialState, 0, this.right.size());
    return rightPartialState == 0;
  }

  public int partialHash(int h, int offset, int length) {
    if (offset + length <= this.leftLength) {
      return this.left.partialHash(h, offset, length);
    } else {
      // For a straddling range, the running value h from the left part seeds the right part, so
      // the bytes are folded in their original order.
      return offset >= this.leftLength ? this.right.partialHash(h, offset - this.leftLength, length) : this.right.partialHash(this.left.partialHash(h, offset, this.leftLength - offset), 0, length - (this.leftLength - offset));
    }
  }

  public int partialCompareTo(int partialState, int offset, int length) {
    if (offset + length <= this.leftLength) {
      return this.left.partialCompareTo(partialState, offset, length);
    } else {
      return offset >= this.leftLength ? this.right.partialCompareTo(partialState, offset - this.leftLength, length) : this.right.partialCompareTo(this.left.partialCompareTo(partialState, offset, this.leftLength - offset), 0, length - (this.leftLength - offset));
    }
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ByteString)) {
      return false;
    } else {
      ByteString otherByteString = (ByteString)other;
      if (this.totalLength != otherByteString.size()) {
        return false;
      } else if (this.totalLength == 0) {
        return true;
      } else {
        int thisHash = this.getHash();
        int thatHash = otherByteString.getHash();
        // getHash reads only the cached value without computing it. Two cached, non-zero,
        // different hashes prove inequality; in every other case the bytes are compared.
        return thisHash != 0 && thatHash != 0 && thisHash != thatHash ? false : this.equalsFragments(otherByteString);
      }
    }
  }

  /**
   * Walks the leaves of both strings together. Each round compares the smaller remainder of the
   * two current leaves, then advances whichever side was used up. For example, leaves 4+6 against
   * 7+3 compare 4, then 3, then 3 bytes.
   */
  public final boolean equalsFragments(ByteString other) {
    Iterator thisIterator = new PieceIterator(this);
    LeafByteString thisString = (LeafByteString) thisIterator.next();
    Iterator thatIterator = new PieceIterator(other);
    LeafByteString thatString = (LeafByteString) thatIterator.next();
    int thisOffset = 0;
    int thatOffset = 0;
    int comparedSoFar = 0;

    while (true) {
      int thisRemaining = thisString.size() - thisOffset;
      int thatRemaining = thatString.size() - thatOffset;
      int bytesToCompare = Math.min(thisRemaining, thatRemaining);
      // One of the two offsets is 0 in every round, because each round ends at least one leaf.
      // That side's leaf is the one passed to equalsRange from its start.
      boolean stillEqual = thisOffset == 0 ? thisString.equalsRange(thatString, thatOffset, bytesToCompare) : thatString.equalsRange(thisString, thisOffset, bytesToCompare);
      if (!stillEqual) {
        return false;
      }

      comparedSoFar += bytesToCompare;
      // equals has already checked that the sizes match, so reaching totalLength means every byte
      // matched. Overshooting it is treated as an illegal state.
      if (comparedSoFar >= this.totalLength) {
        if (comparedSoFar == this.totalLength) {
          return true;
        }

        StateErrors.illegalState();
        return false;
      }

      if (bytesToCompare == thisRemaining) {
        thisString = (LeafByteString) thisIterator.next();
        thisOffset = 0;
      } else {
        thisOffset += bytesToCompare;
      }

      if (bytesToCompare == thatRemaining) {
        thatString = (LeafByteString) thatIterator.next();
        thatOffset = 0;
      } else {
        thatOffset += bytesToCompare;
      }
    }
  }

  public int hashCode() {
    int h = this.hash;
    if (h == 0) {
      int size = this.totalLength;
      // The hash is seeded with the length and cached on first use.
      h = this.partialHash(size, 0, size);
      if (h == 0) {
        h = 1;
      }

      this.hash = h;
    }

    return h;
  }

  public int getHash() {
    return this.hash;
  }

  public static ByteString getLeft(RopeByteString rope) {
    return rope.left;
  }

  public static ByteString getRight(RopeByteString rope) {
    return rope.right;
  }

  public static int[] getMinLengthByDepth() {
    return MIN_LENGTH_BY_DEPTH;
  }

  // Minimum lengths per tree depth follow the Fibonacci sequence until int overflow.
  static {
    // Produces 1, 2, 3, 5, 8, 13 and so on, stopping once the sum overflows to a negative value.
    List<Integer> lengths = new ArrayList();
    int prevFibonacci = 1;
    int nextFibonacci;
    for(int fibonacci = 1; fibonacci > 0; fibonacci = nextFibonacci) {
      lengths.add(fibonacci);
      nextFibonacci = prevFibonacci + fibonacci;
      prevFibonacci = fibonacci;
    }

    // The trailing MAX_VALUE gives the largest finite bin an upper end when Balancer reads entry
    // depthBin + 1.
    lengths.add(Integer.MAX_VALUE);
    MIN_LENGTH_BY_DEPTH = new int[lengths.size()];

    for(int i = 0; i < MIN_LENGTH_BY_DEPTH.length; ++i) {
      MIN_LENGTH_BY_DEPTH[i] = (Integer)lengths.get(i);
    }

  }

  /**
   * Rebuilds a tree from its balanced subtrees. prefixesStack holds, from bottom to top, subtrees
   * of decreasing size, which together form the prefix built so far.
   */
  public static class Balancer {
    public final Stack prefixesStack;

    public Balancer() {
      this.prefixesStack = new Stack();
    }

    public static ByteString runBalance(Balancer balancer, ByteString left, ByteString right) {
      return balancer.balance(left, right);
    }

    public final ByteString balance(ByteString left, ByteString right) {
      this.doBalance(left);
      this.doBalance(right);

      ByteString sofar;
      // Folds the stack from the top, with each popped subtree becoming the left child of what has
      // been built so far, so the original byte order is kept.
      for(sofar = (ByteString)this.prefixesStack.pop(); !this.prefixesStack.isEmpty(); sofar = new RopeByteString((ByteString)this.prefixesStack.pop(), sofar)) {
      }

      return sofar;
    }

    /**
     * Balanced subtrees are inserted whole, and unbalanced ropes are split into their children. An
     * unbalanced non-rope ByteString raises IllegalArgumentException.
     */
    public final void doBalance(ByteString root) {
      if (root.isBalanced()) {
        this.insert(root);
      } else {
        if (!(root instanceof RopeByteString)) {
          String className = String.valueOf(root.getClass());
          throw new IllegalArgumentException((new StringBuilder(49 + className.length())).append("Has a new type of ByteString been created? Found ").append(className).toString());
        }

        RopeByteString rbs = (RopeByteString)root;
        this.doBalance(RopeByteString.getLeft(rbs));
        this.doBalance(RopeByteString.getRight(rbs));
      }

    }

    /**
     * Returns d with MIN_LENGTH_BY_DEPTH[d] <= length < MIN_LENGTH_BY_DEPTH[d + 1]. For length 10
     * the search misses with insertion point 5, so d is 4, the bin starting at 8.
     */
    public final int getDepthBinForLength(int length) {
      int depth = Arrays.binarySearch(RopeByteString.getMinLengthByDepth(), length);
      if (depth < 0) {
        int insertionPoint = -(depth + 1);
        depth = insertionPoint - 1;
      }

      return depth;
    }

    public final void insert(ByteString byteString) {
      int depthBin = this.getDepthBinForLength(byteString.size());
      int binEnd = RopeByteString.getMinLengthByDepth()[depthBin + 1];
      ByteString newTree;
      // A piece smaller than the top of the stack can be stacked as is, keeping sizes decreasing.
      if (this.prefixesStack.isEmpty() || ((ByteString)this.prefixesStack.peek()).size() >= binEnd) {
        this.prefixesStack.push(byteString);
      } else {
        int binStart = RopeByteString.getMinLengthByDepth()[depthBin];

        // First merges stacked prefixes smaller than this piece's bin start. Then it joins the
        // piece and keeps absorbing lower entries while they are smaller than the bin end of the
        // growing tree.
        for(newTree = (ByteString)this.prefixesStack.pop(); !this.prefixesStack.isEmpty() && ((ByteString)this.prefixesStack.peek()).size() < binStart; newTree = new RopeByteString((ByteString)this.prefixesStack.pop(), newTree)) {
        }

        for(newTree = new RopeByteString((ByteString)newTree, byteString); !this.prefixesStack.isEmpty(); newTree = new RopeByteString((ByteString)this.prefixesStack.pop(), (ByteString)newTree)) {
          depthBin = this.getDepthBinForLength(((ByteString)newTree).size());
          binEnd = RopeByteString.getMinLengthByDepth()[depthBin + 1];
          if (((ByteString)this.prefixesStack.peek()).size() >= binEnd) {
            break;
          }
        }

        this.prefixesStack.push(newTree);
      }

    }
  }

  /**
   * Depth-first, left-to-right leaf walk. breadCrumbs holds the ropes whose right subtree has not
   * been visited yet.
   */
  public static class PieceIterator implements Iterator {
    public final Stack breadCrumbs;
    public LeafByteString next;

    public PieceIterator(ByteString root) {
      this.breadCrumbs = new Stack();
      // The first leaf is taken even if it is empty; only later empty leaves are skipped.
      this.next = this.getLeafByLeft(root);
    }

    public final LeafByteString getLeafByLeft(ByteString root) {
      ByteString pos;
      for(pos = root; pos instanceof RopeByteString; pos = RopeByteString.getLeft((RopeByteString)pos)) {
        this.breadCrumbs.push(pos);
      }

      return (LeafByteString)pos;
    }

    public final LeafByteString getNextNonEmptyLeaf() {
      LeafByteString result;
      do {
        if (this.breadCrumbs.isEmpty()) {
          // An empty stack means no right subtrees remain, and the resulting null marks the end
          // for hasNext.
          return null;
        }

        result = this.getLeafByLeft(RopeByteString.getRight((RopeByteString)this.breadCrumbs.pop()));
      } while(result.isEmpty());

      return result;
    }

    public boolean hasNext() {
      return this.next != null;
    }

    public LeafByteString next() {
      if (this.next == null) {
        // At the end it defers to ElementErrors.noSuchElement, returning null only if that call
        // returns.
        ElementErrors.noSuchElement();
        return null;
      } else {
        LeafByteString result = this.next;
        this.next = this.getNextNonEmptyLeaf();
        return result;
      }
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Byte-by-byte view across the leaves. bytesRemaining starts at the total size, so hasNext needs
   * no lookahead.
   */
  public class ByteIterator implements ByteString.ByteStringIterator {

    public final PieceIterator pieces;
    public ByteStringIterator current;
    public int bytesRemaining;

    public ByteIterator() {
      pieces = new PieceIterator(RopeByteString.this);
      this.current = pieces.next().iterator();
      this.bytesRemaining = RopeByteString.this.size();
    }

    @Override
    public byte nextByte() {
      if (!current.hasNext()) {
        // One switch is enough: only the first leaf can be empty, and PieceIterator skips any
        // later empty ones.
        current = pieces.next().iterator();
      }
      --bytesRemaining;
      return current.nextByte();
    }

    @Override
    public boolean hasNext() {
      return bytesRemaining > 0;
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Byte next() {
      return nextByte();
    }
  }
}
