/*
 * Member scope for a class that gathers static members from several places. These are the class's
 * member index, its own static scope, matching static scopes found on its supertypes, and
 * synthetic parts. When settings allows, generated getter, setter and property members are added
 * too. Supertype scopes are reached by a depth-first walk in collectFromSupertypes, where
 * SuperClassVisitor fills a shared set. Found functions and variables pass through
 * Overrides.resolve against what the caller's result already holds before being added. The member
 * index only admits declarations whose isStatic() is true.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Scope that provides super member and synthetic property, function and descriptor access.
 */
public final class SuperMemberScope extends AbstractTabsFeedModel {

    /**
     * settings.hasSyntheticAccessors() gates every synthetic getter, setter and property name and
     * member.
     */
    public final SearchInput settings;
    public final ClassDescriptor ownerDescriptor;

    public SuperMemberScope( ComponentContext c, SearchInput settings,
                             ClassDescriptor ownerDescriptor ) {
        // Java requires the super call first, so c is null-checked only after super(c) has run.
        super( c );
        c.getClass();
        settings.getClass();
        ownerDescriptor.getClass();
        this.settings = settings;
        this.ownerDescriptor = ownerDescriptor;
    }

    @Override
    public ClassDescriptor getOwnerDescriptor() {
        return this.ownerDescriptor;
    }

    /**
     * Static forwarders used in lambdas. This getSuperMembers takes a Source2 scope, while the
     * instance overload below takes a Dependency and looks up its StaticScope.
     */
    public static Collection getSuperMembers( NameSegment name, Source2 scope ){
        return getSuperMembersFor( name,scope );
    }

    public static Collection getAllMembers( Source2 scope ){
        return getScopeMembers( scope );
    }

    public static boolean hasSuperDeclaration( AuthFlow declaration ) {
        return isSuperDeclaration( declaration );
    }

    /*
     * Class descriptors of the given class's supertypes
     */
    public static Iterable getSupertypeMembers( Dependency cl ) {
        return getSuperClassesList( cl );
    }

    public static Dependency getSuperClassDescriptor( KotlinType type ) {
        return getSuperClassOrNull( type );
    }

    private static final boolean isSuperDeclaration( AuthFlow declaration ) {
        // The test is only isStatic(); createIndex uses it as the index's member filter.
        declaration.getClass();
        return declaration.isStatic();
    }

    public static final Collection getScopeMembers( Source2 scope ){
        scope.getClass();
        return (Collection) scope.getMemberNames();
    }

    public static final Collection getSuperMembersFor( NameSegment name, Source2 scope ){
        scope.getClass();
        Collection currentCollection = scope.getMembers(name, LookupReason.WHEN_GET_SUPER_MEMBERS);
        return currentCollection;
    }

    public static final Iterable getSuperClassesList( Dependency cl ) {
        Collection supers = cl.getTypeConstructor().getSupertypes();
        supers.getClass();
        // Supertypes whose constructor descriptor is not a Dependency are dropped by mapNotNull;
        // the sequence is lazy, so mapping happens as the search iterates.
        return CollectionUtils.asIterable(CollectionUtils.mapNotNull(CollectionsKt.asSequence((Iterable) supers),
                type -> getSuperClassDescriptor((KotlinType) type)));
    }

    public static final Dependency getSuperClassOrNull( KotlinType type ) {
        Classifier classifier = type.getConstructor().getDescriptor();
        return  (Dependency) (classifier instanceof Dependency ? classifier : null);
    }

    public final Set getSuperMembers( NameSegment name, Dependency cl) {
            StaticScope scope = StaticScopes.of(cl);
            // A class without a StaticScope contributes an empty set; otherwise the members found
            // by name are copied into a set, dropping duplicates.
            return scope == null ? ArrayUtils.emptySet() : CollectionsKt.toSet((Iterable) scope.getMembers(name,
                    LookupReason.WHEN_GET_SUPER_MEMBERS));
    }

