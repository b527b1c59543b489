/*
 * Span spec keyed by a SpacingType. ZERO passes 2 as the second super argument and other types
 * pass 1. SPACE alone passes Integer 2 as the third argument. Equality and hash depend only on the
 * spec.
 */
package unnamed;

public final class PaddingSpec extends SpanBase {
    public final SpacingType spec;


    public PaddingSpec(SpacingType spec)
    {
        super(FieldSpecs.INSTANCE.getField(), (spec == SpacingType.ZERO)?2:1, (spec == SpacingType.SPACE)?Integer.valueOf(2):null);
        this.spec = spec;
    }

    @Override
    public boolean equals(Object obj)
    {
        return (obj instanceof PaddingSpec) && spec == ((PaddingSpec)obj).spec;
    }

    @Override
    public int hashCode()
    {
        return spec.hashCode();
    }

}
