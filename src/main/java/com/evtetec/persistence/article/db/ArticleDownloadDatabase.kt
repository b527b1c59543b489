package com.evtetec.persistence.article.db

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase

/**
 * The store behind the app's `ArticleDownloadDao` (written from it: no file of the tree declares
 * its tables): each article saved for offline reading with its download state (a `DownloadState` name).
 */
@Entity(tableName = "article_download")
data class ArticleDownloadEntity(
    @PrimaryKey @ColumnInfo(name = "article_id") val articleId: String,
    @ColumnInfo(name = "state") val state: String,
)

@Dao
interface ArticleDownloadRoomDao {
    /** Adds the article, or replaces its state. Blocking: callers run it off the main thread. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(download: ArticleDownloadEntity)

    @Query("SELECT * FROM article_download WHERE article_id = :articleId")
    fun find(articleId: String): ArticleDownloadEntity?
}

@Database(entities = [ArticleDownloadEntity::class], version = 1, exportSchema = false)
abstract class ArticleDownloadDatabase : RoomDatabase() {
    abstract fun downloads(): ArticleDownloadRoomDao
}
