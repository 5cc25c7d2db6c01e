/*
 * Plain holder for progress data tied to an expediente: a byte count, start and elapsed values, a
 * continue flag and a message, with only getters and setters.
 */
package es.cylenia.comunes.modelos;

public class BeanControl {

	long bytes;
	long inicio;
	long transcurrido;
	boolean seguir;
	String mensaje;
	String idExpediente;	
	
	public BeanControl() {
		
	}
	
	public BeanControl(long bytes, long inicio,long total, boolean seguir, String mensaje, String idExpediente) {
		this.bytes=bytes;
		this.inicio=inicio;
		// The argument named total is stored as the elapsed value, the same field that
		// setTranscurrido writes.
		this.transcurrido=total;
		this.seguir=seguir;
		this.mensaje=mensaje;		
		this.idExpediente=idExpediente;
	}

	public long getBytes() {
		return bytes;
	}
	public void setBytes(long bytes) {
		this.bytes = bytes;
	}
	public long getTranscurrido() {
		return transcurrido;
	}
	public void setTranscurrido(long total) {
		this.transcurrido = total;
	}
	public boolean isSeguir() {
		return seguir;
	}
	public void setSeguir(boolean seguir) {
		this.seguir = seguir;
	}
	public String getMensaje() {
		return mensaje;
	}
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	public long getInicio() {
		return inicio;
	}
	public void setInicio(long inicio) {
		this.inicio = inicio;
	}
	
	public String getIdExpediente() {
		return idExpediente;
	}
	public void setIdExpediente(String idExpediente) {
		this.idExpediente = idExpediente;
	}
	
}
