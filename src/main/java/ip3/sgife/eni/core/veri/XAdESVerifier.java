package ip3.sgife.eni.core.veri;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.simpleImpl.veri.SimpleXAdESVerificator;
import ip3.sgife.utils.ExtractDocumentUtils;

public class XAdESVerifier {
	
	EniDocumento documentoEni = null;
	
	EniFirma fimarEni = null;
	
	/**
	 * Constructor sobrecargado
	 * @param eniDocumento
	 * @param firma
	 */
	public XAdESVerifier ( EniDocumento eniDocumento, EniFirma firma){
		documentoEni = eniDocumento;
		fimarEni = firma;
	}
	
	
	/**
	 * Se realiza la verificación del contenido del documento eni asociado a la
	 * firma que está cargada con el constructor
	 * @return true si verifica la firma XAdES del contenido CDATA; false en otro caso
	 */
	public boolean verify() {
		
		boolean ret=false;
		
		//Extraer los datos según el tipo de firma
		TipoFirma tFirma = fimarEni.getTipoFirma();
		
		if (tFirma==TipoFirma.TF02 || tFirma==TipoFirma.TF03) {
			
			byte[] datosParaVerificar=null;
			EniContenido contenido = documentoEni.getContenido();
			// Si es CDATA cogemos su valor
			switch(contenido.getType()) {
			
				case EniContenido.TIPO_XML :// CDATA 
						if (contenido.getCdata()!=null) {
							datosParaVerificar = ExtractDocumentUtils.extractCDATA(documentoEni);
							ret = new SimpleXAdESVerificator().localVerify(datosParaVerificar);
						} 
						break;
						
				case EniContenido.TIPO_BINARIO : // contenido en base64: sin tratar
						 break;
				default : break;
			}
		}
		return ret;
	}
}
