/*
 * Names the app's known processes and maps a process name to its entry by exact string match.
 */
package com.app.goumiaomu.mbase.app;

public enum MProcess {
    UNKNOWN("unknown"),
    Main("com.app.goumiaomu"),
    Channel("com.app.goumiaomu:channel"),
    All("all"),
    ;

    private String processName;

    private MProcess(String name) {
        this.processName = name;
    }

    public static MProcess valueOfName(String name){
        // Calls equals on the constant, so a null name returns UNKNOWN without an exception.
        if(Main.processName.equals(name)){
            return Main;
        }else if(Channel.processName.equals(name)){
            return Channel;
        }else if(All.processName.equals(name)){
            return All;
        }else {
            return UNKNOWN;
        }
    }
}
