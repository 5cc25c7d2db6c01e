package ip2.comun.excepciones.accesobd;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoDatos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.mensajes.accesobd.MensajesAccesoBD;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
* Clase para buscar descripciones de las excepciones.
*/
public class BuscadorMensajesExcepcion {
	
	private static final String ESTA_CLASE = BuscadorMensajesExcepcion.class.getName();

	/*
	* Nombres de los atributos de la tabla de mensajes accedida desde <code>MensajesAccesoBD<code>.
	*/
	
	/** Atributo texto principal del mensaje */
	private static final String CAMPO_TEXTO_PRINCIPAL = "TXT";
	/** Atributo texto alternativo al principal del mensaje */
	private static final String CAMPO_TEXTO_ALTERNATIVO = "TXTALT";
	
	
	/*
	* Constructor privado para evitar instanciaciones de la clase.
	*/
	private BuscadorMensajesExcepcion() {
	}
	
	/**
	* Busca la descripción de la excepción a partir del código de la excepción, primero en el
	* fichero de mensajes configurado (dato "repositorioMensajesEnFichero" de "gestionExcepciones")
	* y, si no aparece, en la base de datos.
	* @return Objeto Mensaje con la descripción de la excepción.
	* @param idExcepcion Código identificador de la excepción
	* @exception ExcepcionTecnicaAccesoDatos Error en el acceso a los datos.	
	* @exception ExcepcionTecnicaAccesoRecursos Error en el acceso a recursos de la aplicación.
	* @exception ExcepcionTecnicaJNDI Error en la recuperación de DataSource por JNDI.
	*/
	public static Mensaje dameMensajeExcepcion(String idExcepcion) 
	throws ExcepcionTecnicaAccesoDatos, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
	
		// The lookup order is file first, then database. A message defined in both places always
		// takes its texts from the file.
		Mensaje mens;
		
		// Obtenemos los textos del mensaje
		String textos[] = new String[2];
			
		// Buscamos en el fichero si aparece
		textos = buscaTextosEnFichero(idExcepcion);
			
		// Si no se encuentra buscamos en la base de datos
		if (textos[0] == null)
			textos = buscaTextosEnBD(idExcepcion,"EXC");
			
		// Si no se encuentra el mensaje generamos un error
		if (textos[0] == null) {
				
			// buscaTextosEnBD throws when no row exists, so this error is reached only when the
			// database returns a message whose principal text is null.
			String atributos[] = new String[1];
			atributos[0] = idExcepcion;
				
			StringBuffer infoAdicional = new StringBuffer("El mensaje con código ");
			infoAdicional.append(idExcepcion);
			infoAdicional.append(" no existe ni en la base de datos ");
			infoAdicional.append(", ni en el fichero ");
			// The file name in this text is read again from configuration.
			infoAdicional.append(FraccConfigProperties.getDato("gestionExcepciones", "repositorioMensajesEnFichero"));
			throw new ExcepcionTecnicaAccesoDatos("FRACC.GEX.TEC.002",atributos, ESTA_CLASE, 
					"dameMensajeExcepcion",infoAdicional.toString());
		}
		
