/*
 * Room data access for the kvlite table, where each row is keyed by a string. Plain insert and
 * update calls are generated by Room. Upsert looks up the key first and then updates or inserts,
 * filling unset timestamps on the passed item and returning that same object.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    /**
     * REPLACE means a second insert with the same key overwrites the whole row, including its
     * creation time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: KvItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<KvItem>)

    @Update
    abstract fun update(item: KvItem)

    @Update
    abstract fun updateAll(items: List<KvItem>): Int

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvItem?

    /**
     * Inserts the item or updates the existing row with the same key,
     * keeping the stored creation time of an existing row.
     */
    @Transaction
    open fun upsert(item: KvItem): KvItem {
        val now = System.currentTimeMillis()

        // Zero means unset, so a caller-supplied time is kept. For example, createdAt 0 and
        // updatedAt 500 become createdAt now and updatedAt 500.
        if (item.createdAt == 0L) item.createdAt = now
        if (item.updatedAt == 0L) item.updatedAt = now

        val old = findByKey(item.key)
        if (old != null) {
            // This overrides any createdAt the caller set.
            item.createdAt = old.createdAt
            update(item)
        } else {
            insert(item)
        }
        return item
    }

    @Transaction
    open fun upsertAll(items: List<KvItem>): List<KvItem> {
        // Each upsert runs inside this method's transaction, so the whole batch's lookups and
        // writes share one transaction.
        items.forEach { upsert(it) }
        // Returns the same list, whose items were changed in place.
        return items
    }

    @Delete
    abstract fun delete(item: KvItem): Int

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