    @Override
    public Set getVariableNames(KindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        // toMutableSet gives a fresh set, so supertype names and the synthetic property name can
        // be added without touching the index.
        Set result = CollectionsKt.toMutableSet((Iterable) ((MemberIndex) getMemberIndex().invoke()).getFieldNames());
        // Adds all member names of each matching supertype scope; the owner itself is the search
        // root and is skipped by SuperClassVisitor.
        collectFromSupertypes(getOwnerDescriptor(), result, scope -> getAllMembers((Source2) scope));
        if( settings.hasSyntheticAccessors() ){
            result.add( SyntheticNames.PROPERTY_NAME );
        }
        return result;
    }

    @Override
    public void collectFunctions(Collection result, NameSegment name) {
        result.getClass();
        name.getClass();
        // Looks only in the owner's own StaticScope, not in the supertype walk that
        // collectVariables uses.
        Collection functionDescriptorsFromDelegates = getSuperMembers(name, getOwnerDescriptor());
        // Candidates are resolved against the descriptors already in result, and only the resolved
        // output is added.
        Collection delegativeFunctionDescriptors = Overrides
                .resolve(name, (Collection) functionDescriptorsFromDelegates, result, getOwnerDescriptor(),
                        getContext().getComponents().getErrorReporter(),
                        getContext().getComponents().getTypeChecker().getOverridingUtil());
        delegativeFunctionDescriptors.getClass();
        result.addAll(delegativeFunctionDescriptors);

        if (settings.hasSyntheticAccessors()) {
            if (Equality.areEqual(name, SyntheticNames.SETTER_NAME)) {
                Navigable iSetterDescriptor = SyntheticMembers.createSetter(getOwnerDescriptor());
                iSetterDescriptor.getClass();
                result.add(iSetterDescriptor);
                // Returning here skips the getter check once the setter name has matched.
                return;
            }
            if (Equality.areEqual(name, SyntheticNames.GETTER_NAME)) {
                Navigable iGetterDescriptor = SyntheticMembers.createGetter(getOwnerDescriptor());
                iGetterDescriptor.getClass();
                result.add(iGetterDescriptor);
            }
        }
    }

    @Override
    public Set getFunctionNames(KindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        // Result is the union of index method names, the owner's StaticScope names, the setter and
        // getter names when enabled, and the synthetic parts' static function names; repeated
        // names collapse in the set.
        Set result = CollectionsKt.toMutableSet((Iterable) ((MemberIndex) getMemberIndex().invoke()).getMethodNames());
        StaticScope delegateScope = StaticScopes.of(getOwnerDescriptor());
        Set delegativeScope = delegateScope != null ? delegateScope.getMemberNames() : null;
        if (delegativeScope == null) {
            delegativeScope = ArrayUtils.emptySet();
        }

        result.addAll((Collection) delegativeScope);

        if (settings.hasSyntheticAccessors()) {
            result.addAll((Collection) CollectionsKt.listOf(new NameSegment[]{SyntheticNames.SETTER_NAME, SyntheticNames.GETTER_NAME}));
        }

        result.addAll((Collection) getContext().getComponents().getSyntheticParts().getStaticFunctionNames(getOwnerDescriptor(), getContext()));
        return result;
    }

