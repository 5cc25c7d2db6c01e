/*
 * Collects member values for a Documento when some of its SOAP-encoded fields could not be set
 * while its element was read. Documento_SOAPSerializer creates one builder per Documento and hands
 * it to registerWithMemberState with a member index. setMember then writes each resolved value
 * into the Documento given to setInstance. The index constants at the end travel from the
 * serializer into this class, so both copies must stay equal.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Documento_SOAPBuilder implements SOAPInstanceBuilder {

	/**
	 * Target of every setMember call; it must be set through setInstance first, or setMember
	 * dereferences null.
	 */
	private Documento _instance;

	private Comprimido comprimido;

	private String datosbase64;

	private String tipomime;

	private Integer tipoxades;

	private String nombre;

	private String encoding;

	private String descripcion;

	private String p7originalBase64;

	@SuppressWarnings("javadoc")
	public void setComprimido(Comprimido comprimido) {
		this.comprimido = comprimido;
	}

	@SuppressWarnings("javadoc")
	public void setDatosbase64(String datosbase64) {
		this.datosbase64 = datosbase64;
	}

	@SuppressWarnings("javadoc")
	public void setTipomime(String tipomime) {
		this.tipomime = tipomime;
	}

	@SuppressWarnings("javadoc")
	public void setTipoxades(Integer tipoxades) {
		this.tipoxades = tipoxades;
	}

	@SuppressWarnings("javadoc")
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@SuppressWarnings("javadoc")
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	@SuppressWarnings("javadoc")
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@SuppressWarnings("javadoc")
	public void setP7OriginalBase64(String p7originalBase64) {
		this.p7originalBase64 = p7originalBase64;
	}

	@SuppressWarnings("javadoc")
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
		case myCOMPRIMIDO_INDEX:
			return 6;
		case myDATOSBASE64_INDEX:
			return 6;
		case myTIPOMIME_INDEX:
			return 6;
		case myNOMBRE_INDEX:
			return 6;
		case myENCODING_INDEX:
			return 6;
		case myDESCRIPCION_INDEX:
			return 6;
		case myP7ORIGINALBASE64_INDEX:
			return 6;
			default : throw new IllegalArgumentException();
		}
	}

	@SuppressWarnings("javadoc")
	public void construct() {
		return;
	}

	@SuppressWarnings("javadoc")
	public void setMember(int memberIndex, Object memberValue) {
		try {
			switch (memberIndex) {
			case myCOMPRIMIDO_INDEX:
				_instance.setComprimido((Comprimido) memberValue);
				break;
			case myDATOSBASE64_INDEX:
				_instance.setDatosbase64((String) memberValue);
				break;
			case myTIPOMIME_INDEX:
				_instance.setTipomime((String) memberValue);
				break;
			case myNOMBRE_INDEX:
				_instance.setNombre((String) memberValue);
				break;
			case myENCODING_INDEX:
				_instance.setEncoding((String) memberValue);
				break;
			case myDESCRIPCION_INDEX:
				_instance.setDescripcion((String) memberValue);
				break;
			case myP7ORIGINALBASE64_INDEX:
				_instance.setP7OriginalBase64((String) memberValue);
				break;
				default : throw new IllegalArgumentException();
			}
		} catch (RuntimeException e){
			throw e;
		} catch (Exception e) {
			throw new DeserializationException(new LocalizableExceptionAdapter(e));
		}
	}

	@SuppressWarnings("javadoc")
	public void initialize() {
		return;
	}

	@SuppressWarnings("javadoc")
	public void setInstance(Object instance) {
		_instance = (Documento) instance;
	}

	@SuppressWarnings("javadoc")
	public Object getInstance() {
		return _instance;
	}

	/**
	 * Indexes 0 to 7 follow the XML element order and must equal the serializer's constants of the
	 * same names.
	 */
	private static final int myCOMPRIMIDO_INDEX = 0;
	private static final int myDATOSBASE64_INDEX = 1;
	private static final int myTIPOMIME_INDEX = 2;
	private static final int myTIPOXADES_INDEX = 3;
	private static final int myNOMBRE_INDEX = 4;
	private static final int myENCODING_INDEX = 5;
	private static final int myDESCRIPCION_INDEX = 6;
	private static final int myP7ORIGINALBASE64_INDEX = 7;
}
