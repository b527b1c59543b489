/*
 * Mutable node describing a type: flags, a required classifier name, type-argument nodes, parent
 * and child links, an optional abbreviation, and a list of extension objects created at
 * construction. Fields other than those lists are filled through setters after construction. The
 * classifier must be set before getClassifier, equals or hashCode is used. Equality compares every
 * field, while the hash uses only flags, classifier and arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeNode {

    public int flags;
    public FqName classifier;
    public final List<TypeNode> arguments;
    public TypeNode parent;

    public TypeNode child;
    public final List<Object> upperBounds;
    public TypeAbbreviation abbreviation;

    public TypeNode() {
        this(0);
    }

    public TypeNode(int flags) {
        this.flags = flags;
        this.arguments = new ArrayList<>(0);
        // Each registered factory contributes one extension, in iteration order, to upperBounds;
        // the list is presized from the factories via sizeOrDefault with 10 as the default.
        Iterable<TypeExtensionFactory> factories = (Iterable<TypeExtensionFactory>) TypeExtensionFactory.SourceObservable.get();
        this.upperBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(factories, 10));
        for (TypeExtensionFactory it : factories) {
            upperBounds.add(it.createExtension());
        }
    }

    public final TypeNode getParent() {
        return this.parent;
    }

    public final List<TypeNode> getArguments() {
        return this.arguments;
    }

    public final FqName getClassifier() {
        FqName classifier = this.classifier;
        if (classifier != null) {
           return classifier;
        } else {
            // An unset classifier goes to throwUninitialized; the null return is reached only if
            // that call returns normally.
            Checks.throwUninitialized("classifier");
            return null;
        }
    }

    public final List<Object> getUpperBounds() {
        return this.upperBounds;
    }

    public final int getFlags() {
        return this.flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // A null other yields a null class, which does not equal TypeNode.class, so equality
            // with null is false.
            Class that = other != null ? ((Object)other).getClass() : null;
            if (!Checks.areEqual(TypeNode.class, that)) {
                return false;
            } else {
                TypeNode node = (TypeNode)other;
                if (this.flags != node.flags) {
                    return false;
                } else if (!Checks.areEqual(this.getClassifier(), node.getClassifier())) {
                    return false;
                } else if (!Checks.areEqual(this.arguments, node.arguments)) {
                    return false;
                } else if (!Checks.areEqual(this.child, node.child)) {
                    return false;
                } else if (!Checks.areEqual(this.parent, node.parent)) {
                    return false;
                } else if (!Checks.areEqual(this.abbreviation, node.abbreviation)) {
                    return false;
                } else if (!Checks.areEqual(this.upperBounds, node.upperBounds)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.flags;
        // The hash covers a subset of the fields equals checks, so equal nodes hash alike. For
        // example, flags 1, classifier hash 7 and an empty argument list (hash 1) give (31 + 7) *
        // 31 + 1 = 1179.
        result = 31 * result + this.getClassifier().hashCode();
        result = 31 * result + this.arguments.hashCode();
        return result;
    }

    public final TypeAbbreviation getAbbreviation() {
        return this.abbreviation;
    }

    public final TypeNode getChild() {
        return this.child;
    }

    public final void setClassifier(FqName classifier) {

        this.classifier = classifier;
    }

    public final void setFlags(int flags) {

        this.flags = flags;
    }

    public final void setAbbreviation(TypeAbbreviation abbreviation) {

        this.abbreviation = abbreviation;
    }

    public final void setChild(TypeNode child) {

        this.child = child;
    }

    public final void setParent(TypeNode parent) {
        this.parent = parent;
    }

}
