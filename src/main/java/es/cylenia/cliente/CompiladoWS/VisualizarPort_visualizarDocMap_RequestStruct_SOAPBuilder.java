/*
 * Completes a visualizarDocMap request struct whose members were left pending during SOAP
 * deserialization. The instance being built comes in through setInstance, and setMember writes
 * each resolved member into it by index. memberGateType and setMember handle only cosasafirmar (0)
 * and firmante (1); index 2, repositorio, throws IllegalArgumentException in both.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_visualizarDocMap_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private VisualizarPort_visualizarDocMap_RequestStruct instance;
    private CosasAFirmar cosasafirmar;
    private Firmante firmante;
    private boolean repositorio;
    private static final int COSASAFIRMAR_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

    public void setCosasafirmar(CosasAFirmar cosasafirmar) {
        this.cosasafirmar = cosasafirmar;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
        case COSASAFIRMAR_INDEX:
            return 6;
        case FIRMANTE_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Requires setInstance first, because every case writes through instance. Runtime exceptions
     * propagate unchanged, including IllegalArgumentException for an unhandled index and
     * ClassCastException for a member of the wrong type. Only checked exceptions are wrapped in
     * DeserializationException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch(memberIndex) {
            case COSASAFIRMAR_INDEX:
                this.instance.setCosasafirmar((CosasAFirmar)member);
                return;
            case FIRMANTE_INDEX:
                this.instance.setFirmante((Firmante)member);
                return;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * The cast rejects, with ClassCastException, any object that is not a visualizarDocMap request
     * struct.
     */
    public void setInstance(Object instance) {
        this.instance = (VisualizarPort_visualizarDocMap_RequestStruct)instance;
    }

    public Object getInstance() {
        return this.instance;
    }
}
