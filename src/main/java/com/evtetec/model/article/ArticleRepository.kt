package com.evtetec.model.article

import io.reactivex.Single

/** Where the app gets its articles by id. */
interface ArticleRepository {
    fun getArticle(id: String): Single<Article>
}
