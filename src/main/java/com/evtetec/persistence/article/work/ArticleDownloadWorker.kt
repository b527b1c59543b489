/*
 * Runs a background download of one article as an RxJava Single. It posts a foreground
 * notification, marks the article as executing, loads the article, updates the notification with
 * its id, waits on the download semaphore, and then records success. Any error in the chain is
 * logged and turned into an error state and a failure result instead of being thrown. The
 * semaphore is released in doFinally and again in onStopped. The three lateinit dependencies must
 * be assigned before createWork runs.
 */
package com.evtetec.persistence.article.work

import android.content.Context
import androidx.work.WorkerParameters
import com.evtetec.log.AppLogger
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.article.persistence.ArticleDownloadDao
import com.evtetec.model.article.persistence.updateDownloadState
import com.evtetec.model.core.DownloadState
import com.evtetec.persistence.core.work.DownloadSemaphore
import com.evtetec.persistence.core.work.EntityDownloadWorker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ArticleDownloadWorker(appContext: Context, workerParams: WorkerParameters) : EntityDownloadWorker<Any>(appContext, workerParams) {

    /**
     * This is read when the worker is constructed, so a missing ARTICLE_ID makes construction
     * throw rather than fail the work.
     */
    private val articleId: String = inputData.getString("ARTICLE_ID")
            ?: throw IllegalArgumentException("Cannot launch Article download without an Article id.")

    override fun createWork(): Single<Result> {
        return Completable.fromAction { showForegroundNotification() }
                .andThen(updateArticleDownloadState(articleId, DownloadState.INCOMPLETE_EXECUTING))
                .andThen(getArticle())
                .flatMapCompletable { article ->
                    Completable.fromAction {
                        updateNotificationForArticle(article)
                    }.andThen(semaphore.acquire())
                }
                .andThen(updateArticleDownloadState(articleId, DownloadState.COMPLETE_SUCCESS))
                .toSingle { onDownloadSuccess() }
                .onErrorResumeNext { e ->
                    AppLogger.error().logError(e, "Article download failed: $articleId")
                    // The failure Result is still emitted if recording the error state itself
                    // fails.
                    updateArticleDownloadState(articleId, DownloadState.COMPLETE_ERROR)
                            .onErrorComplete()
                            .andThen(Single.just(Result.failure()))
                }
                .doFinally { releaseSemaphore() }
                .subscribeOn(Schedulers.io())
    }

    override fun onStopped() {
        super.onStopped()
        semaphore.release()
    }

    lateinit var articleDownloadDao: ArticleDownloadDao
    lateinit var articleRepository: ArticleRepository
    lateinit var semaphore: DownloadSemaphore

    private fun showForegroundNotification() {
        val notification = notificationBuilder.build()
        setForegroundAsync(foregroundInfo(notification))
    }

    private fun updateNotificationForArticle(article: Article) {
        updateNotification(notificationManager, notificationBuilder, article.id)
    }

    private fun onDownloadSuccess(): Result {
        AppLogger.info().log("Article download success: $articleId")
        return Result.success()
    }

    private fun releaseSemaphore() {
        semaphore.release()
    }

    private fun getArticle(): Single<Article> {
        // retry(1) subscribes again once after an error, so the repository is tried at most twice
        // before the error reaches onErrorResumeNext.
        return articleRepository.getArticle(articleId).retry(1L)
    }

    private fun updateArticleDownloadState(articleId: String, state: DownloadState): Completable {
        // Write errors are dropped here, so a failed state update never stops the download chain.
        return articleDownloadDao.updateDownloadState(articleId, state).onErrorComplete()
    }
}
