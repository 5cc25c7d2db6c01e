/*
 * Base for binary signers that holds the bytes to sign in datos and a Properties map of extra
 * CAdES signed attributes. The map is keyed by OID, and each value is the Base64 of the encoded
 * attribute. signAttachedSignature stores the data first and then calls the subclass's
 * getAttachedSignature, which can therefore read datos. Every commitment-type setter writes under
 * the same CommitmentTypeAtt.OID key, so only the last one called is kept. Location and role each
 * have their own key.
 */
package ip3.sgife.eni.core.gen.sign;

import es.gob.afirma.signature.cades.CadesAtt;
import es.gob.afirma.signature.cades.CommitmentTypeAtt;
import es.gob.afirma.signature.cades.SignerLocationAttribute;
import es.gob.afirma.signature.cades.SignerRoleAtt;

import java.util.Properties;

/** 
 * Clase base para el resto de firmas en formato binario (CAdES, PAdES,...) 
 */ 
public abstract class AbstractBinarySigner extends AbstractSigner { 
	/**
	 * Null until setDatos or signAttachedSignature runs.
	 */
	protected byte[] datos = null;
	  /**
	   * Package-private map of extra attributes, exposed as the same object by getExtraProperties.
	   */
	  Properties p = new Properties();
	/** 
	 * Permite obtener una firma de tipo attachedSignature; 
	 * @param datos Datos a firma 
	 * @return La firma obtenida 
	 */ 
	public byte[] signAttachedSignature(byte[] datos) { 
		byte b[] = null;
		// The data must be stored before the subclass builds the signature, because
		// getAttachedSignature takes no argument.
		setDatos(datos);
		b = getAttachedSignature();
		return b;
	} 

	protected abstract byte[] getAttachedSignature();
	
	public byte[] getDatos() {
		return datos;
	}

	public void setDatos(byte[] datos) {
		this.datos = datos;
	}

	public void setProofOfApproval() {    
		CommitmentTypeAtt att = new CommitmentTypeAtt();
	    att.setProofOfApproval();
	    
	    // A put under an existing key replaces the value, so calling setProofOfApproval and then
	    // setProofOfOrigin leaves only proof of origin.
	    this.p.put(CommitmentTypeAtt.OID , CadesAtt.getB64From(att.getAtt()));
	}

	
	public void setProofOfCreation() {
			CommitmentTypeAtt att = new CommitmentTypeAtt();
		    att.setProofOfCreation();
		    
		    this.p.put(CommitmentTypeAtt.OID , CadesAtt.getB64From(att.getAtt()));
	}

	
	public void setProofOfDelivery() {
		CommitmentTypeAtt att = new CommitmentTypeAtt();
	    att.setProofOfDelivery();
	    
	    this.p.put(CommitmentTypeAtt.OID , CadesAtt.getB64From(att.getAtt()));
	}

	
	public void setProofOfOrigin() {
		CommitmentTypeAtt att = new CommitmentTypeAtt();
	    att.setProofOfOrigin();
	    
	    this.p.put(CommitmentTypeAtt.OID , CadesAtt.getB64From(att.getAtt()));
	}

	
	public void setProofOfreceipt() {    
		CommitmentTypeAtt att = new CommitmentTypeAtt();
	    att.setProofOfreceipt();
	    
	    this.p.put(CommitmentTypeAtt.OID , CadesAtt.getB64From(att.getAtt()));
	}

	
	public void setProofOfSender() {    
		CommitmentTypeAtt att = new CommitmentTypeAtt();
	    att.setProofOfSender();
	    
	    this.p.put(CommitmentTypeAtt.OID , CadesAtt.getB64From(att.getAtt()));
	}

	
	public void setSignerLocation(String codigoPais, String localidad) {
		SignerLocationAttribute attribute = new SignerLocationAttribute();
		attribute.setCodigoPais(codigoPais);
		attribute.setLocalityName(localidad);
		// The signer-location attribute is stored under this literal OID rather than a class
		// constant.
		this.p.put("1.2.840.113549.1.9.16.2.17" , CadesAtt.getB64From(attribute.getAtt()));
	}

	public void setRoleSigner(String cargo) {
		SignerRoleAtt signerRoleAtt  = new SignerRoleAtt(cargo);
		this.p.put(SignerRoleAtt.OID  , CadesAtt.getB64From(signerRoleAtt.getAtt()));		
		
	}

	
	/**
	 * Returns the live map, so any change a caller makes alters what this signer holds.
	 */
	public Properties getExtraProperties() {
		return this.p;
	}

	
	
	
}