		// Creamos el mensaje y lo rellenamos
		mens = new Mensaje(idExcepcion);
		mens.setTextoPrincipal(textos[0]);
		// A missing alternative text is stored as an empty string, so the returned Mensaje never
		// holds null there.
		if (textos[1] == null)
			textos[1] = "";
		mens.setTextoAlternativo(textos[1]);
		return mens;
	}

	/**
	* Busca la descripción de la excepción en el fichero de mensajes a partir de 
	* el código de la excepción. Devuelve el texto principal y el alternativo; si la excepción
	* no aparece, el texto principal es null.
	* @param codigoExcepcion Código identificador de la descripción de excepción.
	* @return Array con el texto principal y el alternativo de la excepción.
	* @exception ExcepcionTecnicaAccesoRecursos Se ha producido un error en el acceso al fichero.
	*/
	private static String[] buscaTextosEnFichero(String codigoExcepcion) throws ExcepcionTecnicaAccesoRecursos {
		
		// Both entries start null. A null principal text is how this method reports "not found" to
		// dameMensajeExcepcion.
		String textos[] = new String[2];
		String campo;
		Properties listaDescripcionesExcepcion;
		InputStream in = null;
			
		try {
			
			// Cargamos el repositorio de datos con las descripciones de las excepciones
			listaDescripcionesExcepcion = new Properties();
			ClassLoader cl = BuscadorMensajesExcepcion.class.getClassLoader();
			
			// The name is resolved through the class loader, so the configured value must be a
			// classpath resource path, not a file system path. A missing resource yields
			// FRACC.REC.TEC.015; a read failure yields FRACC.REC.TEC.016.
			in = cl.getResourceAsStream(FraccConfigProperties.getDato("gestionExcepciones", "repositorioMensajesEnFichero"));
			if(in==null ){
				
				String atributos[] = new String[1];
				atributos[0] = FraccConfigProperties.getDato("gestionExcepciones", "repositorioMensajesEnFichero");
				
				StringBuffer infoAdicional = new StringBuffer("No se ha podido encontrar el fichero de configuración <");
				infoAdicional.append(atributos[0]);
				infoAdicional.append(">");
				throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.015", atributos, ESTA_CLASE, 
					"buscaTextosEnFichero",infoAdicional.toString());
				
			}
			listaDescripcionesExcepcion.load(in);
	
		} catch (IOException ioEx) {
			
			String atributos[] = new String[1];
			atributos[0] = FraccConfigProperties.getDato("gestionExcepciones", "repositorioMensajesEnFichero");
			
			StringBuffer infoAdicional = new StringBuffer("No se ha podido encontrar el fichero de configuración <");
			infoAdicional.append(atributos[0]);
			infoAdicional.append(">");
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016", atributos,ESTA_CLASE, "buscaTextosEnFichero", ioEx,infoAdicional.toString());
		} finally {
			IOUtils.closeQuietly(in);
		}
		
		// Recuperamos los campos buscando por el codigo y si existe la excepción 
		// le pedimos la lista de descripciones
		campo = new StringBuffer("mensajeExcepcion.").append(codigoExcepcion).append(".textoPrincipal").toString();
		textos[0] = listaDescripcionesExcepcion.getProperty(campo);
		
		campo = new StringBuffer("mensajeExcepcion.").append(codigoExcepcion).append(".textoAlternativo").toString();
		textos[1] = listaDescripcionesExcepcion.getProperty(campo);
	
		// La descripcion de la excepcion no puede ser null. 
		// Si el texto alternativo es null y en el texto principal hay símbolos de
		// de reemplazamiento, 
		// generamos un error. Si sólo falta el texto alternativo en los demás casos la ejecución continua.
		if (textos[0] != null) {	
			// For example, "Valor {0} no válido" without an alternative text fails, while "Error
			// general" without one is returned with a null alternative.
			if ( (textos[1] == null) && (textos[0].indexOf("{") != -1)) {
				
				StringBuffer atribStr = new StringBuffer("dato buscado = ");

				atribStr.append("mensajeExcepcion.").append(codigoExcepcion).append(".textoAlternativo");
				
				String atributos[] = new String[1];
				atributos[0] = atribStr.toString();
			
				StringBuffer infoAdicional = new StringBuffer("No se definió el texto alternativo para el código ");
				infoAdicional.append(codigoExcepcion);
				infoAdicional.append(" y es necesario para poder componer los textos del mensaje.");
				throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017",atributos, ESTA_CLASE, 
					"buscaTextosEnFichero",infoAdicional.toString());
			}
		}
		else
			// Como no se ha encontrado se devuelven los textos a null
			return textos;
		
		// Devolvemos los textos
		return textos;
	} // buscaTextosEnFichero
	
	/**
	* Busca la descripcion de la excepcion en la BD a partir de 
	* el código de la excepción y devuelve los textos asociados. 
	* Si el mensaje no se encuentra se lanza ExcepcionTecnicaBDR.
	* @param codigoMensajeExcepcion Código del mensaje de la excepción.
	* @param tipo Tipo del mensaje.  Este valor es EXC cuando se llama a este método
	* @return Array cuyos valores son el texto principal y el alternativo.
	* @exception ExcepcionTecnicaAccesoRecursos Error en el acceso a los recursos de la aplicación.
	* @exception ExcepcionTecnicaBDR Error en el acceso a la BD. 
	* @exception ExcepcionTecnicaJNDI Error en la recuperación del DataSource a través de JNDI.
	*/
	private static String[] buscaTextosEnBD(String codigoMensajeExcepcion, String tipo) 
	throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI {
		
		// Creamos el objeto donde almacenaremos el mensaje		
		Mensaje mens;
		String[] textos = new String[2];
		// Obtenemos el locale aplicable
		String idLocale = LocaleHelper.getIdLocaleAplicable();
		// Creamos el DAO de mensajes
		MensajesAccesoBD daoMensajes = new MensajesAccesoBD();
		// Buscamos el mensaje
		mens = daoMensajes.buscarMensaje(codigoMensajeExcepcion,tipo,idLocale);
		// Unlike the file lookup, a missing database message is an error here rather than a null
		// result. The search key includes the locale from LocaleHelper, so the same code can be
		// found for one locale and missing for another.
		if (mens == null) {
			
			String atributos[] = new String[3];
			atributos[0] = codigoMensajeExcepcion;
			atributos[1] = tipo;
			atributos[2] = idLocale;
			
			// The locale goes only into the message attributes; the argument list carries the code
			// and the type.
			Object argumentos[] = new Object[2];
			argumentos[0] = codigoMensajeExcepcion;
			argumentos[1] = tipo;
			
			StringBuilder info = new StringBuilder("No se encontró en la base de datos el mensaje con código <");
			info.append(codigoMensajeExcepcion);
			info.append(">, tipo <");
			info.append(tipo);
			info.append(">, y locale <");
			info.append(idLocale);
			info.append(">.");
			
			throw new ExcepcionTecnicaBDR("FRACC.GME.TEC.001",atributos, ESTA_CLASE, "buscaTextosEnBD()",
				argumentos, info.toString());
		}
		
		
		textos[0] = mens.getTextoPrincipal();
		textos[1] = mens.getTextoAlternativo();
		
		// La descripcion de la excepcion no puede ser null. 
		// Si el texto alternativo es null y en el texto principal hay símbolos de
		// de reemplazamiento, 
		// generamos un error. Si sólo falta el texto alternativo en los demás casos la ejecución continua.
		if ( (textos[0] != null) && (textos[1] == null) && (textos[0].indexOf("{") != -1)) {
			// This is the same placeholder rule as in buscaTextosEnFichero, reported as
			// ExcepcionTecnicaBDR with its own code.
			String atributos[] = new String[1];
			atributos[0] = codigoMensajeExcepcion;
			
			StringBuffer infoAdicional = new StringBuffer("No se definió el texto alternativo para el código ");
			infoAdicional.append(codigoMensajeExcepcion);
			infoAdicional.append(" y es necesario para poder componer los textos del mensaje");
			throw new ExcepcionTecnicaBDR("FRACC.GEX.TEC.003", atributos, ESTA_CLASE, "buscaTextosEnBD", infoAdicional.toString());
		}
		
		// Devolvemos los textos
		return textos;
	} // buscaTextosEnBD
			
}
