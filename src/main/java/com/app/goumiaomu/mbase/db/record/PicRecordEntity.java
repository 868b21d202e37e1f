/*
 * Row model for the picture record table, with a unique md5Name.
 */
package com.app.goumiaomu.mbase.db.record;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "picRecordEntity",
        indices = {
                @Index(value = {"md5Name"}, unique = true)
        }
)
public class PicRecordEntity {
    // An id of 0 lets insert assign a new id.
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String md5Name;
    public String originUri;
    public long time;
    public int state;
}
