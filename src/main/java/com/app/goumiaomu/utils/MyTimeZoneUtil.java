/*
 * Converts between epoch timestamps, formatted date strings and relative or countdown labels, and
 * compares or measures time spans. The input unit differs by method: some take seconds and
 * multiply by 1000, while others take milliseconds directly, so a caller must match its timestamp
 * to the method. Formatting uses the device's default time zone, except strToMessageDate, getToday
 * and getTomorrow, which use GMT+8. Parse failures are caught and turned into 0, false or the
 * input string instead of being thrown. Each call builds its own SimpleDateFormat.
 */
package com.app.goumiaomu.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.app.goumiaomu.mbase.log.Log;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyTimeZoneUtil {
    private final static String TAG = "MyTimeZoneUtil";

    public static String getTodayDateTime(long mLongTime) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Input is seconds since the epoch, multiplied by 1000 to get milliseconds before
        // formatting in the default zone.
        Date date = new Date(mLongTime * 1000);
        return simpleFormat.format(date);
    }

    //日期格式化为：2018.09.29
    public static String getPointTime(long mLongTime) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(mLongTime * 1000);
        return simpleFormat.format(date);
    }

    public static String getTimeDetail(long mLongTime) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = new Date(mLongTime * 1000);
        return simpleFormat.format(date);
    }

    public static String getTimeDetail(long mLongTime, String format) {
        // Same seconds-based input as the other overload, with a pattern from the caller. An
        // invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat simpleFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(mLongTime * 1000);
        return simpleFormat.format(date);
    }

    public static String getMonthAndDayTime(long mLongTime) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("MM月dd日");
        // Unlike the methods above, this takes milliseconds directly, not seconds.
        Date date = new Date(mLongTime);
        return simpleFormat.format(date);

    }

    public static String getYearMonthAndDayTime(long mLongTime) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(mLongTime);
        return simpleFormat.format(date);
    }

    public static String times(String mCreateTime, String mFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(mFormat);
        // mCreateTime must be decimal milliseconds. A non-numeric value makes Long.valueOf throw
        // NumberFormatException, which is not caught here.
        return sdf.format(new Date(Long.valueOf(mCreateTime)));//毫秒
    }

    //日期格式化为：2018.09.29 12:00
    public static String getScoreTime(long mLongTime) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        Date date = new Date(mLongTime);
        return simpleFormat.format(date);
    }

    /**
     * 将字符串转为时间戳
     *
     * @param mStrFormat 时间格式
     */
    public static long getDataToTimestamp(String mStrDate, String mStrFormat) {
        SimpleDateFormat mSdf = new SimpleDateFormat(mStrFormat, Locale.getDefault());
        try {
            // Returns epoch milliseconds. Any failure, including a null date string, is printed
            // and yields 0, which the caller cannot tell apart from the epoch itself.
            return mSdf.parse(mStrDate).getTime();
        } catch (Exception eExp) {
            eExp.printStackTrace();
        }
        return 0;
    }

    /**
     * 将字符串转为时间戳
     */
    public static long getDataToTimestamp(String mStrDate) {
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            return mSdf.parse(mStrDate).getTime();
        } catch (Exception eExp) {
            eExp.printStackTrace();
        }
        return 0;
    }

    /**
     * 将时间戳转为字符串
     */
    public static String getTimestampToData(long mLongTime) {
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return mSdf.format(new Date(mLongTime));
    }

    /**
     * 判断是否东八区：  true：东八区
     */
    public static boolean isInEasternEightZones() {
        boolean defaultVaule = true;
        // Only raw offsets are compared, so daylight saving is ignored and any zone whose standard
        // offset is +8 hours counts as a match.
        if (TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+08").getRawOffset())
            defaultVaule = true;
        else
            defaultVaule = false;
        return defaultVaule;
    }

    /**
     * 转换时间
     *
     * @param oldDate     前一个日期
     * @param oldTimeZone 旧时区
     * @param newTimeZone 新时区
     */
    public static Date transformTime(Date oldDate, TimeZone oldTimeZone,  //转换时区
                                     TimeZone newTimeZone) {
        Date finalDate = null;
        if (null != oldDate) {
            // Offsets are taken at that instant. For oldTimeZone GMT+8 and newTimeZone GMT,
            // timeOffset is 28,800,000 ms and the result is 8 hours earlier. A null date returns
            // null.
            int timeOffset = oldTimeZone.getOffset(oldDate.getTime())
                    - newTimeZone.getOffset(oldDate.getTime());
            finalDate = new Date(oldDate.getTime() - timeOffset);
        }
        return finalDate;
    }

    public static String strToDate(String strDate) {
        String str = strDate;
        if (!TextUtils.isEmpty(strDate)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            // Parses leniently and formats again, so a one-digit month or day comes back
            // zero-padded. Text that fails to parse, and null or empty input, is returned as
            // given.
            Date strtodate = formatter.parse(strDate, new ParsePosition(0));
            if (strtodate != null) {
                str = formatter.format(strtodate);
            }
        }
        return str;
    }

    /**
     * 比较时间先后
     */
    public static boolean timeCompare(String mStrStartTime, String mStrEndTime) {
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date mStartTime = mSdf.parse(mStrStartTime);
            Date mEndTime = mSdf.parse(mStrEndTime);
            // True only when the end is strictly later. Equal times or unparseable input give
            // false.
            long mDiffTime = mEndTime.getTime() - mStartTime.getTime();
            return (mDiffTime > 0);
        } catch (ParseException eExp) {
            eExp.printStackTrace();
        }
        return false;
    }

    /**
     * 比较时间先后
     */
    public static boolean dateCompare(String mStrStartTime, String mStrEndTime) {
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date mStartTime = mSdf.parse(mStrStartTime);
            Date mEndTime = mSdf.parse(mStrEndTime);
            // Same rule as timeCompare, but the pattern includes seconds, so input without seconds
            // fails to parse and gives false.
            long mDiffTime = mEndTime.getTime() - mStartTime.getTime();
            return (mDiffTime > 0);
        } catch (ParseException eExp) {
            eExp.printStackTrace();
        }
        return false;
    }


    /**
     * 10天以内
     * @return true表示小于10天 false大于等于10天
     */
    public static boolean isLessTheanTenDay(long mLongDeadLine,long mLongNowTime){
        long diff = mLongDeadLine - mLongNowTime;
        long HH = 1000 * 60 * 60;
        // Whole days, truncated toward zero: 9.9 days gives 9, so the result is true. A deadline
        // less than a day ahead, or already past, gives 0 or a negative count, which is also true.
        int DD = (int) (diff / (HH * 24));
        Log.d(TAG, "isLessTheanTenDay" + " DD=" + DD);
        return DD < 10;
    }

    /**
     * 5天之内
     * @return true表示小于5天 false大于等于5天
     */
    public static boolean isLessThenFiveDay(long mLongStartTime,long mLongDeadLine){
        long diff = mLongDeadLine - mLongStartTime;
        long HH = 1000 * 60 * 60;
        // Same truncating day count, taken from start to deadline and compared with 5.
        int DD = (int) (diff / (HH * 24));
        Log.d(TAG, "isLessThenFiveDay" + " DD=" + DD);
        return DD < 5;
    }
    /**
     * 24小时之内
     * @return  true表示是  false表示否
     */
    public static boolean isLessThenOneDay(long mLongDeadLine,long mLongNowTime){
        long diff = mLongDeadLine - mLongNowTime;
        long HH = 1000 * 60 * 60;
        // Counts whole hours, so 23 h 59 m gives 23 and returns true, while exactly 24 h returns
        // false. Past deadlines give a negative count and return true.
        int HH24 = (int) (diff / HH);
        return HH24 < 24;
    }

    /**
     * 计算现在的时间是偶数日还是奇数日
     *
     * @return true 为奇数，false 为偶数
     */
    public static boolean IsOddDate() {
        boolean isOdd = true;
        Calendar instance = Calendar.getInstance();
        // Calendar.DATE is the day of the month in the default zone, so the 31st and the 1st are
        // both odd.
        int date = instance.get(Calendar.DATE);
        if (date % 2 == 0) {
            isOdd = false;
        }
        return isOdd;
    }

    /**
     * 时间戳转换成字符窜
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Long time) {
        Date date = new Date(time * 1000);//时间戳为10位需*1000，时间戳为13位的话不需乘1000
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Date now = new Date();
        Calendar calCurrent = Calendar.getInstance();
        calCurrent.setTime(now);
        // Sets today's hour and minute to zero in the default zone; timestamps after that point
        // show as "今天 HH:mm".
        calCurrent.set(Calendar.HOUR_OF_DAY, 0);
        calCurrent.set(Calendar.MINUTE, 0);
        if (cal.after(calCurrent)) {
            SimpleDateFormat sdf = new SimpleDateFormat("今天 HH:mm");
            return sdf.format(date);
        }

        // Moves the boundary back one day, so the previous day shows as "昨天 HH:mm". Anything older
        // falls through to a plain yyyy-MM-dd date.
        calCurrent.add(Calendar.DAY_OF_MONTH, -1);
        if (cal.after(calCurrent)) {
            SimpleDateFormat sdf = new SimpleDateFormat("昨天 HH:mm");
            return sdf.format(date);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getCountTime(long mtime) {
        // Splits a millisecond duration into days, hours, minutes and seconds. 90,061,000 ms gives
        // 1 day, 1 hour, 1 minute and 1 second.
        long day = mtime / (1000 * 60 * 60 * 24);

        long hour = (mtime - (day * (1000 * 60 * 60 * 24))) / (60 * 60 * 1000);
        long minute = (mtime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (60 * 1000);
        long second = (mtime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (60 * 1000)) / 1000;
        String sDay;
        String sHour;
        String sMiniter;
        String sSecond;
        if (day < 10) {
            sDay = "0" + day;
        } else {
            sDay = "" + day;
        }
        if (hour < 10) {
            sHour = "0" + hour;
        } else {
            sHour = "" + hour;
        }
        if (minute < 10) {
            sMiniter = "0" + minute;
        } else {
            sMiniter = "" + minute;
        }
        if (second < 10) {
            sSecond = "0" + second;
        } else {
            sSecond = "" + second;
        }

        // Shows the units from the largest non-zero one down to minutes, so seconds appear only
        // when less than a minute remains. 90,061,000 ms yields "01天01小时01分钟后".
        if (day > 0) {
            return sDay + "天" + sHour + "小时" + sMiniter + "分钟后";
        } else if (hour > 0) {
            return sHour + "小时" + sMiniter + "分钟后";
        } else if (minute > 0) {
            return sMiniter + "分钟后";
        } else {
            return sSecond + "秒后";
        }
    }

    /**
     * eg. 转换耗时为 00:02，03:04,03:00:01 的形式
     * 1s<=t<60秒：00时:01<:秒>
     * 60秒<=t<1小时：<分>:<秒>
     * 1小时<=t<100小时：<:小时><:分钟><:秒>
     *
     * @param myMillis: 耗时（时间差，毫秒）
     * @return the Formatter time
     */
    public static String timeToFen(long myMillis) {
        // Works in whole seconds and drops the millisecond remainder, so anything under one second
        // returns "00:00".
        int second = (int) (myMillis / 1000);
        String str = "";
        if (second <= 0) return "00:00";
        // Under 60 minutes the result is mm:ss, so 125,000 ms gives "02:05". From 60 minutes up to
        // 99:59:59 it is HH:mm:ss, and anything longer is capped at "99:59:59".
        if ((second / 60) < 60) { //XX分钟以内
            int minute = second / 60;
            str = unitFormat(minute) + ":"
                    + unitFormat(second % 60);
        } else if ((second / 60 / 60) <= 99) { //xxx小时以内
            int hour = (second / 60) / 60;
            int minute = (second / 60) % 60;
            str = unitFormat(hour) + ":"
                    + unitFormat(minute) + ":" + unitFormat(second - (hour * 60 * 60 + minute * 60));
        } else {
            str = "99:59:59";
        }

        return str;
    }

    public static String unitFormat(int i) {
        String str;
        // Pads 0 to 9 to two digits. Negative values and values of 10 or more are printed as they
        // are, so 123 stays three digits.
        if (i >= 0 && i < 10) {
            str = "0" + i;
        } else {
            str = "" + i;
        }
        return str;
    }

    /**
     * 开始时间是否比当前时间晚5分钟以上
     */
    public static boolean isFiveMore(String mStrStartTime) {
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date mStartTime = mSdf.parse(mStrStartTime);
            // True only if the start is more than 300,000 ms (5 minutes) after now. Exactly 5
            // minutes ahead, a past start or unparseable text gives false.
            return (mStartTime.getTime() - System.currentTimeMillis() > 5*60*1000);
        } catch (ParseException eExp) {
            eExp.printStackTrace();
        }
        return false;
    }


    /**
     * 开始时间距当前时间是否在day天以内
     */
    public static boolean isLessThanDay(String mStrStartTime,int day) {
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date mStartTime = mSdf.parse(mStrStartTime);
            long currentTime=System.currentTimeMillis();
            long cha=currentTime-mStartTime.getTime();
            // The limit is computed in long through 1000L. For a positive day, a start in the
            // future gives a negative difference and so returns true.
            return (cha < day*1000L*60*60*24);
        } catch (ParseException eExp) {
            eExp.printStackTrace();
        }
        return false;
    }


    /**
     * 消息列表中，按照"月/日 时:分"的形式显示时间
     *
     */
    public static String strToMessageDate(String time) {
        String orderTime= time;
        Date strToDate;
        try {
            if(!TextUtils.isEmpty(time)){
                // Parsed in the default zone but printed in GMT+8. On a device set to GMT, an
                // input time of 10:00 is shown as 18:00. Any failure returns the input string
                // unchanged.
                strToDate= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(time);
                SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
                /** 设置一下时区，按北京时间显示 */
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                orderTime = sdf.format(strToDate);
            }
        }catch (Exception e){
            return orderTime;
        }
        return orderTime;
    }
    //获取当前日期
    public static String getToday() {
        Calendar cal = Calendar.getInstance();
        /** 设置一下时区，按北京时间计算 */
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        cal.setTimeInMillis(cal.getTimeInMillis());

        // Fields are read in GMT+8, so near midnight the result can differ from the device's local
        // date.
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH) + 1;
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        // Builds yyyy-MM-dd by hand, zero-padding month and day below 10.
        return mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" +
                (mDay < 10 ? "0" + mDay : mDay);
    }
    //获取下个日期
    public static String getTomorrow(){
        Calendar cal = Calendar.getInstance();
        /** 设置一下时区，按北京时间计算 */
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Adds exactly 86,400,000 ms. GMT+8 is a fixed offset with no daylight saving, so this
        // lands on the next calendar day in that zone.
        cal.setTimeInMillis(cal.getTimeInMillis() + 1000 * 60 * 60 * 24);

        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH) + 1;
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        return mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" +
                (mDay < 10 ? "0" + mDay : mDay);
    }

    public static String convertSecondsToTime(long seconds) {
        if (seconds <= 0)
            return "00:00";
        else {
            // Same layout as timeToFen, but the input is seconds. 3725 gives 62 minutes, so it
            // goes on to hours and returns "01:02:05". More than 99 hours returns "99:59:59".
            int minute = (int) seconds / 60;
            if (minute < 60) {
                int second = (int) seconds % 60;
                return unitFormat(minute) + ":" + unitFormat(second);
            }
            int hour = minute / 60;
            if (hour > 99)
                return "99:59:59";
            minute = minute % 60;
            int second = (int) (seconds - hour * 3600 - minute * 60);
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
    }
}
