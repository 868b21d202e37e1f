/*
 * Calls the platform's hidden android.os.SystemProperties get and set through reflection. Each
 * public call first runs init, which looks up the class and both methods only while any of them is
 * still missing.
 */
package com.app.goumiaomu.mbase.utils;

import java.lang.reflect.Method;

public class SystemProperties {

    private static final String TAG = "SystemProperties";
    private static Method sMethodSet = null;
    private static Method sMethodGet = null;
    private static Class<?> sClsSysProp = null;

    private static void init(){
        if(!isValid()){
            try {
                sClsSysProp = Class.forName("android.os.SystemProperties");
                sMethodGet = sClsSysProp.getDeclaredMethod("get",String.class,String.class);
                sMethodSet = sClsSysProp.getDeclaredMethod("set",String.class,String.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private static boolean isValid(){
        return sClsSysProp!=null&&sMethodGet!=null&&sMethodSet!=null;
    }

    public static String get(String key,String defaultValue){
        init();
        try {
            // The methods are static, so the class object passed as receiver is ignored; any
            // failure, including a failed lookup, returns null rather than defaultValue.
            return (String) sMethodGet.invoke(sClsSysProp, key, defaultValue);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void set(String key, String value){
        init();
        try {
            sMethodSet.invoke(sClsSysProp, key, value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
