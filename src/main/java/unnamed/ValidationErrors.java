/*
 * Holds two groups of helpers. One turns positioned errors into a single message. The other merges
 * and reshapes Signature2 trees, where each node has a parameter list and a list of result
 * subtrees. combineAll folds signatures from last to first with combinePair, which grafts the
 * later chain under every leaf of the earlier one. normalize then merges element groups and moves
 * callback adapters down to the leaves.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ValidationErrors {

    /**
     * Delegates straight to formatErrors.
     */
    public static final String describe(List list) {
        return formatErrors(list);
    }

    public static final Signature2 combineAll(List<Signature2> list) {
        // An empty signature seeds the fold, so an empty input list normalizes to a node with no
        // parameters and one empty leaf.
        Signature2 concatPositions = new Signature2(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        // Starting the iterator at size makes hasPrevious walk from the last element back. For
        // [S1, S2] the fold computes combinePair(S1, combinePair(S2, empty)).
        ListIterator iterator = list.listIterator(list.size());
        while (iterator.hasPrevious()) {
            concatPositions = combinePair((Signature2) iterator.previous(), concatPositions);
        }
        return normalize(concatPositions, CollectionsKt.emptyList());
    }

    /**
     * A node without results is a leaf: its parameters get signature2's parameters appended, and
     * it adopts signature2's results. For example, ([a], []) with B = ([b], [r]) gives ([a, b],
     * [r]). ([a], [C]) with B gives ([a], [combinePair(C, B)]).
     */
    public static final Signature2 combinePair(Signature2 signature, Signature2 signature2) {
        if (signature.getResults().isEmpty()) {
            return new Signature2(CollectionsKt.plus((Collection) signature.getParameters(), (Iterable) signature2.getParameters()), ((Signature2) signature2).getResults());
        }
        List<SignatureElement> parameters = ((Signature2) signature).getParameters();
        Iterable<Signature2> results = (Iterable<Signature2>) ((Signature2) signature).getResults();
        // Non-leaf nodes keep their own parameters, and the recursion reaches every leaf, so
        // signature2 ends up under each one.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(results, 10));
        for (Signature2 result : results) {
            arrayList.add(combinePair(result, signature2));
        }
        return new Signature2(parameters, arrayList);
    }

    // Merges adjacent element groups and carries callback adapters down to the leaf signatures.
    public static final Signature2 normalize(Signature2 signature, List<SignatureElement> list) {
        ArrayList arrayList = new ArrayList<>();
        // Holds the inherited adapters plus those found at this level. Each recursive call copies
        // it again, so sibling results never see each other's additions.
        List<SignatureElement> trailing = CollectionsKt.toMutableList((Collection) list);
        // Holds the pending run of group elements; it is null while no run is open.
        List arrayList2 = null;
        Iterator it = ((Signature2) signature).getParameters().iterator();
        while (it.hasNext()) {
            SignatureElement next = (SignatureElement) it.next();
            // Consecutive ElementGroups merge into one pending run, so G[x] followed by G[y]
            // becomes one group [x, y].
            if (next instanceof ElementGroup) {
                if (arrayList2 != null) {
                    arrayList2.addAll((Collection) ((ElementGroup) next).getElements());
                } else {
                    arrayList2 = CollectionsKt.toMutableList((Collection) ((ElementGroup) next).getElements());
                }
            } else if (next instanceof CallbackAdapter) {
                // Callback adapters are removed from this level and handed down to the results.
                trailing.add(next);
            } else {
                // Any other element closes the pending run as one ElementGroup, and then the
                // element itself is kept.
                if (arrayList2 != null) {
                    arrayList.add(new ElementGroup(arrayList2));
                    arrayList2 = null;
                }
                arrayList.add(next);
            }
        }
        Iterable<Signature2> results = (Iterable<Signature2>) ((Signature2) signature).getResults();
        Collection collection = new ArrayList();
        for (Signature2 signature22 : results) {
            Signature2 normalize = normalize(signature22, trailing);
            // A normalized child with no parameters but with results is replaced by those results,
            // which lifts them one level. A child with parameters, or a bare leaf, is kept as it
            // is.
            List singletonList = normalize.getParameters().isEmpty() ? (List<Signature2>) (!normalize.getResults().isEmpty() ? normalize.getResults() : Lists.singletonList(normalize)) : Lists.singletonList(normalize);
            CollectionsKt.addAll(collection, singletonList);
        }
        if (collection.isEmpty()) {
            // With no results, the node gets a single leaf whose parameters are the collected
            // adapters, which is where callback adapters end up.
            collection = Lists.singletonList(new Signature2(trailing, CollectionsKt.emptyList()));
        }
        List list2 = (List) collection;
        // A run that is still open after the last parameter is resolved here.
        if (arrayList2 != null) {
            Iterable iterable = collection;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Signature2 signature23 = (Signature2) it2.next();
                    SignatureElement firstElement = (SignatureElement) CollectionsKt.firstOrNull(signature23.getParameters());
                    // If any child starts with a group, the run is pushed into every child instead
                    // of staying at this level.
                    if (firstElement != null && firstElement instanceof ElementGroup) {
                        ArrayList arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        for (Signature2 signature24 : (Iterable<Signature2>) iterable) {
                            SignatureElement leadingElement = (SignatureElement) CollectionsKt.firstOrNull(signature24.getParameters());
                            if (leadingElement instanceof ElementGroup) {
                                // When the child starts with a group, the run's elements go first,
                                // then that group's elements, and the rest of the child's
                                // parameters follow.
                                signature24 = new Signature2(CollectionsKt.plus((Collection) Lists.singletonList(new ElementGroup(CollectionsKt.plus((Collection) arrayList2, (Iterable) ((ElementGroup) leadingElement).getElements()))), (Iterable) CollectionsKt.drop((Iterable) signature24.getParameters(), 1)), signature24.getResults());
                            } else if (leadingElement == null) {
                                // When the child has no parameters, the run becomes its only
                                // parameter.
                                signature24 = new Signature2(Lists.singletonList(new ElementGroup(arrayList2)), signature24.getResults());
                            } else {
                                // When the child starts with some other element, the run is
                                // prepended as its own group.
                                signature24 = new Signature2(CollectionsKt.plus((Collection) Lists.singletonList(new ElementGroup(arrayList2)), (Iterable) signature24.getParameters()), signature24.getResults());
                            }
                            arrayList3.add(signature24);
                        }
                        return new Signature2(arrayList, arrayList3);
                    }
                }
            }
            // No child starts with a group, so the run closes at the end of this node's
            // parameters.
            arrayList.add(new ElementGroup(arrayList2));
        }
        return new Signature2(arrayList, list2);
    }

    /**
     * One error gives "Position n: msg". Any other count, including zero, gives "Errors: "
     * followed by entries joined with ", ", for example "Errors: position 1: 'a', position 3:
     * 'b'". Only the single-error case capitalizes Position.
     */
    public static final String formatErrors(List list) {
        if (list.size() == 1) {
            return "Position " + ((PositionedError) list.get(0)).getPosition() + ": " + (String) ((PositionedError) list.get(0)).getMessage().invoke();
        }
        // The figure of 33 characters per error only sets the StringBuilder's initial capacity,
        // and longer text grows it.
        return ((StringBuilder) CollectionsKt.joinTo((Iterable) list, new StringBuilder(list.size() * 33), ", ", "Errors: ", null, 0, null, PositionErrorFormatter.INSTANCE, 56, null)).toString();
    }
}
