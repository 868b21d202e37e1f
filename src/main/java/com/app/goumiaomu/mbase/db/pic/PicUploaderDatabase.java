/*
 * Opens one shared Room database file for picUploaderEntity rows at schema version 2. getInstance
 * builds the database lazily, once, under the class lock, so later calls reuse the Context of the
 * first caller. The builder registers the 1-to-2 migration and allows DAO calls on the main
 * thread.
 */
package com.app.goumiaomu.mbase.db.pic;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {PicUploaderEntity.class}, version = 2, exportSchema = false)
@TypeConverters(DateConverters.class)
public abstract class PicUploaderDatabase extends RoomDatabase {

    private static final String DB_NAME = "PicUploader.db";
    private static volatile PicUploaderDatabase instance;

    public static synchronized PicUploaderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static PicUploaderDatabase create(final Context context) {
        return Room.databaseBuilder(context, PicUploaderDatabase.class, DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .allowMainThreadQueries().build();
    }

    public abstract PicUploaderDao getPicUploaderDao();


    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows carried over from version 1 get an empty string in the new url column, not
            // NULL.
            database.execSQL("ALTER TABLE picUploaderEntity ADD COLUMN url TEXT DEFAULT ''");
        }
    };
}
