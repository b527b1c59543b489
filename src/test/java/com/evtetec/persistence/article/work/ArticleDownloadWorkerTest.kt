/*
 * Runs the article download worker by hand. Its WorkerParameters use executors that run work on
 * the calling thread. A fake DAO records each state write as "id:state", each test supplies its
 * own repository stub, and a DownloadSemaphore is shared; all are set on the worker before
 * startWork. The success test checks the result, the recorded states and that the permit is free
 * again. The failure test makes every fetch fail and checks the fetch count, the failure result
 * and the error state.
 */
package com.evtetec.persistence.article.work

import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.evtetec.api.unison.raw.ArticleContent
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.article.persistence.ArticleDownloadDao
import com.evtetec.persistence.core.work.DownloadSemaphore
import com.google.common.util.concurrent.Futures
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleDownloadWorkerTest {

    /**
     * Filled in write order, and only when the worker subscribes, since fromAction runs lazily.
     */
    private val states = mutableListOf<String>()
    private val dao = object : ArticleDownloadDao {
        override fun upsertDownloadState(articleId: String, state: String) =
            Completable.fromAction { states += "$articleId:$state" }
    }
    private val semaphore = DownloadSemaphore()

    // What WorkManager hands a worker, with the work run on the calling thread.
    private fun parameters(): WorkerParameters {
        // Runs each task inline, so the worker's background and task executors both work on the
        // test thread.
        val direct = Executor { it.run() }
        val done = ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() }
        // The input data carries ARTICLE_ID "a1", which prefixes every recorded state.
        return WorkerParameters(
            UUID.randomUUID(), workDataOf("ARTICLE_ID" to "a1"), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                override fun createWorker(context: Context, name: String, parameters: WorkerParameters) = null
            },
            done, ForegroundUpdater { _, _, _ -> Futures.immediateVoidFuture() }
        )
    }

    /**
     * startWork().get waits at most 10 s and throws if the worker has not finished by then.
     */
    private fun run(repository: ArticleRepository): ListenableWorker.Result =
        ArticleDownloadWorker(RuntimeEnvironment.getApplication(), parameters()).also {
            it.articleDownloadDao = dao
            it.articleRepository = repository
            it.semaphore = semaphore
        }.startWork().get(10, TimeUnit.SECONDS)

    /**
     * Every metadata field and the content's value are null; only the id varies.
     */
    private fun article(id: String): Article {
        val metadata = Metadata(null, null, null, contributors = null, created = null, excerpt = null,
            layoutUrl = null, modified = null, published = null, taxonomy = null)
        return Article(id, "Title", null, metadata, ArticleContent(null))
    }

    @Test
    fun downloadsArticleAndRecordsItsStates() {
        val result = run(object : ArticleRepository {
            override fun getArticle(id: String) = Single.just(article(id))
        })

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf("a1:INCOMPLETE_EXECUTING", "a1:COMPLETE_SUCCESS"), states)
        // The permit is given back, so the next download can start.
        assertTrue(semaphore.acquire().subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS))
    }

    @Test
    fun failedFetchIsRetriedOnceThenRecordedAsError() {
        // Single.defer runs its block on each subscription, so calls counts fetch attempts,
        // retries included.
        var calls = 0
        val result = run(object : ArticleRepository {
            override fun getArticle(id: String) = Single.defer {
                calls++
                Single.error<Article>(IOException("offline"))
            }
        })

        assertEquals(ListenableWorker.Result.failure(), result)
        // Two calls: the first attempt and one retry.
        assertEquals(2, calls)
        // No state is recorded for the retried attempt, only the final error.
        assertEquals(listOf("a1:INCOMPLETE_EXECUTING", "a1:COMPLETE_ERROR"), states)
    }
}
