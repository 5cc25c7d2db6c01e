package ip2.comun.utilidades.ftp;

import java.io.IOException;

/**
 * Error raised by the FTP protocol.
 */
public class FtpProtocolException extends IOException {
    /**
     * An IOException, so callers catching IOException also receive protocol errors.
     */
    FtpProtocolException(String s) {
        super(s);
    }
}
