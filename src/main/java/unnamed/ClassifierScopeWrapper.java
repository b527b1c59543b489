/*
 * Wraps another member scope and exposes only its classifiers. Name sets pass straight through
 * from the delegate, while lookups by name and descriptor listings drop anything that is not a
 * classifier. The getClass() calls act as null checks and throw NullPointerException on a null
 * argument.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ClassifierScopeWrapper extends BaseMemberScope {
    public final ResolvedValue delegate;

    public ClassifierScopeWrapper(ResolvedValue resolvedValue) {
        resolvedValue.getClass();
        this.delegate = resolvedValue;
    }

    @Override
    public Set classifierNames() {
        return this.delegate.classifierNames();
    }

    @Override
    public Set functionNames() {
        return this.delegate.functionNames();
    }

    @Override
    public Set variableNames() {
        return this.delegate.variableNames();
    }

    @Override
    public ClassifierDescriptor getContributedClassifier(NameSegment nameSegment, LookupLocation lookupLocation) {
        nameSegment.getClass();
        lookupLocation.getClass();
        ClassifierDescriptor contributedClassifier = this.delegate.getContributedClassifier(nameSegment, lookupLocation);
        if (contributedClassifier == null) {
            return null;
        }
        // Only MediaConfig or Alias results are returned. Any other classifier from the delegate
        // yields null, as does a missing one.
        MediaConfig classifierDescriptor = contributedClassifier instanceof MediaConfig ? (MediaConfig) contributedClassifier : null;
        if (classifierDescriptor == null) {
            return contributedClassifier instanceof Alias ? (Alias) contributedClassifier : null;
        }
        return classifierDescriptor;
    }

    @Override
    public List getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        nameFilter.getClass();
        // The caller's filter is narrowed to classifier kinds. A null result means there is no
        // overlap, so the delegate is not asked at all.
        DescriptorKindFilter restrictTo = kindFilter.restrictTo(DescriptorKindFilter.Companion.getClassifiers());
        if (restrictTo == null) {
            return CollectionsKt.emptyList();
        }
        // The result is a new list that keeps the delegate's order.
        Iterable contributedDescriptors = (Iterable) this.delegate.getContributedDescriptors(restrictTo, nameFilter);
        ArrayList arrayList = new ArrayList();
        // Keeps only ClassifierDescriptor results from what the delegate returns.
        for (Object obj : contributedDescriptors) {
            if (obj instanceof ClassifierDescriptor) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public String toString() {
        return "Classes from " + this.delegate;
    }
}
