/*
 * Base for startup initializers: execute builds a fresh InitFlow named by getTag, lets the
 * subclass register its jobs in setup, and then starts the flow.
 */
package com.app.goumiaomu.mbase.init;

/**
 * 启动初始化器 初始化任务的启动与等待 具体的初始化流程由子类实现
 * 注意:InitFlow内部使用静态ExecutorService运行初始化任务(全局共享)。
 * 
 * 
 */

public abstract class BaseInitializer {

    private static final String TAG = "BaseInitializer";

    /**
     * 初始化流
     */
    protected InitFlow flow;

    public BaseInitializer() {

    }

    protected abstract String getTag();

    /**
     * 初始化任务
     */
    protected abstract void setup();

    /**
     * 开始执行所有任务
     */
    public void execute() {
        flow = new InitFlow(getTag());

        setup();

        flow.start();
    }

    /**
     * 等待所有任务完成
     */
    public void await() {
        // flow is only assigned by execute, so call this after it.
        flow.await();
    }
}
