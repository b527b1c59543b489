/*
 * Offers an already completed future holding a consumer that writes the schema into a Bundle under
 * "key_schema". The future holds null when there is no source, or when its schema is null or
 * empty.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class SchemaBundleProvider implements CountedFuture {
    public final SchemaSource schema;

    public SchemaBundleProvider(SchemaSource schema) {
        this.schema = schema;
    }

    public final void putSchema(Bundle bundle) {
        bundle.putString("key_schema", schema.getSchema());
    }

    @Override
    public final ListenableFuture getFuture() {
        SchemaSource schema = this.schema;
        // getSchema is called again for each check and once more inside putSchema.
        return FutureUtils.immediateFuture(schema != null && schema.getSchema() != null && !schema.getSchema().isEmpty() ? ((ValueConsumer) value -> putSchema((Bundle) value)) : null);
    }

    @Override
    public final int getCount() {
        // Fixed count, the same on every call.
        return 15;
    }
}
