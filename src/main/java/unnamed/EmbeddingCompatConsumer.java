/*
 * Function object that keeps the EmbeddingCompat passed at construction in a final field.
 */
package unnamed;

import androidx.window.embedding.EmbeddingCompat;
import androidx.window.extensions.core.util.function.Function;

public final class EmbeddingCompatConsumer implements Function {

    public final EmbeddingCompat embeddingCompat;

    public EmbeddingCompatConsumer(EmbeddingCompat embeddingCompat) {
        this.embeddingCompat = embeddingCompat;
    }
}
