package ip2.comun.controlapp.control;

/**
 * Shared names of request parameters, attributes and files. Each is matched as exact text, so
 * changing one means changing every page, form or file that uses it.
 */
public interface Constantes
  {
	public static final String ACCION_IDENT="IDENT";
	public static final String NOMBRE_PARAM_ACCION = "ACCION";
	public static final String NOMBRE_ATR_IR_A_INICIO = "IR_A_INICIO";
    public static final String NOMBRE_PILA_NAVEGACION ="PilaNavegacion";
	public static final String FICH_XML_ACCIONES="acciones.xml";
	/**
	 * Atributos que puede indicar la acción implementación de IAccion
	 * para que el resultado sea devuelto directamente al cliente que invocó 
	 * la acción. El valor de URLREDIRECT se utiliza para redirigir al cliente
	 * a una nueva URL. El valor de DOCREDIRECT se utiliza para indicar el 
	 * atributo que contiene el contenido del documento a transferir al cliente.
	 */
	public static final String URLREDIRECT = "URLREDIRECT";
	public static final String DOCREDIRECT = "DOCREDIRECT";
	/**
	 * Atributo que utilizan las instancias IAccion para indicar
	 * el tipo de contenido a transmitir al navegador del cliente.
	 */
	public static final String DOCCONTENTTYPE = "DOCCONTENTTYPE";
	/**
	 * Atributo que se utiliza para almacenar el nombre de fichero que ha de
	 * utilizarse para la descarga del fichero en el cliente.
	 */
	public static final String DOCFILENAME = "DOCFILENAME";
	/**
	 * Boolean {@link Boolean}, indicando si viaja inline o no.
	 */
	public static final String DOCINLINE = "DOCINLINE";
	/**
	 * Nombre de atributo que se utiliza para representar la última acción
	 * ejecutada.
	 */
	public static final String ULTIMA_ACCION = "ultimaAccion";
	
	/**
	 * Hidden form field that carries the ticket, and the session attributes that go with it. Forms
	 * must send exactly this field name.
	 */
	public static final String CAMPO_HIDDEN_TICKET = "FRACC_TICKET";
	public static final String ATRIBUTO_SESION_ID_TICKET = "AtributoSesionIdentificadorTicketFRACC";
	public static final String ATRIBUTO_SESION_FLAG_SESION_CREADA_POR_FRACC = "fracc.sesion.creada.por.fracc";
			
	/**
	 * Juego de caracteres que se utiliza por defecto.
	 */
	public static final String JUEGO_DE_CARACTERES_POR_DEFECTO = "windows-1252";
  }
