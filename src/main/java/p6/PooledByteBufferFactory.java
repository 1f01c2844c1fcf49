package p6;

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

import com.facebook.common.memory.PooledByteBuffer;

public interface PooledByteBufferFactory {

    /**
     * Only the InputStream variants declare IOException. The byte[] variant works on bytes already in memory.
     */
    PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException;

    PooledByteBuffer newByteBuffer(InputStream inputStream, int length) throws IOException;

    PooledByteBuffer newByteBuffer(byte[] bytes);

    MemoryPooledByteBufferOutputStream newOutputStream();

    MemoryPooledByteBufferOutputStream newOutputStream(int capacity);
}
