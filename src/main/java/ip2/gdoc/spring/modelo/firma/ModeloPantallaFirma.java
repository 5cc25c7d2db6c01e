/*
 * Gathers what a signing screen works with: default signature information, a certificate taken
 * from it, and the documents split into ENI and non-ENI collections. It also carries a request
 * bean and a map of extra data. The constructor copies the certificate out of the default
 * information once; after that, the setters change each field on its own. getDocumento looks up
 * one document by id across both collections.
 */
package ip2.gdoc.spring.modelo.firma;

import ip2.gdoc.spring.modelo.comun.CertificadoFirma;
import ip2.gdoc.spring.modelo.comun.Documento;
import ip2.gdoc.spring.modelo.comun.InformacionFirma;
import ip2.gdoc.spring.modelo.interfaces.comun.GDOCRequestBean;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ModeloPantallaFirma implements Serializable{
	CertificadoFirma certificadoCacheado; 
	InformacionFirma informacionFirmaPorDefecto;
	Collection<Documento> documentosFirmaEni;
	Collection<Documento> documentosFirmaNoEni;
	GDOCRequestBean requestBean;
	/**
	 * A raw Map; this class fixes no key or value types for it.
	 */
	Map otrosDatos;
	
	/**
	 * If informacionFirmaPorDefecto is null, certificadoCacheado stays null. Both collections are
	 * stored as the same references the caller passed, so later changes the caller makes to them
	 * show through here.
	 */
	public ModeloPantallaFirma(InformacionFirma informacionFirmaPorDefecto, Collection<Documento> documentosFirmaNoEni , Collection<Documento> documentosFirmaEni) {
		if (informacionFirmaPorDefecto!=null) {
		this.certificadoCacheado= informacionFirmaPorDefecto.getCertificadoCacheado(); 
		}
		this.informacionFirmaPorDefecto = informacionFirmaPorDefecto;
		this.documentosFirmaNoEni = documentosFirmaNoEni;
		this.documentosFirmaEni = documentosFirmaEni;
	}
	public CertificadoFirma getCertificadoCacheado() {
		return certificadoCacheado;
	}
	public void setCertificadoCacheado(CertificadoFirma certificadoCacheado) {
		this.certificadoCacheado = certificadoCacheado;
	}
	public InformacionFirma getInformacionFirmaPorDefecto() {
		return informacionFirmaPorDefecto;
	}
	public void setInformacionFirmaPorDefecto(
			InformacionFirma informacionFirmaPorDefecto) {
		this.informacionFirmaPorDefecto = informacionFirmaPorDefecto;
	}
	
	public Collection<Documento> getDocumentosFirmaEni() {
		return documentosFirmaEni;
	}
	public void setDocumentosFirmaEni(Collection<Documento> documentosFirmaEni) {
		this.documentosFirmaEni = documentosFirmaEni;
	}
	public Collection<Documento> getDocumentosFirmaNoEni() {
		return documentosFirmaNoEni;
	}
	
	public void setDocumentosFirmaNoEni(
			Collection<Documento> documentosFirmaNoEni) {
		this.documentosFirmaNoEni = documentosFirmaNoEni;
	}
	/**
	 * Busca primero entre los documentos de firma ENI y despues entre los no ENI.
	 * @param id es el id del documento a firmar
	 * @return el documento encontrado o null
	 */
	public Documento getDocumento(String id) {
		// doc is reset to null after each element that does not match. If the loop ends without a
		// match, doc is therefore null and the non-ENI search runs; without the reset, the last
		// ENI document would be returned.
		Documento doc = null;	
		if (documentosFirmaEni!=null) {
			Iterator<Documento> iterator = documentosFirmaEni.iterator();
			while(iterator.hasNext()) {
				doc = iterator.next();
				// equals is called on the stored id, so a null id argument matches nothing. Each
				// document in the collection must have a non-null identificacion and idDocumento.
				if (doc.getIdentificacion().getIdDocumento().equals(id)) {
					break;
				} else {
					doc=null;
				}
			}
		}
		// The non-ENI collection is searched only when the ENI one is null or had no match. If the
		// same id appears in both collections, the ENI document is returned.
		if (doc == null && documentosFirmaNoEni!=null) {
			Iterator<Documento> iterator = documentosFirmaNoEni.iterator();
			while(iterator.hasNext()) {
				doc = iterator.next();
				if (doc.getIdentificacion().getIdDocumento().equals(id)) {
					break;
				} else {
					doc=null;
				}
			}			
		}
		return doc;
	}
	public Map getOtrosDatos() {
		return otrosDatos;
	}
	public void setOtrosDatos(Map otrosDatos) {
		this.otrosDatos = otrosDatos;
	}
	public GDOCRequestBean getRequestBean() {
		return requestBean;
	}
	public void setRequestBean(GDOCRequestBean requestBean) {
		this.requestBean = requestBean;
	}
}
