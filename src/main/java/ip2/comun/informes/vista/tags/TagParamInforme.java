package ip2.comun.informes.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
	Genera un parámetro para un bot&oacute;n de generaci&oacute;n de informe. Este parámetro se insertará como un parámetro HIDDEN ENCRIPTADO.
 */
public class TagParamInforme extends TagSupport
{
	/** Nombre completo de esta Clase.
	 */
	private static final String ESTA_CLASE
	= TagParamInforme.class.getName();

    String nombreParam;
    String valorParam;
    String aplicaAInformes;

	/**
	 * Set in doStartTag. doEndTag relies on it, and on the array below, having been filled there
	 * first.
	 */
	private TagBotonInforme tagPadre;
	private String[][] arrayConTodosLosNombresDeInformes;

 	/**
        <p>doStartTag: Comprueba el tag padre y los informes a los que aplica el parámetro.</p>
    */
    public int doStartTag()
            throws JspTagException
    {
        try
        {
        	// Obtener referencia al tag padre
			tagPadre = (TagBotonInforme) findAncestorWithClass(this, TagBotonInforme.class);

			// Parameters only make sense inside a report button, and outside one the tag fails at
			// once.
			if( tagPadre == null ){
			  throw new JspTagException("TagParamInforme: Este tag debe estar dentro del Tag TagBotonInforme");
			}

			// Convertir los nombres de los informes en un array
			arrayConTodosLosNombresDeInformes = getArrayConTodosLosNombresDeInformes();

			//Si el atributo aplica a informes no tiene valor
			if(aplicaAInformes == null)
			{
				//Verificamos que el padre no tenga más de un informe.
				if (tagPadre.nombresInformes.indexOf(",") != -1)
				{
					// The check only looks for a comma in the parent list, so with several reports
					// the target must be given explicitly.
					throw new JspTagException("TagParamInforme: Se han indicado varios informes en el tag TagBotonInforme, pero no se ha asignado ningún valor al atributo aplicaAInformes");
				}
				else
				{
					// With a single report the parameter applies to report 1.
					aplicaAInformes = "1";
				}
			}

			return SKIP_BODY;

        }
        catch(Exception ex)
        {
            // JspTagExceptions thrown above are caught here too and rewrapped with the class name
            // in front of their message.
            throw new JspTagException(ESTA_CLASE + ": " + ex.getMessage());
        }
    } // doStart(



