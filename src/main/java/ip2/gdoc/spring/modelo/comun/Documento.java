/*
 * Document model object that groups four parts: identifiers, content with its representations,
 * GDOC metadata and signatures. Each part is created once with the document, and callers change it
 * through the object that the matching getter returns. The document has no setters, so none of the
 * four parts can be replaced. Identificacion and Contenido are plain serializable holders, and
 * nothing here fills or checks their values.
 */
package ip2.gdoc.spring.modelo.comun;

import ip2.gdoc.spring.modelo.interfaces.comun.GDOCDocumento;

import java.io.Serializable;

/**
 * Documento del modelo GDOC: identificacion (ids en SGIFE, ENI y en la aplicacion, localizador
 * y uuid), contenido (el fichero y sus representaciones de descarga, copia, original y
 * transformado), metadatos y firmas.
 */
public class Documento extends GDOCObject implements GDOCDocumento {

	/** Identificadores del documento. */
	public static class Identificacion implements Serializable {
		/**
		 * All identifiers start as null and are set independently; nothing requires any of them to
		 * be present or consistent with the others.
		 */
		private String idSgife;
		private String idEni;
		private String idDocumento;
		private String localizador;
		private String uuid;

		public String getIdSgife() {
			return idSgife;
		}
		public void setIdSgife(String idSgife) {
			this.idSgife = idSgife;
		}
		public String getIdEni() {
			return idEni;
		}
		public void setIdEni(String idEni) {
			this.idEni = idEni;
		}
		public String getIdDocumento() {
			return idDocumento;
		}
		public void setIdDocumento(String idDocumento) {
			this.idDocumento = idDocumento;
		}
		public String getLocalizador() {
			return localizador;
		}
		public void setLocalizador(String localizador) {
			this.localizador = localizador;
		}
		public String getUuid() {
			return uuid;
		}
		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}

	/** Contenido del documento y sus representaciones, cada una con su nombre y tipo MIME. */
	public static class Contenido implements Serializable {
		/**
		 * Each representation is a triple of bytes, file name and MIME type, for example descarga,
		 * nombreFicheroDescarga and tipoMimeDescarga; nothing keeps a triple in step, so setting
		 * the bytes does not set the name or type.
		 */
		private byte[] fichero;
		private String nombreFichero;
		private String tipoMimeFichero;
		private byte[] descarga;
		private String nombreFicheroDescarga;
		private String tipoMimeDescarga;
		private byte[] copia;
		private String nombreFicheroCopia;
		private String tipoMimeCopia;
		private byte[] original;
		private String nombreFicheroOriginal;
		private String tipoMimeOriginal;
		private byte[] transformado;
		private String nombreFicheroTransformado;
		private String tipoMimeTransformado;

		/**
		 * Returns the stored array itself, so writing into it changes this content.
		 */
		public byte[] getFichero() {
			return fichero;
		}
		/**
		 * Stores the array passed in, not a copy; the caller's later changes to it show here.
		 */
		public void setFichero(byte[] fichero) {
			this.fichero = fichero;
		}
		public String getNombreFichero() {
			return nombreFichero;
		}
		public void setNombreFichero(String nombreFichero) {
			this.nombreFichero = nombreFichero;
		}
		public String getTipoMimeFichero() {
			return tipoMimeFichero;
		}
		public void setTipoMimeFichero(String tipoMimeFichero) {
			this.tipoMimeFichero = tipoMimeFichero;
		}
		public byte[] getDescarga() {
			return descarga;
		}
		public void setDescarga(byte[] descarga) {
			this.descarga = descarga;
		}
		public String getNombreFicheroDescarga() {
			return nombreFicheroDescarga;
		}
		public void setNombreFicheroDescarga(String nombreFicheroDescarga) {
			this.nombreFicheroDescarga = nombreFicheroDescarga;
		}
		public String getTipoMimeDescarga() {
			return tipoMimeDescarga;
		}
		public void setTipoMimeDescarga(String tipoMimeDescarga) {
			this.tipoMimeDescarga = tipoMimeDescarga;
		}
		public byte[] getCopia() {
			return copia;
		}
		public void setCopia(byte[] copia) {
			this.copia = copia;
		}
		public String getNombreFicheroCopia() {
			return nombreFicheroCopia;
		}
		public void setNombreFicheroCopia(String nombreFicheroCopia) {
			this.nombreFicheroCopia = nombreFicheroCopia;
		}
		public String getTipoMimeCopia() {
			return tipoMimeCopia;
		}
		public void setTipoMimeCopia(String tipoMimeCopia) {
			this.tipoMimeCopia = tipoMimeCopia;
		}
		public byte[] getOriginal() {
			return original;
		}
		public void setOriginal(byte[] original) {
			this.original = original;
		}
		public String getNombreFicheroOriginal() {
			return nombreFicheroOriginal;
		}
		public void setNombreFicheroOriginal(String nombreFicheroOriginal) {
			this.nombreFicheroOriginal = nombreFicheroOriginal;
		}
		public String getTipoMimeOriginal() {
			return tipoMimeOriginal;
		}
		public void setTipoMimeOriginal(String tipoMimeOriginal) {
			this.tipoMimeOriginal = tipoMimeOriginal;
		}
		public byte[] getTransformado() {
			return transformado;
		}
		public void setTransformado(byte[] transformado) {
			this.transformado = transformado;
		}
		public String getNombreFicheroTransformado() {
			return nombreFicheroTransformado;
		}
		public void setNombreFicheroTransformado(String nombreFicheroTransformado) {
			this.nombreFicheroTransformado = nombreFicheroTransformado;
		}
		public String getTipoMimeTransformado() {
			return tipoMimeTransformado;
		}
		public void setTipoMimeTransformado(String tipoMimeTransformado) {
			this.tipoMimeTransformado = tipoMimeTransformado;
		}
	}

	/**
	 * The four parts are created eagerly, so the getters never return null for a newly built
	 * document.
	 */
	private Identificacion identificacion = new Identificacion();
	private Contenido contenido = new Contenido();
	private MetadatosGDOC metadatosGDOC = new MetadatosGDOC();
	private Firmas firmas = new Firmas();

	/**
	 * Returns the live object; changes made through it are changes to this document.
	 */
	public Identificacion getIdentificacion() {
		return identificacion;
	}

	public Contenido getContenido() {
		return contenido;
	}

	public MetadatosGDOC getMetadatosGDOC() {
		return metadatosGDOC;
	}

	/**
	 * Returns the same Firmas instance on every call for the life of this document.
	 */
	public Firmas getFirmas() {
		return firmas;
	}
}
