package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

/**
    Node
 */
@JsonClass(generateAdapter = true)
data class NodeComponent(
        override val type: String,
        /* top level nodeData */
        override val data: Node,
        /* refresh indicator */
        val refresh: Updates?=null,
        val tags: List<String> = emptyList()
): Component<Node>
