/*
 * Runs an FTP session over the control connection of TransferProtocolClient, the JDK-internal base
 * class that opens the socket, sends lines and collects reply text. Every command goes through
 * issueCommand, which sends the line and lets readReply turn the numeric reply into success, error
 * or an exception. Transfers use active mode: openDataConnection listens on a local port,
 * announces it with PORT, sends the transfer command and accepts the server's connection. Callers
 * must open the server, log in, do their work, then close.
 */
package ip2.comun.utilidades.ftp;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.net.TelnetInputStream;
import sun.net.TelnetOutputStream;
import sun.net.TransferProtocolClient;

public class FtpEjecucion extends TransferProtocolClient
{

	public static int ASCII = 0;
	public static int BINARY = 1;
	static final int FTP_PORT = 21;
	static int FTP_SUCCESS = 1;
	static int FTP_TRY_AGAIN = 2;
	static int FTP_ERROR = 3;
	private Socket dataSocket;
	/**
	 * Set when a 1xx preliminary reply arrives, for example 150 before a transfer. The next
	 * command first reads the final reply, so replies stay paired with their commands.
	 */
	private boolean replyPending;
	/**
	 * Mirrors the last TYPE sent. Because it starts false, the first binary() sends TYPE I, and
	 * ascii() sends nothing until binary mode has been set.
	 */
	private boolean binaryMode;
	private String welcomeMsg;
	/**
	 * Stored by login before USER is sent. readReply checks whether it is null to decide how to
	 * treat reply 530.
	 */
	private String user;
	private String password;
	/**
	 * Holds the last full command line sent, including its argument, for use in the message of the
	 * not-found exception.
	 */
	private String command;
	private int lastReplyCode;
	static final String NO_ENTRADA = "No ha entrado en el servidor";
	static final String NO_CONECTADO = "No existe una conexión";
	static final String ERROR_USUARIO = "Error de usuario";
	static final String ERROR_PASS = "Error de contraseña";

	public FtpEjecucion()
	{
		replyPending = false;
		binaryMode = false;
		dataSocket = null;
		user = null;
		password = null;
	}

	private int issueCommand(String comando) throws IOException
	{
	    return issueCommand(comando, null);
	}

	private int issueCommand(String comando, String arg)
	    throws IOException
	{
	    if(arg != null)
	        comando = comando + " " + arg;
	    // A pending final reply from an earlier transfer is consumed first. If that reply was an
	    // error, the new command is not sent.
	    if(replyPending)
	        if(readReply() == FTP_ERROR)
	            throw new FtpProtocolException(getResponseString());
	    replyPending = false;
	    command = comando;
	    int i;
	    do
	    {
	        // Lines end in CRLF, as FTP requires. The command is resent for as long as the reply
	        // is classed as try-again.
	        sendServer(comando + "\r\n");
	        i = readReply();
	    } while(i == FTP_TRY_AGAIN);
	    return i;
	}

	private void issueCommandCheck(String comando, String arg)
	    throws IOException
	{
	    if(issueCommand(comando, arg) != FTP_SUCCESS)
	        throw new FtpProtocolException(comando);
	    else
	        return;
	}

	private int readReply()
	    throws IOException
	{
	    lastReplyCode = readServerResponse();
	    // Classifies the reply by its hundreds digit. 1xx marks a reply as pending and counts as
	    // success. 2xx and 3xx are success, so 331 after USER lets login go on to PASS. 4xx and
	    // any other class are errors. Among 5xx replies, 530 throws FtpLoginException when no user
	    // is stored and is an error otherwise. 550 throws FileNotFoundException, which get relies
	    // on to retry by directories.
	    switch(lastReplyCode / 100)
	    {
	    default:
	        break;

	    case 1:
	        // Respuesta preliminar: queda pendiente la respuesta definitiva
	        replyPending = true;
	        return FTP_SUCCESS;

	    case 2:
	    case 3:
	        return FTP_SUCCESS;

	    case 4:
	        break;

	    case 5:
	        if(lastReplyCode == 530)
	        {
	            if(user == null)
	                throw new FtpLoginException("No ha entrado en el servidor");
	            else
	                return FTP_ERROR;
	        }
	        if(lastReplyCode == 550)
	            throw new FileNotFoundException(command + ": " + getResponseString());
	        else
	            break;
	    }
	    return FTP_ERROR;
	}

