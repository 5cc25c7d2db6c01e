/*
 * Maps FTP command codes to the verbs sent on the control connection. Each integer constant, and
 * each alias with the same value, is an index into a verb table, and getCommand returns the verb
 * at that index.
 */
package ip2.comun.utilidades.ftp;

public final class FtpComandos
{
	/**
	 * Each value is the position of the same verb in _commands, running from 0 to 32. Adding or
	 * reordering a command means keeping both lists in step; otherwise getCommand returns the
	 * wrong verb.
	 */
	protected static final int USER = 0;
	protected static final int PASS = 1;
	protected static final int ACCT = 2;
	protected static final int CWD = 3;
	protected static final int CDUP = 4;
	protected static final int SMNT = 5;
	protected static final int REIN = 6;
	protected static final int QUIT = 7;
	protected static final int PORT = 8;
	protected static final int PASV = 9;
	protected static final int TYPE = 10;
	protected static final int STRU = 11;
	protected static final int MODE = 12;
	protected static final int RETR = 13;
	protected static final int STOR = 14;
	protected static final int STOU = 15;
	protected static final int APPE = 16;
	protected static final int ALLO = 17;
	protected static final int REST = 18;
	protected static final int RNFR = 19;
	protected static final int RNTO = 20;
	protected static final int ABOR = 21;
	protected static final int DELE = 22;
	protected static final int RMD = 23;
	protected static final int MKD = 24;
	protected static final int PWD = 25;
	protected static final int LIST = 26;
	protected static final int NLST = 27;
	protected static final int SITE = 28;
	protected static final int SYST = 29;
	protected static final int STAT = 30;
	protected static final int HELP = 31;
	protected static final int NOOP = 32;
	//Alias
	protected static final int USUARIO = USER;
	protected static final int CONTRASENA = PASS;
	protected static final int CUENTA = ACCT;
	protected static final int CAMBIAR_DIRECTORIO = CWD;
	protected static final int CAMBIAR_DIRECTORIO_SUPERIOR = CDUP;
	protected static final int MONTAR_ESTRUCTURA = SMNT;
	protected static final int REINITIALIZAR = REIN;
	protected static final int SALIR = QUIT;
	protected static final int PUERTO = PORT;
	protected static final int PASIVO = PASV;
	protected static final int TIPO_REPRESENTACION = TYPE;
	protected static final int ESTRUCTURA_FICHEROS = STRU;
	protected static final int MODO_TRANSFERENCIA = MODE;
	protected static final int OBTENER = RETR;
	protected static final int SUBIR = STOR;
	protected static final int SUBIR_UNICO = STOU;
	protected static final int ANADIR = APPE;
	protected static final int ALLOCATE = ALLO;
	protected static final int RESTART = REST;
	protected static final int RENAME_FROM = RNFR;
	protected static final int RENAME_TO = RNTO;
	protected static final int ABORT = ABOR;
	protected static final int BORRAR = DELE;
	protected static final int BORRAR_DIRECTORIO = RMD;
	protected static final int CREAR_DIRECTORIO = MKD;
	protected static final int OBTENER_DIRECTORIO_TRABAJO = PWD;
	protected static final int LISTADO_COMPLETO = LIST;
	protected static final int LISTADO_NOMBRES = NLST;
	protected static final int PARAMETROS = SITE;
	protected static final int SYSTEM = SYST;
	protected static final int STATUS = STAT;

	/**
	 * The class has only static members, and no instances are made.
	 */
	private FtpComandos()
	{
	}

	/**
	 * The order of this table defines the codes; its 33 entries match the constants 0 to 32.
	 */
	static final String _commands[] = {
	    "USER", "PASS", "ACCT", "CWD", "CDUP", "SMNT", "REIN", "QUIT", "PORT", 
	    "PASV", "TYPE", "STRU", "MODE", "RETR", "STOR", "STOU", "APPE", "ALLO", 
	    "REST", "RNFR", "RNTO", "ABOR", "DELE", "RMD", "MKD", "PWD", 
	    "LIST", "NLST", "SITE", "SYST", "STAT", "HELP", "NOOP"
	};

	/**
	 * This is a plain array lookup: getCommand(8) returns "PORT", and a code outside 0 to 32
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected static final String getCommand(int command)
	{
	    return _commands[command];
	}
}
