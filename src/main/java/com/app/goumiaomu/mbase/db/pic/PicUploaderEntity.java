/*
 * Holds one picture upload record per row of picUploaderEntity, which the DAO reads and writes
 * column by column.
 */
package com.app.goumiaomu.mbase.db.pic;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "picUploaderEntity")
public class PicUploaderEntity {

    /**
     * An id of 0 makes the insert bind NULL, so SQLite assigns a new key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo()
    public String ossUrl; // 阿里云oss地址和图片指纹

    @ColumnInfo()
    public String fileName; // 文件名

    @ColumnInfo()
    public String originUri; // 图片本地地址

    @ColumnInfo()
    public long time; // 数据生命周期

    @ColumnInfo()
    public int state; // 1上传成功0上传中2上传失败

    @ColumnInfo()
    public int failCount; // 错误次数

    @ColumnInfo()
    public String url; // 上传后的网址
}
