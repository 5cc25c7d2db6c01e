/*
 * Command-line tool that reads a certificate configuration from an XML file and stores it through
 * a JDBC DAO. main builds the tool from the arguments. The inherited Main constructor matches each
 * -NAME=value pair against the ParametroEjecucion constants, which validate and keep each value,
 * and then requires FILE_NAME. process then unmarshals the file, gets the DAO from the bean's
 * steganography settings and saves the configuration. It reports the outcome as a Resultado
 * holding a code and a message.
 */
package es.mellelin.keystore.manager;

import es.mellelin.keystore.manager.dao.ClavesXMLDao;
import es.mellelin.keystore.manager.dao.ClavesXMLUnmarshallerDao;
import es.mellelin.keystore.manager.dao.impl.ClavesXMLJDBCDaoImpl;
import es.mellelin.keystore.manager.dao.impl.ClavesXMLUnmarshallerDaoImpl;
import es.mellelin.keystore.manager.xmlbean.ClavesXMLBean;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;
import org.apache.commons.lang3.ArrayUtils;

public class ImportarJDBCXMLCert extends Main {
	
	/**
	 * Shared unmarshaller from the DAO factory, used by process to turn the XML file into a
	 * ClavesXMLBean.
	 */
	private final ClavesXMLUnmarshallerDao unmarshaller = ClavesXMLUnmarshallerDaoImpl.getInstance();
	
	private static final String MENSAJE_ESTADO_FINALIZACION_INDETERMINADO_STRING = "Estado de finalización indeterminado";
	private static final MessageFormat MENSAJE_ESTADO_FINALIZACION_INDETERMINADO_FORMAT = new MessageFormat(
			MENSAJE_ESTADO_FINALIZACION_INDETERMINADO_STRING);

	private static final String MENSAJE_FALLO_EN_PROCESO_STRING = "Se ha producido una expeción en el proceso: \"{0}\"";
	private static final MessageFormat MENSAJE_FALLO_EN_PROCESO_FORMAT = new MessageFormat(
			MENSAJE_FALLO_EN_PROCESO_STRING);

	private static final String MENSAJE_OPERACION_CORRECTA_STRING = "Operación realizada correctamente";
	private static final MessageFormat MENSAJE_OPERACION_CORRECTA_FORMAT = new MessageFormat(
			MENSAJE_OPERACION_CORRECTA_STRING);
	
	/**
	 * Each constant keeps its own parsed value, and enum constants live for the whole JVM. A
	 * second tool built in the same run therefore meets the earlier value, and a single-valued
	 * parameter rejects the repeat as a duplicate.
	 */
	public enum ParametroEjecucion implements Parametro{
		/**
		 * FILE_NAME is required, single-valued and not transformed. It is accepted only if
		 * something exists at that path, so -FILE_NAME=missing.xml fails while the tool is being
		 * built, before process runs.
		 */
		FILE_NAME(true, false, null, new Predicate(){
			@Override
			public boolean evaluate(Object nombreFich) {
				return new File((String)nombreFich).exists();
			}}); 
		
		private static final String MENSAJE_PARAMETRO_DUPLICADO_STRING = "El parámetro \"{0}\" se ha especificado más de una vez";
		private static final MessageFormat MENSAJE_PARAMETRO_DUPLICADO_FORMAT = new MessageFormat(MENSAJE_PARAMETRO_DUPLICADO_STRING);
		
		private static final String MENSAJE_VALOR_PARAMETRO_NO_VALIDO_STRING = "El valor \"{0}\" para el parámetro \"{1}\" no es válido";
		private static final MessageFormat MENSAJE_VALOR_PARAMETRO_NO_VALIDO_FORMAT = new MessageFormat(MENSAJE_VALOR_PARAMETRO_NO_VALIDO_STRING);
		
		private final boolean obligatorio;
		private final boolean multiple;
		private final Transformer transformador;
		private final Predicate validador;
		/**
		 * Starts null, and Main reads null as "not supplied" when it checks the required
		 * parameters.
		 */
		private Object valor = null;
		
		private ParametroEjecucion(boolean obligatorio, boolean multiple, Transformer transformador, Predicate validador) {
			this.obligatorio = obligatorio;
			this.multiple = multiple;
			this.transformador = transformador;
			this.validador = validador;
		}

