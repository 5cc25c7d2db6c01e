/*
 * Offers a single entry point for a document-storage client: signing-string requests, composing
 * signatures, storing and archiving documents, pooled batch storage, and deleting or recovering
 * entries. Each public method forwards its arguments to a method inherited from AlmacenarComun,
 * and adds nothing to the data on the way through. Every method body that has a try block catches
 * GenericException and rethrows it as an SGIFEException built from the caught exception, so
 * callers only handle the SGIFE type. Overloads without pregunta, respuesta or infoAdicionalPDFA
 * pass null in those positions. They therefore behave like the longer overload called with nulls.
 * The class keeps no state of its own, so any ordering between calls, such as setting the service
 * URL first, is decided by the superclass.
 */
package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.impl.AlmacenarComun;
import es.cylenia.comunes.DocumentoAAlmacenar;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.JustificanteXML;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.ResultadoCadenaAFirmar;
import es.cylenia.comunes.SGIFEException;

/**
 * Declared final, so the mapping from these public names to inherited methods cannot be changed by
 * a subclass. Any change in behaviour has to be made here or in AlmacenarComun.
 */
public final class Almacenar extends AlmacenarComun
{
	/**
	 * Sets nothing itself. The instance starts in whatever state the superclass no-argument
	 * constructor leaves it.
	 */
	public Almacenar() {
		super();
	}
	/**
	 * Hands the four connection values to the superclass unchanged, with no null or empty checks
	 * at this level.
	 */
	public Almacenar(String usuario1, String contra1, String sistema1, String aplicacion1) {
		super(usuario1, contra1, sistema1, aplicacion1);
	}
	/**
	 * Same as the four-value constructor, plus semilla, which is also passed through untouched.
	 */
	public Almacenar(String usuario1, String contra1, String sistema1, String aplicacion1, String semilla) {
		super(usuario1, contra1, sistema1, aplicacion1, semilla);
	}
	/**
	 * Only forwards the URL. The super qualifier matters here: an unqualified call with a String
	 * argument would resolve to this same method and recurse until the stack overflows.
	 */
	public void establecerURLServicio(String url) {
		super.establecerURLServicio(url);
	}
	/**
	 * Wraps the single idAFirmar in a one-element array, because the inherited method takes an
	 * array in that position. For example, "X" becomes {"X"}, and a null idAFirmar becomes {null},
	 * not a null array. The ids array, the flags and the remaining strings are passed as given.
	 */
	public ResultadoCadenaAFirmar[] getCadenasAFirmar(String[] ids, String papelFirmante, String lugar, String acuerdo, String certUsuario, String idAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma) throws SGIFEException {
		return super.getCadenasAFirmar(ids, papelFirmante, lugar, acuerdo, certUsuario, new String[] {idAFirmar}, firmaEnSerie, posicion, estandarYVersionFirma);
	}
	/**
	 * Same wrapping of idAFirmar into a one-element array as getCadenasAFirmar. The extra
	 * algoritmo string goes last and is unchanged.
	 */
	public ResultadoCadenaAFirmar[] getCadenasAFirmarAlg(String[] ids, String papelFirmante, String lugar, String acuerdo, String certUsuario, String idAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma, String algoritmo) throws SGIFEException {
		return super.getCadenasAFirmarAlg(ids, papelFirmante, lugar, acuerdo, certUsuario, new String[] {idAFirmar}, firmaEnSerie, posicion, estandarYVersionFirma, algoritmo);
	}
	/**
	 * Both arrays are forwarded as they are, with no length comparison here. If ids and
	 * hashsFirmados have different lengths, the superclass receives them that way. The super
	 * qualifier keeps the call from recursing into this method.
	 */
	public ResultadoAlmacenamiento[] componerFirmasYAlmacenar(String[] ids, String[] hashsFirmados, boolean archivar, String reto, String respReto) throws SGIFEException {
		return super.componerFirmasYAlmacenar(ids, hashsFirmados, archivar, reto, respReto);
	}
	/**
	 * Single-id counterpart of getCadenasAFirmar. Only idAFirmar is turned into an array, while id
	 * stays a plain String.
	 */
	public String getCadenaAFirmar(String id, String papelFirmante, String lugar, String acuerdo, String certUsuario, String idAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma) throws SGIFEException {
		return super.getCadenaAFirmar(id, papelFirmante, lugar, acuerdo, certUsuario, new String[] {idAFirmar}, firmaEnSerie, posicion, estandarYVersionFirma);
	}
	/**
	 * Single-id version that also carries algoritmo. idAFirmar is wrapped into a one-element array
	 * exactly as in the other signing-string methods.
	 */
	public String getCadenaAFirmarAlg(String id, String papelFirmante, String lugar, String acuerdo, String certUsuario, String idAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma, String algoritmo) throws SGIFEException {
		return super.getCadenaAFirmarAlg(id, papelFirmante, lugar, acuerdo, certUsuario, new String[] {idAFirmar}, firmaEnSerie, posicion, estandarYVersionFirma, algoritmo);
	}
	/**
	 * Forwards one id and one signed hash to the inherited method of the same signature. Without
	 * the super qualifier this call would recurse.
	 */
	public ResultadoAlmacenamiento componerFirmaYAlmacenar(String id, String hashFirmado, boolean archivar, String reto, String respReto) throws SGIFEException {
		return super.componerFirmaYAlmacenar(id, hashFirmado, archivar, reto, respReto);
	}
	/**
	 * Overload that adds firmaAbajo as a sixth argument, passed through unchanged to the
	 * six-argument inherited method.
	 */
	public ResultadoAlmacenamiento componerFirmaYAlmacenar(String id, String hashFirmado, boolean archivar, String reto, String respReto,String firmaAbajo) throws SGIFEException {
		return super.componerFirmaYAlmacenar(id, hashFirmado, archivar, reto, respReto,firmaAbajo);
	}


