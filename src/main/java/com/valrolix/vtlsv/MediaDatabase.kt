package com.valrolix.vtlsv

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.media.entity.PhotoEntity
import app.media.entity.VideoEntity
import app.photo.dao.PhotoDao
import app.photo.dao.RecordDaoBase
import app.crypto.aes.AppHolder

/** 私密相册的本地数据库：图片与视频记录 */
@Database(entities = [PhotoEntity::class, VideoEntity::class], version = 1, exportSchema = false)
abstract class MediaDatabase : RoomDatabase() {

    abstract fun photoDao(): PhotoDao

    abstract fun videoDao(): RecordDaoBase

    companion object {
        private val database: MediaDatabase by lazy {
            Room.databaseBuilder(AppHolder.getApplication(), MediaDatabase::class.java, "media.db").build()
        }

        fun photoDao(): PhotoDao = database.photoDao()

        fun videoDao(): RecordDaoBase = database.videoDao()
    }
}
