/*
 * Static tables mapping annotation names to QualifierSettings, built once when the class loads.
 * The strict group applies NOT_NULL or FORCE_FLEXIBILITY across the five targets in
 * typeUseTargets. The loose group applies NOT_NULL or NULLABLE only to value parameters.
 * allDefaults combines both groups.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class JvmAnnotationDefaults {
    public static final List typeUseTargets;
    public static final List parameterTargets;
    public static final Map strictDefaults;
    public static final Map looseDefaults;
    public static final Map allDefaults;

    static {
        // Order is field, method return type, value parameter, type-parameter bounds, type use.
        // Every strict entry shares this one list.
        AnnotationTargetKind[] arr_annotationTargetKind = new AnnotationTargetKind[5];
        arr_annotationTargetKind[0] = AnnotationTargetKind.FIELD;
        arr_annotationTargetKind[1] = AnnotationTargetKind.METHOD_RETURN_TYPE;
        arr_annotationTargetKind[2] = AnnotationTargetKind.VALUE_PARAMETER;
        arr_annotationTargetKind[3] = AnnotationTargetKind.TYPE_PARAMETER_BOUNDS;
        arr_annotationTargetKind[4] = AnnotationTargetKind.TYPE_USE;
        typeUseTargets = Lists.listOf(arr_annotationTargetKind);
        // Single-target list, so loose defaults affect value parameters only.
        parameterTargets = SingletonLists.singletonList(AnnotationTargetKind.VALUE_PARAMETER);
        // Two NOT_NULL entries, from the two not-null qualifier names, have identical settings;
        // the third, flexible qualifier forces flexibility.
        strictDefaults = MapUtils.mapOf(PairFactory.pairOf(AnnotationNames.typeQualifierNotNull(), new QualifierSettings(new WithMigrationStatus(NullabilityQualifier.NOT_NULL, false, 2, null), JvmAnnotationDefaults.typeUseTargets, false, true, true)), PairFactory.pairOf(AnnotationNames.typeQualifierNotNullLegacy(), new QualifierSettings(new WithMigrationStatus(NullabilityQualifier.NOT_NULL, false, 2, null), JvmAnnotationDefaults.typeUseTargets, false, true, true)), PairFactory.pairOf(AnnotationNames.typeQualifierFlexible(), new QualifierSettings(new WithMigrationStatus(NullabilityQualifier.FORCE_FLEXIBILITY, false, 2, null), JvmAnnotationDefaults.typeUseTargets, false, true, true, 4, null)));
        // Both entries share the same trailing settings and differ only in nullability, NOT_NULL
        // versus NULLABLE.
        looseDefaults = MapUtils.mapOf(PairFactory.pairOf(AnnotationNames.parameterDefaultNotNull(), new QualifierSettings(new WithMigrationStatus(NullabilityQualifier.NOT_NULL, false, 2, null), JvmAnnotationDefaults.parameterTargets, false, false, false, 28, null)), PairFactory.pairOf(AnnotationNames.parameterDefaultNullable(), new QualifierSettings(new WithMigrationStatus(NullabilityQualifier.NULLABLE, false, 2, null), JvmAnnotationDefaults.parameterTargets, false, false, false, 28, null)));
        // Built after both groups exist, since static initializers run in textual order and an
        // earlier read would see null.
        allDefaults = MapUtils.plus(JvmAnnotationDefaults.strictDefaults, JvmAnnotationDefaults.looseDefaults);
    }

    public static final Map getAllDefaults() {
        return JvmAnnotationDefaults.allDefaults;
    }

    public static final Map getStrictDefaults() {
        return JvmAnnotationDefaults.strictDefaults;
    }
}
