/*
 * Holds three text fields of a certificate, each set from an Object that is cast to String.
 */
package es.cylenia.core.utils;

public class SIACertificateData 
{
	 /**
	  * Fields start empty; a setter given a non-String throws ClassCastException, while null is
	  * stored as is.
	  */
	 public transient String cName = "";
	 public transient String fechaCad ="";
	 
	 public transient String cNick  ="";
	 
	 public final void setDN(final Object dName) {
		 cName = (String) dName;
	 }
	 
	 public final void setfechaCad(final Object fecha) {
		 
		 fechaCad = (String) fecha;
	 }
	 public final void setNick(final Object dNick) {
		 
		 cNick = (String) dNick;
	 }
}
