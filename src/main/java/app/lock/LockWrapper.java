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
     * The lock argument is always replaced, so only flag bit 1 yields a usable instance.
     */
    public LockWrapper(Lock lock, int flags) {
        // Only the default lock selected by flag bit 1 is used; otherwise the null check fails.
        if ((flags & 1) != 0) {
            lock = new ReentrantLock();
        } else {
            lock = null;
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
