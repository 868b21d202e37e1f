package com.app.goumiaomu.mbase.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类说明:异步工具类 分为大类：
 * CPU线程池(runOnBgThread)，
 * IO线程池(runOnIoThread)， 数据库线程池(单线程，按顺序执行)
 * 高德线程池(runOnAMapThread)
 * 以及UI线程：runOnUiThread、runDelayedOnUiThread、removeUiRunnable。
 * 
 */
public class Async {

	private static final int KEEP_ALIVE_SECONDS = 60;
	private static final String TAG = Async.class.getSimpleName();
	// CPU处理线程：(Runtime.getRuntime().availableProcessors() + 1)
	private static final int NUM_CPU_BOUND_THREADS = Runtime.getRuntime().availableProcessors();
	/**
	 * Bound to the main looper, so posts run on the UI thread whichever thread calls.
	 */
	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	/**
	 * One thread, so tasks run one at a time in submission order.
	 */
	private static final ExecutorService DB_EXECUTOR = Executors
	        .newFixedThreadPool(1, new MThreadFactory("db"));
	private static final ExecutorService CPU_BOUND_EXECUTOR = new ThreadPoolExecutor(NUM_CPU_BOUND_THREADS + 1,
	        NUM_CPU_BOUND_THREADS + 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(),
	        new MThreadFactory("main"));
	/**
	 * Twice the processor count, e.g. 4 cores give 8 threads.
	 */
	private static final ExecutorService IO_BOUND_EXECUTOR = Executors
	        .newFixedThreadPool(NUM_CPU_BOUND_THREADS * 2, new MThreadFactory("io"));
	private static final ExecutorService AMAP_EXECUTOR = new ThreadPoolExecutor(3, 6,
	        KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(), new MThreadFactory(
	                "amap"));


	private Async() {
	}

	/**
	 * 
	 * 利用线程池运行在子线程
	 * 
	 * @return 任务的Future
	 */
	public static <T> Future<T> runOnBgThread(Callable<T> task) {
		return CPU_BOUND_EXECUTOR.submit(task);
	}

	public static Future<?> runOnBgThread(Runnable task) {
		return CPU_BOUND_EXECUTOR.submit(task);
	}
	
	public static <T> Future<T> runOnAMapThread(Callable<T> task) {
        return AMAP_EXECUTOR.submit(task);
    }

    public static Future<?> runOnAMapThread(Runnable task) {
        return AMAP_EXECUTOR.submit(task);
    }
	
	public static <T> Future<T> runOnIoThread(Callable<T> task) {
	    return IO_BOUND_EXECUTOR.submit(task);
	}

	public static Future<?> runOnIoThread(Runnable task) {
	    return IO_BOUND_EXECUTOR.submit(task);
	}

	public static <T> Future<T> runOnDbThread(Callable<T> task) {
        return DB_EXECUTOR.submit(task);
    }

    public static Future<?> runOnDbThread(Runnable task) {
        return DB_EXECUTOR.submit(task);
    }
	
    /**
     * 
     * 执行在UI线程，当前线程为UI线程时直接执行
     * 
     * @param runnable 需要运行的任务
     * @return void
     */
    public static void runOnUiThread(final Runnable runnable) {
        // On the UI thread the task runs before this returns; elsewhere it is queued and runs
        // later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        }
        else {
            MAIN_HANDLER.post(runnable);
        }
    }
	
	/**
	 * Runs the specified Runnable on the ui thread after the specified amount
	 * of time elapsed.
	 * 
	 * @param r
	 *            the Runnable that will be executed.
	 * @param delayMillis
	 *            the delay (in milliseconds) until the Runnable will be
	 *            executed.
	 * @return true if the Runnable was successfully placed in to the message
	 *         queue. Returns false on failure, usually because the looper
	 *         processing the message queue is exiting.
	 */
	public static boolean runDelayedOnUiThread(final Runnable r, long delayMillis) {

		// The delay counts from now. Calling removeUiRunnable with the same instance cancels it if
		// it has not run yet.
		return MAIN_HANDLER.postDelayed(r, delayMillis);
	}

	/**
	 * Removes a mRunnable in the main thread.
	 * 
	 * @param r
	 *            mRunnable to remove.
	 */
	public static void removeUiRunnable(final Runnable r) {

		// Removes only pending posts of this exact instance; a run already in progress is not
		// affected.
		MAIN_HANDLER.removeCallbacks(r);
	}
	
	/**
	 * Gives every pool non-daemon, normal-priority threads named by pool, e.g.
	 * "pool-mmaster-io-1".
	 */
	private static class MThreadFactory implements ThreadFactory {
	    private final AtomicInteger mNumber = new AtomicInteger(1);
	    private final ThreadGroup mGroup;
	    private final String mPrefix;

	    MThreadFactory(String aFactoryName) {
	        SecurityManager lSecurityManager = System.getSecurityManager();
	        // Uses the security manager's group when one is installed, else the creating thread's
	        // group.
	        mGroup = (lSecurityManager != null)?lSecurityManager.getThreadGroup():
	            Thread.currentThread().getThreadGroup();
	        mPrefix = "pool-mmaster-" + aFactoryName + "-";
	    }

	    @Override
	    public Thread newThread(Runnable aRunnable) {
	        // The counter starts at 1 and is atomic because a pool may create threads
	        // concurrently. Stack size 0 means the platform default.
	        Thread lThread = new Thread(mGroup, aRunnable, mPrefix + mNumber.getAndIncrement(), 0);
	        if (lThread.isDaemon())
	            lThread.setDaemon(false);

	        // Reset so that threads do not inherit the creating thread's priority, e.g. the
	        // MAX_PRIORITY of init threads.
	        if (lThread.getPriority() != Thread.NORM_PRIORITY)
	            lThread.setPriority(Thread.NORM_PRIORITY);
	        return lThread;
	    }
	}
}
