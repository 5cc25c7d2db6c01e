/*
 * Assembles EniFirma objects of one signature type, each wrapping an EniContenidoFirma that holds
 * a FirmaConCertificado carrying a reference, a DOM signature element, Base64 signature bytes, or
 * nothing. Every public builder fills that holder and passes it to genEniFirma, which copies in
 * the type plus the id and ref fields when they are non-empty. Those fields persist between calls,
 * so setting them once applies to every later signature. main writes a sample of three of the
 * variants to files.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.firmas.EniContenidoFirma;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GenFirma {
	private String ref = null;
	private String id = null;
	/**
	 * Copied onto every signature as is, with no null check, unlike id and ref.
	 */
	private TipoFirma tipoFirma = null;
	
	public GenFirma(TipoFirma tf){
		this.tipoFirma = tf;
	}
	
	public EniFirma genRefFirma(String nodoFirma){
		EniFirma firma = null;
		FirmaConCertificado fcc = new FirmaConCertificado();
		fcc.setReferencia(nodoFirma);
		firma = this.genEniFirma(fcc);
		return firma;
	}
	
	public EniFirma genSignatureFirma(Element signature){
		EniFirma firma = null;
		FirmaConCertificado fcc = new FirmaConCertificado();
		fcc.setSignature(signature);
		firma = this.genEniFirma(fcc);
		return firma;
	}
	
	public EniFirma genEmptySignatureFirma(){
		EniFirma firma = null;
		FirmaConCertificado fcc = new FirmaConCertificado();
		firma = this.genEniFirma(fcc);
		return firma;
	}
	
	public EniFirma genBinaryFirma(byte[] b){
		EniFirma firma = null;
		String str = new String(Base64Coder.encode(b));
		FirmaConCertificado fcc = new FirmaConCertificado();
		fcc.setFirmaB64(str);
		firma = this.genEniFirma(fcc);
		return firma;
	}

	/**
	 * Nothing here is mandatory and no exception is thrown; a null argument is replaced by an
	 * empty FirmaConCertificado, which gives the same result as genEmptySignatureFirma.
	 */
	private EniFirma genEniFirma(FirmaConCertificado firmaConCertificado){
		EniFirma eniFirma = new EniFirma();
		eniFirma.setTipoFirma(this.tipoFirma);
		if (null != this.id && !"".equalsIgnoreCase(this.id)){
			eniFirma.setId(this.id);
		}
		if (null != this.ref && !"".equalsIgnoreCase(this.ref)){
			eniFirma.setRef(this.ref);
		}
		EniContenidoFirma contenidoFirma = new EniContenidoFirma();
		if (null == firmaConCertificado){
			firmaConCertificado = new FirmaConCertificado();
		}
		contenidoFirma.setFirmaConCertificado(firmaConCertificado);
		eniFirma.setEniContenidoFirma(contenidoFirma);
		return eniFirma;
	}
	
	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public TipoFirma getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(TipoFirma tipoFirma) {
		this.tipoFirma = tipoFirma;
	}

	public static void main(String[] args) {
		try {
			File dir =  new File("./firmas");
			dir.mkdirs();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder documentBuilder;
			documentBuilder = factory.newDocumentBuilder();
			Document doc= documentBuilder.newDocument();
			File f =null;
			EniFirma eniFirma = null;
			// The id and ref set next go into all three samples written below, since they stay on
			// the generator.
			GenFirma generador = new GenFirma(TipoFirma.TF03);
			generador.setId("firma1");
			generador.setRef("referenciaContenido");
			
			//Generando una firma con el contenido de los bytes de la firma.
			byte [] b = new byte[9];
			// Nine bytes encode to 12 Base64 characters in the output.
			eniFirma = generador.genBinaryFirma(b);
			eniFirma.appendTo(doc, doc);
			f = new File(dir, "fBinaria.xml");
			// A failed write only prints its stack trace, so the remaining samples are still
			// produced.
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}

			//Generando una firma con el referencia.
			String referencia = "idFirma";
			eniFirma = generador.genRefFirma(referencia);
			doc = documentBuilder.newDocument();
			eniFirma.appendTo(doc, doc);
			f = new File(dir, "fReferencia.xml");
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			//Generando una firma vacia.
			f = new File(dir, "fEmptySignature.xml");
			eniFirma = generador.genEmptySignatureFirma();
			doc = documentBuilder.newDocument();
			eniFirma.appendTo(doc, doc);
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
