/*
 * Runs registered startup jobs on a shared fixed thread pool or on the main thread, holding each
 * job back until every job it depends on has finished. registerJob fills the jobs map and a
 * reverse index from each dependency to the jobs that wait on it. start submits ready jobs in
 * ascending priority order and parks the rest in pendingJobs. Each job's run reports to
 * onJobFinished, which records its status, counts down the latch and releases any dependents whose
 * dependencies are now all done. await blocks until every background job has reported.
 */
package com.app.goumiaomu.mbase.init;

import android.text.TextUtils;
import android.util.SparseArray;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mbase.utils.MTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 初始化流程管理 根据任务优先级和依赖自动调度初始化任务
 * 
 */
public class InitFlow {

    private static final String TAG = "InitFlow";

    private static final int NUM_THREAD_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Shared by every InitFlow instance. Its size equals the processor count, and its threads are
     * named "application-init" and run at maximum priority.
     */
    private static final ExecutorService FLOW_EXECUTOR = Executors.newFixedThreadPool(
            NUM_THREAD_COUNT, new ThreadFactory() {

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(Thread.currentThread().getThreadGroup(), r,
                            "application-init", 0);
                    thread.setPriority(Thread.MAX_PRIORITY);
                    return thread;
                }
            });

    private Map<String, InitJob> jobs = new HashMap<String, InitJob>();
    
    private Map<String, InitJob> pendingJobs = new HashMap<String, InitJob>();

    /**
     * Maps a dependency name to the names of the jobs that list it; for example, B depending on A
     * gives {"A": ["B"]}.
     */
    private Map<String, ArrayList<String>> jobDependenciesInfo = new HashMap<String, ArrayList<String>>();

    /**
     * Created by start with one count per background job, so await must be called after start.
     */
    private CountDownLatch countDownLatch;

    private MTimer timer;
    private String tag;

    public InitFlow(String tag) {
        timer = MTimer.getTimer(tag);
        this.tag = tag;
    }

    /**
     * 注册初始化任务，如果指定了依赖的任务，任务需与该依赖的任务在同一流程中
     * 
     * @param initJob
     */
    public void registerJob(InitJob initJob) {
        // Jobs are keyed by name, so a null or empty name is rejected before anything is stored.
        if (TextUtils.isEmpty(initJob.name)) {
            throw new RuntimeException("must specify initJob.name!");
        }
        // A job that does not match the current process is dropped silently and is never counted
        // or run.
        if (!initJob.matchProcess(AppInfo.getProcess()))
            return;
        initJob.setFlow(this);
        jobs.put(initJob.name, initJob);

        if (initJob.dependencies != null) {
            for (String dependency : initJob.dependencies) {
                ArrayList<String> dependencyInfo = jobDependenciesInfo.get(dependency);
                if (dependencyInfo == null) {
                    dependencyInfo = new ArrayList<String>();
                    jobDependenciesInfo.put(dependency, dependencyInfo);
                }
                dependencyInfo.add(initJob.name);
            }
        }
    }

    /**
     * Only FINISH status counts as finished. A failed job or an unregistered name returns false,
     * so jobs that depend on either stay pending.
     */
    public boolean isJobFinished(String jobName) {
        InitJob initJob = jobs.get(jobName);
        if (initJob == null) {
            Log.e(TAG, "job:" + jobName + " not found!");
            return false;
        } else {
            return initJob.status == InitJob.JOB_STATUS_FINISH;
        }
    }

    /**
     * 任务结束回调
     * 
     * @param initJob
     * @param result
     */
    synchronized void onJobFinished(InitJob initJob, boolean result) {
        // Shares the flow's lock with start, so a job that finishes on another thread while start
        // is still submitting waits until start has recorded every pending job.
        initJob.status = result ? InitJob.JOB_STATUS_FINISH : InitJob.JOB_STATUS_FAIL;
        if (!result) {
            Log.e(TAG, "job fail:" + initJob.name);
        }
        // Main-thread jobs were left out when start sized the latch, so only background jobs count
        // down here.
        if (!initJob.isRuninMainThread())
            countDownLatch.countDown();
        executePendingJobs(initJob);
    }

    private void executeJob(InitJob initJob) {
        initJob.status = InitJob.JOB_STATUS_RUNNING;
        // Main-thread jobs go through Async.runOnUiThread, which runs them inline when already on
        // the UI thread; all other jobs go to the shared pool.
        if (initJob.isRuninMainThread())
            Async.runOnUiThread(initJob);
        else
            FLOW_EXECUTOR.submit(initJob);

    }

    private synchronized void executePendingJobs(InitJob job) {
        // Only jobs that list the finished job are checked, and each one runs only once all of its
        // dependencies have finished; for example, C depending on A and B stays pending after A
        // and is submitted after B.
        ArrayList<String> pendingDependencies = jobDependenciesInfo.get(job.name);
        InitJob pendingInitJob;
        if (pendingDependencies != null && pendingDependencies.size() > 0) {
            for (String jobName : pendingDependencies) {
                pendingInitJob = pendingJobs.get(jobName);
                if (pendingInitJob != null && pendingInitJob.isDependenciesFinished()) {
                    executeJob(pendingInitJob);
                    pendingJobs.remove(jobName);
                }
            }
        }
    }

    /**
     * 按照优先级数字从小到大的顺序提交所有任务
     */
    public synchronized void start() {
        timer.addPoint("start");

        SparseArray<Set<InitJob>> taskMap = new SparseArray<Set<InitJob>>();
        Set<Integer> priorities = new HashSet<Integer>();
        int jobCount = 0;

        Set<InitJob> tasks;
        for (InitJob task : jobs.values()) { 
            // 统计子线程任务数
            if (!task.isRuninMainThread()) {
                jobCount++;
            }
            // 统计每个优先级中的任务列表
            tasks = taskMap.get(task.priority);
            if (tasks == null) {
                tasks = new HashSet<InitJob>();
                taskMap.put(task.priority, tasks);
            }
            tasks.add(task);
            priorities.add(task.priority);
        }

        // 从小到大排序
        ArrayList<Integer> list = new ArrayList<Integer>(priorities);
        // Sorts in ascending natural order, so priorities {5, -1, 0} are submitted as -1, 0, 5.
        Collections.sort(list, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });

        // Example: three jobs, one of them on the main thread, give a count of 2.
        countDownLatch = new CountDownLatch(jobCount);

        // 按优先级数字从小到大提交任务，同一优先级的任务无顺序
        for (Integer priority : list) {
            tasks = taskMap.get(priority);
            for (InitJob initJob : tasks) {
                if (initJob.isDependenciesFinished())
                    executeJob(initJob);
                else {
                    initJob.status = InitJob.JOB_STATUS_PENDING;
                    pendingJobs.put(initJob.name, initJob);
                }
            }
        }
    }

    /**
     * 等待流程执行完成
     */
    public void await() {
        try {
            countDownLatch.await();
            // The timer prints only when the wait completes; on interruption the stack trace is
            // printed and await returns early.
            timer.addPoint("finish");
            timer.print();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
