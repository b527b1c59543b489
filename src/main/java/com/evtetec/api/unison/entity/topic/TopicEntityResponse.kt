package com.evtetec.api.unison.entity.topic

import unnamed.JsonClass

/** The content API's answer for one topic entity. */
@JsonClass(generateAdapter = true)
data class TopicEntityResponse(
    val topic: Topic
)
