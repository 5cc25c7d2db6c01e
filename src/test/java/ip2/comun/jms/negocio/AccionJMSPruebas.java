package ip2.comun.jms.negocio;

import ip2.comun.jms.control.IAccionJMS;

import java.util.concurrent.LinkedBlockingQueue;

/** Test action of the channels ColaPruebas and TopicPruebas: records what it receives; "fallo" makes it fail. */
public class AccionJMSPruebas implements IAccionJMS {
	public static final LinkedBlockingQueue<Object> RECIBIDOS = new LinkedBlockingQueue<Object>();

	public void ejecutar(String idMensaje, Object contenido) {
		Object dato = contenido instanceof MensajeJMS ? ((MensajeJMS) contenido).getMensaje() : contenido;
		if ("fallo".equals(dato))
			throw new IllegalStateException("fallo pedido por la prueba");
		RECIBIDOS.add(dato);
	}

	public String getCanalRespuesta() {
		return "ColaRespuestas";
	}
}
