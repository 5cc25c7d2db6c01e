package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.cliente.CompiladoWS.ExpedienteInsideInfo;
import es.cylenia.cliente.CompiladoWS.ResultadoPuestaDisposicionENI;
import es.cylenia.cliente.CompiladoWS.ResultadoSGIFE;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosExp;
import es.cylenia.cliente.impl.ENIExpedientesComun;
import es.cylenia.comunes.SGIFEException;

import java.math.BigInteger;

/**
 * Final facade over ENIExpedientesComun; every method delegates unchanged and declares
 * SGIFEException.
 */
public final class ENIExpedientes extends ENIExpedientesComun {

	/**
	 * Unlike ENIDocumentos, this constructor takes usuario0 and passw0 rather than sistema and
	 * aplicacion.
	 */
	public ENIExpedientes(String usuario0, String passw0) {
		super(usuario0, passw0);
	}

	/**
	 * Credentials are left to the superclass default constructor.
	 */
	public ENIExpedientes() {
	}

	/**
	 * Añade la url del servicio en caso de no querer acogerte al fichero por
	 * defecto.
	 * 
	 * @param url
	 *            Codebase, host, contexto... del servicio web.
	 */
	@Override
	public void establecerURLServicio(String url) {
		super.establecerURLServicio(url);
	}

	/**
	 * Apertura de un expediente.
	 * 
	 * @param meExp
	 *            - Metadatos de Expediente
	 * @param mea
	 *            - Informacion del objeto de metadatos adicionales.
	 * @param reto
	 *            - Reto (firma impresa)
	 * @param rrfI
	 *            - Respuesta (firma impresa)
	 * @return
	 */
	@Override
	public ResultadoSGIFE aperturaExpediente(TipoMetadatosExp meExp,
			TipoMetadatosAdicionales mea, String reto, String rrfI)
			throws SGIFEException {
		// meExp, mea, reto and rrfI are forwarded in this order; reto and rrfI are both Strings,
		// so a swap would still compile.
		return super.aperturaExpediente(meExp, mea, reto, rrfI);

	}

	/**
	 * Permite vincular una carpeta a un expediente
	 * 
	 * @param identificadorExpediente
	 *            Codigo Seguro de Verificacion del Expediente
	 * @param identificadorCarpeta
	 *            Identificador de la Carpeta
	 * @param identificadorUsuario
	 *            Usuario del Alta del Documento asociado a una Carpeta
	 */
	@Override
	public String altaCarpetaEnExpediente(String identificadorExpediente,
			String identificadorCarpeta, String identificadorUsuario)
			throws SGIFEException {
		// identificadorCarpeta is a String here, while altaCarpetaEnCarpeta and
		// borrarCarpetaEnExpediente take folder ids as long.
		return super.altaCarpetaEnExpediente(identificadorExpediente,
				identificadorCarpeta, identificadorUsuario);
	}

	/**
	 * Permite asociar una carpeta a un expediente.
	 * 
	 * @param identificadorExpediente
	 *            Codigo Seguro de Verificacion del Expediente.
	 * @param identificadorCarpetaPadre
	 *            Identificador de la Carpeta Padre.
	 * @param nombreCarpeta
	 *            El nombre de la carpeta
	 * @param identificadorUsuario
	 *            Usuario del Alta del Documento asociado a una Carpeta.
	 * @return String
	 */
	@Override
	public String altaCarpetaEnCarpeta(String identificadorExpediente,
			long identificadorCarpetaPadre, String nombreCarpeta,
			String identificadorUsuario) throws SGIFEException {
		// identificadorCarpetaPadre is a primitive long, so it can never be null; the parent
		// folder must be given by number.
		return super.altaCarpetaEnCarpeta(identificadorExpediente,
				identificadorCarpetaPadre, nombreCarpeta, identificadorUsuario);
	}

	/**
	 * Permite borrar una carpeta de un expediente.
	 * 
	 * @param identificadorExpediente
	 *            Codigo Seguro de Verificacion del Expediente.
	 * @param identificadorCarpeta
	 *            Identificador de la Carpeta.
	 * @param identificadorUsuario
	 *            Usuario del Alta del Documento asociado a una Carpeta.
	 * @return String
	 */
	@Override
	public String borrarCarpetaEnExpediente(String identificadorExpediente,
			long identificadorCarpeta, String identificadorUsuario)
			throws SGIFEException {
		// The folder id is a long here too; the String result is returned as the superclass builds
		// it.
		return super.borrarCarpetaEnExpediente(identificadorExpediente,
				identificadorCarpeta, identificadorUsuario);
	}

	/**
	 * Permite vincular un documento a un expediente
	 * 
	 * @param identificadorExpediente
	 *            Codigo Seguro de Verificacion del Expediente.
	 * @param identificadorDocumento
	 *            Identificador de Documento.
	 * @param identificadorUsuario
	 *            Usuario del Alta del Documento asociado a una Carpeta.
	 * @return ExpedienteInsideInfo Documento a Asociar a un Expediente
	 */
	@Override
	public ExpedienteInsideInfo vincularDocumentosEnExpediente(
			String identificadorExpediente, String identificadorDocumento,
			String identificadorUsuario) throws SGIFEException {
		return super.vincularDocumentosEnExpediente(identificadorExpediente,
				identificadorDocumento, identificadorUsuario);
	}

	/**
	 * @param identificadorExpediente
	 *            Codigo Seguro de Verificacion del Expediente
	 * @param estado
	 * @return
	 */
	@Override
	public ExpedienteInsideInfo cambiarEstadoExpediente(
			String identificadorExpediente, EnumEstadoExpediente estado)
			throws SGIFEException {
		// estado is an enum, so only its defined values can be passed.
		return super.cambiarEstadoExpediente(identificadorExpediente, estado);
	}

	/**
	 * Permite poner a disposicion un expediente
	 * 
	 * @param autenticacion
	 *            - autentificación de los datos enviados
	 * @param identificadorExpediente
	 *            - Codigo Seguro de Verificacion del Expediente
	 * @param version
	 *            - version del metodo
	 * @param estado
	 *            - modo de generacion de documentos
	 * @return resultado resultado con el expediente y su hash.
	 */
	@Override
	public ResultadoPuestaDisposicionENI puestaDisposicionENI(
			AutenticacionSGIFE autenticacion, String identificadorExpediente,
			BigInteger version, BigInteger estado) throws SGIFEException {
		// version and estado are BigInteger and are forwarded without any range check.
		return super.puestaDisposicionENI(autenticacion,
				identificadorExpediente, version, estado);
	}
}
