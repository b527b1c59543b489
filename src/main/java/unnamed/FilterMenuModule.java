/*
 * Wires the filter menu: createEventHandler turns a DetailRequest into a function that forwards
 * filter actions to it, and buildFilterMenu passes that same request, wrapped as a meta request,
 * to a component builder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterMenuModule {
    public final Function1 createEventHandler(DetailRequest detailRequest) {
        return new AcceptFilterMenuEventFunction(detailRequest);
    }


    public final ProfileComponentContract buildFilterMenu(ProfileComponentContract.Builder builder,
                                                        ProfileRequest profileRequest,
                                                        DetailRequest detailRequest) {
        return builder.setMetaRequest(new ProfileMetaRequest(detailRequest)).setProfileRequest(profileRequest).build();
    }
}
