/*
 * Base feed model that exposes no configurable value and adds nothing for name segments. Its
 * results are built from the return type, type parameters and parameter list it is given, with a
 * false flag and an empty list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

public abstract class AbstractTabsFeedModel extends BaseFeedModel {

    @Nullable
    @Override
    public ConfigurableValue getConfigurable() {
        return null;
    }

    public AbstractTabsFeedModel(@NonNull ComponentContext componentContext) {
        super(componentContext, null, 2, null);
    }

    @Override
    public void onNameSegments(@NonNull NameSegment nameSegment,
                               @NonNull Collection itemRecords) {
        // Nothing is added for this model.
    }

    @NonNull
    @Override
    public Result createResult(@NonNull FunctionDescriptor2 descriptor,
                               @NonNull List parameters,
                               @NonNull ResolvedType returnType,
                               @NonNull List typeParameters) {
        // Each call builds a new Result, and the trailing list comes from CollectionsKt.emptyList.
        return new Result(
                returnType,
                null,
                typeParameters,
                parameters,
                false, (List) CollectionsKt.emptyList());
    }
}