	private Socket openDataConnection(String comando)
	    throws IOException
	{
	    return openDataConnection(comando, null);
	}

	private Socket openDataConnection(String comando, String arg)
	    throws IOException
	{
	    // The local address of the control connection is the one advertised, because in active
	    // mode the server connects back to it.
	    InetAddress ipLocal = serverSocket.getLocalAddress();
	    byte bytesDir[] = ipLocal.getAddress();
	    // Port 0 lets the system choose a free port, and a backlog of 1 covers the single data
	    // connection.
	    ServerSocket servidor = new ServerSocket(0, 1);
	    // Comando PORT con la direccion local y el puerto de escucha
	    String puerto = FtpComandos.getCommand(8) + " ";
	    for(int i = 0; i < bytesDir.length; i++)
	        puerto = puerto + (bytesDir[i] & 0xff) + ",";
	    // PORT takes the address bytes, then the port as a high byte and a low byte. For example,
	    // port 5001 is sent as 19,137, since 19 × 256 + 137 = 5001.
	    puerto = puerto + (servidor.getLocalPort() >>> 8 & 0xff) + "," + (servidor.getLocalPort() & 0xff);
	    try
	    {
	        if(issueCommand(puerto) == FTP_ERROR)
	            throw new FtpProtocolException("PORT");
	        if(issueCommand(comando, arg) == FTP_ERROR)
	            throw new FtpProtocolException(comando);
	    } catch(IOException e)
	    {
	        // FtpProtocolException is an IOException too. The listener is closed before throwing
	        // so the local port is not left open.
	        servidor.close();
	        throw e;
	    }
	    // Blocks until the server connects. The listener is then closed, because each transfer
	    // opens a new one.
	    dataSocket = servidor.accept();
	    servidor.close();
	    return dataSocket;
	}

	protected void openServer(String host)
	    throws IOException
	{
	    openServer(host, 21);
	}

	@Override
	public void openServer(String host, int puerto)
	    throws IOException
	{
	    super.openServer(host, puerto);
	    // The greeting reply has to be consumed before any command is sent. An error greeting
	    // aborts with its text.
	    if(readReply() == FTP_ERROR)
	        throw new FtpProtocolException(getResponseString());
	    // Las lineas con '-' tras el codigo forman el mensaje de bienvenida
	    for(int j = 0; j < super.serverResponse.size(); j++)
	    {
	        String linea = super.serverResponse.elementAt(j);
	        if(linea != null)
	        {
	            // Only continuation lines, those with '-' after the three-digit code, are kept:
	            // "220-text" adds "text". The first other line ends the scan, and the pieces are
	            // joined with no separator.
	            if(linea.charAt(3) != '-')
	                return;
	            linea = linea.substring(4);
	            if(welcomeMsg == null)
	                welcomeMsg = linea;
	            else
	                welcomeMsg += linea;
	        }
	    }

	}

	@Override
	public void closeServer()
	    throws IOException
	{
	    if(serverIsOpen())
	    {
	        issueCommand(FtpComandos.getCommand(7));
	        super.closeServer();
	    }
	}

