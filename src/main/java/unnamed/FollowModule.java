/*
 * Declares one factory method that builds the remote follow repository from the follow APIs and a
 * layout spec.
 */
package unnamed;

import com.evtetec.api.unison.FollowApi;
import com.evtetec.api.unison.FollowRecommendedComponentsApi;

/**
 * The module FollowServiceFactory calls: provideFollowRepository.
 */
public interface FollowModule {
    RemoteFollowRepository provideFollowRepository(FollowApi api, LayoutSpec auth, FollowRecommendedComponentsApi apiSelector);
}