		@Override
		public Object getValor() {
			return valor;
		}

		@Override
		public void addValor(String valor) {
			// Validation runs on the raw string, before any transformation.
			if(isValido(valor)){
				Object valorAAnadir;
				if(this.transformador != null){
					valorAAnadir = transformador.transform(valor);
				}
				else{
					valorAAnadir = valor;
				}
				// A multiple parameter collects its values, in argument order, in a list created
				// on first use. A single-valued parameter keeps only its first value and throws on
				// any repeat.
				if(multiple){
					if(this.valor == null){
						this.valor = new ArrayList();
					}
					((List)this.valor).add(valorAAnadir);
				}
				else if(this.valor == null){
					this.valor = valorAAnadir;
				}
				else{
					throw new IllegalArgumentException(
							MENSAJE_PARAMETRO_DUPLICADO_FORMAT.format(
									(Object[]) ArrayUtils.toArray(this.name())));
				}
			}
			else{
				throw new IllegalArgumentException(
						MENSAJE_VALOR_PARAMETRO_NO_VALIDO_FORMAT.format(
								(Object[]) ArrayUtils.toArray(valor, this.name())));
			}
		}

		@Override
		public boolean isObligatorio() {
			return obligatorio;
		}

		@Override
		public boolean isMultiple() {
			return multiple;
		}

		@Override
		public boolean isValido(String valor) {
			// Relies on a non-null validator, and FILE_NAME supplies one.
			return validador.evaluate(valor);
		}
		
	}
	
	public ImportarJDBCXMLCert (String[] params, Parametro[] funciones) throws JAXBException{
	    super(params, funciones);	    
	}
	
	/**
	 * The Resultado message is printed; the exit status does not reflect codigo. Argument errors
	 * from the constructor propagate out of main.
	 */
	public static void main(String[] args) throws JAXBException{
		ImportarJDBCXMLCert proceso = new ImportarJDBCXMLCert(args,
				ParametroEjecucion.values());
		System.out.println(proceso.process().getMensaje());

	}

	/**
	 * Importa la configuración de los certificados desde un fichero XML
	 * y la graba mediante JDBC.
	 */
	@Override
	public Resultado process() {
		// Starts as 10 with the indeterminate message, and is overwritten with 0 on success or 1
		// on any Exception.
		int codigo = 10;
		String mensaje = MENSAJE_ESTADO_FINALIZACION_INDETERMINADO_FORMAT
				.format(null);
		try {
			// FILE_NAME is single-valued, so its value is the path String itself, already checked
			// to exist.
			File file = new File((String) getParametro(ParametroEjecucion.FILE_NAME
					.name()));
		    ClavesXMLBean certificadosXMLBean = unmarshaller.unmarshal(file);	
			
		    //Se construye el ClavesXMLDao con los parametros de esteganografia
		    ClavesXMLDao claveXmlDao = ClavesXMLJDBCDaoImpl.getInstance(certificadosXMLBean.getEsteganografia(), certificadosXMLBean.getEsteganografia());
		    System.out.println(certificadosXMLBean);
		    
		    //Grabamos la configuración en el JDBC
		    claveXmlDao.saveConfig(certificadosXMLBean);
		    
		    // Set only after saveConfig returns without throwing.
		    codigo = 0;
			mensaje = MENSAJE_OPERACION_CORRECTA_FORMAT.format(null);
		} catch (Exception e) {
			codigo = 1;
			// Uses the localized message first. If both messages are null, MessageFormat writes
			// the text null into the quotes.
			if (e.getLocalizedMessage() != null) {
				mensaje = MENSAJE_FALLO_EN_PROCESO_FORMAT
						.format((Object[]) ArrayUtils.toArray(e
								.getLocalizedMessage()));
			} else {
				mensaje = MENSAJE_FALLO_EN_PROCESO_FORMAT
						.format((Object[]) ArrayUtils.toArray(e.getMessage()));
			}
			// The stack trace goes to standard error, while the message is returned to main.
			e.printStackTrace();
		}
		return new Resultado(codigo, mensaje);
	}

}
