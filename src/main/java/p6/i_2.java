package p6;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.ByteArrayPool;

public final class i_2 {

    public final int a;
    public final ByteArrayPool b;

    /**
     * Defaults to 16384-byte buffers.
     */
    public i_2(ByteArrayPool bufferPool) {
        this(bufferPool, 16384);
    }

    public final void a(InputStream in, OutputStream out) throws IOException {
        // One buffer is borrowed per copy and returned in finally, even when read or write throws.
        final byte[] buf = this.b.get(this.a);
        try {
            while (true) {
                // buf must hold at least a bytes, or read throws IndexOutOfBoundsException.
                int read = in.read(buf, 0, this.a);
                if (read == -1) break;
                out.write(buf, 0, read);
            }
        } finally {
            this.b.release(buf);
        }
    }

    public i_2(ByteArrayPool bufferPool, int bufferSize) {
        super();
        this.a = bufferSize;
        this.b = bufferPool;
        Preconditions.checkArgument(bufferSize > 0);
    }
}
