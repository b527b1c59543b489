package unnamed

import com.jalvivik.androidmediaplugin.playio.InsertionPointContentSubType
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentType
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement

/*
 * The media plugin's recipe of insertion points, as the player builds it from the playback
 * document (`MelExt`: `DMPInsertionPoint`, the ad-service and auxiliary contents) and reads it
 * (`RecipeParserImpl`). The tree names each type in more than one way; the aliases join them.
 */

/** An insertion point of the recipe: its id, offset (seconds), placement and contents. */
interface DmpInsertionPoint {
    val id: String
    val offset: Long
    val placement: InsertionPointPlacement
    val content: List<DmpInsertionPointContent>
}

typealias AdInsertionPoint = DmpInsertionPoint
typealias ContentInsertionPoint = DmpInsertionPoint
typealias SgaiInsertionPoint = DmpInsertionPoint

/** A content of an insertion point: its type, subtype and whether it must play out. */
interface DmpInsertionPointContent {
    val type: InsertionPointContentType
    val subType: InsertionPointContentSubType?
    val playoutRequired: Boolean
}

typealias TimedEventListener = DmpInsertionPointContent

/** Ads resolved by the ad service for a midroll. */
interface DMPAdServiceContent : DmpInsertionPointContent {
    val midrollIndex: Int?
}

typealias MidrollContent = DMPAdServiceContent
typealias SgaiAdServiceContent = DMPAdServiceContent

/** Static content played from a path (bumpers, slugs, promos, cards) with its visuals. */
interface DMPAuxiliaryContent : DmpInsertionPointContent {
    val duration: Long
    val path: String
    val auxId: String?
    val visuals: List<DmpInsertionPointVisualElement>?
}

typealias StaticContentItem = DMPAuxiliaryContent
typealias SgaiAuxiliaryContent = DMPAuxiliaryContent
typealias DmpInsertionPointVisualElement = InsertionPointVisualElement

/** The live interstitials a recipe allows. */
enum class DmpLiveInterstitialType {
    LiveAvailPublisher,
    LiveAvailDistributor,
    LiveAvailFull,
}
