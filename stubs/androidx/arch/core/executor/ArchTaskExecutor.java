// Stand-in for the runtime class ArchTaskExecutor (its IO executor), written from its caller in
// this app: MyApp.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ArchTaskExecutor {
    /** Executor for disk IO: a small pool of daemon threads. */
    private static final Executor sIOThreadExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "db-io-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private ArchTaskExecutor() {
    }

    public static Executor getIOThreadExecutor() {
        return sIOThreadExecutor;
    }
}
