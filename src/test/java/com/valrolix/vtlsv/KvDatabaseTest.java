package com.valrolix.vtlsv;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.room.Room;
import app.data.dao.PageDao;
import app.photo.dao.PhotoDaoImpl;
import app.photo.dao.RecordDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J20: Room builds the app's databases from their generated _Impl classes and hands out the generated DAOs.
// Opening them stops at the hidden CREATE statements (empty strings here), so no row is written or read.
@RunWith(RobolectricTestRunner.class)
public class KvDatabaseTest {
    @Test
    public void roomBuildsTheGeneratedDatabasesAndDaos() {
        Context context = RuntimeEnvironment.getApplication();
        KvDatabase kv = Room.inMemoryDatabaseBuilder(context, KvDatabase.class).build();
        assertTrue(kv.kvDao() instanceof PageDao);
        MediaDatabase media = Room.inMemoryDatabaseBuilder(context, MediaDatabase.class).build();
        assertTrue(media.photoDao() instanceof PhotoDaoImpl);
        assertTrue(media.videoDao() instanceof RecordDao);
    }
}
