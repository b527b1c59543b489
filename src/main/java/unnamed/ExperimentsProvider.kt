package unnamed

import com.evtetec.experiments.api.model.Experiments
import io.reactivex.Single

/** Fetches the experiments the user is in. */
interface ExperimentsProvider {
    fun fetchExperiments(): Single<Experiments>
}
