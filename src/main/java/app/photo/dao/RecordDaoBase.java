/*
 * Declares Room data access for VideoEntity rows with the same shape as the photo DAO: inserts
 * return row ids, deletes return affected counts, and a LiveData list holds all tb_video rows
 * ordered by descending id.
 */
package app.photo.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.media.entity.VideoEntity;

import java.util.List;

@Dao
public abstract class RecordDaoBase {
    @Insert
    public abstract long insert(VideoEntity vdo);

    @Insert
    public abstract List<Long> insertAll(List<VideoEntity> vlist);

    @Delete
    public abstract int delete(VideoEntity vdo);

    @Query("SELECT * FROM tb_video order by id desc")
    public abstract LiveData<List<VideoEntity>> getAllVideos();

    @Delete
    public abstract int deleteAll(List<VideoEntity> vlist);
}
