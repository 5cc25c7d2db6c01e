/*
 * Exposes FTP operations by forwarding every call unchanged to one FtpEjecucion held for the
 * client's lifetime. Connection, login state and transfer mode therefore all live in that object.
 * Calls are expected in this order: openServer, login, file and directory operations, then
 * closeServer.
 */
package ip2.comun.utilidades.ftp;

import java.io.IOException;
import java.util.Vector;

public class FtpClient {
  
  /**
   * There is one instance per client, and all methods share its control connection and cached
   * transfer type.
   */
  FtpEjecucion ftpEjecucion = new FtpEjecucion();  
  /**
   * These transfer-mode values are passed to getFile and putFile. They equal FtpEjecucion's
   * values, which treat 1 as binary and any other value as ASCII.
   */
  public static int ASCII = 0;
  public static int BINARY = 1;
  static final int FTP_PORT = 21;
  static int FTP_SUCCESS = 1;
  static int FTP_TRY_AGAIN = 2;
  static int FTP_ERROR = 3;
  static final String NO_ENTRADA = "No ha entrado en el servidor";
  static final String NO_CONECTADO = "No existe una conexión";
  static final String ERROR_USUARIO = "Error de usuario";
  static final String ERROR_PASS = "Error de contraseña";
  
  public void openServer(String host) throws IOException {
	  // Uses the standard FTP control port, 21.
	  openServer(host, FTP_PORT);
  }
  
  public void openServer(String host, int puerto) throws IOException {
	  ftpEjecucion.openServer(host,puerto);
  }
  
  public void closeServer() throws IOException  {
	ftpEjecucion.closeServer();  
  }
  
  public void login(String usuario, String pass) throws IOException {
	ftpEjecucion.login(usuario, pass);  
  }

  /**
   * The first name is the remote file to read and the second is the local file to write.
   */
  public void getFile(String inputFileName, String outputFileName, int transferencia) throws IOException  {
	 ftpEjecucion.getFile(inputFileName,outputFileName, transferencia);
  }	
  
  public void list(String fichero) throws IOException {
	ftpEjecucion.list(fichero);
  }
  
  public Vector list() throws IOException {
	return ftpEjecucion.list();
  }
  
  public String directorioActual() throws IOException {
	return ftpEjecucion.directorioActual();
  }
  
  public void cd(String dir) throws IOException {
	ftpEjecucion.cd(dir);  
  }
   
  public void delete(String fichero) throws IOException {
	ftpEjecucion.delete(fichero);  
  }
  
  public void crearDirectorio(String nombre) throws IOException {
	ftpEjecucion.crearDirectorio(nombre);  
  }
  
  public void borrarDirectorio(String nombre) throws IOException {
	ftpEjecucion.borrarDirectorio(nombre);  
  }  
  
  public String getWelcomeMsg() {
	return ftpEjecucion.getWelcomeMsg();  
  }
  
  public void putFile(String inputFileName, String outputFileName, int transferencia) throws IOException {
	 ftpEjecucion.putFile(inputFileName, outputFileName, transferencia);  
  }
}
