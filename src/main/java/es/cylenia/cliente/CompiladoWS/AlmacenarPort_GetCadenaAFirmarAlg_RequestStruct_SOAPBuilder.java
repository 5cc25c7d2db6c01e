/*
 * Writes deferred member values into an AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct during
 * SOAP deserialization, once those values resolve. The serializer creates the struct and registers
 * each member that could not be read at once. The runtime then hands the struct over through
 * setInstance and calls setMember with the member index and value. memberGateType tells the
 * runtime how each pending member affects building. The index constants must equal the
 * serializer's, because the index registered there is the one dispatched on here.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder{
	/**
	 * Target struct. It must be set through setInstance before setMember runs, or setMember throws
	 * NullPointerException.
	 */
	private AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct _instance;
	/**
	 * Values stored by the set methods below stay in this builder. setMember writes into
	 * _instance, not into these fields.
	 */
	private Firmante firmante;
	private String id;
	private String papelFirmante;
	private String lugar;
	private String acuerdo;
	private String certUsuario;
	private String[] idsAFirmar;
	private boolean firmaEnSerie;
	private String posicion;
	private String estandarYVersionFirma;
	private String algoritmo;
	
	private final static int FIRMANTE_INDEX = 0;
	/**
	 * Indices count up from zero in element order, so ALGORITMO_INDEX is 10. The serializer never
	 * registers FIRMA_EN_SERIE_INDEX (7), and it has no case in the switches below, so passing it
	 * throws IllegalArgumentException.
	 */
	private final static int ID_INDEX = FIRMANTE_INDEX + 1;
	private final static int PAPEL_FIRMANTE_INDEX = ID_INDEX + 1;
	private final static int LUGAR_INDEX = PAPEL_FIRMANTE_INDEX + 1;
	private final static int ACUERDO_INDEX = LUGAR_INDEX + 1;
	private final static int CERT_USUARIO_INDEX = ACUERDO_INDEX + 1;
	private final static int IDS_A_FIRMAR_INDEX = CERT_USUARIO_INDEX + 1;
	private final static int FIRMA_EN_SERIE_INDEX = IDS_A_FIRMAR_INDEX + 1;
	private final static int POSICION_INDEX = FIRMA_EN_SERIE_INDEX + 1;
	private final static int ESTANDAR_Y_VERSION_FIRMA_INDEX = POSICION_INDEX + 1;
	private final static int ALGORITMO_INDEX = ESTANDAR_Y_VERSION_FIRMA_INDEX + 1;
	
	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setPapelFirmante(String papelFirmante) {
		this.papelFirmante = papelFirmante;
	}


	public void setLugar(String lugar) {
		this.lugar = lugar;
	}


	public void setAcuerdo(String acuerdo) {	
		this.acuerdo = acuerdo;
	}


	public void setCertUsuario(String certUsuario) {
		this.certUsuario = certUsuario;		
	}


	public void setIdsAFirmar(String[] idsAFirmar) {
		this.idsAFirmar = idsAFirmar;
	}


	public void setFirmaEnSerie(boolean firmaEnSerie) {
		this.firmaEnSerie = firmaEnSerie;	
	}


	public void setPosicion(String posicion) {
		this.posicion = posicion;
	}


	public void setEstandarYVersionFirma(String estandarYVersionFirma) {
		this.estandarYVersionFirma = estandarYVersionFirma;
	}


	public void setAlgoritmo(String algoritmo) {
		this.algoritmo = algoritmo;
	}


	@Override
	public int memberGateType(int memberIndex) {
		// 6: gates initialization and requires creation
		switch(memberIndex){
		case FIRMANTE_INDEX:
			return 6;
		case ID_INDEX:
			return 6;
		case PAPEL_FIRMANTE_INDEX:
			return 6;
		case LUGAR_INDEX:
			return 6;
		case ACUERDO_INDEX:
			return 6;
		case CERT_USUARIO_INDEX:
			return 6;
		case IDS_A_FIRMAR_INDEX:
			return 6;
		case POSICION_INDEX:
			return 6;
		case ESTANDAR_Y_VERSION_FIRMA_INDEX:
			return 6;
		case ALGORITMO_INDEX:
			return 6;
		default:
			throw new IllegalArgumentException();
		}
		
	}

	@Override
	public void construct() {
		// Nothing to build here, because the serializer already created the instance with new
		// before reading any element.
		return;
		
	}

	@Override
	public void setMember(int index, Object memberValue) {
		try {
			// Each value is cast to the member's type. A wrong type gives ClassCastException,
			// which the first catch rethrows unchanged.
			switch(index){
			case FIRMANTE_INDEX:
				_instance.setFirmante((Firmante) memberValue);
				break;
			case ID_INDEX:
				_instance.setId((String) memberValue);
				break;
			case PAPEL_FIRMANTE_INDEX:
				_instance.setPapelFirmante((String) memberValue);
				break;
			case LUGAR_INDEX:
				_instance.setLugar((String) memberValue);
				break;
			case ACUERDO_INDEX:
				_instance.setAcuerdo((String) memberValue);
				break;
			case CERT_USUARIO_INDEX:
				_instance.setCertUsuario((String) memberValue);
				break;
			case IDS_A_FIRMAR_INDEX:
				_instance.setIdsAFirmar((String[]) memberValue);
				break;
			case POSICION_INDEX:
				_instance.setPosicion((String) memberValue);
				break;
			case ESTANDAR_Y_VERSION_FIRMA_INDEX:
				_instance.setEstandarYVersionFirma((String) memberValue);
				break;
			case ALGORITMO_INDEX:
				_instance.setAlgoritmo((String) memberValue);
				break;
			default:
				throw new IllegalArgumentException();
			}
			
		} catch(RuntimeException e1) {
			throw e1;
		} catch(Exception e2) {
            // Checked exceptions are wrapped, so callers see only DeserializationException or
            // runtime exceptions.
            throw new DeserializationException(new LocalizableExceptionAdapter(e2));
		}
		
	}

	@Override
	public void initialize() {
		// setMember sets members directly on the instance, so no final step is needed once all of
		// them arrive.
		return;
		
	}

	@Override
	public void setInstance(Object instance) {
		// Any object of another type fails here with ClassCastException.
		_instance = (AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct)instance;
		
	}

	@Override
	public Object getInstance() {		
		return _instance;
	}


}
