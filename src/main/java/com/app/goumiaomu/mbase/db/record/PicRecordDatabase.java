/*
 * Holds the single Room database for picture records, stored in the file named by DB_NAME.
 * getInstance builds the database on first call and hands back that same object afterwards;
 * getPicRecordDao returns its DAO.
 */
package com.app.goumiaomu.mbase.db.record;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {PicRecordEntity.class}, version = 1, exportSchema = true)
public abstract class PicRecordDatabase extends RoomDatabase {

    private static final String DB_NAME = "PicRecord.db";

    // volatile so a thread reading the field sees the fully built database.
    private static volatile PicRecordDatabase instance;

    // synchronized keeps two first calls from building two databases; the context is used only on
    // the call that creates the instance.
    public static synchronized PicRecordDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static PicRecordDatabase create(final Context context) {
        // allowMainThreadQueries lets DAO calls run on the main thread instead of throwing.
        return Room.databaseBuilder(
                context,
                PicRecordDatabase.class,
                DB_NAME).allowMainThreadQueries().build();
    }

    public abstract PicRecordDao getPicRecordDao();
}
