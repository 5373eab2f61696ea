package app.lock;

import androidx.lifecycle.u_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import i6.Intrinsics;

/**
 * Adapts a java.util.concurrent Lock to the lock and unlock interface.
 */
public class LockWrapper implements u_2 {

    public final Lock lock;

    /**
     * Flag bit 1 replaces the lock argument with a new ReentrantLock; otherwise the given lock is used.
     */
    public LockWrapper(Lock lock, int flags) {
        if ((flags & 1) != 0) {
            lock = new ReentrantLock();
        }
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
