/*
 * Declares the blocking queries on the picUploaderEntity table, which records picture uploads.
 * Writes either replace a row on a primary-key conflict, delete or update by the entity's id, or
 * delete by ossUrl or by an inclusive time cutoff. Reads fetch one row by ossUrl or by url, or
 * list the rows in state 2, in state 0, or with time at or below a cutoff. Every call returns a
 * plain value and runs on the calling thread.
 */
package com.app.goumiaomu.mbase.db.pic;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The single-row getters return null when nothing matches and only the first row when several
 * match. The list getters return an empty list, never null, when nothing matches.
 */
@Dao
public interface PicUploaderDao {

    /**
     * 插入一条数据，如果该条数据存在就替换掉
     * @param entity
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PicUploaderEntity entity);

    /**
     * 插入多条数据，如果数据存在就替换掉
     * @param entities
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PicUploaderEntity> entities);

    /**
     * 删除一条数据
     * @param entity
     */
    @Delete
    void delete(PicUploaderEntity entity);

    /**
     * 更新一条数据
     * @param cacheEntity
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updatePic(PicUploaderEntity cacheEntity);

    /**
     * 删除指定的一条数据
     * @param ossUrl 图片指纹
     */
    @Query("DELETE FROM picUploaderEntity WHERE ossUrl=:ossUrl")
    void deletePic(String ossUrl);

    /**
     * 删除过期的数据
     * @param time 数据生命周期
     */
    @Query("DELETE FROM picUploaderEntity WHERE time<=:time")
    void deleteExpiredPics(long time);

    /**
     * 查询指定的一条数据
     * @param ossUrl 图片指纹
     */
    @Query("SELECT * FROM picUploaderEntity WHERE ossUrl=:ossUrl")
    PicUploaderEntity getPic(String ossUrl);

    /**
     * 查询指定的一条数据
     * @param url 图片在线地址
     */
    @Query("SELECT * FROM picUploaderEntity WHERE url=:url")
    PicUploaderEntity getOnlinePic(String url);

    /**
     * 获取所有的失败信息
     */
    @Query("SELECT * FROM picUploaderEntity where state==2")
    List<PicUploaderEntity> getAllFailPics();

    /**
     * 获取所有进行中的信息
     */
    @Query("SELECT * FROM picUploaderEntity where state==0")
    List<PicUploaderEntity> getAllLoadingPics();

    /**
     * 根据时间查询过期的数据
     * @param time 数据生命周期
     */
    @Query("SELECT * FROM picUploaderEntity where time<=:time")
    List<PicUploaderEntity> getAllExpiredPics(long time);
}
