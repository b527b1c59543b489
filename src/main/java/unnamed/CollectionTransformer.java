/*
 * Strategy that turns a collection into another collection, given an annotation group and two
 * function arguments. The nested singleton is the no-op strategy.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface CollectionTransformer {
    Collection transform(AnnotationGroup annotations, Collection collection, Function1 function1, Function1 function12);

    final class PassthroughTransformer implements CollectionTransformer {
        public static final PassthroughTransformer INSTANCE = new PassthroughTransformer();

        @Override // unnamed.CollectionTransformer
        public Collection transform(AnnotationGroup annotations, Collection types, Function1 filterBlock, Function1 transformBlock) {
            annotations.getClass();
            types.getClass();
            filterBlock.getClass();
            transformBlock.getClass();
            // Both functions are null-checked but never invoked, so the caller gets back the very
            // same collection instance.
            return types;
        }
    }
}
