package unnamed;

import java.util.List;

public interface TypeParameterRef extends ClassifierId {
    /**
     * Gets the name of this type parameter.
     */
    String getName();

    /**
     * Gets the upper bounds for this type parameter.
     */
    List getUpperBounds();

    Variance getContainingDeclaration();
}
