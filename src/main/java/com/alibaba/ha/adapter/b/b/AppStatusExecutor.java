package com.alibaba.ha.adapter.b.b;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用状态执行程序
 *  
 *
 */
public class AppStatusExecutor {

    /** 默认线程池数量 **/
    public Integer poolSize = 4;
    
    /** 线程池 **/
    public static ScheduledExecutorService executor;
    
    public static int threadPriority = Thread.MAX_PRIORITY;
    
    public final static AtomicInteger threadCounter = new AtomicInteger();
    
    /**
     * executor is static, so all instances share it. It is built on the first call with that
     * instance's poolSize and the current threadPriority, and later changes to either have no
     * effect. The class lock lets only one instance build it. Submit failures are printed and
     * swallowed.
     */
    public void execute(Runnable runnable) {
        try {
            synchronized (AppStatusExecutor.class) {
                if(executor == null) {
                    executor = Executors.newScheduledThreadPool(poolSize, new NamedThreadFactory(threadPriority));
                }
            }
            executor.submit(runnable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    
    static class NamedThreadFactory implements ThreadFactory {

        private int priority;
        
        public NamedThreadFactory(int priority) {
            this.priority = priority;
        }
        
        @Override
        public Thread newThread(Runnable r) {
            // The counter is static, so names stay unique across factories, for example
            // "Aliha-AppStatus:0", "Aliha-AppStatus:1".
            int i = threadCounter.getAndIncrement();
            Thread thread = new Thread(r,"Aliha-AppStatus:"+i);
            thread.setPriority(priority);
            return thread;
        }
        
    }
}
