/*
 * Wraps another experiments provider so that its result also holds an enabled vertical-video
 * experiment, both in the experiments map and inside the Base64 JSON token. The upstream result is
 * transformed once and cached, so every caller of fetchExperiments shares one outcome. A failure
 * leads to an empty Experiments or the unchanged input instead of an error.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.evtetec.abcnews.experiments.verts.ExperimentPayload;
import com.evtetec.abcnews.experiments.verts.ExperimentsTokenPayload;
import com.evtetec.experiments.api.model.Experiment;
import com.evtetec.experiments.api.model.Experiments;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Single;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

public final class ExperimentsTokenDecorator implements ExperimentsProvider {

    private static final String VERTICAL_VIDEO_EXPERIMENT_KEY = "wpnx-abcn-global-vertical-video";
    private static final String VERTICAL_VIDEO_EXPERIMENT_VALUE = "enabled";

    public final Single<Experiments> experiments;
    public final JsonAdapter<ExperimentsTokenPayload> tokenAdapter;

    public ExperimentsTokenDecorator(
            @NonNull final ExperimentsProvider experimentsProvider,
            @NonNull final Moshi moshi) {
        tokenAdapter = moshi.adapter(ExperimentsTokenPayload.class);
        // map runs before onErrorReturnItem, so an exception from the rewrite is also replaced by
        // an empty Experiments. cache makes later subscribers reuse the first outcome instead of
        // fetching again.
        experiments = experimentsProvider.fetchExperiments()
                .map(this::addVerticalVideoFlag)
                .onErrorReturnItem(new Experiments())
                .cache();
    }

    @Override
    public Single<Experiments> fetchExperiments() {
        return experiments;
    }

    @NonNull
    public final Experiments addVerticalVideoFlag(@NonNull Experiments experiments) {
        // There is nothing to add when the experiment is already present or when there is no token
        // to rewrite.
        if (experiments.getExperiments().containsKey(VERTICAL_VIDEO_EXPERIMENT_KEY) ||
                StringUtils.isNullOrEmpty(experiments.getToken())) {
            return experiments;
        }
        try {
            // The token is Base64-encoded JSON, and any failure in decoding, parsing or
            // re-encoding reaches the catch and returns the input unchanged.
            byte[] tokenBytes = Base64.decode(experiments.getToken(), Base64.DEFAULT);
            Charset charset = TextCharsets.DEFAULT;
            String tokenJson = new String(tokenBytes, charset);
            ExperimentsTokenPayload experimentsTokenPayload =
                    tokenAdapter.fromJson(tokenJson);
            if (experimentsTokenPayload != null) {
                Map<String, ExperimentPayload> experimentsMap =
                        MapUtils2.toMutableMap(experimentsTokenPayload.getExperiments());
                // put replaces any entry the token payload already had for this key; the new entry
                // has the enabled value and a zero second field.
                experimentsMap.put(
                        VERTICAL_VIDEO_EXPERIMENT_KEY,
                        new ExperimentPayload(VERTICAL_VIDEO_EXPERIMENT_VALUE, 0));
                String updatedTokenJson =
                        tokenAdapter.toJson(
                                experimentsTokenPayload.copy(experimentsTokenPayload.getExpiration(), experimentsMap));
                // NO_WRAP keeps the re-encoded token on a single line with no line breaks.
                String updatedToken =
                        Base64.encodeToString(
                                Objects.requireNonNull(updatedTokenJson).getBytes(charset),
                                Base64.NO_WRAP);
                // The result carries both the rewritten token and the original map plus the same
                // entry, so token and map agree.
                return new Experiments(
                        Objects.requireNonNull(updatedToken),
                        MapUtils2.plus(
                                experiments.getExperiments(),
                                PairFactory.create(
                                        VERTICAL_VIDEO_EXPERIMENT_KEY,
                                        new Experiment(VERTICAL_VIDEO_EXPERIMENT_VALUE, 0))));
            }
            // A payload that parses to null leaves the experiments as they were given.
            return experiments;
        } catch (Exception e) {
            return experiments;
        }
    }
}