    @Override
    public void collectVariables(NameSegment name, Collection result) {
        name.getClass();
        result.getClass();
        // Gathers members with this name from each supertype's first matching static scope, in a
        // LinkedHashSet that keeps visit order.
        Set variableDescriptors = collectFromSupertypes(getOwnerDescriptor(), new LinkedHashSet<>(),
                scope -> getSuperMembers(name, (Source2) scope));

        // If result already holds descriptors, all candidates are resolved in one call against
        // them. Otherwise candidates are first grouped by real declaration and each group is
        // resolved on its own. Example: two fake overrides tracing back to one real property form
        // one group, while an unrelated property is resolved separately.
        if (!result.isEmpty()) {
            Collection variableDescriptorsFromDelegates = Overrides
                    .resolve(name, (Collection) variableDescriptors, result, getOwnerDescriptor(),
                            getContext().getComponents().getErrorReporter(),
                            getContext().getComponents().getTypeChecker().getOverridingUtil());
            variableDescriptorsFromDelegates.getClass();
            result.addAll(variableDescriptorsFromDelegates);
        } else {
            // LinkedHashMap keeps groups in first-seen order, so output order follows the
            // supertype walk.
            Map grouped = new LinkedHashMap<>();
            for (Object element : (Iterable) variableDescriptors) {
                PropertyMember realDescriptor = getRealDeclaration((PropertyMember) element);
                Object list = grouped.get(realDescriptor);
                if (list == null) {
                    list = new ArrayList<>();
                    grouped.put(realDescriptor, list);
                }
                ((List) list).add(element);
            }
            ArrayList destination = new ArrayList<>();
            for (Map.Entry element : (Set<Map.Entry>) grouped.entrySet()) {
                Collection variableDescriptorsFromDelegates = Overrides.resolve
                        (name, (Collection) element.getValue(), result, getOwnerDescriptor(),
                                getContext().getComponents().getErrorReporter(),
                                getContext().getComponents().getTypeChecker().getOverridingUtil());
                variableDescriptorsFromDelegates.getClass();
                ListsKt.addAll(destination, (Iterable) variableDescriptorsFromDelegates);
            }
            // Nothing from the loop is added to result until all groups are resolved, so every
            // group is resolved against the same prior contents.
            result.addAll(destination);
        }

        if (settings.hasSyntheticAccessors() && Equality.areEqual(name, SyntheticNames.PROPERTY_NAME)) {
            // The synthetic property is added only for its exact name, after the resolved
            // variables.
            CollectionHelpers.add(result, SyntheticMembers.createProperty(ownerDescriptor));
        }
    }

    public final Set collectFromSupertypes(Dependency cl, Set result, Function1 add) {
        // Starts the depth-first search at cl and expands each class through getSupertypeMembers;
        // the visitor fills result, which is returned as given.
        DepthFirstSearch.traverse((Collection) CollectionsKt.listOf(cl), klass -> getSupertypeMembers((Dependency) klass),
                new SuperClassVisitor(cl, result, add));
        return result;
    }

    /**
     * Follows the overridden declarations of a non-real descriptor down to the single real one.
     */
    public final PropertyMember getRealDeclaration(PropertyMember descriptor) {
        // A real descriptor ends the recursion.
        if (descriptor.getKind().isReal()) {
            return descriptor;
        }

        Collection overriddenDescriptors = descriptor.getOverridden();
        overriddenDescriptors.getClass();

        Iterable overridden = (Iterable) overriddenDescriptors;
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(overridden, 10));

        for (PropertyMember item : (Iterable<PropertyMember>) overridden) {
            item.getClass();
            Object realDeclarations = getRealDeclaration(item);
            destination.add(realDeclarations);
        }

        // distinct collapses paths that reach the same real declaration; single throws unless
        // exactly one remains, so a non-real descriptor with no overridden members, or with
        // several distinct real ones, fails here.
        return (PropertyMember) CollectionsKt.single(CollectionsKt.distinct(destination));
    }

    @Override
    public Classifier getContributedClassifier(NameSegment name, LookupLocation location) {
        name.getClass();
        location.getClass();
        // No classifiers are contributed; name and location are only null-checked.
        return null;
    }

    @Override
    public Set getClassifierNames(KindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        return ArrayUtils.emptySet();
    }

    @Override
    public void collectAdditional(Collection result, NameSegment name) {
        result.getClass();
        name.getClass();
        // Lets the synthetic parts add static functions with this name into result.
        getContext().getComponents().getSyntheticParts().addStaticFunctions(getOwnerDescriptor(), name, result, getContext());
    }

    @Override
    public ClassMemberIndex createIndex() {
        // The index admits only members for which isStatic() is true.
        return new ClassMemberIndex( settings, member -> hasSuperDeclaration((AuthFlow) member) );
    }
}
