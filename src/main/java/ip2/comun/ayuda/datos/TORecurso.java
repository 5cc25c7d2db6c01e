package ip2.comun.ayuda.datos;

import ip2.comun.ayuda.utilidades.XMLUtilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletContext;

/** Informacion de recurso
 */
public class TORecurso {
	/**
	 * Used as the class name in raised errors.
	 */
	private final static String ESTA_CLASE = TORecurso.class.getName();

	private String CODPRY = null;
	private String CODREC = null;

	private String CODTPREC = null;
	private String URLREC = null;
	private String TXTLINKREC = null;
	private String DESPRY = null;
	private String ORDEN = null;
	private String NIVEL = null;
	private String CODRECPADRE = null;
	private TOAyudaWriter toAyudaWriter = null;
	private TORecurso[] referencias = null;

	private TORecurso plantilla = null;

	private TOTipoRecurso tiporecursoto = null;

	//arbol de menu
	private TORecurso[] arbolMenu = null;

	//contexto para poder leer ficheros internos
	private ServletContext context = null;

	/**
	 * Menu root: only CODPRY and the tree are set. toXML renders the tree.
	 */
	public TORecurso(String CODPRY, TORecurso[] arbolMenu) {
		super();
		this.CODPRY = CODPRY;
		this.arbolMenu = arbolMenu;
	}

	public TORecurso(String CODPRY, String CODREC) {
		super();
		this.CODPRY = CODPRY;
		this.CODREC = CODREC;
	}

	public TORecurso(ServletContext context, String URLREC) {
		super();
		this.context = context;
		this.URLREC = URLREC;
	}

	public TORecurso(String CODPRY, String CODREC, String CODTPREC, String URLREC, String TXTLINKREC) {
		this(CODPRY,CODREC);
		this.CODTPREC = CODTPREC;
		this.URLREC = URLREC;
		this.TXTLINKREC = TXTLINKREC;
	}

	/** Copy constructor
	   */
	public TORecurso(TORecurso toRecurso) {
		  // The copy is shallow: the writer, template, arrays and context are shared with the
		  // source. ORDEN, NIVEL and CODRECPADRE are not copied.
		  this(toRecurso.getCODPRY(), toRecurso.getCODREC(), toRecurso.getCODTPREC(), toRecurso.getURLREC(), toRecurso.getTXTLINKREC());

		  this.toAyudaWriter = toRecurso.getTOAyudaWriter();
		  this.plantilla = toRecurso.getPlantilla();
		  this.referencias = toRecurso.getReferencias();
		  this.tiporecursoto = toRecurso.getTiporecursoto();
		  this.arbolMenu = toRecurso.getArbolMenu();
		  this.context = toRecurso.getContext();
		  this.DESPRY = toRecurso.getDESPRY();
	}




	public void setCODPRY(String CODPRY) {
		this.CODPRY = CODPRY;
	}

	public String getCODPRY() {
		return CODPRY;
	}

	public void setCODREC(String CODREC) {
		this.CODREC = CODREC;
	}

	public String getCODREC() {
		return CODREC;
	}

	public void setCODTPREC(String CODTPREC) {
		this.CODTPREC = CODTPREC;
	}

	public String getCODTPREC() {
		return CODTPREC;
	}

	public void setURLREC(String URLREC) {
		this.URLREC = URLREC;
	}

	public String getURLREC() {
		return URLREC;
	}

	public void setTXTLINKREC(String TXTLINKREC) {
		this.TXTLINKREC = TXTLINKREC;
	}

	public String getTXTLINKREC() {
		return TXTLINKREC;
	}

	public void setTOAyudaWriter(TOAyudaWriter toAyudaWriter) {
		this.toAyudaWriter = toAyudaWriter;
	}

	public TOAyudaWriter getTOAyudaWriter() {
		return toAyudaWriter;
	}

	public void setReferencias(TORecurso[] referencias) {
		this.referencias = referencias;
	}

	public TORecurso[] getReferencias() {
		return referencias ;
	}

	/** Establece la plantilla
	 */
	public void setPlantilla(TORecurso plantilla) {
		this.plantilla = plantilla;
	}

	/** Retorna a plantilla
	 */
	public TORecurso getPlantilla() {
		return this.plantilla;
	}

	/** Escribe el contenido del recurso en el outputstream, transformado con la plantilla si la hay.
	  */
	public void write(OutputStream salida) throws ExcepcionFuncional{
		 InputStream streamRecurso = null;
		 InputStream streamPlantilla = null;
		 try {

			// toAyudaWriter must be set before writing, or the resulting failure is reported as
			// ExcepcionFuncional.
			streamRecurso = toAyudaWriter.getStream();

			// With a template, the template's own writer supplies the XSL that XMLUtilidades
			// applies to the content. Without one, the bytes are copied unchanged.
			if (this.plantilla!=null) {
				streamPlantilla = this.plantilla.getInputStream();
				//se va a transformar la salida mediante una plantilla xsl
				XMLUtilidades.transforma(streamRecurso, streamPlantilla, salida);
			}
			else {
				//salida directa
				int b = streamRecurso.read();

				// Copies one byte at a time until read returns -1 at end of stream.
				while (b!=-1) {
					salida.write(b);
				b = streamRecurso.read();
				}
			}
		}
		catch(Exception e) {
			// Any failure, wrapped with its cause, is reported under one functional code.
			Object[] args = new Object[0];
			throw new ExcepcionFuncional("FRACC.AYD.DIS.FUN.002", ESTA_CLASE, "getStream", args, e,"");
		}
		finally {
			try { if (streamRecurso!=null) streamRecurso.close(); } catch (Exception e) { }
			try { if (streamPlantilla!=null) streamPlantilla.close(); } catch (Exception e) { }
		}
	}

