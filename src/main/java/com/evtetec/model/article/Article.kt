package com.evtetec.model.article

/** An article of the content API. */
typealias Article = com.evtetec.api.unison.raw.Article
