/*
 * Holds one history record of an expediente: storage id, classification, the XML as a Blob,
 * opening date, state, action, entity, owner flag, signature count, last-update date, process and
 * user, NTI version and expediente version. The seventeen-argument constructor hands its values to
 * a void method of the same name, which assigns every field. Getters and setters then read or
 * replace each field on its own.
 */
package es.cylenia.comunes.modelos;

import java.sql.Blob;
import java.util.Date;

public class ModeloHistoricoExpediente {
	
	/**
	 * This field name starts with a capital letter, and its getter and setter are still named
	 * getAlmacenExpId and setAlmacenExpId.
	 */
	private int AlmacenExpId;
	private String clasificacion;
	/**
	 * Stored as the Blob reference passed in, not as text.
	 */
	private Blob expXML;
	private Date fechaAperturaExped;
	private int id;
	private String identificadorExpediente;
	private String  idEstado;
	private int idAccion;
	private int idEntidad;
	private String motivo;
	private String siPropietario;
	private int numFirmCom;
	private Date ultActFec;
	private String ultActPro;
	private String ultActUsu;
	private String verNTI;
	private int versionExp;
	
	/**
	 * Leaves object fields null and numeric fields zero.
	 */
	public ModeloHistoricoExpediente() {
	}

	public ModeloHistoricoExpediente(int almacenExpId, String clasificacion, Blob expXML,
			Date fechaAperturaExped, int id, String identificadorExpediente, String idEstado,
			int idAccion, int idEntidad, String motivo, String siPropietario, int numFirmCom,
			Date ultActFec, String ultActPro, String ultActUsu, String verNTI, int versionExp) {
		// Delegates to the void method below that shares the class name; because it has a return
		// type, it is an ordinary method and not a constructor.
		this.ModeloHistoricoExpediente(almacenExpId, clasificacion, expXML, fechaAperturaExped, id,
				identificadorExpediente, idEstado, idAccion, idEntidad, motivo, siPropietario,
				numFirmCom, ultActFec, ultActPro, ultActUsu, verNTI, versionExp);
	}

	/**
	 * Ordinary no-argument method with an empty body, so calling it changes nothing.
	 */
	public void ModeloHistoricoExpediente() {
		
	}
	

	/**
	 * Assigns all seventeen fields from its arguments in declaration order; because it is public,
	 * it can also be called on an existing object to overwrite every field at once.
	 */
	public void ModeloHistoricoExpediente(
			int almacenExpId, 
			String clasificacion, 
			Blob expXML, 
			Date fechaAperturaExped, 
			int id,
			String identificadorExpediente, 
			String idEstado, 
			int idAccion, 
			int idEntidad, 
			String motivo,
			String siPropietario, 
			int numFirmCom, 
			Date ultActFec, 
			String ultActPro, 
			String ultActUsu, 
			String verNTI,
			int versionExp) {
		
		// No this. is needed because the parameter almacenExpId and the field AlmacenExpId differ
		// in case, which Java treats as different names.
		AlmacenExpId = almacenExpId;
		this.clasificacion = clasificacion;
		this.expXML = expXML;
		this.fechaAperturaExped = fechaAperturaExped;
		this.id = id;
		this.identificadorExpediente = identificadorExpediente;
		this.idEstado = idEstado;
		this.idAccion = idAccion;
		this.idEntidad = idEntidad;
		this.motivo = motivo;
		this.siPropietario = siPropietario;
		this.numFirmCom = numFirmCom;
		this.ultActFec = ultActFec;
		this.ultActPro = ultActPro;
		this.ultActUsu = ultActUsu;
		this.verNTI = verNTI;
		this.versionExp = versionExp;
		
	}


	public int getAlmacenExpId() {
		return AlmacenExpId;
	}


	public void setAlmacenExpId(int almacenExpId) {
		AlmacenExpId = almacenExpId;
	}


	public String getClasificacion() {
		return clasificacion;
	}


	public void setClasificacion(String clasificacion) {
		this.clasificacion = clasificacion;
	}


	public Blob getExpXML() {
		return expXML;
	}


	public void setExpXML(Blob expXML) {
		this.expXML = expXML;
	}


	public Date getFechaAperturaExped() {
		return fechaAperturaExped;
	}


	public void setFechaAperturaExped(Date fechaAperturaExped) {
		this.fechaAperturaExped = fechaAperturaExped;
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getIdentificadorExpediente() {
		return identificadorExpediente;
	}


	public void setIdentificadorExpediente(String identificadorExpediente) {
		this.identificadorExpediente = identificadorExpediente;
	}


	public String getIdEstado() {
		return idEstado;
	}


	public void setIdEstado(String idEstado) {
		this.idEstado = idEstado;
	}


	public int getIdAccion() {
		return idAccion;
	}


	public void setIdAccion(int idAccion) {
		this.idAccion = idAccion;
	}


	public int getIdEntidad() {
		return idEntidad;
	}


	public void setIdEntidad(int idEntidad) {
		this.idEntidad = idEntidad;
	}


	public String getMotivo() {
		return motivo;
	}


	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}


	public String getSiPropietario() {
		return siPropietario;
	}


	public void setSiPropietario(String siPropietario) {
		this.siPropietario = siPropietario;
	}


	public int getNumFirmCom() {
		return numFirmCom;
	}


	public void setNumFirmCom(int numFirmCom) {
		this.numFirmCom = numFirmCom;
	}


	public Date getUltActFec() {
		return ultActFec;
	}


	public void setUltActFec(Date ultActFec) {
		this.ultActFec = ultActFec;
	}


	public String getUltActPro() {
		return ultActPro;
	}


	public void setUltActPro(String ultActPro) {
		this.ultActPro = ultActPro;
	}


	public String getUltActUsu() {
		return ultActUsu;
	}


	public void setUltActUsu(String ultActUsu) {
		this.ultActUsu = ultActUsu;
	}


	public String getVerNTI() {
		return verNTI;
	}


	public void setVerNTI(String verNTI) {
		this.verNTI = verNTI;
	}


	public int getVersionExp() {
		return versionExp;
	}


	public void setVersionExp(int versionExp) {
		this.versionExp = versionExp;
	}

	
}
