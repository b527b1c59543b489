package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Attributes
import unnamed.Component
import unnamed.JsonClass
import unnamed.JsonName

/**
 * Only type has a default; header may be null, while id, reflection and sections must be present.
 */
@JsonClass(generateAdapter = true)
data class EntityLayout(
        /**
         * The type of the layout.
         */
        val type: String = "",
        /**
         * The unique identifier for the layout.
         */
        val id: String,
        /**
         * The link to which the layout belongs.
         */
        val reflection: String,
        /**
         * Points to the Entity that this Entity Layout describes.
         */
        val header: Component<*>?,
        /**
         * The sections that the layout describes.
         */
        val sections: List<Section>
) {
    /**
     * The representation of a section and all of its various states and isolated behavior.
     */
    @JsonClass(generateAdapter = true)
    data class Section(
            /**
             * The unique reference identifier of the section.
             */
            val id: String,
            /**
             * The human readable title.
             */
            val title: String,
            /**
             * Represents how the data for the described section is acquired.
             */
            val source: DataSource,
            @JsonName(name = "refresh")
            /**
             * A list of Update instructions that represents various update areas a section might be concerned about.
             */
            val updates: List<Updates> = emptyList(),
            /**
             * Default values used when requesting a component feed
             */
            val defaultAttributes: Attributes? = null,
            /**
             * Identifies what should be displayed in the action bar
             */
            val actionBar: ActionBar? = null,
            /**
             * Tags that can be used to flag sections
             */
            val tags: List<String> = emptyList()

    ) {
        /**
         * The items list is neither nullable nor defaulted, so an action bar always carries a
         * list, possibly empty.
         */
        @JsonClass(generateAdapter = true)
        data class ActionBar(
                val items: List<Item>
        ) {
            /**
             * Every subclass repeats the same six nullable fields and adds at most one nullable
             * payload, so callers must null-check whichever item they receive.
             */
            sealed class Item {
                @JsonClass(generateAdapter = true)
                data class DirectItem(override val identifier: String?, override val target: String?,
                                      override val icon: String?, override val title: String?,
                                      override val gravity: String?, override val type: String?): Item()

                /**
                 * Both the list and each filter in it may be null.
                 */
                @JsonClass(generateAdapter = true)
                data class FilterItem(override val identifier: String?, override val target: String?,
                                      override val icon: String?, override val title: String?,
                                      override val gravity: String?, override val type: String?,
                                      val filters: List<Facet>?): Item()

                @JsonClass(generateAdapter = true)
                data class SortItem(override val identifier: String?, override val target: String?,
                                    override val icon: String?, override val title: String?,
                                    override val gravity: String?, override val type: String?,
                                    val sorts: Sorts?): Item()

                @JsonClass(generateAdapter = true)
                data class DisplayOptionItem(override val identifier: String?, override val target: String?,
                                      override val icon: String?, override val title: String?,
                                      override val gravity: String?, override val type: String?,
                                      val displayOptions: DisplayOption?): Item()

                /**
                 * Both the list and each view option in it may be null.
                 */
                @JsonClass(generateAdapter = true)
                data class ViewOptionItem(override val identifier: String?, override val target: String?,
                                    override val icon: String?, override val title: String?,
                                    override val gravity: String?, override val type: String?,
                                    val viewOptions: List<ViewOption>?): Item()

                /**
                 * These shared members let callers read common fields without first casting to a
                 * subclass.
                 */
                abstract val identifier: String?
                abstract val target: String?
                abstract val icon: String?
                abstract val title: String?
                abstract val gravity: String?
                abstract val type: String?
            }
        }
        /**
         * Sealed, so a when over a source can cover Feed, Custom and Components exhaustively
         * without an else branch.
         */
        sealed class DataSource {
            @JsonClass(generateAdapter = true)
            data class Feed(val url: String) : DataSource()

            @JsonClass(generateAdapter = true)
            data class Custom(val identifier: String) : DataSource()

            /**
             * Components are carried inline instead of being looked up by a url or identifier.
             */
            @JsonClass(generateAdapter = true)
            data class Components(val components: List<Component<*>>) : DataSource()
        }
    }

}
