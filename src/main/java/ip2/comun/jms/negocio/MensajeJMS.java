/*
 * Wraps a serializable payload with an optional identifier and a send context, and rebuilds one
 * from a received ObjectMessage. When that message already carries a MensajeJMS, the copy takes
 * its inner payload and context, so wrappers never nest; any other object becomes the payload with
 * a fresh context.
 */
package ip2.comun.jms.negocio;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * Clase que encapsula el mensaje enviado por el emisor. El mensaje encapsulado
 * puede ser un objeto de cualquier tipo.
 */
public class MensajeJMS implements Serializable {
	
	private String identificador;
	private Serializable mensaje;
	/**
	 * Every constructor gives this a value; only setContextoEnvio can leave it null.
	 */
	private ContextoEnvioJMS contextoEnvio;
	
	public MensajeJMS() {
		super();
		this.contextoEnvio = new ContextoEnvioJMS();
	}
	
	public MensajeJMS(Serializable mensaje) {
		super();
		this.setMensaje(mensaje);
		this.contextoEnvio = new ContextoEnvioJMS();
	}	
	
	public MensajeJMS(String identificador, Serializable mensaje) {
		super();
		this.setIdentificador(identificador);
		this.setMensaje(mensaje);
		this.contextoEnvio = new ContextoEnvioJMS();
	}

	protected MensajeJMS(ObjectMessage objectMessage) throws JMSException {
		super();
		// The identifier travels as the "_ID" string property, not inside the object.
		String identificador = objectMessage.getStringProperty("_ID");
		Object message = objectMessage.getObject();
		if (identificador!= null) this.setIdentificador(identificador);
		// For example, a received MensajeJMS wrapping "abc" yields payload "abc", not a MensajeJMS
		// inside a MensajeJMS.
		if (message instanceof MensajeJMS) {
			this.setMensaje(((MensajeJMS) message).getMensaje());
			this.setContextoEnvio(((MensajeJMS)message).getContextoEnvio());
		} else {
			this.setMensaje((Serializable)message);
			this.contextoEnvio = new ContextoEnvioJMS();
		}
	}
	
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getIdentificador() {
		return identificador;
	}
	
	public void setMensaje(Serializable mensaje) {
		this.mensaje = mensaje;
	}

	public Serializable getMensaje() {
		return mensaje;
	}

	public void setContextoEnvio(ContextoEnvioJMS contextoEnvio) {
		this.contextoEnvio = contextoEnvio;
	}

	public ContextoEnvioJMS getContextoEnvio() {
		return contextoEnvio;
	}

}