	/** Devuelve un inputstream con el contenido del fichero
	 */
	public InputStream getInputStream() throws ExcepcionFuncional {
		 InputStream streamRecurso = null;

		 try {
			// Each call asks the writer for a new stream.
			streamRecurso = this.toAyudaWriter.getStream();
			return streamRecurso;
	     }
		 catch(Exception e) {
		  		Object[] args = new Object[0];
			  	throw new ExcepcionFuncional("FRACC.AYD.DIS.FUN.002", ESTA_CLASE, "getStream", args, e,"");
		 }
	}

	/** Constructor vacio, sin parametros
	 */
	public TORecurso() {
	}



	/** Establece el tipo de recurso.
	 */
	public void setTiporecursoto(TOTipoRecurso tiporecursoto) {
		this.tiporecursoto = tiporecursoto;
	}

	/** Devuelve el to con el tipo de recurso que apunta el fichero.
	 */
	public TOTipoRecurso getTiporecursoto() {
		return tiporecursoto;
	}

	/** Establece el arbol de menu.
	 */
	public void setArbolMenu(TORecurso[] arbolMenu) {
		this.arbolMenu = arbolMenu;
	}

	/** Devuelve un array con el arbol de menu.
	 */
	public TORecurso[] getArbolMenu() {
		return arbolMenu;
	}
	/**Retorna el arbol de menu en formato xml
	 */
	public String toXML() throws Exception{
	  String xml = "<?xml version='1.0' encoding='ISO-8859-1' ?>" ;
	  // The stylesheet path is relative, so it is resolved against wherever the XML is served
	  // from.
	  xml += "<?xml-stylesheet href='../Plantillas/Menu.xsl' type='text/xsl'?>" ;

	  xml += "<MENU>" ;
	  //pasa los recursos a formato xml
	  for (int i=0;i<arbolMenu.length;i++) {

		xml += "<TORecurso ";
		xml += "CODPRY='"+arbolMenu[i].getCODPRY()+"' ";
		xml += "CODREC='"+arbolMenu[i].getCODREC()+"' ";
		xml += "CODTPREC='"+arbolMenu[i].getCODTPREC()+"' ";
		xml += "URLREC='"+arbolMenu[i].getURLREC()+"' ";
		xml += "TXTLINKREC='"+escapar(arbolMenu[i].getTXTLINKREC())+"' ";
		xml += "NIVEL='"+arbolMenu[i].getNIVEL()+"' ";
		xml += ">";

		//convierte las referencias a xml
		TORecurso[] _referencias = arbolMenu[i].getReferencias();
		if (_referencias!=null)
		{

			// The references of each entry are nested inside it, and toXMLReferencias recurses
			// through their own references.
			for (int j=0; j<_referencias.length;j++){

				xml += _referencias[j].toXMLReferencias();
			}
		}

		xml += "</TORecurso>" ;

	  }

	  xml += "</MENU>" ;
	  return xml;
	}

	/**Retorna las referencias del pie en formato xml
	 */
	public String toXMLPie() throws Exception{

	  // When referencias is null or empty, the result is just the declaration followed by
	  // <PIE></PIE>.
	  String xml = "<?xml version='1.0' encoding='ISO-8859-1' ?>" ;

	  xml += "<PIE>" ;

		//convierte las referencias a xml

		if (referencias!=null)
		{
			for (int j=0; j<referencias.length;j++){

				xml += referencias[j].toXMLReferencias();
			}
		}



	  xml += "</PIE>" ;
	  return xml;
	}

	/**Retorna el recurso y sus referencias en formato xml
	 */
	public String toXMLReferencias() throws Exception{
		// Unlike menu entries, referenced resources carry no NIVEL attribute.
		String xml = "<TORecurso ";
		xml += "CODPRY='"+this.getCODPRY()+"' ";
		xml += "CODREC='"+this.getCODREC()+"' ";
		xml += "CODTPREC='"+this.getCODTPREC()+"' ";
		xml += "URLREC='"+this.getURLREC()+"' ";
		xml += "TXTLINKREC='"+escapar(this.getTXTLINKREC())+"' ";
		xml += ">";

		//convierte las referencias a xml
		if (this.referencias!=null)
		{
			// Null entries are skipped. The references must not loop back to a resource already
			// visited, since the recursion has no depth limit.
			for (int i=0; i<this.referencias.length; i++)
			{
				if (this.referencias[i] != null) {
		    		xml += this.referencias[i].toXMLReferencias();
				}
			}
		}
		xml += "</TORecurso>" ;
		return xml;
	}

	/** Escapa el texto para un atributo XML entre comillas simples
	 */
	static String escapar(String valor) {
		return String.valueOf(valor).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}

	/** Establece el contexto
	 */
	public void setContext(ServletContext context) {
		this.context = context;
	}

	/** Devuelve el contexto
	 */
	public ServletContext getContext() {
		return context;
	}

	/** Establece el campo DESPRY
	 */
	public void setDESPRY(String DESPRY) {
			this.DESPRY = DESPRY;
		}

	public String getDESPRY() {
		return DESPRY;
	}
	
	public void setORDEN(String ORDEN) {
			this.ORDEN= ORDEN;
		}
	
	public String getORDEN() {
		return ORDEN;
	}
	
	public void setNIVEL(String NIVEL) {
			this.NIVEL= NIVEL;
		}
	
	public String getNIVEL() {
		return NIVEL;
	}

	public void setCODRECPADRE(String CODRECPADRE) {
			this.CODRECPADRE = CODRECPADRE;
		}
	
	public String getCODRECPADRE() {
		return CODRECPADRE;
	}
}
