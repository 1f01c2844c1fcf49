package p6;

import java.io.IOException;
import java.io.OutputStream;

import com.facebook.common.internal.Throwables;
import com.facebook.common.memory.PooledByteBuffer;

public abstract class PooledByteBufferOutputStream extends OutputStream {

    public PooledByteBufferOutputStream() {
        super();
    }

    @Override
    public void close() {
        // close declares no checked exception, so an IOException from super.close is passed to
        // Throwables.propagate.
        try {
            super.close();
            return;
        } catch (IOException e) {
            Throwables.propagate(e);
            throw null;
        }
    }

    public abstract PooledByteBuffer toByteBuffer();

    public abstract int size();
}
