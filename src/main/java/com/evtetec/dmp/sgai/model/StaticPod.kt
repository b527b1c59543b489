package com.evtetec.dmp.sgai.model

/**
 *  An ad pod that comprised of a set of known assets to be played.
 *  In case of other pods such as [RemotePod], information regarding the assets to be played are fetched
 *  lazily, i.e. after they are resolved. On the other hand, we already know which assets we want to
 *  play for a [StaticPod].
 */
internal data class StaticPod(override val assets: List<InternalAsset>) :
    Pod(null, assets) {
    companion object {
        /**
         * midRollIndex is always null for a static pod; the assets are known from the start.
         */
        fun ofAssets(vararg assets: InternalAsset) =
            StaticPod(assets.asList())
    }
}
