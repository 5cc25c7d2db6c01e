/*
 * Defines a configuration store for the services. Parameters are addressed by service, information
 * system, application and parameter name. Further levels hold per-service defaults and global
 * defaults. The store also supports adding, renaming and removing information systems and
 * applications under a service, removing an application's certificate, and listing AAA seals.
 */
package es.cylenia.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.CompiladoWS.SelloAAA;

/**
 * Fichero de configuraci&oacute;n de los servicios: par&aacute;metros por servicio, sistema de
 * informaci&oacute;n y aplicaci&oacute;n, valores por defecto, altas, bajas y cambios de sistemas y
 * aplicaciones, y sellos AAA.
 */
public interface XMLIniInterfaz {

	/**
	 * This method needs the full service, system, application and parameter key, whereas the
	 * default getters below need only a service name, or none.
	 */
	String getParameter(String serviceName, String informationSystemId, String applicationId, String parameterName) throws Exception;

	String getServiceDefaultParameter(String serviceName, String parameterName);

	String getIniDefaultParameter(String parameterName);

	void setParameter(String serviceName, String informationSystemId, String applicationId, String parameterName, String parameterValue) throws Exception;

	void setServiceDefaultParameter(String serviceName, String parameterName, String parameterValue) throws SIAException;

	void setIniDefaultParameter(String parameterName, String parameterValue) throws Exception;

	/**
	 * This takes the same four-part key as getParameter and is kept as a separate lookup for
	 * ciphered values.
	 */
	String getCipheredParameter(String serviceName, String informationSystemId, String applicationId, String parameterName) throws Exception;

	String[] getServicios();

	/**
	 * The listing methods narrow step by step: services, then the systems of a service, then the
	 * applications of a service and system.
	 */
	String[] getSistemasInformacion(String servicio);

	String[] getAplicaciones(String servicio, String sistemaInformacion);

	void anadirAplicacion(String servicio, String sistemaInformacion, String aplicacion) throws Exception;

	void anadirSistema(String servicio, String sistemaInformacion) throws Exception;

	void borrarSistema(String servicio, String sistemaInformacion) throws Exception;

	void borrarAplicacion(String servicio, String sistemaInformacion, String aplicacion) throws Exception;

	void borrarCertificado(String servicio, String sistemaInformacion, String aplicacion) throws Exception;

	/**
	 * A rename is addressed by the old name, and the new name replaces it under the same service
	 * and system.
	 */
	void modificarAplicacion(String servicio, String sistemaInformacion, String aplicacionAntiguoNombre, String aplicacionNuevoNombre) throws Exception;

	void modificarSistema(String servicio, String sistemaAntiguoNombre, String sistemaNuevoNombre) throws Exception;

	/**
	 * Seals are looked up by service and information system only, with no application level.
	 */
	SelloAAA[] obtenerSellosAAA(String serviceName, String informationSystemId);
}
