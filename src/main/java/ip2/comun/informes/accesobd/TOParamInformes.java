package ip2.comun.informes.accesobd;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaInformes;

/**
 * Descripci&oacute;n:
 * Objeto encargado de almacenar par&aacute;metros globales para
 * la ejecuci&oacute;n y gesti&oacute;n de informes.
 */
public class TOParamInformes
{
    /** Constante con el nombre de la clase */
    private static final String ESTA_CLASE=TOParamInformes.class.getName();

    //Variables miembro
    /** URL del servidor de informes donde est&aacute; instalado
     * el motor de impresi&oacute;n */
    private String urlComun;
    /** Clave de configuraci&oacute;n del servidor de informes */
    private String clave;
    /** Directorio temporal donde se generar&aacute;n los informes */
    private String dirTemporal;

    /**
     * Constructor de TOParamInformes. Se encarga de recuperar los par&aacute;metros
     * globales para la ejecuci&oacute;n y gesti&oacute;n de informes<br>
     * @throws ExcepcionTecnicaInformes Excepci&oacute;n que se lanzar&iacute;a
     * si se produce alg&uacute;n error en la recuperaci&oacute;n de
     * los par&aacute;metros
     */
    public TOParamInformes() throws ExcepcionTecnicaInformes
	{
		//Recuperar clave de configuracion servidor de informes
		try
		{
			clave=ComponenteConfiguracion.getInstancia()
				.getParametro("CLAVE_CONFIG_INF");
		}
		catch(ExcepcionTecnicaAccesoRecursos etAR)
		{
			String[] atribs=new String[] {"CLAVE_CONFIG_INF"};
			throw new ExcepcionTecnicaInformes(
				"FRACC.GIN.TEC.001", atribs,
				ESTA_CLASE, "TOParamInformes()", etAR,"");
		}

		//Recuperar URL del servidor de informes donde
		//se instala el motor de impresi&oacute;n
		try
		{
			urlComun=ComponenteConfiguracion.getInstancia()
				.getParametro("URL_COMUN_INF");
		}
		catch(ExcepcionTecnicaAccesoRecursos etAR)
		{
			String[] atribs=new String[] {"URL_COMUN_INF"};
			throw new ExcepcionTecnicaInformes(
				"FRACC.GIN.TEC.001", atribs,
				ESTA_CLASE, "TOParamInformes()", etAR,"");
		}

		//Recuperar el directorio temporal donde se generaran los informes
		try
		{
			dirTemporal=ComponenteConfiguracion.getInstancia()
				.getParametro("DIR_TEMPORAL_INF");
		}
		catch(ExcepcionTecnicaAccesoRecursos etAR)
		{
			String[] atribs=new String[] {"DIR_TEMPORAL_INF"};
			throw new ExcepcionTecnicaInformes(
				"FRACC.GIN.TEC.001", atribs,
				ESTA_CLASE, "TOParamInformes()", etAR,"");
		}
	}

		/**
		* M&eacute;todo accesor que devuelve la URL del servidor de informes
		* donde se instala el motor de impresi&oacute;n
		* @return la urlComun
		*/
		public String getUrlComun() {
			return urlComun;
		}

		/********************************************************************************/

		/**
		* M&eacute;todo accesor que devuelve la clave de configuraci&oacute;n
		* del servidor de informes
		* @return la clave
		*/
		public String getClave() {
			return clave;
		}

		/********************************************************************************/

		/**
		* M&eacute;todo accesor que devuelve el directorio temporal donde
		* se generar&aacute;n los informes
		* @return el dirTemporal
		*/
		public String getDirTemporal() {
			return dirTemporal;
		}

		/********************************************************************************/

}
