/*
 * Exposes the consult operations of ConsultarComun as a final public API. Mostly it forwards each
 * call to the superclass and rethrows a GenericException as an SGIFEException that wraps it. A few
 * methods do their work locally instead: the two reducirDocHasta...Cliente methods call
 * TratamientoFirmas or UtilXAdES on the given bytes, and obtenerFormato asks ENIDetector. The PDF
 * methods differ only in which argument slot of obtenerPDFTransformado or obtenerPDFSincrono
 * receives the key, with the type fixed to PDFA.
 */
package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.CompiladoWS.Identificadores;
import es.cylenia.cliente.CompiladoWS.InfoDocConversion;
import es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF;
import es.cylenia.cliente.impl.ConsultarComun;
import es.cylenia.comunes.DocumentoEstFirmas;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.InfoDocumento;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.comunes.TratamientoFirmas;
import es.cylenia.comunes.UtilXAdES;
import es.cylenia.comunes.VisualizacionInfo;
import es.cylenia.core.exceptions.SIAException;

import ip3.sgife.utils.ENIDetector;

import java.util.Calendar;

public final class Consultar extends ConsultarComun {

	public Consultar() {
		super();
	}

	/**
	 * Contructor del servicio de consulta.
	 * @param _usuario, usuario de WSS
	 * @param _contra, contraseña del usuario
	 * @param _sistema, sistema a la que pertenece el usuario
	 * @param _aplicacion
	 */
	public Consultar(final String _usuario, final String _contra,
			final String _sistema, final String _aplicacion) {
		// Credentials and system identifiers are handed to ConsultarComun unchanged.
		super(_usuario, _contra, _sistema, _aplicacion);
	}

	/**
	 * Contructor del servicio de consulta.
	 * @param _usuario, usuario de WSS
	 * @param _contra, contraseña del usuario
	 * @param _sistema, sistema a la que pertenece el usuario
	 * @param _aplicacion
	 * @param _semilla
	 */
	public Consultar(final String _usuario, final String _contra,
			final String _sistema, final String _aplicacion, final String _semilla) {
		// Same as the four-argument constructor, plus a semilla value passed through.
		super(_usuario, _contra, _sistema, _aplicacion, _semilla);
	}

	/**
	 * Metodo que permite establecer una URL al cliente para Consultar
	 * @param url, URL al servicio web
	 */
	public void establecerURLServicioConsultar(final String url) {
		// Forwards to the superclass setter of the same name. The Buscar endpoint has its own
		// setter below.
		super.establecerURLServicioConsultar(url);
	}

	/**
	 * Metodo que permite establecer una URL al cliente para Buscar
	 * @param url, URL al servicio web
	 */
	public void establecerURLServicioBuscar(final String url) {
		super.establecerURLServicioBuscar(url);
	}

	public byte[] obtenerDocumentobyIDRepositorio(
			final String id,
			final String repositorio,
			final String semilla)
	throws GenericException {
		// Unlike most methods here, this one lets a GenericException through without wrapping, as
		// its signature declares.
		return super.obtenerDocumentobyIDRepositorio(id, repositorio, semilla);
	}

