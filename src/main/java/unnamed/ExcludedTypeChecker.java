/*
 * Decides whether a member is excluded because its name and qualified signature appear in
 * SpecialGetterMappings, either itself or through a member it overrides. isExcludedByName filters
 * by simple name first, then hasExcludedSupertype accepts a mapped signature with no value
 * parameters or, for members registered in TypeRepository, recurses through each overridden
 * member. getRegisteredName instead returns the mapped name for the overridden member that
 * MemberUtils.findOverridden finds, or null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;

public final class ExcludedTypeChecker {
    public static final ExcludedTypeChecker INSTANCE = new ExcludedTypeChecker();

    public static boolean isExcludedMember(Message2 message) {
        return isExcluded(message);
    }

    public static final boolean isExcluded(Message2 message) {
        message.getClass();
        return INSTANCE.isExcludedByName(message);
    }

    public final String getRegisteredName(Message2 message) {
        message.getClass();
        TypeRepository.isRegistered(message);
        Message2 overridden = MemberUtils.findOverridden(MemberUtils.original(message), false, SpecialNameFilter.INSTANCE, 1, null);
        if (overridden == null) {
            return null;
        }
        NameSegment segment = (NameSegment) SpecialGetterMappings.INSTANCE.getMappings().get(MemberUtils.qualifiedName(overridden));
        if (segment != null) {
            return segment.asString();
        }
        return null;
    }

    public final boolean isExcludedByName(Message2 message) {
        message.getClass();
        if (!SpecialGetterMappings.INSTANCE.getMappedNames().contains(message.getName())) {
            return false;
        }
        return hasExcludedSupertype(message);
    }

    public final boolean hasExcludedSupertype(Message2 klass) {
        if (CollectionsKt.contains((Iterable) SpecialGetterMappings.INSTANCE.getMappedSignatures(), MemberUtils.qualifiedNameOrNull(klass)) && klass.getValueParameters().isEmpty()) {
            return true;
        }
        if (!TypeRepository.isRegistered(klass)) {
            return false;
        }
        Collection collection = klass.getOverriddenMembers();
        if (collection.isEmpty()) {
            return false;
        }
        // Mutual recursion with isExcludedByName walks up the override chain; one excluded
        // ancestor is enough to make the member excluded.
        for (Message2 overridden : (Iterable<Message2>) collection) {
            if (INSTANCE.isExcludedByName(overridden)) {
                return true;
            }
        }
        return false;
    }
}
