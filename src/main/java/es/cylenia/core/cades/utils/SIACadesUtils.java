package es.cylenia.core.cades.utils;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.Attribute;
import iaik.cms.SignerInfo;

import java.util.Vector;

/**
 * <b>File: </b>es.cylenia.core.cades.utils.SIACadesUtils.java. <br>
 * <b>Description: </b>Métodos útiles para el estándar CADES. <br>
 */
public class SIACadesUtils {
	
	/**
	 * Método para agregar atributos al conjunto de atributos actuales
	 * de la firma.
	 * @param newAtts Son los atributos para agregar a la firma
	 * @param sInfo Es el objeto SignerInfo de la firma
	 * @param signed true si se adicionaran en los atributos firmados, de
	 * lo contrario en los atributos no firmados.
	 */
	public static void addAttributes(Attribute[] newAtts, SignerInfo sInfo, boolean signed) {
		Attribute[] atts = null;
		if(signed) atts = sInfo.getSignedAttributes();
		else atts = sInfo.getUnsignedAttributes();
		Attribute[] auxAtts = null;
		if(atts != null && atts.length > 0) {
			if(newAtts != null && newAtts.length > 0) {
				// Existing attributes keep their positions and new ones are appended after them in
				// the given order. Types are not checked for duplicates. Example: 2 existing plus
				// 3 new gives 5 slots, with the new ones at indexes 2 to 4.
				auxAtts = new Attribute[newAtts.length + atts.length];
				System.arraycopy(
						atts, 
						0, 
						auxAtts, 
						0, 
						atts.length);
				System.arraycopy(
						newAtts, 
						0, 
						auxAtts, 
						atts.length, 
						newAtts.length);
			} else {
				// Sin atributos nuevos se conservan los actuales.
				auxAtts = atts;
			}
		} else {
			// With no existing attributes, the caller's array is passed to the setter as is. If
			// both sets are null or empty, null is set.
			if(newAtts != null && newAtts.length > 0) {
				auxAtts = newAtts;
			}	
		}
		if(signed) sInfo.setSignedAttributes(auxAtts);
		else sInfo.setUnsignedAttributes(auxAtts);
	}
	
	/**
	 * Método para eliminar atributos en el conjunto de atributos actuales
	 * de la firma.
	 * @param objIDs Son los indetificadores de los atributos para eliminar.
	 * @param sInfo Es el objeto SignerInfo de la firma
	 * @param signed true si se eliminaran de los atributos firmados, de
	 * lo contrario de los atributos no firmados.
	 */
	public static void deleteAttributes(ObjectID[] objIDs, SignerInfo sInfo, boolean signed) {
		Vector v = new Vector();
		Attribute[] atts = null;
		if(signed) atts = sInfo.getSignedAttributes();
		else atts = sInfo.getUnsignedAttributes();
		// Precondition: the selected attribute set and objIDs must be non-null, because both are
		// dereferenced without a check.
		for (int i = 0; i < atts.length; i++) {
			v.add(atts[i]);
		}
		for (int i = 0; i < objIDs.length; i++) {
			deleteAttribute(v, objIDs[i]);
		}
		// The result keeps the original order minus the removed entries, and may be an empty
		// array.
		atts = new Attribute[v.size()];
		for (int i = 0; i < atts.length; i++) {
			atts[i] = (Attribute) v.get(i);
		}
		if(signed) sInfo.setSignedAttributes(atts);
		else sInfo.setUnsignedAttributes(atts);
	}
	
	/**
	 * Removes every attribute of this type, not just the first. The index only advances when
	 * nothing was removed, because remove shifts the later elements left.
	 */
	private static void deleteAttribute(Vector v, ObjectID oid) {
		if(v != null && v.size() > 0) {
			Attribute att = null;
			int ctd = 0; 
			while(ctd < v.size()) {
				att = (Attribute) v.get(ctd);
				if(att.getType().equals(oid)) {
					v.remove(ctd);
				} else {
					ctd++;
				}
			}
		}
	}
}
