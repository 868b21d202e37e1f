/*
 * Base for one startup job. setup sets its name, priority and dependency names. InitFlow registers
 * the job, then sets its flow and status. run calls execute and reports the outcome back to the
 * flow. Subclasses decide the work, whether the job belongs to the current process and, within
 * this package, whether it runs on the main thread.
 */
package com.app.goumiaomu.mbase.init;

import android.os.SystemClock;

import com.app.goumiaomu.mbase.app.MProcess;
import com.app.goumiaomu.mbase.log.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 初始化任务 初始任务包含两部分：setup与execute setup用于指定前置条件，如名字，优先级，依赖等 execute用于执行初始化任务
 * 
 */
public abstract class InitJob implements Runnable {

    public static final int JOB_STATUS_IDLE = 0;// 初始状态
    public static final int JOB_STATUS_PENDING = 1;// 等待依赖的任务执行结束
    public static final int JOB_STATUS_RUNNING = 2;// 正在执行
    public static final int JOB_STATUS_FINISH = 3;// 任务结束
    public static final int JOB_STATUS_FAIL = 4;// 任务失败

    private static final String TAG = "InitJob";

    /**
     * 初始化任务的名字，用于依赖关联
     */
    protected String name;
    /**
     * 初始化任务的优先级 数字越小，越先提交执行。
     */
    protected int priority = 0;
    /**
     * 依赖的任务名，只有依赖的任务全部结束了，该任务才开始执行，应用于初始化时序有要求的任务列表。
     * 注意，不要出现循环依赖
     */
    protected Set<String> dependencies = null;

    int status = JOB_STATUS_IDLE;

    private InitFlow flow = null;

    public InitJob() {

    }

    /**
     * Dependencies accumulate across calls, and a null array leaves the existing set unchanged;
     * name and priority are overwritten each time.
     */
    public void setup(String name, int priority, String[] dependencies) {
        this.name = name;
        this.priority = priority;

        if (dependencies != null) {
            if (this.dependencies == null)
                this.dependencies = new HashSet<String>();

            this.dependencies.addAll(Arrays.asList(dependencies));
        }
    }

    void setFlow(InitFlow flow) {
        // Rejects null with a RuntimeException.
        if (flow != null)
            this.flow = flow;
        else
            throw new RuntimeException("duplicate to set flow!");
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Needs flow, which registerJob sets. With no dependencies this returns true; otherwise every
     * named job must have finished status in the same flow.
     */
    boolean isDependenciesFinished() {
        if (dependencies == null || dependencies.size() == 0)
            return true;
        for (String dependency : dependencies) {
            if (!flow.isJobFinished(dependency))
                return false;
        }
        return true;
    }

    @Override
    public void run() {
        long startTime = SystemClock.elapsedRealtime();
        boolean result = false;
        // Any exception from execute leaves result false, and onJobFinished is still called so the
        // flow's count and dependents still proceed.
        try {
            result = execute();
            Log.d(TAG, "[" + name + "] finish. cost:" + (SystemClock.elapsedRealtime() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        flow.onJobFinished(this, result);
    }

    // 返回true成功,false失败
    public abstract boolean execute();

    // 是否需要执行在主线程上
    boolean isRuninMainThread() {
        return false;
    }

    /**
     * Returning true by default lets the job register in every process.
     */
    public boolean matchProcess(MProcess process) {
        return true;
    }
}
