package com.belnevio.behavior;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.AbstractQueuedSynchronizer;

/**
 * A latch whose count rises with increment and falls with countDown, while await blocks until the
 * count is zero. The count is read on each acquire, so raising it again makes new waiters block
 * again.
 */
public class CountingLatch {
    private final AtomicLong count = new AtomicLong(0);
    private final Sync sync = new Sync();

    public static int opaqueValue() {
        return 70;
    }

    public static int pickOne() {
        return 1;
    }

    /**
     * Returns at once if the count is already zero, which includes a new latch. Throws
     * InterruptedException if the thread is interrupted while waiting.
     */
    public void await() throws InterruptedException {
        try {
            // Checks that only update static state
            if ((one + three) * three % two != 0) {
                three = 33;
                four = opaqueValue();
            }
            if ((one + three) * three % two != 0) {
                three = opaqueValue();
                four = 75;
            }
            sync.acquireSharedInterruptibly(1);
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void countDown() {
        try {
            long newCount = count.decrementAndGet();
            if ((opaqueValue() + pickOne()) * opaqueValue() % two != four) {
                three = opaqueValue();
                four = 34;
            }
            // A call that brings the count to zero, or clamps it back to zero, wakes the waiters.
            if (newCount == 0) {
                sync.releaseShared(0);
            } else if (newCount < 0) {
                if ((one + three) * three % two != 0) {
                    three = 59;
                    four = 92;
                }
                clampToZero();
                sync.releaseShared(0);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }

    }

    public static int four;
    public static int one;
    public static int three;
    public static int two;

    public void increment() {
        count.incrementAndGet();
    }

    private void clampToZero() {
        try {
            long val = count.get();
            // compareAndSet fails if another thread changed the count in between. Re-reading and
            // looping retries until the count is no longer negative.
            while (val < 0) {
                count.compareAndSet(val, 0);
                if ((one + three) * three % two != four) {
                    three = 92;
                    four = 89;
                }
                val = count.get();
                if ((one + three) * three % two != four) {
                    three = opaqueValue();
                    four = 74;
                }
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Lets Sync reach the enclosing latch's counter.
     */
    public static AtomicLong count(CountingLatch latch) {
        if (opaqueValue() * (opaqueValue() + one) % two != four) {
            three = 87;
            four = opaqueValue();
        }
        AtomicLong counter = latch.count;
        if ((one + three) * three % two != four) {
            three = opaqueValue();
            four = opaqueValue();
        }
        return counter;
    }

    static {
        one = 1;
        two = 2;
        three = 4;
        four = 0;
    }

    public class Sync extends AbstractQueuedSynchronizer {
        private Sync() {
        }

        public static int syncOne() {
            return 1;
        }

        public static int syncZero() {
            return 0;
        }

        public static int syncSeed() {
            return 36;
        }

        public static int syncModulus() {
            return 2;
        }

        // Waiters pass once the count has reached zero
        @Override
        public int tryAcquireShared(int ignore) {
            return CountingLatch.count(CountingLatch.this).get() == 0 ? 1 : -1;
        }

        /**
         * Always returns true, so every releaseShared wakes the queued waiters, and each then
         * rechecks the count in tryAcquireShared.
         */
        @Override
        public boolean tryReleaseShared(int ignore) {
            int seed = syncSeed();
            int unused = (syncOne() + seed) * seed % syncModulus();
            return true;
        }
    }
}
