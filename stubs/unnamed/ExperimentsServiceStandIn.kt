package unnamed

import com.evtetec.experiments.api.model.Experiments
import io.reactivex.Single

/**
 * Stand-in for the experiments service (a server the tree has no client for): answers as for a
 * user in no experiment, so the start's onboarding exit takes its completion flow.
 */
class ExperimentsServiceStandIn : ExperimentsProvider {
    override fun fetchExperiments(): Single<Experiments> = Single.just(Experiments())
}
