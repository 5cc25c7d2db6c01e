package ip2.comun.correo.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaCorreo;
import ip2.comun.trazas.negocio.Traza;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Gestor del servicio de correo de FRACC.
 */
public class GestorCorreo {

    /**
     * <p>Clave utilizada para las excepciones lanzadas.</p>
     */
    private static final String CLAVE_EXCEPCIONES = "FRACC.COR";

	/**
	 * <p>Servidor de correo utilizado.</p>
	 */
	private ServidorCorreo servidor;

	/**
	 * <p>Sesión de JavaMail.</p>
	 */
	private Session session;

	/**
	 * Constructor.
	 *
	 * @param servidor
	 *            Servidor de correo a utilizar.
	 */
	public GestorCorreo(ServidorCorreo servidor) {
		this.servidor = servidor;

		// Crear objeto Sesion para la conexión con el servidor de correo
		this.session = Session.getDefaultInstance(getPropiedadesInitJavaMail(),
				getAutenticador());
	}

	/**
	 * <p>Envia un mensaje de correo.</p>
	 * 
	 * @param mensaje Mensaje a enviar.
	 * 
	 * @throws ExcepcionTecnicaCorreo Si se genera algun error.
	 */
	public void enviarMensaje(MensajeCorreo mensaje)
			throws ExcepcionTecnicaCorreo {

		final String nombreMetodo = "enviarMensaje()";
		try {

			// Crear objeto MimeMessage para el mensaje y rellenar valores
			MimeMessage mens = new MimeMessage(session);

			mens.setFrom(new InternetAddress(mensaje.getRemitente()));

			InternetAddress[] direccionesDestino = new InternetAddress[mensaje
					.getDestinatarios().size()];
			int cont = 0;
			Iterator it = mensaje.getDestinatarios().iterator();
			while (it.hasNext()) {

				direccionesDestino[cont++] = new InternetAddress((String) it
						.next());
			}
			mens.setRecipients(Message.RecipientType.TO, direccionesDestino);

			InternetAddress[] direccionesDestinoCC = new InternetAddress[mensaje
					.getDestinatariosConCopia().size()];
			int contCC = 0;
			Iterator it1 = mensaje.getDestinatariosConCopia().iterator();
			while (it1.hasNext()) {

				direccionesDestinoCC[contCC++] = new InternetAddress(
						(String) it1.next());
			}
			mens.setRecipients(Message.RecipientType.CC, direccionesDestinoCC);

			mens.setSubject(mensaje.getAsunto(), "iso-8859-1");

			mens.setSentDate(new Date());

			// Crear objeto con el mensaje
			Multipart mp = new MimeMultipart("related");
			Multipart cuerpo = (mensaje.getTexto() != null && mensaje.getHtml() != null)
					? new MimeMultipart("alternative") : mp;

			if (mensaje.getTexto() != null) {
				MimeBodyPart mbp1 = new MimeBodyPart();
				mbp1.setText(mensaje.getTexto(), "iso-8859-1");
				cuerpo.addBodyPart(mbp1);
			}
			if (mensaje.getHtml() != null) {
				MimeBodyPart mbp2 = new MimeBodyPart();
				mbp2.setContent(mensaje.getHtml(), "text/html");
				cuerpo.addBodyPart(mbp2);
			}
			if (cuerpo != mp) {
				MimeBodyPart mbpCuerpo = new MimeBodyPart();
				mbpCuerpo.setContent(cuerpo);
				mp.addBodyPart(mbpCuerpo);
			}

			// Adjuntar los ficheros
			setAdjuntos(mensaje.getAdjuntos(), mp);

			mens.setContent(mp);

			// Enviar mensaje por correo
			Transport.send(mens);

		} catch (AddressException aEx) {
			throw new ExcepcionTecnicaCorreo(CLAVE_EXCEPCIONES
					+ ".TEC.001", GestorCorreo.class.getName(),
					nombreMetodo, new Object[] { mensaje },
					aEx,
					"No se pudo enviar el mensaje por un problema con las direcciones utilizadas.");
		} catch (MessagingException mEx) {
			throw new ExcepcionTecnicaCorreo(CLAVE_EXCEPCIONES
					+ ".TEC.001", GestorCorreo.class.getName(),
					nombreMetodo, new Object[] { mensaje },
					mEx,
					"Se produjo un error al formar el mensaje a enviar por correo.");
		}
	}

	/**
	 * <p>Activa el modo de debug.</p>
	 * 
	 * @param indicadorActivacionDebug <b>true</b> si se ha de activar el modo de debug.
	 */
	public void setDebug(boolean indicadorActivacionDebug) {
		if (session != null) {
			session.setDebug(indicadorActivacionDebug);
		}
	}