	public byte[] reducirDocHastaXAdESXL(final String identificador) throws SGIFEException {
		try {
			// Passes a fixed true flag to reducirUno, which callers cannot change.
			return super.reducirUno(identificador, true);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] reducirDocHastaXAdESBES(final String id) throws SGIFEException {
		try {
			// Same pattern as reducirDocHastaXAdESXL, but using reducirUnoXadesBes, again with the
			// flag fixed to true.
			return super.reducirUnoXadesBes(id, true);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] reducirDocHastaXAdESXLCliente(final byte[] doc) throws SGIFEException {
		try {
			// Works on the given bytes in this process without calling the service. An
			// SIAException is printed to standard error and then wrapped.
			return TratamientoFirmas.reducirXadesAtoXadesXl(doc);
		} catch (SIAException e) {
			e.printStackTrace();
			throw new SGIFEException(e);
		}
	}
	
	public byte[] reducirDocHastaXAdESBESCliente(final byte[] doc) throws SGIFEException {
		// There is no try block, so anything UtilXAdES.reducirDocHastaXAdESBES throws reaches the
		// caller as it is.
		return UtilXAdES.reducirDocHastaXAdESBES(doc);
	}

	public byte[] leerUnoNew(final String iDentificador) throws SGIFEException {
		try {
			// Prints the stack trace before wrapping, which leerUno does not do.
			return super.leerUnoNew(iDentificador);
		} catch (final GenericException e) {
			e.printStackTrace();
			throw new SGIFEException(e);
		}
	}
	
	public VisualizacionInfo leerUnoNewContenido(final String iDentificador) throws SGIFEException {
		try {
			// Wraps failures and prints the stack trace, the same way leerUnoNew does.
			return super.leerUnoNewContenido(iDentificador);
		} catch (final GenericException e) {
			e.printStackTrace();
			throw new SGIFEException(e);
		}
	}
	
	public DocumentoEstFirmas leerContenidoEstructuraFirmasUUID(final String uuid) throws SGIFEException {
		try {
			return super.leerContenidoEstructuraFirmasUUID(uuid);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}

	public InfoDocumento getDocumentoCompleto(final String iDentificador) throws SGIFEException {
		try {
			return super.getDocumentoCompleto(iDentificador);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String testMap (final String endPoint, final String certificado) throws SGIFEException {
		try {
			// The server variant wraps GenericException, while testMapCliente declares no checked
			// exception.
			return super.testMap(endPoint, certificado);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String testMapCliente (final String endPoint, final String certificado) {
		return super.testMapCliente(endPoint, certificado);
	}

	public boolean existeDocumento(final String iDentificador) throws SGIFEException {
		try {
			// Only the boolean from the superclass is returned. A GenericException becomes an
			// SGIFEException rather than false.
			return super.existeDocumento(iDentificador);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}

	public String[] buscar(final String paramextra, final String[] paramsistemas,
			final String oficina, final String dName, final String ethernet,
			final String ipAddr, final String mime, final String tipoFechado,
			final int tipoContenedor, final String fecha) throws SGIFEException {
		try {
			// All ten filters are passed through in the same order, with tipoContenedor as a plain
			// int.
			return super.buscar(paramextra, paramsistemas, oficina, dName, ethernet, ipAddr,
					mime, tipoFechado, tipoContenedor, fecha);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] obtenerPDFTransformadoPorLocalizador(final String localizador, final String token) throws SGIFEException {
		try {
			// obtenerPDFTransformado takes the key by position: localizador first, uuid second, id
			// third, with the unused ones null. For example, obtenerPDFTransformadoPorUuid("u",
			// "t") becomes obtenerPDFTransformado(null, "u", null, "PDFA", "t").
			return super.obtenerPDFTransformado(localizador, null, null, "PDFA", token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] obtenerPDFTransformadoPorUuid(final String uuid, final String token) throws SGIFEException {
		try {
			return super.obtenerPDFTransformado(null, uuid, null, "PDFA", token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] obtenerPDFTransformadoPorId(final String id, final String token) throws SGIFEException {
		try {
			return super.obtenerPDFTransformado(null, null, id, "PDFA", token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String obtenerUUIDAplic(final String id) throws SGIFEException {
		try {
			return super.obtenerUUIDAplic(id);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF (
			final String uuid, final Calendar fechaInicio, final Calendar fechaFin, final String dni, final String nombreUsuario) 
	throws SGIFEException {
		try {
			// The dates and filters are forwarded unchanged, and the array comes back exactly as
			// the superclass returns it.
			return super.consultarAccesoVisorPDF(uuid, fechaInicio, fechaFin, dni, nombreUsuario);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String obtenerLocalizador(final String id) throws SGIFEException {
		// Behaves like the other wrappers; the local variable only carries the value out of the
		// try block.
		String result = null;
		try {
			result = super.obtenerLocalizador(id);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}		
		return result;
	}
	
	public String obtenerUUIDByLocalizador(final String localizador) throws SGIFEException {
		try {
			return super.obtenerUUIDByLocalizador(localizador);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public InfoDocConversion[] obtenerInfoConversion(final Calendar fechaInicio, final Calendar fechaFin, final String uuid, final String estado) 
	throws SGIFEException {
		try {
			return super.obtenerInfoConversion(fechaInicio, fechaFin, uuid, estado);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String modificarEstadoDoc(final String uuid, final String estado) throws SGIFEException {
		try {
			return super.modificarEstadoDoc(uuid, estado);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String obtenerLocalizadorByUUID(final String uuid) throws SGIFEException {
		try {
			return super.obtenerLocalizadorByUUID(uuid);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String falloAccesoVisor(final String uuid, final String token) throws SGIFEException {
		try {
			return super.falloAccesoVisor(uuid, token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String obtenerSIDocEni(final String idEni) throws SGIFEException {
		try {
			return super.obtenerSIDocEni(idEni);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String obtenerSIDoc(final String uuid) throws SGIFEException {
		try {
			return super.obtenerSIDoc(uuid);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public String obtenerSI(final int id) throws SGIFEException {
		try {
			return super.obtenerSI(id);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] obtenerPDFSincronoPorId(final String id, final boolean almacenarPDF) throws SGIFEException {
		try {
			// In obtenerPDFSincrono the plain id goes in the third slot, while
			// obtenerPDFSincronoPorIdEni puts the ENI id in the first. almacenarPDF is passed
			// through.
			return super.obtenerPDFSincrono(null, null, id, "PDFA", almacenarPDF);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] obtenerPDFSincronoPorIdEni(final String idENI, final boolean almacenarPDF) throws SGIFEException {
		try {
			return super.obtenerPDFSincrono(idENI, null, null, "PDFA", almacenarPDF);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public int obtenerNumeroFirmas(final String id) throws SGIFEException {
		try {
			return super.obtenerNumeroFirmas(id);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	/* Las siguientes variantes reciben tipoPDF pero siempre solicitan PDFA */
	public byte[] obtenerPDFTransformadoPorUuid(final String uuid, final String tipoPDF, final String token) throws SGIFEException {
		try {
			// Sends exactly the call that the two-argument obtenerPDFTransformadoPorUuid sends for
			// the same uuid and token.
			return super.obtenerPDFTransformado(null, uuid, null, "PDFA", token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public byte[] obtenerPDFTransformadoPorId(final String id, final String tipoPDF, final String token) throws SGIFEException {
		try {
			// Same call as the two-argument obtenerPDFTransformadoPorId for the same id and token.
			return super.obtenerPDFTransformado(null, null, id, "PDFA", token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}

	public byte[] obtenerPDFTransformadoPorLocalizador(final String localizador, final String tipoPDF, final String token) throws SGIFEException {
		try {
			// Same call as the two-argument obtenerPDFTransformadoPorLocalizador for the same
			// localizador and token.
			return super.obtenerPDFTransformado(localizador, null, null, "PDFA", token);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}

	public byte[] obtenerPDFSincronoPorId(final String id, final String tipoPDF, final boolean almacenarPDF) throws SGIFEException {
		try {
			// Same call as obtenerPDFSincronoPorId(id, almacenarPDF).
			return super.obtenerPDFSincrono(null, null, id, "PDFA", almacenarPDF);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	/**
	 * leerUnoRepositorio
	 * @param iDentificador
	 * @return
	 * @throws SGIFEException
	 */
	public byte[] leerUno(final String iDentificador) throws SGIFEException {
		try {
			// Unlike leerUnoNew, this prints no stack trace on failure.
			return super.leerUnoRepositorio(iDentificador);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	/**
	 * leerUnoRepositorioContenido
	 * @param iDentificador
	 * @return
	 * @throws SGIFEException 
	 */
	public VisualizacionInfo leerUnoContenido(final String iDentificador) throws SGIFEException {
		try {
			// Counterpart of leerUnoNewContenido that goes through the repository method and
			// prints no stack trace.
			return super.leerUnoRepositorioContenido(iDentificador);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
	
	public int obtenerFormato(final byte[] doc) {
		// Runs locally and throws no checked exception. The int returned is whatever
		// ENIDetector.detectFormat reports for the bytes, with no mapping here.
		return ENIDetector.detectFormat(doc);
	}
	
	public Identificadores obtenerIdentificadores(final Identificadores idIn) throws SGIFEException  {
		try {
			// Sends the given Identificadores and returns the object the superclass produces,
			// wrapping a GenericException as usual.
			return super.obtenerIdentificadores(idIn);
		} catch (final GenericException e) {
			throw new SGIFEException(e);
		}
	}
}
