/*
 * Declares an asynchronous processing step that receives a builder exposing a size and content,
 * where the content can be replaced before building.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ChunkProcessor {

    public interface Builder {
        Object build(Continuation continuation);
        Size3 getSize();
        ContentSource2 getContent();
        Builder withContent(ContentSource2 source);
    }
     Object process(Builder builder, Continuation continuation);
}
