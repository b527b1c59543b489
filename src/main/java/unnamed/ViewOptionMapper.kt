@file:JvmName("ViewOptionMapper")

package unnamed

import com.evtetec.api.unison.entity.layout.ViewOption

/** A section's view options (components of the content API) mapped as the section's own components are. */
fun toViewOptions(options: List<ViewOption>): List<FeedLead> =
    options.withIndex().flatMap { (index, option) ->
        ComponentMapper.childSequenceDefaults(option, null, null, "", index, null, null, null, null, null, 112, null).toList()
    }.filterIsInstance<FeedLead>()
