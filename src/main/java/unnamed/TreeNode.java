/*
 * Node of a string-keyed tree: a HashMap links child keys to child nodes, and the value stays null
 * until set. Calling putChild with an existing key replaces that child.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TreeNode {
    public Map<String, TreeNode> children = new HashMap();
    public Object value = null;

    public boolean hasChild(String str) {
        return this.children.containsKey(str);
    }

    public TreeNode getChild(String str) {
        return this.children.get(str);
    }

    public void putChild(String str, TreeNode treeNode) {
        this.children.put(str, treeNode);
    }
}