	/**
	 * Adjunta los ficheros indicados al cuerpo de un mensaje.
	 *
	 * @param lista
	 *            Colección de ficheros (objetos File).
	 * @param multipart
	 *            Multipart donde se integrara el adjunto.
	 * @throws MessagingException
	 *             Si se produce un error al formar el multipart.
	 */
	private void setAdjuntos(Collection lista, Multipart multipart)
			throws MessagingException {

		// Variables
		String nombreRutaFichero = "";
		File fichero = null;

		// Se anadiran todos los archivos de la lista
		if (lista != null) { // Si existe lista
			// Obtiene el Iterator de la lista de ficheros
			Iterator desIt = lista.iterator();
			// Mientras existan elementos
			while (desIt.hasNext()) {
				// Obtiene el siguiente elemento
				fichero = (File) desIt.next();
				if (fichero.exists()) {
				}
				// Se obtiene el nombre y la ruta del fichero
				nombreRutaFichero = fichero.getAbsolutePath();
				// Se obtiene el fichero para adjuntar
				FileDataSource fds = new FileDataSource(nombreRutaFichero);
				// Se genera un parte del mensaje
				MimeBodyPart messageBodyPart = new MimeBodyPart();
				// Se adjunta el fichero
				messageBodyPart.setDataHandler(new DataHandler(fds));
				// Se obtiene el indice del separador entre directorios
				int indice = nombreRutaFichero.lastIndexOf("/");
				// Si no se ha podido obtener
				if (indice == -1) {
					// Si no se pudo obtener se obtiene con el otro separador
					indice = nombreRutaFichero.lastIndexOf("\\");
				}
				if (indice == -1) {
					indice = nombreRutaFichero.lastIndexOf(System
							.getProperty("file.separator"));
				}
				// Se obtiene el nombre del fichero
				nombreRutaFichero = nombreRutaFichero.substring(indice + 1);
				// Se establece el nombre del fichero adjuntado
				messageBodyPart.setFileName(nombreRutaFichero);
				// Se adjunta el fichero al mensaje
				multipart.addBodyPart(messageBodyPart);
			}
		}

	}

	/**
	 * <p>Obtiene las propiedades de inicializacion de JavaMail desde el fichero
	 * indicado en la configuración de FRACC.</p>
	 * 
	 * @return Propiedades de la sesión.
	 */
	private Properties getPropiedadesInitJavaMail() {

        //Variables.
        Properties props = new Properties();
        String ficheroPropiedades = null;

        // Obtener propiedades para JavaMail desde el fichero indicado en la configuración.
        try {

        	ficheroPropiedades = FraccConfigProperties.getDato("correo", "propiedadesJavaMail.fichero");

        	if (ficheroPropiedades != null) {

            	InputStream isProps = GestorCorreo.class.getResourceAsStream(ficheroPropiedades);

            	if (isProps == null) {

            		final String info = "El fichero " + ficheroPropiedades
            			+ " no existe, por lo que no se realizará la inicialización de JavaMail por defecto.";

                    Traza.warn(CLAVE_EXCEPCIONES, GestorCorreo.class,
                    		"getPropiedadesInitJavaMail()", info);
            	}
            	else {
            		try {
            			props.load(isProps);
            		} finally {
            			isProps.close();
            		}
            	}
        	}
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) {

            Traza.warn(CLAVE_EXCEPCIONES, GestorCorreo.class,
            		"getPropiedadesInitJavaMail()",
            		"Problemas al acceder al fichero de propiedades de FRACC",
            		etAR);
        }
        catch (IOException ioEx) {

        	final String info = "Ocurrió un problema al cargar el fichero " +
        		ficheroPropiedades + " definido en el fichero de configuración de FRACC, " +
        		"por lo que no se realizará la inicialización de JavaMail por defecto.";

            Traza.warn(CLAVE_EXCEPCIONES, GestorCorreo.class,
            		"getPropiedadesInitJavaMail()", info, ioEx);
        }

        // Propiedades del servidor de envío de correo
        props.put(servidor.getPropiedadHost(), servidor.getServidor());
        if (servidor.getPuerto() != ServidorCorreo.PUERTO_DEFECTO)
        	props.put(servidor.getPropiedadHost().replace(".host", ".port"), String.valueOf(servidor.getPuerto()));

        props.put("protocol", "smtp; " + "type=transport; class="
        		+ "com.sun.mail.smtp.SMTPTransport;");

        return props;
	}

	/**
	 * Obtiene un objeto Autenticador con los datos del servidor.
	 *
	 * @return Objeto Autenticador.
	 */
	private Autenticador getAutenticador() {

		Autenticador auth = null;
		if (servidor.getUsusario() != null) {
			auth = new Autenticador(servidor.getUsusario(), servidor
					.getPassword());
		}

		return auth;
	}

}
