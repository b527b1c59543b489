/*
 * Asks the service module for a podcast module built from the session and both APIs, checks that
 * one was provided, and casts it to PodcastHeroRepository.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.podcast.PodcastShowApi;

public abstract class PodcastFactory implements Factory2 {
  public static PodcastHeroRepository providePodcastShow(UnisonServiceModule serviceModule, SessionToken session, PodcastShowApi podcastApi, EntityLayoutApi layoutApi) {
    return (PodcastHeroRepository) Preconditions3.checkProvided(serviceModule.providePodcastModule(session, podcastApi, layoutApi));
  }
}
