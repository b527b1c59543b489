/*
 * Extension-style helpers over an ItemStore that resolve and normalize types whose constructors
 * may carry a direct type argument. normalizeType starts normalizeWithSeen with an empty set of
 * visited constructors. That method follows type arguments and expands keyed constructors through
 * substituteArguments, which uses findSupertype and replaceNullableArgs to rebuild the argument
 * chain around a substituted root. A null from any step is passed straight up.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class TypeArgumentInference {
    /**
     * Reads the type argument attached to the type's constructor, or null when the constructor
     * carries none.
     */
    public static final Params getSuperType(ItemStore $this$getSuperType, Item4 type) {
        return $this$getSuperType.getTypeArgument($this$getSuperType.typeConstructor(type));
    }

    /** Follows the first argument of {@code type} until a type argument is found. */
    public static final Params findSupertype(ItemStore $this$findSupertype, Item4 type) {
        Params t = TypeArgumentInference.getSuperType($this$findSupertype, type);
        if (t != null) return t;
        // Otherwise the search walks down the first argument. A type not in the store ends it with
        // null, and first throws if the argument list is empty.
        if (!$this$findSupertype.containsItem(type)) return null;

        Item4 result = $this$findSupertype.toItem((Stateful) CollectionsKt.first($this$findSupertype.getArguments(type)));
        if (result != null) return TypeArgumentInference.findSupertype($this$findSupertype, result);
        return null;
    }

    /**
     Normalizes {@code type}; returns null when a cycle is found.
     */
    public static final Item4 normalizeType(ItemStore $this$normalizeType, Item4 type) {
        Objects.requireNonNull($this$normalizeType);
        Objects.requireNonNull(type);
        return TypeArgumentInference.normalizeWithSeen($this$normalizeType, type, new HashSet());
    }

    /**
     Normalizes {@code type}, tracking visited type constructors in {@code seen}.
     */
    public static final Item4 normalizeWithSeen(ItemStore $this$normalizeWithSeen, Item4 type, HashSet seen) {
        Key2 cons = $this$normalizeWithSeen.typeConstructor(type);
        // Each constructor may be visited once per normalizeType call. For example, if A's
        // argument leads to B and B's leads back to A, seen grows to {A}, then {A, B}, then the
        // add of A fails and null goes back up.
        if (!seen.add(cons)) return null;

        Params artType = $this$normalizeWithSeen.getTypeArgument(cons);
        Item4 normalized;
        if (artType != null) {
            Item4 subject = $this$normalizeWithSeen.createItem(artType);
            Item4 normItem = TypeArgumentInference.normalizeWithSeen($this$normalizeWithSeen, subject, seen);
            if (normItem == null) return null;

            boolean abso = !(!$this$normalizeWithSeen.hasKey($this$normalizeWithSeen.typeConstructor(subject))
                    && (!(subject instanceof ItemList3) || !$this$normalizeWithSeen.isCaptured((ItemList3) subject)));

            // A captured result for a nullable-marked type returns the unnormalized subject
            // through resolveItem. If the type is nullable but the result lacks the nullable mark,
            // the result goes through resolveItem.
            if (normItem instanceof ItemList3 && $this$normalizeWithSeen.isCaptured((ItemList3) normItem) && $this$normalizeWithSeen.isMarkedNullable(type) && abso) {
                return $this$normalizeWithSeen.resolveItem(subject);
            }
            if (!$this$normalizeWithSeen.isMarkedNullable(normItem) && $this$normalizeWithSeen.isNullable(type)) {
                return $this$normalizeWithSeen.resolveItem(normItem);
            }
            return normItem;
        }

        // A constructor with a key is expanded by substituting its arguments, and the expansion is
        // normalized with the same seen set.
        if ($this$normalizeWithSeen.hasKey(cons)) {
            Item4 nt = TypeArgumentInference.substituteArguments($this$normalizeWithSeen, type);
            if (nt == null) return null;

            Item4 normalizedNested = TypeArgumentInference.normalizeWithSeen($this$normalizeWithSeen, nt, seen);
            if (normalizedNested == null) return null;

            // For a nullable-marked type, an unmarked result that is not a captured ItemList3 goes
            // through resolveItem; otherwise the original type is returned.
            if ($this$normalizeWithSeen.isMarkedNullable(type)) {
                if (!$this$normalizeWithSeen.isMarkedNullable(normalizedNested) && (!(normalizedNested instanceof ItemList3) || !$this$normalizeWithSeen.isCaptured((ItemList3) normalizedNested))) {
                    normalized = $this$normalizeWithSeen.resolveItem(normalizedNested);
                } else {
                    normalized = type;
                }
            } else {
                normalized = normalizedNested;
            }
            return normalized;
        }
        // With neither a type argument nor a key, the type is returned as it is.
        return type;
    }

    /**
     Substitutes the arguments of {@code type} for its type parameters.
     */
    public static final Item4 substituteArguments(ItemStore $this$substituteArguments, Item4 type) {
        List<Params> parameters = $this$substituteArguments.getParameters($this$substituteArguments.typeConstructor(type));
        Iterable arguments = (Iterable) $this$substituteArguments.getArguments(type);
        Collection destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(arguments, 10));

        int nesting = 0;
        for (Object item : arguments) {
            // n counts from 0; a negative value means the int index wrapped around, and that is
            // reported as an overflow.
            int n = nesting++;
            if (n < 0) CollectionsKt.throwIndexOverflow();
            Item4 it = $this$substituteArguments.toItem((Stateful) item);
            Item4 substitute;
            // An argument with no item is replaced by an item built from the parameter at the same
            // index, so the parameter list must reach that index.
            if (it == null) {
                substitute = $this$substituteArguments.createItem((Params) parameters.get(n));
            }
            else {
                substitute = it;
            }
            destination.add(substitute);
        }
        Iterable parameters2 = (Iterable) parameters;
        Collection destination2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters2, 10));
        for (Object item : parameters2) {
            Key argParam = $this$substituteArguments.getArgumentType((Params) item);
            destination2.add(argParam);
        }

        // Pairs each parameter's argument key with the substitute at the same position, and zip
        // stops at the shorter list. For example, arguments [X, none] and parameters [P0, P1] map
        // key(P0) to X and key(P1) to an item of P1.
        Iterable $this$toMap$iv = CollectionsKt.zip((Collection<? extends Key>) destination2, destination);
        Map<Key, Item4> marks = MapUtils2.toMap($this$toMap$iv);
        Snapshot snapshot = $this$substituteArguments.buildSnapshot(marks);

        Item4 replacementItem = $this$substituteArguments.normalizeItem(type);
        if (replacementItem == null) return null;

        Params replacementRoot = TypeArgumentInference.findSupertype($this$substituteArguments, replacementItem);
        // With no supertype chain, the snapshot is applied to the whole item. Otherwise it is
        // applied to the root, and the chain above the root is rebuilt.
        if (replacementRoot == null) {
            return $this$substituteArguments.substitute(snapshot, replacementItem);
        }
        return TypeArgumentInference.replaceNullableArgs(
                $this$substituteArguments,
                replacementItem,
                $this$substituteArguments.substitute(snapshot, $this$substituteArguments.createItem(replacementRoot))
        );
    }

    /**
     Rebuilds {@code root} around {@code replacement}, keeping the nullability of {@code root}.
     */
    public static final Item4 replaceNullableArgs(ItemStore $this$replaceNullableArgs, Item4 root, Item4 replacement) {
        // At the constructor that carries the type argument, replacement takes its place and keeps
        // root's nullable mark.
        if (TypeArgumentInference.getSuperType($this$replaceNullableArgs, root) != null) {
            if ($this$replaceNullableArgs.isMarkedNullable(root)) {
                return $this$replaceNullableArgs.resolveItem(replacement);
            }
            return replacement;
        }
        Stateful argument = (Stateful) CollectionsKt.first($this$replaceNullableArgs.getArguments(root));

        Item4 replacementItem;
        // A first argument with IN variance is replaced by getAllItems instead of recursing. Any
        // other variance recurses, and getClass makes a missing item fail at once with a
        // NullPointerException.
        switch ($this$replaceNullableArgs.getVariance(argument)) {
            case IN:
                replacementItem = $this$replaceNullableArgs.getAllItems();
                break;

            default:
                Item4 newType = $this$replaceNullableArgs.toItem(argument);
                newType.getClass();
                replacementItem = TypeArgumentInference.replaceNullableArgs($this$replaceNullableArgs, newType, replacement);
        }
        // Each level wraps its result with listItems and restores root's nullable mark.
        replacementItem = $this$replaceNullableArgs.listItems(replacementItem);
        if ($this$replaceNullableArgs.isMarkedNullable(root)) {
            return $this$replaceNullableArgs.resolveItem(replacementItem);
        }
        return replacementItem;
    }
}
