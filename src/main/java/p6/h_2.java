package p6;

import java.io.IOException;
import java.io.OutputStream;

import y7.s_2;
import y7.u_2;

public abstract class h_2 extends OutputStream {

    public h_2() {
        super();
    }

    @Override
    public void close() {
        // close declares no checked exception, so an IOException from super.close is passed to
        // u_2.L.
        try {
            super.close();
            return;
        } catch (IOException e) {
            u_2.L(e);
            throw null;
        }
    }

    public abstract s_2 a();

    public abstract int size();
}
