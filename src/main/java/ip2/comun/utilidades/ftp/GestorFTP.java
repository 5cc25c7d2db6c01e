package ip2.comun.utilidades.ftp;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.IOException;
import java.util.Vector;

/**
 * Descripción : Proporciona servicios de utilidad para el protocolo FTP (File Transfer Protocol)
 */
public class GestorFTP {

    public static final  String    ESTA_CLASE = GestorFTP.class.getName();

    /**
     * Transfer-type codes passed to FtpClient. They are not final, so reassigning ASCII also
     * changes the default used by the five-argument overloads.
     */
    public static int ASCII = 0;

    public static int BINARY = 1;

    /**
     * Envía un documento de texto a la máquina remota
     *
     * @param   server   Máquina destino
     * @param   usuario  Usuario para logearse
     * @param   pswrd    Password
     * @param   ruta     Ruta de entrada
     * @param   desti    Ruta de destino
     */
    public static void putFile(String server,
                               String usuario,
                               String pswrd,
                               String ruta,
                               String desti) throws ExcepcionTecnicaAccesoRecursos {
        // Defaults to ASCII mode, which suits text; binary files need the six-argument overload
        // with BINARY.
        putFile(server, usuario, pswrd, ruta, desti, ASCII);
    }

    /**
     * Envía un archivo a la máquina remota
     *
     * @param   server   Máquina destino
     * @param   usuario  Usuario para logearse
     * @param   pswrd    Password
     * @param   ruta     Ruta de entrada
     * @param   desti    Ruta de destino
     * @param   transferencia  Tipo de transferencia (ASCII=0; BINARY=1)
     */
    public static void putFile(String server,
                               String usuario,
                               String pswrd,
                               String ruta,
                               String desti,
                               int transferencia) throws ExcepcionTecnicaAccesoRecursos {
        // Catches Exception, so unchecked failures are also wrapped, all under code
        // FRACC.REC.TEC.018.
        FtpClient ftp = null;
        try {
            ftp = new FtpClient();
            ftp.openServer(server);
            ftp.login(usuario, pswrd);
            ftp.putFile(ruta, desti, transferencia);
            ftp.closeServer();
        } catch (Exception ex) {
            cerrar(ftp);
            // The password is deliberately left out of the error arguments; the transfer type is
            // passed as text.
            Object[] argumentos = {  server, usuario, ruta, desti, Integer.toString(transferencia) };
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.018", ESTA_CLASE, "putFile", argumentos, ex, "");
        }
    }

    /**
     * Recoge un documento de texto de la máquina remota especificada
     *
     * @param   server   Máquina origen
     * @param   usuario  Usuario para logearse
     * @param   pswrd    Password
     * @param   ruta     Ruta de origen
     * @param   desti    Ruta de destino
     */
    public static void getFile(String server,
                               String usuario,
                               String pswrd,
                               String ruta,
                               String desti) throws ExcepcionTecnicaAccesoRecursos {
        getFile(server, usuario, pswrd, ruta, desti, ASCII);
    }

    /**
     * Recoge un archivo de la máquina remota especificada
     *
     * @param   server   Máquina origen
     * @param   usuario  Usuario para logearse
     * @param   pswrd    Password
     * @param   ruta     Ruta de origen
     * @param   desti    Ruta de destino
     * @param   transferencia  Tipo de transferencia (ASCII=0; BINARY=1)
     */

    public static void getFile(String server,
                               String usuario,
                               String pswrd,
                               String ruta,
                               String desti,
                               int transferencia) throws ExcepcionTecnicaAccesoRecursos {
        // Declared outside the try so the transfer block below can reuse the logged-in client.
        FtpClient ftp = null;
        // Connection and login failures map to FRACC.REC.TEC.006, kept apart from transfer
        // failures (FRACC.REC.TEC.018) so callers can tell them apart. Only IOException is wrapped
        // here.
        try {
            ftp = new FtpClient();
            ftp.openServer(server);
            ftp.login(usuario, pswrd);
        } catch (IOException ex) {
            cerrar(ftp);
            Object[] argumentos = { server, usuario, ruta, desti, Integer.toString(transferencia) };
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.006", ESTA_CLASE, "getFile", argumentos, ex, "");
        }

        // Reached only after a successful login, so ftp is non-null here.
        try {
            ftp.getFile(ruta, desti, transferencia);
            ftp.closeServer();
        } catch (IOException ex) {
            cerrar(ftp);
            Object[] argumentos = { server, usuario, ruta, desti, Integer.toString(transferencia) };
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.018", ESTA_CLASE, "getFile", argumentos , ex, "");
        }
    }

    /**
     * Borra un archivo en la máquina especificada
     *
     * @param   server   Máquina origen
     * @param   usuario  Usuario para logearse
     * @param   pswrd    Password
     * @param   archivo  Archivo que ha de borrarse
     */
    public static void deleteFile(String server,
                               String usuario,
                               String pswrd,
                               String archivo) throws ExcepcionTecnicaAccesoRecursos {
        FtpClient ftp = null;
        try {
            ftp = new FtpClient();
            ftp.openServer(server);
            ftp.login(usuario, pswrd);

            ftp.delete(archivo);
            ftp.closeServer();
        } catch (IOException ex) {
            cerrar(ftp);
            Object[] argumentos = { server, usuario, archivo };
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.018", ESTA_CLASE, "deleteFile", argumentos , ex, "");
        }
    }

    /**
     * Lista todos los archivos de un directorio específico
     *
     * @param   server   Máquina origen
     * @param   usuario  Usuario para logearse
     * @param   pswrd    Password
     * @param   ruta     De la que ha de listar todos sus archivos
     */
    public static Vector list(String server,
                        String usuario,
                        String pswrd,
                        String ruta) throws ExcepcionTecnicaAccesoRecursos {
        // Stays null only when an exception is thrown, and then it is never returned.
        Vector resultado = null;
        FtpClient ftp = null;
        try {
            ftp = new FtpClient();
            ftp.openServer(server);
            ftp.login(usuario, pswrd);
            // Changes into ruta first, so the listing is of that directory rather than the login
            // directory.
            ftp.cd(ruta);

            resultado = ftp.list();
            ftp.closeServer();
        } catch (IOException ex) {
            cerrar(ftp);
            Object[] argumentos = { server, usuario, ruta };
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.018", ESTA_CLASE, "list", argumentos , ex, "");
        }
        return resultado;
    }

    /**
     * Cierra la conexión sin propagar errores, para no ocultar el error original
     */
    private static void cerrar(FtpClient ftp) {
        if (ftp == null) {
            return;
        }
        try {
            ftp.closeServer();
        } catch (Exception ignorada) {
            // Se conserva el error original
        }
    }
}
