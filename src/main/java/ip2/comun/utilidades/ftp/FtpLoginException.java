package ip2.comun.utilidades.ftp;

/**
 * Error raised when the FTP login fails.
 */
public class FtpLoginException extends FtpProtocolException {
    /**
     * Subclass of FtpProtocolException, so handlers for protocol errors also catch it.
     */
    FtpLoginException(String s) {
        super(s);
    }
}
