package ip2.comun.excepciones.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
* Clase para almacenar información para auditoría de errores en la base de datos, acceso a tabla TBERRAPP
* para las excepciones producidas en IP2
* 
 *
*/
public class AuditoriaBDAccesoBD extends DAOBD {

	/* Nombre de esta clase para utilizar en los parámetros de las ExcepcionTecnicaBDR lanzadas por esta clase*/
	private static final String ESTA_CLASE = AuditoriaBDAccesoBD.class.getName();
	
	/** Sentencia SQL para inserción de los datos de error en la tabla */
	public static final String SENTENCIA_INSERCION_TBAUDITORIA = "INSERT INTO TBERRAPP (" + 
	"FECHA,IDUSU,TIPERR,CODERR,CLASE,METODO,ARGUM,DESERR,TRAZA) VALUES(SYSDATE,?,?,?,?,?,?,?,?)";
		
	/**
	 * Constructor por defecto. Llama al constructor de la superclase.
	 */
	public AuditoriaBDAccesoBD() throws ExcepcionTecnica {
	}
	
	/**
	 * Inserta en la BD los datos de un objeto de negocio, en concreto se 
	 * insertan los datos de una excepción que hereda de ExcepcionIP2.
	 * @param idUsuario Identificador del usuario que causa la excepción.
	 * @param excepcion Subclase de la clase  ExcepcionIP2 que se va a insertar en BD.
	 * @exception ExcepcionTecnicaBDR Error en el acceso a la B.D.
	 */
	public void insertarDatosExcepcionIP2(Long idUsuario, ExcepcionIP2 excepcion) throws ExcepcionTecnicaBDR {
		// Recogemos todos los datos a insertar.
		String tipo = excepcion.getNombreClaseExcepcion();
		String codigo = excepcion.getMensaje().getCodigo();
		String clase = excepcion.getClaseProdujoExcepcion();
		String metodo = excepcion.getMetodoProdujoExcepcion();
		String argumentos;
		if (excepcion.getArgumentosMetodoProdujoExcepcion() == null)
			argumentos = "";
		else
			argumentos = excepcion.getArgumentosMetodoProdujoExcepcion().toString();
		String descripcion = excepcion.getMensaje().getTextoPrincipal();
		String traza = excepcion.getInformacionCompleta();
		try {
			// idUsuario is unboxed to long here, so a null Long fails with NullPointerException
			// before any database access.
			this.insert(idUsuario,tipo,codigo,clase,metodo,argumentos,descripcion,traza);
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw etBDR;
		}
	}
	
		
	/**
	 * Inserta en la BD los datos de una excepción cualquiera.
	 * @param usuario Identificador del usuario que causa la excepción.
	 * @param excepcion Excepción que se va a insertar en BD.
	 * @exception ExcepcionTecnicaBDR Error en el acceso a la B.D.
	 */
	public void insertarDatosException(int usuario, Exception excepcion) throws ExcepcionTecnicaBDR {
		
		try {
			// The int user is widened to long. A plain Exception carries no code, class, method or
			// arguments, so those columns get empty strings. A null getMessage() becomes an empty
			// description in truncaTexto.
			this.insert(usuario,
					excepcion.getClass().getName(),
					"",
					"",
					"",
					"",
					excepcion.getMessage(),
					getTrazaPila(excepcion));
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw etBDR;
		}
	}
	
	/**
	 * Inserta en la BD los datos de un error java.
	 * @param usuario Identificador del usuario que causa el error.
	 * @param error Error java que se va a insertar en BD.
	 * @exception ExcepcionTecnicaBDR Error en el acceso a la B.D.
	 */
	public void insertarDatosError(int usuario, Error error) throws ExcepcionTecnicaBDR {
		
		try {
			this.insert(usuario,
					error.getClass().getName(),
					"",
					"",
					"",
					"",
					error.getMessage(),
					getTrazaPila(error));
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw etBDR;
		}
	}
	
