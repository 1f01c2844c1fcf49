package p6;

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

import com.facebook.common.memory.PooledByteBuffer;

public interface f_2 {

    /**
     * Only the InputStream variants declare IOException. b works on bytes already in memory.
     */
    PooledByteBuffer c(InputStream inputStream) throws IOException;

    PooledByteBuffer d(InputStream inputStream, int length) throws IOException;

    PooledByteBuffer b(byte[] bytes);

    MemoryPooledByteBufferOutputStream a();

    MemoryPooledByteBufferOutputStream e(int capacity);
}
