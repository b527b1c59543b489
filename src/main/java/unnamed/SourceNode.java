package unnamed;

/**
 * Base node type that uses the wrapped {@link Visibility} object
 * for the name and the parent node.
 */
public abstract class SourceNode extends VisibilityNode {
    public final Visibility source;

    public SourceNode(Visibility v) {
        source = v;
    }

    @Override
    public Visibility getSource() {
        return source;
    }

    @Override
    public String getName() {
        return getSource().getName();
    }

    @Override
    public VisibilityNode getParentNode() {
        return VisibilityNodes.nodeFor(getSource().getParent());
    }
}
