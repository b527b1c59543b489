package unnamed

import com.evtetec.abcnews.cfa.model.WeatherHeroNative
import com.evtetec.abcnews.cfa.model.WeatherHeroNativeComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems

/**
 * The weather hero layout of [WeatherHeroLayoutLoader]: the forecast address its header (a weather hero
 * component) names, and the layout with that forecast as its header. Written from the loader's calls.
 */
object WeatherLayoutConverter {

    /** The forecast URL of the layout's weather hero header; a layout without one fails the load. */
    @JvmStatic
    fun toItemsRequest(response: EntityLayoutResponse): String = weatherHero(response.layout).url

    /** The layout as [LayoutMappers] builds it, its header the weather hero with the forecast inline. */
    @JvmStatic
    fun toLayoutModel(layout: EntityLayout, items: WeatherHeroNativeItems): Layout {
        val detail = AbcWeatherModuleComponentDetail(content = ComponentContent.VideoContent(items), id = weatherHero(layout).id)
        return LayoutMappers.toLayoutModel(layout).copy(header = FeedLead.StandardLead(detail))
    }

    private fun weatherHero(layout: EntityLayout): WeatherHeroNative = (layout.header as WeatherHeroNativeComponent).data
}
