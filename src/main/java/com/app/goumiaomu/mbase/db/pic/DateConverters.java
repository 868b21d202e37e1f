/*
 * Converts between Date and epoch-millisecond Long values for Room columns, passing null through
 * unchanged in both directions.
 */
package com.app.goumiaomu.mbase.db.pic;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverters {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
