/*
 * Fetches a media item by id and type and maps it to a MediaSummary as an RxJava Single. For type
 * "audio", the id is first resolved through the audio id source and then fetched from the audio
 * API. The response is mapped using the value of b() on its first PodcastShow. Every other type
 * goes straight to the video source and is mapped with the response's own toMedia. The static
 * helpers are the bodies of the lambdas used in fetch.
 */
package unnamed;

import com.evtetec.api.unison.AudioApi;
import com.evtetec.api.unison.entity.podcast.PodcastShow;
import com.evtetec.api.unison.raw.AudioResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

public final class MediaSearchRepository implements MediaRepository2 {
    public final VideoErrorSource videoApi;
    public final AudioIdSource repository;
    public final AudioApi audioApi;

    public MediaSearchRepository(AudioApi audioApi, AudioIdSource repository, VideoErrorSource videoApi) {
        audioApi.getClass();
        repository.getClass();
        videoApi.getClass();
        this.audioApi = audioApi;
        this.repository = repository;
        this.videoApi = videoApi;
    }

    public static SingleSource fetchAudio(MediaSearchRepository mediaRepository, String id) {
        id.getClass();
        return mediaRepository.audioApi.audio(id);
    }

    public static SingleSource applySingleMapper(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static MediaSummary mapVideo(VideoResponse video) {
        video.getClass();
        return video.toMedia();
    }

    public static MediaSummary mapAudio(AudioResponse response) {
        response.getClass();
        // firstOrNull gives null for an empty list, so the mapper then receives null show text
        // instead of the call failing.
        PodcastShow show = (PodcastShow) CollectionUtils.firstOrNull(response.a().g());
        String showText = show != null ? show.b() : null;
        return AudioMediaMapper.map(response.b(), showText);
    }

    public static MediaSummary applyAudioMapping(Function1 function, Object value) {
        value.getClass();
        return (MediaSummary) function.invoke(value);
    }

    public static MediaSummary applyVideoMapping(Function1 function, Object value) {
        value.getClass();
        return (MediaSummary) function.invoke(value);
    }

    @Override
    public Single fetch(String id, String type) {
        id.getClass();
        type.getClass();
        // Only the exact string "audio" takes the audio path; any other type, including unknown
        // ones, is treated as video.
        if (ObjectEquality.areEqual(type, "audio")) {
            Single single = this.repository.resolveAudioId(id);
            Function1 function1 = id2 -> MediaSearchRepository.fetchAudio(this, (String)id2);
            Function1 audioMapper = response -> MediaSearchRepository.mapAudio((AudioResponse) response);
            // flatMap starts the audio request only after the id resolves, so an error in either
            // step ends the returned Single with that error.
            Single audioSingle = single.flatMap(audioId -> MediaSearchRepository.applySingleMapper(function1, audioId)).map(obj -> MediaSearchRepository.applyAudioMapping(audioMapper, obj));
            audioSingle.getClass();
            return audioSingle;
        }
        Single single1 = this.videoApi.video(id);
        Function1 videoMapper = video -> MediaSearchRepository.mapVideo((VideoResponse) video);
        Single single2 = single1.map(obj -> MediaSearchRepository.applyVideoMapping(videoMapper, obj));
        single2.getClass();
        return single2;
    }
}
