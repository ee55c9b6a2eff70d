package app.common.lib.base.data.store

/** 一条已写入存储的记录：键、值与写入时间 */
data class StoredRecord(val key: String, val value: Long, val time: Long)
