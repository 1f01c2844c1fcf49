package p6;

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

import y7.s_2;

public interface f_2 {

    /**
     * Only the InputStream variants declare IOException. b works on bytes already in memory.
     */
    s_2 c(InputStream inputStream) throws IOException;

    s_2 d(InputStream inputStream, int length) throws IOException;

    s_2 b(byte[] bytes);

    MemoryPooledByteBufferOutputStream a();

    MemoryPooledByteBufferOutputStream e(int capacity);
}
