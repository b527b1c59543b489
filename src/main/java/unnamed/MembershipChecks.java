/*
 * Tests whether a media config's class id key appears among a source's ids, after the config
 * passes the eligibility check.
 */
package unnamed;

public abstract class MembershipChecks {
    public static final boolean isContainedIn(ClassIdSource source, MediaConfig mediaConfig) {
        // The getClass calls act as null checks, throwing NullPointerException before any lookup
        // when either argument is null.
        source.getClass();
        mediaConfig.getClass();
        if (MediaConfigChecks.isEligible(mediaConfig)) {
            Iterable ids = (Iterable) source.getIds();
            ClassId2 classId = MediaConfigLookups.findClassId(mediaConfig);
            // When no class id is found, the lookup is done with a null key.
            if (IterableChecks.contains(ids, classId != null ? classId.getKey() : null)) {
                return true;
            }
        }
        return false;
    }
}
