package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable

/** Keeps the offline download state of each article. */
interface ArticleDownloadDao {
    /** Stores [state] (a [DownloadState] name) for the article, adding the article if it is new. */
    fun upsertDownloadState(articleId: String, state: String): Completable
}

fun ArticleDownloadDao.updateDownloadState(articleId: String, state: DownloadState): Completable =
    upsertDownloadState(articleId, state.name)
