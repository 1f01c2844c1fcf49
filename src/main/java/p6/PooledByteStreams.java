/*
 * Copies an input stream to an output stream through a temporary buffer borrowed from a
 * ByteArrayPool. It reads chunks of up to tempBufSize bytes, 16384 by default, until end of
 * stream. The buffer goes back to the pool in finally, even when a read or write throws.
 */
package p6;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.ByteArrayPool;

public final class PooledByteStreams {

    public final int tempBufSize;
    public final ByteArrayPool byteArrayPool;

    public PooledByteStreams(ByteArrayPool bufferPool) {
        this(bufferPool, 16384);
    }

    public final void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buf = this.byteArrayPool.get(this.tempBufSize);
        try {
            while (true) {
                // buf must hold at least tempBufSize bytes, or read throws IndexOutOfBoundsException.
                int read = in.read(buf, 0, this.tempBufSize);
                if (read == -1) break;
                // Writes only the bytes actually read, which may be fewer than the buffer size.
                out.write(buf, 0, read);
            }
        } finally {
            this.byteArrayPool.release(buf);
        }
    }

    public PooledByteStreams(ByteArrayPool bufferPool, int bufferSize) {
        super();
        this.tempBufSize = bufferSize;
        this.byteArrayPool = bufferPool;
        // Zero or negative sizes throw here, though only after the fields have been assigned.
        Preconditions.checkArgument(bufferSize > 0);
    }
}