	/**
	 * Sends null for the last two parameters. The twelve-argument overload below fills those same
	 * positions with pregunta and respuesta, so this call matches that overload with both set to
	 * null.
	 */
	public JustificanteXML guardarUnoJustificante(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			// Only GenericException is translated. Runtime exceptions from the superclass pass
			// through this method unchanged.
			ret = super.guardarUnoJustificanteRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of guardarUnoJustificante. It has the same argument order and the same
	 * two trailing nulls, but targets archivarUnoJustificanteRepositorio.
	 */
	public JustificanteXML archivarUnoJustificante(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * The Incondicional inherited method takes a third trailing argument. Here all three trailing
	 * arguments are null. The overload that accepts infoAdicionalPDFA shows that the last one is
	 * the PDF/A extra-information slot.
	 */
	public JustificanteXML guardarUnoJustificanteIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of guardarUnoJustificanteIncondicional, passing three trailing nulls
	 * in the same way.
	 */
	public JustificanteXML archivarUnoJustificanteIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}


	/**
	 * Same shape as guardarUnoJustificante but routed to the NoValidaCerts inherited method, again
	 * with two trailing nulls.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCerts(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteNoValidaCertsRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of guardarUnoJustificanteNoValidaCerts, with the same two trailing
	 * nulls.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCerts(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteNoValidaCertsRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Combines the NoValidaCerts and Incondicional routes, so it passes three trailing nulls like
	 * the other Incondicional justificante methods.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCertsIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteNoValidaCertsRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of guardarUnoJustificanteNoValidaCertsIncondicional, with three
	 * trailing nulls.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCertsIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteNoValidaCertsRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	
	/**
	 * Has no pesoma flag and returns a String rather than a JustificanteXML. Unlike most storage
	 * methods here, it has no shorter overload, so pregunta and respuesta are always supplied by
	 * the caller and passed straight through.
	 */
	public String guardarUnoValidaUltimaFirma(byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime,String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoRepositorioValidaUltima(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime,pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
		
	}

	
	

	/**
	 * Plain store returning a String. The two trailing nulls make it equivalent to the
	 * eleven-argument guardarUno called with null pregunta and respuesta.
	 */
	public String guardarUno(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of guardarUno, forwarding the same nine values followed by two nulls.
	 */
	public String archivarUno(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Incondicional store that passes three trailing nulls: pregunta, respuesta and the PDF/A
	 * extra-information slot.
	 */
	public String guardarUnoIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	
	/**
	 * Returns the superclass result directly from inside the try block instead of through a local
	 * variable. The ResultadoAlmacenamiento reaches the caller untouched, and the last argument,
	 * the PDF/A slot, is fixed to null.
	 */
	public ResultadoAlmacenamiento guardarUnoIncondicionalLoc(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
	
		try {
			return super.guardarUnoRepositorioIncondicionalLoc(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	
	}

	/**
	 * Nine-argument archive that fills all three trailing positions with null. The twelve-argument
	 * overload below lets the caller set them.
	 */
	public String archivarUnoIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * The only plain String archive overload that exposes infoAdicionalPDFA. All three trailing
	 * values come from the caller.
	 */
	public String archivarUnoIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,String pregunta, String respuesta,String infoAdicionalPDFA) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,infoAdicionalPDFA);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Calls the IndicaValidacion variant with its flag fixed to false, placed just before
	 * pregunta. The PDF/A slot is null.
	 */
	public ResultadoAlmacenamiento archivarUnoIncondicionalLoc(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		
	
	try {
		return super.archivarUnoIndicaValidacionRepositorioIncondicionalLoc(docarg, datosextra, firmaAbajo, ipDir,   oficina,  tarjeta,  tipofechado,  descripcion,  tipoMime, false, pregunta, respuesta, null);
	} catch (GenericException e) {
		// This overload prints the stack trace to standard error before rethrowing, so each
		// failure is reported twice: once on the console and once to the caller. The
		// twelve-argument overload below only rethrows.
		e.printStackTrace();
		throw new SGIFEException(e);
	}
	}

	/**
	 * Identical to the previous overload, including the false flag, except that infoAdicionalPDFA
	 * comes from the caller instead of being null.
	 */
	public ResultadoAlmacenamiento archivarUnoIncondicionalLoc(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta,String infoAdicionalPDFA) throws SGIFEException {
		
	
	try {
		return super.archivarUnoIndicaValidacionRepositorioIncondicionalLoc(docarg, datosextra, firmaAbajo, ipDir,   oficina,  tarjeta,  tipofechado,  descripcion,  tipoMime, false, pregunta, respuesta, infoAdicionalPDFA);
	} catch (GenericException e) {

		throw new SGIFEException(e);
	}
	}

	/**
	 * NoValidaCerts store with two trailing nulls, returning the String produced by the
	 * superclass.
	 */
	public String guardarUnoNoValidaCerts(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoNoValidaCertsRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of guardarUnoNoValidaCerts, with the same two trailing nulls.
	 */
	public String archivarUnoNoValidaCerts(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoNoValidaCertsRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * The inherited guardar NoValidaCerts Incondicional method is called with eleven arguments,
	 * only two trailing nulls. The matching archive method below passes twelve, so the two routes
	 * have different parameter lists.
	 */
	public String guardarUnoNoValidaCertsIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoNoValidaCertsRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Passes three trailing nulls, including the PDF/A slot, unlike the guardar counterpart just
	 * above, which passes two.
	 */
	public String archivarUnoNoValidaCertsIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoNoValidaCertsRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, null, null,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Caller-supplied pregunta and respuesta fill the two positions that the ten-argument overload
	 * sets to null. Everything else matches that overload.
	 */
	public JustificanteXML guardarUnoJustificante(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart with caller-supplied pregunta and respuesta.
	 */
	public JustificanteXML archivarUnoJustificante(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Forwards pregunta and respuesta, but fixes the third trailing argument, the PDF/A slot, to
	 * null.
	 */
	public JustificanteXML guardarUnoJustificanteIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Same as the previous method but archiving. The PDF/A slot is null here, and the
	 * thirteen-argument overload below exposes it.
	 */
	public JustificanteXML archivarUnoJustificanteIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	/**
	 * Longest justificante archive overload, where all three trailing values come from the caller.
	 * The shorter overloads are this call with nulls filled in.
	 */
	public JustificanteXML archivarUnoJustificanteIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta,String infoAdicionalPDFA) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,infoAdicionalPDFA);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * NoValidaCerts justificante store with caller-supplied pregunta and respuesta and no third
	 * trailing argument.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCerts(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteNoValidaCertsRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of the previous method, with two trailing values and no PDF/A slot.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCerts(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteNoValidaCertsRepositorio(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * NoValidaCerts Incondicional store. pregunta and respuesta are forwarded, and the PDF/A slot
	 * is fixed to null.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCertsIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.guardarUnoJustificanteNoValidaCertsRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of the previous method, also fixing the PDF/A slot to null.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCertsIncondicional(boolean pesoma,
			byte[] docarg, String[] datosextra, String firmaAbajo,
			String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarUnoJustificanteNoValidaCertsRepositorioIncondicional(pesoma, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Eleven-argument form of guardarUno. The nine-argument form is this call with pregunta and
	 * respuesta set to null.
	 */
	public String guardarUno(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Eleven-argument form of archivarUno, forwarding pregunta and respuesta unchanged.
	 */
	public String archivarUno(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Forwards pregunta and respuesta and fixes the PDF/A slot to null, sitting between the
	 * nine-argument and twelve-argument archive-style overloads.
	 */
	public String guardarUnoIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	
	/**
	 * Eleven-argument archive. The PDF/A slot is null, so to set it a caller must use the
	 * twelve-argument overload.
	 */
	public String archivarUnoIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * NoValidaCerts store with caller-supplied pregunta and respuesta.
	 */
	public String guardarUnoNoValidaCerts(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoNoValidaCertsRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * NoValidaCerts archive with caller-supplied pregunta and respuesta.
	 */
	public String archivarUnoNoValidaCerts(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoNoValidaCertsRepositorio(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Passes exactly eleven arguments, with no trailing null. This matches the nine-argument
	 * guardarUnoNoValidaCertsIncondicional, which also ends at respuesta.
	 */
	public String guardarUnoNoValidaCertsIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarUnoNoValidaCertsRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Passes twelve arguments, the last a null PDF/A slot, in line with the nine-argument archive
	 * counterpart.
	 */
	public String archivarUnoNoValidaCertsIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime, String pregunta, String respuesta) throws SGIFEException {
		String ret;
		try {
			ret = super.archivarUnoNoValidaCertsRepositorioIncondicional(docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Fixes the leading boolean of archivarRepositorio to true, so callers cannot choose it.
	 * validarSoloIntegridad is inserted after tipoMime, and the two trailing values are null.
	 */
	public JustificanteXML archivar(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,
			boolean validarSoloIntegridad) throws SGIFEException {
		JustificanteXML ret;
		try {
			// The literal true here is the only difference in argument source from the
			// justificante methods, which pass their pesoma parameter in the leading position of
			// their own inherited calls.
			ret = super.archivarRepositorio(true, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, validarSoloIntegridad, null, null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Incondicional form of archivar, again with a leading true and three trailing nulls.
	 */
	public JustificanteXML archivarIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,
			boolean validarSoloIntegridad) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarRepositorioIncondicional(true, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, validarSoloIntegridad, null, null,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * archivar with caller-supplied pregunta and respuesta. The leading boolean stays fixed to
	 * true.
	 */
	public JustificanteXML archivar(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,
			boolean validarSoloIntegridad, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarRepositorio(true, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, validarSoloIntegridad, pregunta, respuesta);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Incondicional archive with pregunta and respuesta from the caller and a null PDF/A slot.
	 */
	public JustificanteXML archivarIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,
			boolean validarSoloIntegridad, String pregunta, String respuesta) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarRepositorioIncondicional(true, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, validarSoloIntegridad, pregunta, respuesta,null);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Fullest archivarIncondicional overload, where every trailing value including
	 * infoAdicionalPDFA comes from the caller. The leading boolean is still true.
	 */
	public JustificanteXML archivarIncondicional(byte[] docarg, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,
			boolean validarSoloIntegridad, String pregunta, String respuesta, String infoAdicionalPDFA) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarRepositorioIncondicional(true, docarg, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, validarSoloIntegridad, pregunta, respuesta,infoAdicionalPDFA);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Takes a second byte array, bfirma, placed right after docarg, so the signature bytes travel
	 * separately from the document bytes. The other arguments follow the order of the fullest
	 * archivarIncondicional, with the same leading true.
	 */
	public JustificanteXML archivarFirmaExplicitaIncondicional(byte[] docarg,byte[] bfirma, String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime,
			boolean validarSoloIntegridad, String pregunta, String respuesta, String infoAdicionalPDFA) throws SGIFEException {
		JustificanteXML ret;
		try {
			ret = super.archivarExplicitaIncondicional(true, docarg,bfirma, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime, validarSoloIntegridad, pregunta, respuesta,infoAdicionalPDFA);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	//*********************************************************
	//POOL*****************************************************
	//*********************************************************
	
	
	
	public JustificanteXML[] guardarUnoJustificantePooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		// Pooled variants take an array of DocumentoAAlmacenar, so per-document values travel
		// inside each element instead of as parameters. The array is passed as is. Only pesoma is
		// supplied once for the whole batch, and the result is an array.
		JustificanteXML[] ret;
		try {
			ret = super.guardarUnoJustificanteRepositorioPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Archiving counterpart of the pooled justificante store, with the same single pesoma for all
	 * documents.
	 */
	public JustificanteXML[] archivarUnoJustificantePooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.archivarUnoJustificanteRepositorioPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Pooled Incondicional justificante store. No trailing nulls are needed because the
	 * per-document fields sit inside the array elements.
	 */
	public JustificanteXML[] guardarUnoJustificanteIncondicionalPooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.guardarUnoJustificanteRepositorioIncondicionalPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled Incondicional justificante archive, forwarding pesoma and the array unchanged.
	 */
	public JustificanteXML[] archivarUnoJustificanteIncondicionalPooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.archivarUnoJustificanteRepositorioIncondicionalPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}


	/**
	 * Pooled NoValidaCerts justificante store.
	 */
	public JustificanteXML[] guardarUnoJustificanteNoValidaCertsPooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.guardarUnoJustificanteNoValidaCertsRepositorioPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled NoValidaCerts justificante archive.
	 */
	public JustificanteXML[] archivarUnoJustificanteNoValidaCertsPooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.archivarUnoJustificanteNoValidaCertsRepositorioPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Pooled NoValidaCerts Incondicional justificante store.
	 */
	public JustificanteXML[] guardarUnoJustificanteNoValidaCertsIncondicionalPooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.guardarUnoJustificanteNoValidaCertsRepositorioIncondicionalPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled NoValidaCerts Incondicional justificante archive.
	 */
	public JustificanteXML[] archivarUnoJustificanteNoValidaCertsIncondicionalPooleado(boolean pesoma, DocumentoAAlmacenar[] documentos) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.archivarUnoJustificanteNoValidaCertsRepositorioIncondicionalPooleado(pesoma, documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}


	/**
	 * Pooled store without pesoma, returning one String per result as produced by the superclass.
	 * A null or empty documentos array is forwarded without any check here.
	 */
	public String[] guardarUnoPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.guardarUnoRepositorioPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled archive returning a String array, forwarding the array unchanged.
	 */
	public String[] archivarUnoPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.archivarUnoRepositorioPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Pooled Incondicional store returning a String array.
	 */
	public String[] guardarUnoIncondicionalPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.guardarUnoRepositorioIncondicionalPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Pooled Incondicional store that returns ResultadoAlmacenamiento objects instead of plain
	 * Strings.
	 */
	public ResultadoAlmacenamiento[] guardarUnoIncondicionalPooleadoLoc(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		ResultadoAlmacenamiento[] ret;
		try {
			ret = super.guardarUnoRepositorioIncondicionalPooleadoLoc(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled Incondicional archive returning a String array.
	 */
	public String[] archivarUnoIncondicionalPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.archivarUnoRepositorioIncondicionalPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Pooled Loc archive that, like the single-document archivarUnoIncondicionalLoc, uses the
	 * IndicaValidacion inherited method with its flag fixed to false.
	 */
	public ResultadoAlmacenamiento[] archivarUnoIncondicionalPooleadoLoc(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		ResultadoAlmacenamiento[] ret;
		try {
			ret = super.archivarUnoIndicaValidacionRepositorioIncondicionalPooleadoLoc(documentos, false);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}


	/**
	 * Pooled NoValidaCerts store.
	 */
	public String[] guardarUnoNoValidaCertsPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.guardarUnoNoValidaCertsRepositorioPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled NoValidaCerts archive.
	 */
	public String[] archivarUnoNoValidaCertsPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.archivarUnoNoValidaCertsRepositorioPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}
	
	/**
	 * Pooled NoValidaCerts Incondicional store.
	 */
	public String[] guardarUnoNoValidaCertsIncondicionalPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.guardarUnoNoValidaCertsRepositorioIncondicionalPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled NoValidaCerts Incondicional archive.
	 */
	public String[] archivarUnoNoValidaCertsIncondicionalPooleado(DocumentoAAlmacenar[] documentos) throws SGIFEException {
		String[] ret;
		try {
			ret = super.archivarUnoNoValidaCertsRepositorioIncondicionalPooleado(documentos);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled form of archivar. It keeps the same leading true and applies one
	 * validarSoloIntegridad value to the whole batch.
	 */
	public JustificanteXML[] archivarPooleado(DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.archivarRepositorioPooleado(true, documentos, validarSoloIntegridad);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	/**
	 * Pooled form of archivarIncondicional, again with a leading true and a single
	 * validarSoloIntegridad for every document.
	 */
	public JustificanteXML[] archivarIncondicionalPooleado(DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws SGIFEException {
		JustificanteXML[] ret;
		try {
			ret = super.archivarRepositorioIncondicionalPooleado(true, documentos, validarSoloIntegridad);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}


	/**
	 * XML store that forwards exactly the nine given values. There are no pregunta or respuesta
	 * positions to fill with null.
	 */
	public String guardarDocXml(byte[] docXml, 
			String[] datosextra,
			String firmaAbajo, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado, String descripcion, String tipoMime) throws SGIFEException {
		String ret;
		try {
			ret = super.guardarXmlRepositorio(docXml, datosextra, firmaAbajo, ipDir, oficina, tarjeta, tipofechado, descripcion, tipoMime);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
		return ret;
	}

	
	/**
	 * The super qualifier selects the inherited method of the same name. An unqualified call with
	 * these exact argument types would resolve to this method and recurse. The returned String
	 * comes straight from the superclass.
	 */
	public String almacenarPDFTransformado(String uuid, byte[] pdf, byte[] pdfA, String hash,String maquina, String msgError) throws SGIFEException {

		try {
			return super.almacenarPDFTransformado(uuid, pdf, pdfA, hash,maquina,msgError);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}

	}
	
	/**
	 * Forwards both identifiers unchanged. As with almacenarPDFTransformado, dropping super would
	 * make this method call itself.
	 */
	public String establecerUUIDAplic(String id, String uuidAplic) throws SGIFEException {

		try {
			return super.establecerUUIDAplic(id, uuidAplic);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}

	}
	
	

	/**
	 * The one-argument borrar reaches borrarRepositorio, while the two-argument overload below
	 * reaches an inherited method named borrar. The two deletion paths therefore run different
	 * superclass code.
	 */
	public void borrar(String id) throws SGIFEException {
		try {
			super.borrarRepositorio(id);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Forwards motivo alongside id. The super qualifier prevents recursion into this same
	 * overload.
	 */
	public void borrar(String id,String motivo) throws SGIFEException {
		try {
			super.borrar(id,motivo);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	
	/**
	 * Forwards id to the inherited recuperar. It returns nothing, so a failure is reported only
	 * through the rethrown SGIFEException.
	 */
	public void recuperar(String id) throws SGIFEException {
		try {
			super.recuperar(id);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

}
