package ip2.comun.informes.vista.tags;

import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
	Genera un bot&oacute;n u botonera para lanzar la generaci&oacute;n de un informe. El informe se genera en modo NO DIFERIDO.
 */
public class TagBotonInforme 
            extends TagSupport
            implements Traducible
{
	/** Nombre completo de esta Clase.
	 */
	private static final String ESTA_CLASE
	= TagBotonInforme.class.getName();

	/** <p> Propiedad que almacena los nombres de los informes asociados.</p>
	*/
	protected String nombresInformes;

	/** Formato en el que se desea que se genere el informe. Por defecto, si no se asigna, "pdf".
	 */
	private String formato;

	/** Script que se ejecutará previamente cuando se desee lanzar el informe. El script cancela o valida el envio de datos, según devuelva false o true.
	 */
	private String onClick;

	/** Título del botón.
	 */
	private String titulo;

	/** Mensaje que muestra en la barra de Estado.
	 */
	private String textoInformativo;

	/** Nombre de imagen con ruta relativa a los ficheros de imagen de esta aplicación.
	 */
	private String imagen;

	/** Variables booleanas que gobiernan el mostrar o no una botonera o poner la ventana del informe maximizada.
	 */
	private Boolean botonera = Boolean.FALSE;
	/**
	 * Setting any of these three to null makes the unboxing in doStartTag or doEndTag throw, and
	 * the page then gets a JspTagException.
	 */
	private Boolean maximizarVentana = Boolean.FALSE;
	private Boolean guardarComo = Boolean.FALSE;

	/** Nombre completo con el que se desea guardar el fichero, ruta y extensión completa.
	 */
	private String nombreFicheroGuardar;

	/** Bundle con sus textos traducidos
	 */
	private String bundle;

	/** Clave de traducción dentro del bundle para el título del botón
	 */
	private String claveTitulo;

	/** Clave de traducción dentro del bundle para el texto informativo del botón
	 */
	private String claveTextoInformativo;

	/**
	  * Nombre aleatorio para el formulario que se genera
	  */
	protected String nombreFormulario;

 	/**
        <p>doStartTag: Escribe la cabecera del form html y los parámetros HIDDEN.</p>
    */
    public int doStartTag()
            throws JspTagException
    {
        try
        {

            // An empty or missing format falls back to pdf. A missing file name becomes empty text
            // so it can be appended below.
            formato = ((formato != null) && (!"".equals(formato))) ? formato : "pdf";
            nombreFicheroGuardar = (nombreFicheroGuardar == null) ? "" : nombreFicheroGuardar;

            StringBuffer codigoHTML = new StringBuffer();
            // The form name takes the digits after the decimal point of a random double, for
            // example 0.4187 gives fInf_4187. This gives several buttons on one page distinct
            // forms, and doEndTag links to this name.
            String aleatorio = (new Double(Math.random())).toString();
            nombreFormulario = new StringBuffer("fInf_")
                                .append( aleatorio.substring(aleatorio.indexOf(".")+1) )
                                .toString();

            codigoHTML.append("<FORM NAME=\"")
                        .append( nombreFormulario )
                        .append("\" METHOD=\"POST\" ACTION=\"ServletAccion\"");
                        
            // When saving the file, the form posts without a target window; otherwise the report
            // opens in the window named subVentana.
            if( !guardarComo )
            	codigoHTML.append( " TARGET=\"subVentana\"" );

            codigoHTML.append( ">" );
            codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"ACCION\" VALUE=\"")
                        .append( "GEN_INF" )
                        .append("\">");

            // A null nombresInformes throws here and is reported as JspTagException.
            // StringTokenizer skips empty pieces, so "a,,b" counts as two reports.
            StringTokenizer cadenaNomInfDelimitada = new StringTokenizer(nombresInformes,",");
            int totalNumInformes = cadenaNomInfDelimitada.countTokens();

            codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"")
                        .append( "NUMINFORMES" )
                        .append("\" VALUE=\"")
                        .append( totalNumInformes )
                        .append("\">");

            int numeroInformes=0;
            while(cadenaNomInfDelimitada.hasMoreTokens()) {

                // Fields are numbered from 1 in list order, as in INFORME1 and INFORME2.
                // TagParamInforme uses the same numbering in aplicaAInformes.
                codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"")
                            .append( "INFORME" )
                            .append(numeroInformes+1)
                            .append("\" VALUE=\"")
                            .append( cadenaNomInfDelimitada.nextToken().trim() )
                            .append("\">");

                numeroInformes ++;
            }


            // ESTADO is 0 for exactly one report and 1 for any other count, zero included.
            codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"ESTADO\" VALUE=\"")
                        .append( (numeroInformes==1)?"0":"1" )
                        .append("\">");

            codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"FORMATO\" VALUE=\"")
                       .append( formato )
                       .append("\">");

            if( guardarComo )
            {
            	codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"")
                       	  .append( "GUARDARCOMO" )
                       	  .append("\" VALUE=\"true\">");
			}

            if( nombreFicheroGuardar != null || "".equals(nombreFicheroGuardar) )
            {
            	codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"")
                       	  .append( "NOMFICHGUARDARCOMO" )
                       	  .append("\" VALUE=\"")
                       	  .append( nombreFicheroGuardar )
                       	  .append("\">");
			}

			// Los parámetros de cada informe los escribe la clase TagParamInforme

            pageContext.getOut().println( codigoHTML.toString() );

            // The body is evaluated so that nested TagParamInforme tags write their hidden inputs
            // inside this form before doEndTag closes it.
            return EVAL_BODY_INCLUDE;

        }
        catch(Exception ex)
        {
            // Only the exception's text survives here; the original cause is not attached.
            throw new JspTagException(ESTA_CLASE+": "+ex.toString());
        }
    } // doStart(





	/**
	   doEndTag: Escribe la etiqueta del bot&oacute;n
   */
    public int doEndTag()
    throws JspTagException
    {
		try
		{
			imagen = ((imagen != null) && (!"".equals(imagen))) ? imagen : "images/imprimir.gif";

			// Si no se indica bundle se toma el alias del bundle por defecto
			bundle = ((bundle != null) && (!"".equals(bundle)))
							? bundle
							: ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias();

			// An alias is replaced by its bundle path. A name that is not a known alias is kept as
			// given.
			String bundleComprobado = "";
			if( BundleTextosTraducidos.isAlias(bundle) )
			{
				bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
			}

			bundle = ( (bundle == null) || !bundleComprobado.equals("") )
						? bundleComprobado
						: bundle;

			String tradTextoInformativo = BundleTextosTraducidos.getTextoDeAtributoOClave(
                                                                    textoInformativo,
                                                                    claveTextoInformativo,
                                                                    bundle,
                                                                    "fracc.tags.botonInforme.btn.emitir.descripcion",
                                                                    ConfiguracionI18N.getConfiguracionI18N()
                                                                    		.getBundle("FRACCBundle").getNombreBase(),
							                                        false );

			String tradTitulo = BundleTextosTraducidos.getTextoDeAtributoOClave(
                                                                    titulo,
                                                                    claveTitulo,
                                                                    bundle,
                                                                    "fracc.tags.botonInforme.btn.emitir.literal",
                                                                    ConfiguracionI18N.getConfiguracionI18N()
                                                                    		.getBundle("FRACCBundle").getNombreBase(),
							                                        false );


			StringBuffer codigoHTML = new StringBuffer("");


			// This closes the form opened in doStartTag. The link below sits outside the form and
			// reaches it by name through document.forms.
			codigoHTML.append("\n</FORM>");

			// With botonera the link goes in a table cell, so the tag must then be placed inside a
			// table row.
			if( botonera ){
				codigoHTML.append("\n<TD WIDTH=\"60\" ALIGN=CENTER>");
			}

			codigoHTML.append("\n<A HREF=\"javascript:evaluarYEnviarDatosForm(document.forms['")
					  .append(nombreFormulario)
					  .append("']");

			// This second argument of evaluarYEnviarDatosForm tells whether the report window
			// opens maximized.
			if( maximizarVentana ) {
				codigoHTML.append(",true");
			} else {
				codigoHTML.append(",false");
			}

			codigoHTML.append(");\"")
					  .append(" onmouseover=\"window.status='")
					  .append(tradTextoInformativo)
					  .append("';return true;\" onmouseout=\"window.status=' ';return true;\" ");

			if (onClick != null)
			{
				// The script is prefixed with return, so when it yields false the link does not
				// fire.
				codigoHTML.append(" onClick=\"return ")
						  .append(onClick)
                          .append("\"");
			}

			codigoHTML.append(">");
			codigoHTML.append("\n<IMG SRC=\"");
			codigoHTML.append(imagen);
			codigoHTML.append("\" BORDER=0 title=\"");
			codigoHTML.append(tradTitulo);
			codigoHTML.append("\"/>");
			codigoHTML.append("</A>");

			if( botonera ) {
				codigoHTML.append("\n<BR/>")
						  .append( BundleTextosTraducidos.getTexto(
                                                            ConfiguracionI18N.getConfiguracionI18N()
                                                                    .getBundle("FRACCBundle").getNombreBase(),
                                                            "fracc.tags.botonInforme.btn.emitir.literal") )
						  .append("</TD>");
			}

			pageContext.getOut().print(codigoHTML);

			return EVAL_PAGE;
		}
		catch(Exception ex)
		{
			throw new JspTagException(ESTA_CLASE + ": " + ex.getMessage());
		}
    } // FIN doEndTag


	public void setNombresInformes(String nombres)
	{
		nombresInformes = nombres;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public void setTextoInformativo(String textoInformativo) {
		this.textoInformativo = textoInformativo;
	}

	public void setBotonera(Boolean botonera) {
		this.botonera = botonera;
	}

	public void setMaximizarVentana(Boolean maximizarVentana) {
		this.maximizarVentana = maximizarVentana;
	}

	public void setGuardarComo(Boolean guardarComo) {
		this.guardarComo = guardarComo;
	}

	public void setNombreFicheroGuardar(String nombreFicheroGuardar) {
		this.nombreFicheroGuardar = nombreFicheroGuardar;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public void setClaveTitulo(String claveTitulo) {
		this.claveTitulo = claveTitulo;
	}

	public void setClaveTextoInformativo(String claveTextoInformativo) {
		this.claveTextoInformativo = claveTextoInformativo;
	}

} // FIN de TagBotonInforme
