/*
 * Turns a content reference into loaded content by picking a repository according to the
 * referenced class. Each private helper fetches one kind by id and wraps the result in
 * ContentItem.Loaded. fetchContent turns that Single into a Maybe. A repository error travels down
 * the Maybe as an error, and a class with no branch completes empty.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.model.abcnews.WeatherContent
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.core.Content
import com.evtetec.model.core.ContentItem
import com.evtetec.model.core.Photo
import com.evtetec.model.core.repository.PhotoRepository
import com.evtetec.model.entity.blog.Blog
import com.evtetec.model.entity.blog.BlogEntry
import com.evtetec.model.entity.blog.BlogRepository
import com.evtetec.model.media.Video
import com.evtetec.model.media.VideoRepository
import io.reactivex.Maybe
import io.reactivex.Single

class AbcFetchContentRepository(
    private val articleRepository: ArticleRepository,
    private val photoRepository: PhotoRepository,
    private val videoRepository: VideoRepository,
    private val blogRepository: BlogRepository,
    private val weatherRepository: WeatherRepository
) : FetchContentRepository {

    /**
     * Matches on exact KClass equality, so a subclass of a listed type falls through to the else
     * branch and yields an empty Maybe. For example, a Video reference with id "v1" calls
     * getVideo("v1") and emits Loaded<Video>. The unchecked cast holds because the chosen branch
     * matched T's class.
     */
    override fun <T : Content> fetchContent(reference: ContentItem.Reference<T>): Maybe<ContentItem.Loaded<T>> =
        when (reference.contentClass().kotlin) {
            Article::class -> fetchArticle(reference.getId())
                .toMaybe()
            Photo::class -> fetchPhoto(reference.getId())
                .toMaybe()
            Video::class -> fetchVideo(reference.getId())
                .toMaybe()
            Blog::class -> fetchBlog(reference.getId())
                .toMaybe()
            BlogEntry::class -> fetchBlogEntry(reference.getId())
                .toMaybe()
            WeatherContent::class -> fetchWeather(reference.getId())
                .toMaybe()
            else -> Maybe.empty()
        }.map { it as ContentItem.Loaded<T> }

    private fun fetchArticle(id: String): Single<ContentItem.Loaded<Article>> {
        return articleRepository.getArticle(id)
            .map { ContentItem.Loaded<Article>(it) }
    }

    private fun fetchPhoto(id: String): Single<ContentItem.Loaded<Photo>> {
        return photoRepository.getPhoto(id)
            .map { ContentItem.Loaded<Photo>(it) }
    }

    private fun fetchVideo(id: String): Single<ContentItem.Loaded<Video>> {
        return videoRepository.getVideo(id)
            .map { ContentItem.Loaded<Video>(it) }
    }

    private fun fetchBlog(id: String): Single<ContentItem.Loaded<Blog>> {
        return blogRepository.getBlog(id)
            .map { ContentItem.Loaded<Blog>(it) }
    }

    private fun fetchBlogEntry(id: String): Single<ContentItem.Loaded<BlogEntry>> {
        return blogRepository.getBlogEntry(id)
            .map { ContentItem.Loaded<BlogEntry>(it) }
    }

    /**
     * Uses the reference id as a URL and keeps it inside WeatherContent alongside the fetched
     * data.
     */
    private fun fetchWeather(url: String): Single<ContentItem.Loaded<WeatherContent>> {
        return weatherRepository.getWeather(url)
            .map { ContentItem.Loaded<WeatherContent>(WeatherContent(url, it)) }
    }
}