	/**
	   doEndTag: Escribe los parámetros HIDDEN del informe
   */
    public int doEndTag()
    throws JspTagException
    {
		try
		{

			StringBuffer codigoHTML = new StringBuffer();
			// Recuperar los informes a los que aplica este param
			String[][] listaNombresDeInformes = convertirNumerosANombresInformes(aplicaAInformes);


			// One group of inputs is written per target report. A number repeated in
			// aplicaAInformes writes the same inputs twice.
			for( int i=0; i<listaNombresDeInformes.length; i++ ){

				String informe = listaNombresDeInformes[i][0];

				// En el caso en que el valor sea una sentencia javascript (se define por comenzar por 'javascript:')
				// no encriptaremos el valor...
				if (valorParam.startsWith("javascript:"))
				{
					// Values starting with javascript: go in clear under the CRFR__ prefix. Names
					// follow prefix, report, position and parameter, as in
					// CRFR__Partes/prueba.pdf_2_id.
					codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"")
							  .append( "CRFR__" )
							  .append( informe )
							  .append("_")
							  .append(listaNombresDeInformes[i][1])
							  .append("_")
							  .append(nombreParam)
							  .append("\" VALUE=\"")
							  .append( valorParam )
							  .append("\">");


				}


				codigoHTML.append("\n<INPUT TYPE=\"HIDDEN\" NAME=\"");

				// Si es una sentencia que comienza por javascript NO colocar el prefijo de encriptado...
				if (!valorParam.startsWith("javascript:"))
					codigoHTML.append("CYPH__");

				codigoHTML.append(informe)
						  .append("_")
						  .append(listaNombresDeInformes[i][1])
						  .append("_")
						  .append(nombreParam)
						  .append("\" VALUE=\"");

				// Valor parametro ENCRIPTADO con la clave de la sesion
				 if (!valorParam.startsWith("javascript:"))
				 {
				 					// The key is the session's own secret, so the page needs an
				 					// HTTP session.
				 					String valorParamEncriptado =
									CifradorFRACC.encrypt( valorParam,
														CifradorGestor.claveSesion(pageContext.getSession()),
														false
									  );

									codigoHTML.append( valorParamEncriptado );


				 }

				codigoHTML.append("\">");

			}

			pageContext.getOut().print(codigoHTML);

			return EVAL_PAGE;

		}
		catch(Exception ex)
		{
			throw new JspTagException(ESTA_CLASE + ": " + ex.getMessage());
		}
    } // FIN doEndTag


	public void setNombreParam(String nombreParam) {
		this.nombreParam = nombreParam;
	}

	public void setValorParam(String valorParam) {
		this.valorParam = valorParam;
	}

	public void setAplicaAInformes(String aplicaAInformes) {
		this.aplicaAInformes = aplicaAInformes;
	}

	/** Convierte la lista de números de informe separados por coma en los nombres de
        informes especificados en el Tag padre en la propiedad 'nombresInformes' y los
        devuelve en un array de Strings con formato [n][2]
        donde en la columna 0 se almacena el nombre del informe con su extensión
        y en la columna 1 el número que éste ocupa en el conjunto de nombres del tag
        padre.
     */
    private String[][] convertirNumerosANombresInformes(String listaNumeros)

    throws JspTagException {
		String[][] arrayNombresInformes = null;

		try {

			StringTokenizer listaNumInformesDelim = new StringTokenizer(listaNumeros,",");

			arrayNombresInformes = new String[listaNumInformesDelim.countTokens()][2];

			// Almacenar en el array cada uno de los nombres de los informes especificados
			int contador=0;
			while( listaNumInformesDelim.hasMoreTokens() ) {

			   // Numbers are 1-based, so "2, 4" selects rows 1 and 3. Zero or a number past the
			   // list ends in ArrayIndexOutOfBoundsException, reported as JspTagException.
			   // Non-numeric text throws NumberFormatException, which doEndTag catches.
			   int numInforme = Integer.parseInt(listaNumInformesDelim.nextToken().trim())-1;

			   arrayNombresInformes[contador][0] = arrayConTodosLosNombresDeInformes[numInforme][0] ;
			   arrayNombresInformes[contador][1] = arrayConTodosLosNombresDeInformes[numInforme][1] ;

			   contador++;
			}

			return arrayNombresInformes;

		} catch( ArrayIndexOutOfBoundsException excep ) {
	       throw new JspTagException("TagParamInforme: Algún dato incluido en los atributos no es correcto. Mensaje devuelto por la excepción->"+excep.getMessage());
        }
    } // FIN de convertirNumerosANombresInformes



    /** Recupera los nombres separados por coma que se han asociado y los devuelve
        en un array de Strings. El array es de tamaño n rows y dos columnas; en su subíndice
        i contiene el nombre que ocupa la posición i en el conjunto de nombres que
        le han sido asignados a esta clase y su número de orden empezando en 1. Ejemplo:

        nombresInformes="InfBdSol.rep, Partes/prueba.pdf , generaPartesServicio.rep,  Cert/actaDisponibilidad.pdf"
        return = [["InfBdSol.rep","1"],["Partes/prueba.pdf","2"],["generaPartesServicio.rep","3"],["Cert/actaDisponibilidad.pdf","4"]]
     */
    private String[][] getArrayConTodosLosNombresDeInformes()

    throws JspTagException {
		String[][] arrayTodosLosNombresDeInformes = null;

		try {

			StringTokenizer listaNomInformesDelim = new StringTokenizer(tagPadre.nombresInformes,",");

			arrayTodosLosNombresDeInformes = new String[listaNomInformesDelim.countTokens()][2];

			// Almacenar en el array cada uno de los nombres de los informes especificados
			int contadorDeFicheros=0;
			while( listaNomInformesDelim.hasMoreTokens() ) {

			   // Names are tokenized and trimmed the same way as in TagBotonInforme, so position n
			   // here matches the INFORMEn field there.
			   arrayTodosLosNombresDeInformes[contadorDeFicheros][0] = listaNomInformesDelim.nextToken().trim() ;
			   arrayTodosLosNombresDeInformes[contadorDeFicheros][1] = String.valueOf(contadorDeFicheros+1) ;

			   contadorDeFicheros++;
			}

			return arrayTodosLosNombresDeInformes;

		} catch( ArrayIndexOutOfBoundsException excep ) {
	       throw new JspTagException("TagParamInforme: Algún dato incluido en los atributos no es correcto. Mensaje devuelto por la excepción->"+excep.getMessage());
        }
    } // FIN de getArrayConTodosLosNombresDeInformes


} // FIN de TagParamInforme