	protected void login(String usuario, String pass)
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    // User and password are stored before USER goes out. As a result, a 530 during login
	    // returns an error code and surfaces as the user or password login error rather than the
	    // not-logged-in exception.
	    user = usuario;
	    password = pass;
	    if(issueCommand(FtpComandos.getCommand(0), usuario) == FTP_ERROR)
	        throw new FtpLoginException("Error de usuario");
	    // With a null password, PASS is not sent and login ends after USER.
	    if(pass != null && issueCommand(FtpComandos.getCommand(1), pass) == FTP_ERROR)
	        throw new FtpLoginException("Error de contraseña");
	    else
	        return;
	}

	protected void getFile(String from, String to, int transfMode)
	    throws IOException
	{
		if(!serverIsOpen())
            throw new FtpLoginException("No existe una conexión");
        // The transfer type is set before any directory change; only a value equal to BINARY
        // selects binary.
        if(transfMode == BINARY)
            binary();
        else
            ascii();
        if(from.startsWith("/"))
            cd("/");
        // Every path part except the last becomes a CWD, so the session's working directory is
        // left in the file's directory. For example, "/a/b/f" does CWD /, CWD a, CWD b, then RETR
        // f.
        StringTokenizer st = new StringTokenizer(from, "/");
        String filename = null;
        while(st.hasMoreTokens()) 
        {
            String pathpart = st.nextToken();
            if(st.hasMoreElements())
                cd(pathpart);
            else
                filename = pathpart;
        }
        TelnetInputStream in = get(filename);
        volcarEnFichero(in, to);
	}

	protected void list(String fichero)
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    binary();
	    TelnetInputStream in = clist();
	    volcarEnFichero(in, fichero);
	}

	/**
	 * Copies the data stream byte by byte into the local file named, then closes the stream and
	 * the file, the stream first. The stream is also closed when the file cannot be opened or the
	 * copy fails.
	 */
	private static void volcarEnFichero(TelnetInputStream in, String fichero)
	    throws IOException
	{
	    FileOutputStream out = null;
	    try
	    {
	        out = new FileOutputStream(fichero);
	        int remaining;
	        while((remaining = in.read()) != -1) 
	            out.write(remaining);
	        out.flush();
	    }
	    finally
	    {
	        try
	        {
	            in.close();
	        }
	        finally
	        {
	            if(out != null)
	                out.close();
	        }
	    }
	}

	protected Vector list()
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    binary();	            
	    // Obtener un inputstream del servidor con el listado de los ficheros
	    TelnetInputStream in = nlist();
	    int remaining = 1;
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    try
	    {
	        while((remaining = in.read()) != -1)
	            out.write(remaining);
	    }
	    finally
	    {
	        in.close();
	    }
	    out.flush();
	    out.close();
	    Vector resultado = new Vector();
	    // Splitting on CR and LF as separate delimiters drops empty tokens, so CRLF endings and
	    // blank lines add no empty names. Bytes are decoded with the platform default charset.
	    StringTokenizer st = new StringTokenizer(out.toString(), "\r\n");
	    while(st.hasMoreTokens())            
	        resultado.addElement(st.nextToken()); 	            
	    return resultado;
	}

	protected String directorioActual()
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    binary();
	    pwd();
	    String response = getResponseString();
	    // PWD replies carry the path in double quotes, and the text between the first and last
	    // quote is returned. A reply with fewer than two quotes makes substring throw
	    // StringIndexOutOfBoundsException.
	    response = response.substring(response.indexOf("\"") + 1, response.lastIndexOf("\""));
	    return response;
	}

	protected void cd(String dir)
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    // An absolute path other than the root is split into CWD / followed by the rest as a
	    // relative path. For example, "/a/b" sends CWD / and then CWD a/b.
	    if(!dir.equals("/") && dir.startsWith("/"))
	    {
	        cd("/");
	        dir = dir.substring(1);
	    }
	    issueCommandCheck(FtpComandos.getCommand(3), dir);
	}

	protected void binary()
	    throws IOException
	{
	    if(binaryMode)
	    {
	        return;
	    } else
	    {
	        issueCommandCheck(FtpComandos.getCommand(10), "I");
	        binaryMode = true;
	        return;
	    }
	}

	protected void ascii()
	    throws IOException
	{
	    if(!binaryMode)
	    {
	        return;
	    } else
	    {
	        issueCommandCheck(FtpComandos.getCommand(10), "A");
	        binaryMode = false;
	        return;
	    }
	}

	protected void delete(String fichero)
	    throws IOException
	{
	    if(!serverIsOpen())
	    {
	        throw new FtpLoginException("No existe una conexión");
	    } else
	    {
	        issueCommandCheck(FtpComandos.getCommand(22), fichero);
	        return;
	    }
	}

	protected void crearDirectorio(String nombre)
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    else
	        issueCommandCheck(FtpComandos.getCommand(24), nombre);
	}

	protected void borrarDirectorio(String nombre)
	    throws IOException
	{
	    if(!serverIsOpen())
	        throw new FtpLoginException("No existe una conexión");
	    else
	        issueCommandCheck(FtpComandos.getCommand(23), nombre);
	}

	void pwd()
	    throws IOException
	{
	    issueCommandCheck(FtpComandos.getCommand(25), null);
	}

	TelnetInputStream get(String fichero)
	    throws IOException
	{
	    Socket socket;
	    try
	    {
	        socket = openDataConnection(FtpComandos.getCommand(13), fichero);
	    } catch(FileNotFoundException filenotfoundexception)
	    {
	        // Reintento recorriendo los directorios de la ruta
	        StringTokenizer tok = new StringTokenizer(fichero, "/");
	        // On a not-found reply, each directory in the path is entered in turn, and RETR is
	        // retried with the last part alone. A failed CWD rethrows the original not-found
	        // exception.
	        String filename = null;
	        do
	        {
	            if(!tok.hasMoreElements())
	                break;
	            filename = tok.nextToken();
	            if(tok.hasMoreElements())
	                try
	                {
	                    cd(filename);
	                }
	                catch(FtpProtocolException fe)
	                {
	                    throw filenotfoundexception;
	                }
	            else
	                break;
	        } while(true);
	        if(filename == null)
	        {
	            throw filenotfoundexception;
	        } else
	        {
	            socket = openDataConnection(FtpComandos.getCommand(13), filename);
	            return new FtpInputStream(this, socket.getInputStream(), binaryMode);
	        }
	    }
	    return new FtpInputStream(this, socket.getInputStream(), binaryMode);
	}

	TelnetOutputStream put(String fichero)
	    throws IOException
	{
	    // Opens the STOR data connection. The caller writes the file into the returned stream, and
	    // closing it ends the upload.
	    Socket socket = openDataConnection(FtpComandos.getCommand(14), fichero);
	    return new TelnetOutputStream(socket.getOutputStream(), binaryMode);
	}

	TelnetInputStream nlist()
	    throws IOException
	{
	    Socket socket = openDataConnection(FtpComandos.getCommand(27));
	    return new TelnetInputStream(socket.getInputStream(), binaryMode);
	}

	TelnetInputStream clist()
	    throws IOException
	{
	    Socket socket = openDataConnection(FtpComandos.getCommand(26));
	    return new TelnetInputStream(socket.getInputStream(), binaryMode);
	}

	protected String getWelcomeMsg()
	{
	    return welcomeMsg;
	}
	
	protected void putFile(String from, String to, int transfMode)
    	throws IOException
    {
        if(transfMode == BINARY)
            binary();
        else
            ascii();
        // The remote path is walked the same way as in getFile, leaving the working directory at
        // the target's directory.
        if(to.startsWith("/"))
            cd("/");
        StringTokenizer st = new StringTokenizer(to, "/");
        String filename = null;
        while(st.hasMoreTokens())
        {
            String pathpart = st.nextToken();
            if(st.hasMoreElements())
                cd(pathpart);
            else
                filename = pathpart;
        }
        // The local file is opened before STOR is sent, so a missing source fails without touching
        // the server. The local file is closed, then the upload stream, even if the copy fails.
        FileInputStream in = new FileInputStream(from);
        TelnetOutputStream out = null;
        try
        {
            out = put(filename);
            int remaining = 1;
            while((remaining = in.read()) != -1)
                out.write(remaining);

            out.flush();
        }
        finally
        {
            in.close();
            if(out != null)
                out.close();
        }
    }
}
