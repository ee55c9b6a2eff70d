package com.valrolix.vtlsv

import androidx.room.Database
import androidx.room.RoomDatabase
import app.feature.work.data.local.log.Record
import app.feature.work.data.local.log.WorkDao

/** 后台任务执行记录的数据库 */
@Database(entities = [Record::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {

    abstract fun workDao(): WorkDao
}
