package ip2.comun.estructuras.me.accesobd;

/**
 * Bean para encapsular las propiedades de una tabla
 * 
 */
public class TOTablaME {

	/**
	 * Becomes the table's key in MetaDatos.getTablas(), so two tables with the same codigo collide
	 * during conversion.
	 */
	private String codigo;
	/**
	 * The MetaDatos description is taken from whichever table the map iteration yields first. With
	 * several tables it may be any of their descriptions.
	 */
	private String descripcion;
	/**
	 * Procedure names are stored as given and nothing here checks them. Any left unset stays null
	 * and is passed as null to MetaTabla.
	 */
	private String procedimientoAlta;
	private String procedimientoBaja;
	private String procedimientoModificacion;
	private String procedimientoConsulta;
	/**
	 * The three validation function names follow the same rule: unset means null.
	 */
	private String validacionPIRAltas;
	private String validacionPIRBajas;
	private String validacionPIRModificaciones;
	
	/**
	 * @return Returns the codigo.
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @param codigo The codigo to set.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	/**
	 * @return Returns the descripcion.
	 */
	public String getDescripcion() {
		return descripcion;
	}
	/**
	 * @param descripcion The descripcion to set.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	/**
	 * @param procedimientoAlta the procedimientoAlta to set
	 */
	public void setProcedimientoAlta(String procedimientoAlta) {
		this.procedimientoAlta = procedimientoAlta;
	}
	/**
	 * @return the procedimientoAlta
	 */
	public String getProcedimientoAlta() {
		return procedimientoAlta;
	}
	/**
	 * @param procedimientoBaja the procedimientoBaja to set
	 */
	public void setProcedimientoBaja(String procedimientoBaja) {
		this.procedimientoBaja = procedimientoBaja;
	}
	/**
	 * @return the procedimientoBaja
	 */
	public String getProcedimientoBaja() {
		return procedimientoBaja;
	}
	/**
	 * @param procedimientoModificacion the procedimientoModificacion to set
	 */
	public void setProcedimientoModificacion(String procedimientoModificacion) {
		this.procedimientoModificacion = procedimientoModificacion;
	}
	/**
	 * @return the procedimientoModificacion
	 */
	public String getProcedimientoModificacion() {
		return procedimientoModificacion;
	}
	/**
	 * @param procedimientoConsulta the procedimientoConsulta to set
	 */
	public void setProcedimientoConsulta(String procedimientoConsulta) {
		this.procedimientoConsulta = procedimientoConsulta;
	}
	/**
	 * @return the procedimientoConsulta
	 */
	public String getProcedimientoConsulta() {
		return procedimientoConsulta;
	}
	/**
	 * Set de la funcion PL para validacion de registros al crear registros.
	 * @param validacionPIRAltas the validacionPIRAltas to set
	 */
	public void setValidacionPIRAltas(String validacionPIRAltas) {
		this.validacionPIRAltas = validacionPIRAltas;
	}
	/**
	 * Propiedad de la funcion PL para validacion de registros al crear registros.
	 * @return the validacionPIRAltas
	 */
	public String getValidacionPIRAltas() {
		return validacionPIRAltas;
	}
	/**
	 * Set de la funcion PL para validacion de registros al dar de baja registros.
	 * @param validacionPIRBajas the validacionPIRBajas to set
	 */
	public void setValidacionPIRBajas(String validacionPIRBajas) {
		this.validacionPIRBajas = validacionPIRBajas;
	}
	/**
	 * Propiedad de la funcion PL para validacion de registros al dar de baja registros.
	 * @return the validacionPIRBajas
	 */
	public String getValidacionPIRBajas() {
		return validacionPIRBajas;
	}
	/**
	 * Set de la funcion PL para validacion de registros al modificar registros.
	 * @param validacionPIRModificaciones the validacionPIRModificaciones to set
	 */
	public void setValidacionPIRModificaciones(String validacionPIRModificaciones) {
		this.validacionPIRModificaciones = validacionPIRModificaciones;
	}
	/**
	 * Propiedad de la funcion PL para validacion de registros al modificar registros.
	 * @return the validacionPIRModificaciones
	 */
	public String getValidacionPIRModificaciones() {
		return validacionPIRModificaciones;
	}
	
	
}
