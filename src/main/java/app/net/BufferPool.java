/*
 * Pool of 64 KiB byte buffers guarded by one lock. Slot 0 is allocated up front and tried first.
 * Other slots are filled lazily, and when every slot is busy both arrays double in size. release
 * finds a buffer by identity and frees its slot, and fails a check for any array the pool does not
 * hold.
 */
package app.net;

public final class BufferPool {
    private final Waiter lock;
    private byte[][] buffers;
    private boolean[] inUse;
    private final int bufferSize;

    public BufferPool() {
        this((byte)0);
    }

    public final byte[] acquire() {
        byte[] buffer;
        synchronized (this.lock) {
            // When slot 0 is free, it is taken at once with no scan.
            if (this.inUse[0]) {
                for (int i = 1; i < this.buffers.length; ++i) {
                    if (!this.inUse[i]) {
                        this.inUse[i] = true;
                        if (this.buffers[i] == null) {
                            this.buffers[i] = new byte[this.bufferSize];
                        }
                        return this.buffers[i];
                    }
                }
                // every slot is taken: double the pool and hand out the first new slot
                final int length = this.buffers.length;
                Log.log("Expands buffer pool size from " + this.buffers.length + " to " + this.buffers.length * 2, 15, "BufPool");
                final byte[][] grown = new byte[this.buffers.length * 2][];
                // The new in-use array starts all false. The copy loop then marks every old slot
                // busy, which is right because all of them had to be busy to reach this point.
                this.inUse = new boolean[this.inUse.length * 2];
                for (int j = 0; j < this.buffers.length; ++j) {
                    grown[j] = this.buffers[j];
                    this.inUse[j] = true;
                }
                this.buffers = grown;
                this.inUse[length] = true;
                // For example, growing from 4 to 8 slots hands out slot 4 and leaves slots 5 to 7
                // free and unallocated until needed.
                return this.buffers[length] = new byte[this.bufferSize];
            }
            this.inUse[0] = true;
            buffer = this.buffers[0];
        }
        return buffer;
    }

    public final void release(final byte[] array) {
        synchronized (this.lock) {
            // Slot 0 is matched first. Buffers are matched by reference, not by content.
            if (this.buffers[0] != array) {
                for (int i = 1; i < this.buffers.length; ++i) {
                    if (this.buffers[i] == array) {
                        this.inUse[i] = false;
                        return;
                    }
                }
                Check.fail("prirono.socket2.BufferPool.java(BufferPool.java:80)");
                return;
            }
            this.inUse[0] = false;
        }
    }

    private BufferPool(final byte b) {
        // The lock is a waiter built on this pool. Every acquire and release synchronizes on it.
        this.lock = Waiter.forObject(this);
        this.buffers = new byte[1][];
        this.inUse = new boolean[1];
        this.bufferSize = 65536;
        this.buffers[0] = new byte[65536];
    }
}
