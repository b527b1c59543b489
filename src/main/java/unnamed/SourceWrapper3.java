/*
 * Type wrapper that keeps a source KotlinType and hands it to the base, through a
 * SourceTypeSupplier, together with the type arguments.
 */
package unnamed;

import java.util.List;

public final class SourceWrapper3 extends TypeWrapperBase {
    public final KotlinType source;

    public SourceWrapper3(List typeArguments, KotlinType source) {
        super(typeArguments, new SourceTypeSupplier(source));
        typeArguments.getClass();
        source.getClass();
        this.source = source;
    }

    public final KotlinType getSource() {
        return this.source;
    }

    public static KotlinType passThroughDefault(KotlinType kotlinType, Header2 header2) {
        return passThrough(kotlinType, header2);
    }

    /**
     * Returns the type unchanged and only null-checks the context; passThroughDefault forwards to
     * this.
     */
    public static final KotlinType passThrough(KotlinType kotlinType, Header2 substitutionContext) {
        substitutionContext.getClass();
        return kotlinType;
    }
}
