/*
 * Declares the operations on the picture record table: insert or replace, delete by entity, by
 * md5Name or by time cutoff, update, and lookup by md5Name or by cutoff time.
 */
package com.app.goumiaomu.mbase.db.record;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PicRecordDao {

    /**
     * With the unique md5Name index, inserting a row whose md5Name already exists replaces the old
     * row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insert(PicRecordEntity entity);

    @Delete
    void delete(PicRecordEntity entity);

    @Update(onConflict = REPLACE)
    void updatePic(PicRecordEntity entity);

    @Query("DELETE FROM picRecordEntity WHERE md5Name=:md5Name")
    void deletePic(String md5Name);

    /**
     * The cutoff is inclusive: a cutoff of 1000 removes rows with time 1000 as well as 999.
     */
    @Query("DELETE FROM picRecordEntity WHERE time<=:time")
    void deleteAllPic(long time);

    @Query("SELECT * FROM picRecordEntity WHERE md5Name=:md5Name")
    PicRecordEntity getPic(String md5Name);

    @Query("SELECT * FROM picRecordEntity where time<=:time")
    List<PicRecordEntity> getAllExpiredPics(long time);
}