	/**
	 * Ejecuta la sentencia SQL de inserción, rellenando los parámetros con los pasados.
	 * Los parámetros descripcion y traza son truncados si son muy largos.
	 * @param idUsuario Identificador del usuario que causa la excepción.
	 * @param tipo Nombre de la clase de excepción.
	 * @param codigo Código de la excepción.
	 * @param clase Clase que produjo la excepción.
	 * @param metodo Método que produjo la excepción.
	 * @param argumentos Argumentos del método que produjo la excepción.
	 * @param descripcion Descripción del error.
	 * @param traza Traza de la pila.
	 * @exception ExcepcionTecnicaBDR Error en el acceso a la BD. 
	 */
	private void insert(long idUsuario, String tipo, String codigo, String clase, 
			String metodo, String argumentos, String descripcion, String traza) throws ExcepcionTecnicaBDR {
		
		String insert = SENTENCIA_INSERCION_TBAUDITORIA;
		// Creamos la conexion
		
		Connection conexion = null;
		PreparedStatement sentencia = null;
		
		// Ajustamos el tamaño si es necesario
		descripcion = truncaTexto(descripcion,1000);
		// Truncation counts characters, not bytes: a 5000-character trace keeps its first 4000,
		// and a 900-character description is left as is. It runs before the try, so the error text
		// below shows the truncated values.
		traza = truncaTexto(traza,4000);
		// Creamos el objeto <code>PreparedStatement<code> para ejecutar la sentencia INSERT.
		try {
			conexion = this.getConexion();
			sentencia = this.getPreparedStatement(conexion, insert);
			
			// Introducimos los datos en la sentencia de inserción
			sentencia.setLong(1,idUsuario);
			sentencia.setString(2,tipo);
			sentencia.setString(3,codigo);
			sentencia.setString(4,clase);
			sentencia.setString(5,metodo);
			sentencia.setString(6,argumentos);
			sentencia.setString(7,descripcion);
			sentencia.setString(8,traza);
			
			// Ejecutamos
			sentencia.executeUpdate();
			
		} catch (SQLException sqlEx) {
			String atributos[] = new String[1];
			atributos[0] = insert;
			
			StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(insert);
			info.append("> en la base de datos accedida desde el datasource ");
			info.append(this.getLocationDataSource());
			info.append(" con los valores: ");
			info.append(idUsuario);
			info.append(", ");
			info.append(tipo);
			info.append(", ");
			info.append(codigo);
			info.append(", ");
			info.append(clase);
			info.append(", ");
			info.append(metodo);
			info.append(", ");
			info.append(argumentos);
			info.append(", ");
			info.append(descripcion);
			info.append(", ");
			info.append(traza);
			// The SQLException is wrapped together with the full statement, data source and
			// values, so callers only ever see ExcepcionTecnicaBDR.
			throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", ESTA_CLASE, "insert()",
					sqlEx, info.toString());
		} finally {
			// The statement is released before its connection. Both releases run whether the
			// insert succeeds or fails.
			this.liberarPreparedStatement(sentencia);
			this.liberarConexion(conexion);
		}
	}

	/**
	 * Obtiene la traza a partir de una excepcion o Error de Java.
	 * @param exc Excepcion o error Java.
	 * @return la traza sacada a partir de la excepcion.
	 */
	private String getTrazaPila(Throwable exc) {
		String traza;		
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			PrintWriter pw = new PrintWriter(bytes);
			exc.printStackTrace(pw);					
			// Closing the PrintWriter flushes its buffered text into the byte array; reading the
			// bytes before this would give a partial or empty trace. The bytes are decoded with
			// the platform default charset.
			pw.close();
			traza = bytes.toString();
		} catch (Exception ex){
			StringBuffer strTraza = new StringBuffer("Se produjo la excepcion ");
			strTraza.append(ex.getClass().getName());
			strTraza.append(" cuando se intentó volcar la traza de la pila");
			traza = strTraza.toString();
		}
		return traza;				
	}

	/**
	 * Copia los caracteres de texto hasta la posición tam.
	 * @param texto Texto a reducir.
	 * @param tam Tamaño máximo del texto devuelto.
	 */
	private String truncaTexto(String texto, int tam) {
		// A null text becomes an empty string, so descripcion and traza are never bound as null.
		if (texto == null)
			texto = "";
		StringBuffer textoTemp = new StringBuffer(texto);
		if (textoTemp.length() > tam)
			textoTemp.delete(tam,textoTemp.length());
		return textoTemp.toString();
	}
		
}
