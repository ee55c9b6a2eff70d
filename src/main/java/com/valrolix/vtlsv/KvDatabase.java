/*
 * Declares a Room database over one entity table at schema version 2, exposing its single DAO.
 */
package com.valrolix.vtlsv;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.dao.KvDao;
import app.data.dao.KvItem;

@Database(entities = {KvItem.class}, version = 2, exportSchema = false)
public abstract class KvDatabase extends RoomDatabase {

    public abstract KvDao kvDao();
}
