package ip2.comun.notificaciones.negocio;

import ip2.comun.notificaciones.negocio.utilidades.Constantes;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class EstadoNotificacion implements Constantes{
	private int tipo; // tipo interno o externo
	private String estado; // información de un estado
	private Date fechaCambioEstado; // fecha en que se realiza el cambio
	private String informacionCambioEstado; // información adicional al cambio de
											// estado
	
	/**
	 * Constructor para EstadoNotificacion.
	 * 
	 * @param tipo tipo del estado: interno o externo
	 * @param estado estado de la notificación; debe ser uno de los estados válidos
	 * @param fechaCambioEstado fecha en la que se realiza el cambio a este
	 *        estado
	 */
	public EstadoNotificacion(int tipo, String estado, Date fechaCambioEstado) {
		this(tipo, estado, fechaCambioEstado, "");
	}
	/**
	 * Constructor para EstadoNotificacion.
	 * 
	 * @param tipo tipo del estado: interno o externo
	 * @param estado estado de la notificación; debe ser uno de los estados válidos
	 * @param fechaCambioEstado fecha en la que se realiza el cambio a este
	 *        estado
	 * @param informacionCambioEstado información adicional al cambio de estado.
	 *        Con el constructor de tres argumentos esta propiedad vale cadena
	 *        vacía.
	 */
	public EstadoNotificacion(int tipo, String estado, Date fechaCambioEstado, String informacionCambioEstado) {
		if (tipo < 0 && tipo > 1)
			throw new IllegalArgumentException("El tipo de la notificaci\u00f3n no es v\u00e1lido");
		// ArrayList.contains(null) is false, so a null state is rejected here as invalid.
		if (!this.isEstadoValido(estado))
			throw new IllegalArgumentException("El estado de la notificaci\u00f3n no es v\u00e1lido");
		// All checks run before any field is set. With the three-argument constructor the extra
		// information is "" and never null.
		if (fechaCambioEstado == null || informacionCambioEstado == null)
			throw new IllegalArgumentException("Alguno de los argumentos usados en el constructor tiene valor nulo");
		this.setTipo(tipo);
		this.setEstado(estado);
		this.setFechaCambioEstado(fechaCambioEstado);
		this.setInformacionCambioEstado(informacionCambioEstado);
	}
	/**
	 * Sets the estado property.
	 * 
	 * @param estado
	 *            the estado new property.
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}
	/**
	 * Gets the estado property.
	 * 
	 * @return String the estado property.
	 */
	public String getEstado() {
		return this.estado;
	}
	/**
	 * Sets the fechaCambioEstado property.
	 * 
	 * @param fechaCambioEstado
	 *            the fechaCambioEstado new property.
	 */
	public void setFechaCambioEstado(Date fechaCambioEstado) {
		this.fechaCambioEstado = fechaCambioEstado;
	}
	/**
	 * Gets the fechaCambioEstado property.
	 * 
	 * @return Date the fechaCambioEstado property.
	 */
	public Date getFechaCambioEstado() {
		return this.fechaCambioEstado;
	}
	/**
	 * Sets the informacionCambioEstado property.
	 * 
	 * @param informacinCambioEstado
	 *            the informacionCambioEstado new property.
	 */
	public void setInformacionCambioEstado(String informacinCambioEstado) {
		this.informacionCambioEstado = informacinCambioEstado;
	}
	/**
	 * @return el objeto informacionCambioEstado
	 */
	public String getInformacionCambioEstado() {
		return this.informacionCambioEstado;
	}
	/**
	 * Sets the tipo property.
	 * 
	 * @param tipo
	 *            the tipo new property.
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	/**
	 * Gets the tipo property.
	 * 
	 * @return int the tipo property.
	 */
	public int getTipo() {
		return this.tipo;
	}
	/**
	 * Este método comprueba que el estado pasado como parámetro
	 * pertenezca a la lista de estados válidos.
	 * 
	 * @param estadoAValidar
	 *            estado que se desea validar.
	 * @return true si el estado es válido, false en caso contrario.
	 */
	public boolean isEstadoValido(String estadoAValidar) {
		// Matching uses String.equals, so it is exact and case-sensitive: "Planificada" is
		// rejected. The list of thirteen states is rebuilt on every call.
		ArrayList listaEstados = new ArrayList();
		listaEstados.add("PLANIFICADA");
		listaEstados.add("PROCESADA");
		listaEstados.add("NOTIF_FALLIDA");
		listaEstados.add("REENVIADA");
		listaEstados.add("CONFIRMADA");
		listaEstados.add("ENTREGADA");
		listaEstados.add("FINALIZADA");
		listaEstados.add("CANCELADA");
		listaEstados.add("ACEPTADA");
		listaEstados.add("CADUCADA");
		listaEstados.add("ENVIADA");
		listaEstados.add("LEIDA");
		listaEstados.add("RECHAZADA");
		return listaEstados.contains(estadoAValidar);
	}
	/**
	 * Devuelve el nombre de la clase junto con todas sus propiedades.
	 */
	@Override
	public String toString() {
		// Output has the form "{<class name> >>> [<all fields by reflection>]}", including tipo
		// and informacionCambioEstado.
		StringBuffer salida = new StringBuffer("{").append(this.getClass().getName()).append(" >>> [").append(
				ToStringBuilder.reflectionToString(this)).append("]}");
		return salida.toString();
	}
}
