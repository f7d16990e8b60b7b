/*
 * Room database whose only table is Client, at schema version 1.
 */
package com.qualaro.robin.kotlin.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.qualaro.robin.kotlin.data.model.response.Client;

/** The app's database: the stored clients. */
@Database(entities = {Client.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    // Room generates the implementation; its insert replaces rows sharing an appId.
    public abstract Client.Dao clientDao();
}
