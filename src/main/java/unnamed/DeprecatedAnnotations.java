/*
 * Builds the descriptor for a deprecation annotation whose arguments are a message, a nested
 * replaceWith annotation and a level enum value. These arguments are keyed by NameSegment
 * constants created once in the static block. createDeprecatedAnnotationWithDefaults replaces
 * arguments selected by a bit mask with defaults and then calls createDeprecatedAnnotation. That
 * method builds the nested annotation first because the outer argument map refers to it.
 * createType and createSimpleType project a header's type constructor to an invariant type using
 * the repository's builtins.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class DeprecatedAnnotations {
    public static final NameSegment MESSAGE_KEY;
    public static final NameSegment REPLACE_WITH_KEY;
    public static final NameSegment LEVEL_KEY;
    public static final NameSegment EXPRESSION_KEY;
    public static final NameSegment IMPORTS_KEY;

    static {
        // Each getClass() call only forces a NullPointerException if identifier returned null,
        // before the value is stored in its constant.
        NameSegment l = NameSegment.identifier("message");
        l.getClass();
        MESSAGE_KEY = l;
        NameSegment l2 = NameSegment.identifier("replaceWith");
        l2.getClass();
        REPLACE_WITH_KEY = l2;
        NameSegment l3 = NameSegment.identifier("level");
        l3.getClass();
        LEVEL_KEY = l3;
        NameSegment l4 = NameSegment.identifier("expression");
        l4.getClass();
        EXPRESSION_KEY = l4;
        NameSegment l5 = NameSegment.identifier("imports");
        l5.getClass();
        IMPORTS_KEY = l5;
    }

    public static TypeRef createType(TypeRepository rh, Header2 header) {
        return createSimpleType(rh, header);
    }

    // Fills in the defaults selected by the bits of mask before delegating.
    public static AnnotationDescriptorBase createDeprecatedAnnotationWithDefaults(TypeRepository rh, String message, String replaceWith, String level, boolean isHidden, int mask, Object obj) {
        // Bit 2 sets replaceWith to an empty string, bit 4 sets level to WARNING and bit 8 forces
        // isHidden to false; bit 1 is never tested, so message always passes through. For mask 6,
        // replaceWith becomes empty and level becomes WARNING, while isHidden keeps the caller's
        // value.
        if ((mask & 2) != 0) {
            replaceWith = "";
        }
        if ((mask & 4) != 0) {
            level = "WARNING";
        }
        if ((mask & 8) != 0) {
            isHidden = false;
        }
        return createDeprecatedAnnotation(rh, message, replaceWith, level, isHidden);
    }

    public static final TypeRef createSimpleType(TypeRepository rh, Header2 header) {
        // Null checks: header must be non-null, and so must the projected type before it is
        // returned.
        header.getClass();
        SimpleTypeRef type = header.getTypeConstructor().project(TypeVariance.INVARIANT, rh.getBuiltinTypes());
        type.getClass();
        return type;
    }

    public static final AnnotationDescriptorBase createDeprecatedAnnotation(TypeRepository rh, String message, String replaceWith, String level, boolean isHidden) {
        // Every reference argument must be non-null; these calls throw a NullPointerException
        // before anything is built.
        rh.getClass();
        message.getClass();
        replaceWith.getClass();
        level.getClass();
        QualifiedName fqName = BuiltinNames.Qualified.replaceWith;
        NameSegment nameSegment = EXPRESSION_KEY;
        // The nested replaceWith annotation takes the replaceWith string as its expression and an
        // empty imports array typed by StringArrayTypeFunction.
        StringConstant expressionValue = new StringConstant(replaceWith);
        NameSegment nameSegment2 = IMPORTS_KEY;
        List imports = CollectionsKt.emptyList();
        StringArrayTypeFunction importsType = new StringArrayTypeFunction(rh);
        ArrayConstant importsValue = new ArrayConstant(imports, importsType);
        Map replaceWithArgs = MapsKt.mapOf(new Pair[]{PairFactory.of(nameSegment, expressionValue), PairFactory.of(nameSegment2, importsValue)});
        // The nested annotation gets false as its fourth argument, where the outer one further
        // down gets isHidden.
        LazyTypeSource replaceWithAnnotation = new LazyTypeSource(rh, fqName, replaceWithArgs, false, 8, null);
        QualifiedName fqName2 = BuiltinNames.Qualified.deprecated;
        NameSegment nameSegment3 = MESSAGE_KEY;
        StringConstant messageValue = new StringConstant(message);
        NameSegment nameSegment4 = REPLACE_WITH_KEY;
        AnnotationConstant replaceWithValue = new AnnotationConstant(replaceWithAnnotation);
        NameSegment nameSegment5 = LEVEL_KEY;
        ClassIdentifier levelClass = ClassIdentifier.FACTORY.topLevel(BuiltinNames.Qualified.deprecationLevel);
        // level becomes the entry name of the deprecation level enum class, for example WARNING
        // when the defaults were applied.
        NameSegment levelName = NameSegment.identifier(level);
        levelName.getClass();
        EnumConstant levelValue = new EnumConstant(levelClass, levelName);
        Map deprecatedArgs = MapsKt.mapOf(new Pair[]{PairFactory.of(nameSegment3, messageValue), PairFactory.of(nameSegment4, replaceWithValue), PairFactory.of(nameSegment5, levelValue)});
        return new LazyTypeSource(rh, fqName2, deprecatedArgs, isHidden);
    }
}
