/*
 * Declares Room data access for PhotoEntity rows. Inserts return generated row ids, deletes return
 * affected row counts, and a LiveData list holds every tb_photo row ordered newest id first.
 */
package app.photo.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.media.entity.PhotoEntity;

import java.util.List;

@Dao
public abstract class PhotoDao {
    @Insert
    public abstract long insert(PhotoEntity photo);

    @Insert
    public abstract List<Long> insertAll(List<PhotoEntity> photos);

    @Delete
    public abstract int delete(PhotoEntity photo);

    @Query("SELECT * FROM tb_photo order by id desc")
    public abstract LiveData<List<PhotoEntity>> getAllPhotos();

    @Delete
    public abstract int deleteAll(List<PhotoEntity> photos);
}
