package es.mellelin.gestordocumentos.spring.helpers;

import es.mellelin.gestordocumentos.spring.models.DocumentoVisor;
import es.mellelin.gestordocumentos.spring.models.ModeloVisor;
import es.mellelin.gestordocumentos.visualizar.VisorDocumentos;
import es.cylenia.cliente.CompiladoWS.InfoOriginal;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.sgife.negocio.ParametrosSGIFENegocio;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.gdoc.core.beans.Documento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.Base64Utils;
import ip2.gdoc.core.utilidades.ExtensionUtils;
import ip2.gdoc.core.utilidades.TelconUtils;
import ip2.gdoc.core.utilidades.TipoMimeUtils;
import ip2.gdoc.helpers.XsigHelper;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.sgife.conexion.GestorSeguridadApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class GestorSpringHelper implements Serializable{

	/**
	 * Metodo que devuelve un modelo visor, el modelo visor contiene el documento
	 * originial 
	 * @param request
	 * @param idDocSgife
	 * @param nombreFichero
	 * @param nombreDocumento
	 * @param fichero
	 * @return
	 * @throws GestorDocException
	 */
	public static ModeloVisor getModeloVisor(HttpServletRequest request,
			String idDocSgife, String nombreFichero, String nombreDocumento, byte[] fichero) throws GestorDocException {

		/* Obtenemos el ID del documento */
		String idDocCifrado = request.getParameter("IDDOC");

		/* Si viene un ID del documento nulo lanzamos una excepcion */			
		if (StringUtils.isBlank(idDocCifrado)) {
			throw new GestorDocException("El id del documento no puede ser nulo");
		}

		/* Desciframos el iddoc para poder buscar el modelo visor ya que como clave del map nos guardamos el iddoc descifrado */
		String idDoc = CifradorGestor.decrypt(idDocCifrado, CifradorGestor.claveSesion(request.getSession()));

		/* Obtenemos el modelo visor de cache */
		ModeloVisor modeloVisor = (ModeloVisor) request.getSession().getAttribute(idDoc);
		if (modeloVisor == null) {
			modeloVisor = new ModeloVisor();
		}

		// These request parameters overwrite earlier values on every call, with null when a
		// parameter is absent.
		modeloVisor.setSufNegocio(request.getParameter("SUFNEGOCIO"));
		modeloVisor.setIndSerieFirmar(request.getParameter("INDSERIEFIRMAR"));
		modeloVisor.setIndVentanaNueva(request.getParameter("INDVENTANANUEVA"));
		modeloVisor.setSerieDocs(request.getParameter("SERIEDOCS"));
		modeloVisor.setTextoTitulo(nombreDocumento);

		// A new DocumentoVisor replaces any previous one on every call.
		DocumentoVisor documentoVisor = new DocumentoVisor();

		documentoVisor.setDescDOC(nombreDocumento);
		documentoVisor.setIdDoc(idDoc);									
		documentoVisor.setIdDocCifrado(idDocCifrado);
		documentoVisor.setFileName(nombreFichero);
		documentoVisor.setIndDescargar(request.getParameter("INDDESCARGAR"));
		documentoVisor.setIndFirmar(request.getParameter("INDFIRMAR"));

		/* Si nos pasan el documento, no nos pasan ID de SGIFE */
		if(fichero!= null) {

			/* Obtenemos el fichero a partir del array de bytes */
			Documento documento = getDocumentoTransformado(fichero, nombreFichero);

			documentoVisor.setDocumentoDescarga(documento);

			/* Guardamos en el documento Visor el Fichero Original */
			documentoVisor.setDocumentoOriginal(fichero);
		}
		/* Si nos pasan el ID de SGIFE, no nos pasan documentos */
		else {
			if (StringUtils.isNotBlank(idDocSgife)) {
				documentoVisor.setIdDocSGIFE(idDocSgife);
				Documento documento = getDocumentoTransformado(idDocSgife, nombreFichero);
				documentoVisor.setDocumentoDescarga(documento);
			}
		}
		
		/* Agregamos el documentoVisor al Modelo Visor */ 
		modeloVisor.setDocumentoVisor(documentoVisor);

		// The model is stored before the series is processed, so the session already holds it if
		// decrypting the series throws.
		request.getSession().setAttribute(idDoc, modeloVisor);

		/* 	Si existe la serie de los IdDocs obtenemos los identificadores */
		if (modeloVisor.getSerieDocs() != null && !modeloVisor.getSerieDocs().equals("")) {
			// SERIEDOCS is decrypted with the same session key as IDDOC. The ids are kept both on
			// the model, joined by commas (["a","b","c"] gives "a,b,c"), and as a list under
			// LISTADOCS.
			List<String> listaIdDocumentos = getSerieDocumentos(
					modeloVisor.getSerieDocs(),CifradorGestor.claveSesion(request.getSession()));

			String[] documentos = listaIdDocumentos.toArray(new String[listaIdDocumentos.size()]);
			modeloVisor.setListaIdDocumentos(StringUtils.join(documentos,","));
			request.getSession().setAttribute("LISTADOCS", listaIdDocumentos);
		}

		return modeloVisor;

	}


	/**
	 * Metodo que devuelve un modelo visor, el modelo visor contiene el documento
	 * originial 
	 * @param request
	 * @param idDocSgife
	 * @param nombreFichero
	 * @param nombreDocumento
	 * @return
	 * @throws GestorDocException
	 */
	public static ModeloVisor getModeloVisor(HttpServletRequest request,
			String idDocSgife, String nombreFichero, String nombreDocumento) throws GestorDocException {

		// Delegates with no raw bytes, so the SGIFE id path is taken.
		return getModeloVisor(request, idDocSgife, nombreFichero, nombreDocumento,null);
	}

	/**
	 * Metodo que devuelve un modelo visor, el modelo visor contiene el documento
	 * originial 
	 * @param request
	 * @param fichero
	 * @param nombreFichero
	 * @param nombreDocumento
	 * @return
	 * @throws GestorDocException
	 */
	public static ModeloVisor getModeloVisor(HttpServletRequest request,
			byte[] fichero, String nombreFichero, String nombreDocumento) throws GestorDocException {

		// Delegates with no SGIFE id, so the raw bytes path is taken.
		return getModeloVisor(request, null, nombreFichero, nombreDocumento,fichero);
	}

	/**
	 * Obtiene un VistaFichero (PDF, ...) para su visualización
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param nombreFichero 
	 * @return un objeto documento que retorna {@link ip2.gdoc.core.beans.Documento}
	 * @throws GestorDocException
	 */
	public static Documento getDocumentoTransformado(String idDocSgife, String nombreFichero) throws GestorDocException {

		// Building the SGIFE parameters may throw ExcepcionTecnica, which is rethrown as
		// GestorDocException with the cause kept.
		try {
			return getDocumentoTransformado(idDocSgife, nombreFichero, new ParametrosSGIFENegocio(new GestorSeguridadApp()));
		} catch (ExcepcionTecnica e) {
			throw new GestorDocException("Error al obtener el documento Transformado, no podemos continuar",e);
		}
	}


	/**
	 * Obtiene un VistaFichero (PDF, ...) para su visualización
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param nombreFichero 
	 * @param parametrosSGIFE 
	 * @return
	 * @throws GestorDocException
	 */
	public static Documento getDocumentoTransformado(String idDocSgife,	String nombreFichero, IParametrosSGIFE parametrosSGIFE) 
			throws GestorDocException {

		/* Si el id de documento es nulo lanzamos excepcion */
		if (StringUtils.isBlank(idDocSgife)) { throw new GestorDocException("El id del documento SGIFE no puede ser nulo"); }

		VisorDocumentos visorDoc = new VisorDocumentos(parametrosSGIFE);
		return visorDoc.getVistaFichero(idDocSgife, nombreFichero);			

	}

	/**
	 * Obtiene un VistaFichero (PDF, ...) para su visualización
	 * @param documento : contenido del fichero
	 * @param nombreFichero 
	 * @return un objeto documento que retorna {@link ip2.gdoc.core.beans.Documento}
	 * @throws GestorDocException
	 */
	public static Documento getDocumentoTransformado(byte[] documento,	String nombreFichero) throws GestorDocException {

		// Unlike the id overloads, no SGIFE parameters are passed, and documento is not checked
		// for null here.
		VisorDocumentos visorDoc = new VisorDocumentos();
		return visorDoc.getVistaFichero(documento, nombreFichero);
	}



	/**
	 * Obtiene un documento para su descarga
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param nombreFichero 
	 * @return
	 */
	public static Documento getDocumentoDescarga(String idDocSgife, String nombreFichero) throws GestorDocException {
		return getDocumentoDescarga(idDocSgife, nombreFichero, null);
	}


	/**
	 * Obtiene un documento para su descarga
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param nombreFichero 
	 * @param parametrosSGIFE 
	 * @return
	 */
	public static Documento getDocumentoDescarga(String idDocSgife,	String nombreFichero, IParametrosSGIFE parametrosSGIFE) 
			throws GestorDocException {

		/* Si el id de documento es nulo lanzamos excepcion */
		if (StringUtils.isBlank(idDocSgife)) { throw new GestorDocException("El id del documento SGIFE no puede ser nulo"); }

		GDOCSgife gdocSgife = new GDOCSgife(parametrosSGIFE);
		byte[] documento = gdocSgife.obtenerDocumentoDescarga(idDocSgife);

		// The MIME type is detected from the downloaded bytes, not from nombreFichero.
		return new Documento(documento, nombreFichero, TipoMimeUtils.getTipoMime(documento),null);

	}

	/**
	 * Obtiene un documento autentico para su descarga
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @return
	 */
	public static Documento getCopiaAutentica(String idDocSgife) throws GestorDocException {
		return getCopiaAutentica(idDocSgife, null);
	}

	/**
	 * Obtiene un documento autentico para su descarga
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param parametrosSGIFE 
	 * @return
	 */
	public static Documento getCopiaAutentica(String idDocSgife, IParametrosSGIFE parametrosSGIFE) 
			throws GestorDocException {

		/* Si el id de documento es nulo lanzamos excepcion */
		if (StringUtils.isBlank(idDocSgife)) { 
			throw new GestorDocException("El id del documento SGIFE no puede ser nulo"); 
		}

		GDOCSgife gdocSgife = new GDOCSgife(parametrosSGIFE);
		byte[] documentoAutentico = gdocSgife.obtenerRepresentacionPDFSincronobyId(String.valueOf(idDocSgife),false);

		// The name and type are fixed: the result is always "copia.pdf" as application/pdf,
		// whatever the stored document is.
		return new Documento(documentoAutentico, "copia.pdf","application/pdf",null);
	}

	/**
	 * Obtiene un documento original  para su descarga
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param nombreFichero 
	 * @return
	 */
	public static Documento getOriginal(String idDocSgife, String nombreFichero) throws GestorDocException {
		return getOriginal(idDocSgife, nombreFichero, null);
	}

	/**
	 * Obtiene un documento original  para su descarga
	 * @param idDocSgife : ID de documento en BBDD de GDOC (ID de documento SGIFE)
	 * @param nombreFichero 
	 * @param parametrosSGIFE 
	 * @return
	 */
	public static Documento getOriginal(String idDocSgife,	String nombreFichero, IParametrosSGIFE parametrosSGIFE) 
			throws GestorDocException {

		Documento doc = null;

		/* Si el id de documento es nulo lanzamos excepcion */
		if (StringUtils.isBlank(idDocSgife)) { throw new GestorDocException("El id del documento SGIFE no puede ser nulo"); }

		GDOCSgife gdocSgife = new GDOCSgife(parametrosSGIFE);

		/* Si es un XSIG pedimos un manejo especial */
		if (StringUtils.endsWithIgnoreCase(nombreFichero, ".xsig")) {

			/* 	Obtenemos el XSIG */
			byte[] documento = gdocSgife.obtenerDocumentoDescarga(idDocSgife);

			/* Obtenemos el nombre por defecto */
			String nombreFicheroSalida = "documento.xsig";
			String tipoMime = "application/xml";

			/* Obtenemos la info del XSIG con SOAP transformado */
			documento = XsigHelper.getSOAPTransformado(documento);

			/* 	ponemos a null para poder ver si levanta la excepcion	 */
			InfoOriginal info = null;
			// Any failure reading the SGIFE data becomes a GestorDocException, so the code below
			// runs only when the call returned.
			try {info = gdocSgife.obtenerDatosSgifeDoc(documento);}catch (Exception e) {
				throw new GestorDocException("Bo podemos obtener el original de SGIFE");
			}

			/* Recuperamos el objeto BASE64 del original*/
			documento = Base64Utils.decodificarBase64(info.getOriginalBase64());
			
			/* Recuperamos el nombre Original sea o no transformado por SGIFE */
			nombreFicheroSalida = XsigHelper.getNombreOriginalSGIFE(info).toLowerCase();
			
			
			/* En algunos casos nos vienen .txt sin tipo mime */
			tipoMime = info.getTipoMime();
			
			/* si el nombre viene en blanco o es un txt asignamos el tipo mime calculado del doc */
			if(StringUtils.isBlank(nombreFicheroSalida) || StringUtils.endsWith(nombreFicheroSalida,"txt")){
			
				/*  Cambiamos el tipoMime ya que no sabemos calcular cuando es un DOC DOCX etc, 
				 *  pero .txt mal clasificado si los clasificamos */
				tipoMime = TipoMimeUtils.getTipoMime(documento);
				
				// A blank or txt name whose content is detected as text/plain becomes
				// "documento.txt", or "documento.tcn" when TelconUtils recognises it. Any other
				// detected type keeps the detected MIME and the original name, even if that name
				// is blank.
				if(StringUtils.equalsIgnoreCase(tipoMime, "text/plain")){
					nombreFicheroSalida = "documento.txt";
					if(TelconUtils.esTelconTxt(documento))
						nombreFicheroSalida = "documento.tcn";
				}
			}

			/* Establecemos los valores de salida para el XSIG */
			doc = new Documento(documento, nombreFicheroSalida, tipoMime, null);

		}
		/* En caso contrario se ejecuta el procedimiento normal */
		else {
			byte[] documentoOriginal = gdocSgife.obtenerOriginal(idDocSgife);					
			String mimeType = TipoMimeUtils.getTipoMime(documentoOriginal);
			String extension = ExtensionUtils.getExtensionByMimeType(mimeType);
			// For these four extensions nombreFichero is used unchanged. Otherwise the mapped
			// extension is appended, so "informe" with a mapped ".pdf" gives "informe.pdf".
			if (".txt".equalsIgnoreCase(extension) || ".xml".equalsIgnoreCase(extension) ||
					".doc".equalsIgnoreCase(extension) || ".docx".equalsIgnoreCase(extension))
				extension = "";
			doc = new Documento(documentoOriginal, nombreFichero + extension, mimeType, null);
		}
		return doc;
	}

	/**
	 * Obtiene la lista de identificadores de documento el una serie
	 * @param seriesDoc
	 * @param passEncrypt
	 * @return
	 * @throws GestorDocException
	 */
	public static List<String> getSerieDocumentos(String seriesDoc, String passEncrypt) 
			throws GestorDocException{

		// Returns null, not an empty list, when seriesDoc is blank.
		ArrayList<String> listaDocs = null;

		if (StringUtils.isNotBlank(seriesDoc)) {

			/* Desciframos el String con los ID de Documento*/
			seriesDoc = CifradorGestor.decrypt(seriesDoc, passEncrypt);

			/* Separamos los tokens concatenados */
			String[] serie = StringUtils.split(seriesDoc, ",");

			/* Convertimos la serie a una lista de ID de Documento */
			listaDocs = new ArrayList<String>();
			Collections.addAll(listaDocs, serie);
		}

		return listaDocs;
	}

	/**
	 * Obtiene la lista de identificadores de documento para firmar en un documento
	 * @param serieIdDocsFirmar
	 * @param serieIndFirmar
	 * @param passEncrypt
	 * @return
	 * @throws GestorDocException
	 */
	public static List<String> getIdDocumentosAFirmar	(String serieIdDocsFirmar,String serieIndFirmar,String passEncrypt)
			throws GestorDocException {

		// Stays null unless at least one flag is "S", so callers get null rather than an empty
		// list.
		List<String> listadoc = null;

		if (StringUtils.isNotBlank(serieIdDocsFirmar) && StringUtils.isNotBlank(serieIndFirmar)) {

			serieIdDocsFirmar =CifradorGestor.decrypt(serieIdDocsFirmar, passEncrypt);
			String[] serie = StringUtils.split(serieIdDocsFirmar, ",");
			// The flag series is not decrypted. Flag i pairs with id i, so it needs at least as
			// many entries as the id series.
			String[] serieInd = StringUtils.split(serieIndFirmar, ",");

			for (int i = 0; i < serie.length; i++) {

				// Each id is encrypted twice: the whole series is decrypted first, then every
				// token again with the same key.
				String idDocFirmar = CifradorGestor.decrypt(serie[i], passEncrypt);

				// Flags match regardless of case: "S" or "s" selects the id, and any other value
				// skips it.
				if ("S".equalsIgnoreCase(serieInd[i])) {
					if (listadoc==null) 
						listadoc = new ArrayList<String>();
					listadoc.add(idDocFirmar) ;
				}
			}
		}
		return listadoc;
	}
}
