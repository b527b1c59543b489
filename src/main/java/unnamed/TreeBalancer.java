/*
 * Joins two byte-sequence trees into one balanced tree, using a stack of subtrees kept as instance
 * state. pushNode splits unbalanced concatenation nodes into their children and merges balanced
 * pieces with small entries already on the stack. concatenate pushes the left tree and then the
 * right, then folds the whole stack into one result.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class TreeBalancer {
    public final ArrayDeque<ByteInput> nodeStack = new ArrayDeque<>();

    public TreeBalancer(TreeBalancerAccess access) {}

    // Index of the largest table entry not above the given length.
    public static final int findDepthIndex(int i) {
        // If the table held 10, 20 and 30 and i were 25, binarySearch would return -3 and this
        // would give 1, the index of 20. An exact match returns its own index, and a value below
        // every entry gives -1.
        int binarySearch = Arrays.binarySearch(RopeNode.LENGTH_TABLE, i);
        return binarySearch < 0 ? (-binarySearch) - 2 : binarySearch;
    }

    public static ByteInput concatenate(TreeBalancer balancer, ByteInput left, ByteInput right) {
        balancer.pushNode(left);
        balancer.pushNode(right);
        // Pieces popped later lie further left, so each becomes the left child of the result built
        // so far, which keeps the byte order.
        ByteInput result = balancer.nodeStack.pop();
        while (!balancer.nodeStack.isEmpty()) {
            ByteInput next = balancer.nodeStack.pop();
            result = new RopeNode(next, result, null);
        }
        return result;
    }

    public final void pushNode(ByteInput node) {
        int minLength;
        if (node.isBalanced()) {
            int depthIndex = findDepthIndex(node.size());
            ArrayDeque<ByteInput> stack = this.nodeStack;
            int nextMinLength = RopeNode.minLengthByDepth(depthIndex + 1);
            // If the stack is empty, or its top is at least the minimum length for one depth above
            // this node, the node is pushed as is.
            if (stack.isEmpty() || this.nodeStack.peek().size() >= nextMinLength) {
                this.nodeStack.push(node);
                return;
            }
            int currentMinLength = RopeNode.minLengthByDepth(depthIndex);
            ByteInput merged = this.nodeStack.pop();
            // Entries smaller than the minimum length for the node's own depth are merged first,
            // with older entries as left children so that order is kept.
            while (!this.nodeStack.isEmpty() && this.nodeStack.peek().size() < currentMinLength) {
                merged = new RopeNode(this.nodeStack.pop(), merged, null);
            }
            ByteInput combined = new RopeNode(merged, node, null);
            // Keeps absorbing stack entries smaller than the minimum length for one depth above
            // the combined piece, recomputing that depth as the piece grows.
            while (!this.nodeStack.isEmpty() && this.nodeStack.peek().size() < (minLength = RopeNode.minLengthByDepth(findDepthIndex(combined.size()) + 1))) {
                combined = new RopeNode(this.nodeStack.pop(), combined, null);
            }
            this.nodeStack.push(combined);
        } else if (node instanceof RopeNode) {
            RopeNode ropeNode = (RopeNode) node;
            // An unbalanced concatenation node is split, and its left child is pushed before its
            // right, so the stack still receives bytes in order.
            pushNode(RopeNode.getLeft(ropeNode));
            pushNode(RopeNode.getRight(ropeNode));
        } else {
            // Any other unbalanced node type is rejected as an illegal argument.
            Preconditions6.illegalArgument("Has a new type of ByteString been created? Found " + String.valueOf(node.getClass()));
        }
    }
}
