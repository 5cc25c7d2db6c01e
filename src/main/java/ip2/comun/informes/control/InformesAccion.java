package ip2.comun.informes.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaInformes;
import ip2.comun.informes.negocio.ControladorInformes;
import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Descripci&oacute;n: Clase encargada de la generaci&oacute;n de informes
 * utilizando el motor de impresi&oacute;n<br>
 */
public class InformesAccion implements IAccion
{
    /** Constante con el nombre de la clase */
    private static final String ESTA_CLASE = InformesAccion.class.getName();

    /** Estado 0: generar un informe */
    private static final int E_INFORME = 0;
    /** Estado 1: generar una fusi&oacute;n de informes */
    private static final int E_INFORMES_FUSION = 1;

    //Variables miembro
    private String formato = "pdf";
    private String mimeType = "application/pdf";
    private String extension = ".pdf";


    /**
     * Implementaci&oacute;n del m&eacute;todo ejecutar de
     * la interfaz IAccion
     * Realiza la acci&oacute;n correspondiente al caso de uso
     * pero en el n&uacute;mero de estado especificado por el par&aacute;metro
     * @param peticion objeto con lo valores suministrados al servlet
     * @param respuesta objeto con datos para devolver a la interfaz
     * @param estado indica la parte correspondiente del caso de uso a ejecutar
     * @throws Throwable - ExcepFuncional
     */
    @Override
    public void ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta,
    		int estado) throws Throwable
    {
    	//	Beans
    	BeanGenerico obj;

		//lleva los datos a pasar al jsp y en el construir
		//la respuesta al cliente
		obj = new BeanGenerico();
		try
		{
			// recuperar la clave de la sesion
			HttpSession sesion = peticion.getSession(false);

			String claveEncriptado = CifradorGestor.claveSesion(sesion);

			//Establecer formato, mimeType y extension segun la peticion
			setFormatoMimeTypeYExtension(peticion);

			//objeto controlador informes
			ControladorInformes controladorInf = new ControladorInformes();

			//numero de informes que voy a ejecutar
			int numInformes = Integer.parseInt(peticion.getParameter("NUMINFORMES"));
			String guardarComo = peticion.getParameter("GUARDARCOMO");
			String nombreFicheroGuardarComo = peticion.getParameter("NOMFICHGUARDARCOMO");
			boolean quiereGuardarComo = (guardarComo!=null && guardarComo.equalsIgnoreCase("true"));
			if (quiereGuardarComo && (nombreFicheroGuardarComo==null || nombreFicheroGuardarComo.equals(""))) {
				nombreFicheroGuardarComo = new StringBuffer("informe").append(extension).toString();
			}

			switch (estado) {

			    case E_INFORME:
					//------------------------------------------------------
			    	//Acci&oacute;n para generar un informe no fusionado
			    	//------------------------------------------------------

			    	//Paso 1:obtener nombre del informe
					String paramNombreInforme = new StringBuffer("INFORME").append(numInformes).toString();
					String nombreInforme = peticion.getParameter(paramNombreInforme);
					if (nombreInforme==null) {
						//no se indicaron informes a generar
						throw new ExcepcionFuncional(
		    					"FRACC.GIN.FUN.001", ESTA_CLASE,
		    					"ejecutar", "No se indicaron informes a generar");
					} else {
						try {
							//Paso 2: generar la cadena de parametros de la llamada
							String paramsEjecucionInf = getParamsEjecucionInforme(peticion, nombreInforme, 1, claveEncriptado);

							//Paso 3: generar la url del informe
							String usuario = (String) sesion.getAttribute("NombreUsu");
							String urlInforme = controladorInf.construirURLInforme(nombreInforme, formato, paramsEjecucionInf, usuario);

							//Paso 4: a&ntilde;adir el objeto TODocumento
							TODocumento doc = new TODocumento(urlInforme);
							doc.setContentType(mimeType);
							if (quiereGuardarComo) {
								doc.setInline(false);
								doc.setFileName(nombreFicheroGuardarComo);
							} else {
								doc.setInline(true);
							}
							obj.setObjeto("DOCREDIRECT", doc);

						} catch (ExcepcionTecnicaInformes etInf) {
							throw new ExcepcionFuncional(
			    					"FRACC.GIN.FUN.001", ESTA_CLASE,
			    					"ejecutar", etInf, "Problema al generar un informe");
						}
					}
			    	break;

			    case E_INFORMES_FUSION:
					//------------------------------------------------------
			    	//Acci&oacute;n para generar una fusi&oacute;n de informes
			    	//------------------------------------------------------

			    	//Paso 1:obtener nombres de los informes
					String[] nombresInformes = new String[numInformes];
					for (int i=1; i<(numInformes+1); i++) {
						nombresInformes[i-1] = peticion.getParameter("INFORME" + i);
						if (nombresInformes[i-1]==null) {
							//no se indicaron informes a generar
							throw new ExcepcionFuncional(
			    					"FRACC.GIN.FUN.001", ESTA_CLASE,
			    					"ejecutar", "No se indicaron informes a generar");
						}
					}

					//Paso 2: generar la cadena de parametros de la llamada
					//y generar la url de llamada
					String[] urlsInformes = new String[nombresInformes.length];
					try {
						String usuario = (String) sesion.getAttribute("NombreUsu");
						String[] nombresFicherosInformesGenerados = new String[nombresInformes.length];
						for (int i=0; i<nombresInformes.length; i++) {
							nombresFicherosInformesGenerados[i] = controladorInf.creaNombreUnicoFichero(nombresInformes[i],extension);
							String paramsEjecucionInf = getParamsEjecucionInforme(peticion, nombresInformes[i], (i+1), claveEncriptado);
							urlsInformes[i] = controladorInf.construirURLInforme(
									nombresInformes[i],	formato, paramsEjecucionInf, nombresFicherosInformesGenerados[i], usuario);
						}

						//Paso 3: ejecutar las urls de los informes
						controladorInf.ejecutarUrlsFusionInformes(urlsInformes);

						//Paso 4: generar el informe fusionado
						String nombreFichInfFusionado = controladorInf.fusionarInformesEjecutados(nombresFicherosInformesGenerados, formato);

						//Paso 5: a&ntilde;adir el objeto TODocumento
						TODocumento doc = new TODocumento(nombreFichInfFusionado);
						doc.setContentType(mimeType);
						if (quiereGuardarComo) {
							doc.setInline(false);
							doc.setFileName(nombreFicheroGuardarComo);
						} else {
							doc.setInline(true);
						}
						obj.setObjeto("DOCREDIRECT", doc);
					} catch (ExcepcionTecnicaInformes etInf) {
						throw new ExcepcionFuncional(
		    					"FRACC.GIN.FUN.001", ESTA_CLASE,
		    					"ejecutar", etInf, "Problema al generar una fusi\u00f3n de  informes");
					}

			    	break;

			    //Estado no existente
			    default:
					StringBuffer info = new StringBuffer("El estado ");
					info.append(String.valueOf(estado)).append(" no existe para esta acci\u00f3n");
					Object[] args={String.valueOf(estado)};
					throw new ExcepcionFuncional(
							"FRACC.CAP.FUN.000", ESTA_CLASE,
								"ejecutar()", args,	info.toString());
			}

		}
		finally
		{
			//situar el objeto bean en el atributo de la petici&oacute;n
			peticion.setAttribute("Bean", obj);
		}
	}


	/*****************************************************************************/

	/**
	* Metodo que obtiene la cadena de parametros de la llamada
	* a partir de los parametros de la request y exclusivamente
	* los pertenecientes al informe
	* @param peticion objeto Request que contiene los datos
	*         recogidos en el formulario
	* @param informe nombre del informe del que queremos obtener los parametros
	* @param numInforme numero de informe dentro del total
	* @param claveEncriptado clave para descifrar los parametros cifrados
	* @return cadena con los parametros de la llamada al informe
	*/
	private String getParamsEjecucionInforme(HttpServletRequest peticion, String informe, int numInforme, String claveEncriptado) {
		StringBuffer parametrosEjecucionInforme = new StringBuffer("");
		String separador = new StringBuffer("_").append(String.valueOf(numInforme)).append("_").toString();
		String cadenaBuscada = new StringBuffer(informe).append(separador).toString();
		//obtener los nombres de los parametros
		for (Enumeration parametros = peticion.getParameterNames(); parametros.hasMoreElements();) {
			//Obtener nombre del parametro de la llamada actual
			String nombre = (String)parametros.nextElement();

			//si es un parametro propio del informe, es decir lleva el nombre
			//del mismo y el separador, se a&ntilde;ade a la cadena de parametros
			//con el nombre que sigue al separador
			if (nombre.indexOf(cadenaBuscada)!=-1 && !nombre.startsWith("CRFR__")) {
				int indicadorSeparadorNomInfParamInf = nombre.indexOf(separador) + separador.length();
				String nombreParam = nombre.substring(indicadorSeparadorNomInfParamInf);
				String valor = peticion.getParameter(nombre);
				if ( nombre.startsWith("CYPH__") ) {
					valor = CifradorFRACC.decrypt(peticion.getParameter(nombre), claveEncriptado);
				}
				//a&ntilde;adir parametro
				parametrosEjecucionInforme.append("&")
											.append(UtilidadesHTTP.urlEncode(nombreParam))
											.append("=")
											.append(UtilidadesHTTP.urlEncode(valor));
			}
		}

		return parametrosEjecucionInforme.toString();
	}



	/*****************************************************************************/

	/**
	* M&eacute;todo que establece el formato, el mimeType y la extensi&oacute;n
	* correspondientes al formato especificado para la llamada del informe
	* @param peticion objeto Request que contiene los datos
	*          recogidos en el formulario
	*/
	private void setFormatoMimeTypeYExtension(HttpServletRequest peticion) {
		String format = peticion.getParameter("FORMATO");
		if ( (format!=null) && (!format.equals("")) ) {
			if ( format.equalsIgnoreCase("rtf") ) {
				formato = "rtf";
				mimeType = "application/msword";
				extension = ".rtf";
			} else if ( format.equalsIgnoreCase("delimited") ){
				formato = "delimited";
				mimeType = "application/vnd.ms-excel";
				extension = ".xls";
			} else if ( format.equalsIgnoreCase("SPREADSHEET") ) {
				formato = "SPREADSHEET";
				mimeType = "application/vnd.ms-excel";
				extension = ".xls";
			}  else if ( format.equalsIgnoreCase("ENHANCEDSPREADSHEET") ) {
				formato = "ENHANCEDSPREADSHEET";
				mimeType = "application/vnd.ms-excel";
				extension = ".xls";
			} else if ( format.equalsIgnoreCase("pdf") ){
				formato = "pdf";
				mimeType = "application/pdf";
				extension = ".pdf";
			}
		}
	}

}
