/*
 * Creates threads that all share one fixed name and daemon setting, with no counter to tell them
 * apart.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

/**
 * @Description: 线程池工厂
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name; // 线程名
    public final boolean daemon; // 是否守护线程

    /**
     * @param name   线程名字
     * @param daemon 是否为守护线程
     * @Description: 参数赋值
     */
    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    /**
     * @param runnable
     * @return Thread
     * @Description: 线程创建
     */
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread result = new Thread(runnable, this.name);
        // Set before the thread is returned, because setDaemon throws once a thread has started.
        result.setDaemon(this.daemon);
        return result;
    }
}
