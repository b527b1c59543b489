/*
 * Flattens a query tree into the list of its leaf items.
 */
package unnamed;

import java.util.List;

public abstract class LeafCollector {
    public static final List toList(QueryNode queryNode) {
        return collectLeaves(queryNode);
    }

    public static final List collectLeaves(QueryNode queryNode) {
        List mutableListNewMutableList = Lists.newMutableList();
        collect(mutableListNewMutableList, queryNode);
        return Lists.unwrap(mutableListNewMutableList);
    }

    /**
     * Walks the tree depth-first and adds items in visit order, keeping duplicates. A GroupNode's
     * head is visited before its children. EmptyNode, null and any unmatched type add nothing.
     * Example: Group(head Leaf a, [And[Leaf b, Empty], Wrapper(Leaf c)]) yields [a, b, c].
     */
    public static final void collect(List list, QueryNode queryNode) {
        if (queryNode instanceof LeafNode) {
            list.add(((LeafNode) queryNode).getItem());
            return;
        }
        if (queryNode instanceof AndNode) {
            for (QueryNode child : (List<QueryNode>) ((AndNode) queryNode).getChildren()) {
                collect(list, child);
            }
            return;
        }
        if (queryNode instanceof EmptyNode) {
            return;
        }
        if (queryNode instanceof WrapperNode) {
            collect(list, ((WrapperNode) queryNode).getInner());
            return;
        }
        if (queryNode instanceof GroupNode) {
            GroupNode groupNode = (GroupNode) queryNode;
            collect(list, groupNode.getHead());
            for (QueryNode child : (List<QueryNode>) groupNode.getChildren()) {
                collect(list, child);
            }
            return;
        }
        if (queryNode instanceof TerminalNode) {
            collect(list, ((TerminalNode) queryNode).getTerminal());
        }
    }
}
