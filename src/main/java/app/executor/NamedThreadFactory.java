/*
 * Names new threads in one of two styles, chosen by the constructor used. The executor constructor
 * gives "arch_disk_io_N" counting from 0; the string constructor gives "AdWorker(prefix) #N"
 * counting from 1. The atomic counter gives concurrent callers distinct numbers.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final int mode;
    public final Object prefix;

    public NamedThreadFactory(TaskExecutorImpl executor) {
        this.mode = 0;
        this.prefix = executor;
        this.counter = new AtomicInteger(0);
    }

    public NamedThreadFactory(String str) {
        this.mode = 1;
        this.prefix = str;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.counter;
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + atomicInteger.getAndIncrement());
                return thread;
            default:
                String str;
                int andIncrement = atomicInteger.getAndIncrement();
                int length = String.valueOf(andIncrement).length();
                String str2 = (String) prefix;
                // The 12 covers the fixed text: "AdWorker(" is 9 characters and ") #" is 3; prefix
                // "io" with number 1 needs 1 + 2 + 12 = 15.
                int capacity = length + str2.length() + 12;
                StringBuilder sb = new StringBuilder(capacity);
                sb.append("AdWorker(");
                sb.append(str2);
                sb.append(") #");
                sb.append(andIncrement);
                str = sb.toString();
                return new Thread(runnable, str);
        }
    }
}
