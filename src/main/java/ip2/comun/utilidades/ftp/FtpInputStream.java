package ip2.comun.utilidades.ftp;

import java.io.IOException;
import java.io.InputStream;

import sun.net.TelnetInputStream;

/**
 * Extends the sun.net.TelnetInputStream class to
 * intercept the close method call.
 */
public class FtpInputStream extends TelnetInputStream {
    FtpEjecucion ftp;

    /**
     * Package-private, so only this package creates these streams; rawStream is handed unchanged
     * to TelnetInputStream.
     */
    FtpInputStream(FtpEjecucion ftpE, InputStream in, boolean rawStream) {
        super(in, rawStream);
        ftp = ftpE;
    }

    /**
     * Closes the stream.
     */
    @Override
    public void close() throws IOException {
        super.close();
    }
}
