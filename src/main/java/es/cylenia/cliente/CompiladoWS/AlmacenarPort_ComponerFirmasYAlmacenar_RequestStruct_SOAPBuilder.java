/*
 * Receives deferred member values for a ComponerFirmasYAlmacenar request struct once a
 * deserializer can resolve them. setInstance must be called first, because setMember writes
 * directly into that struct by member index (0 firmante, 1 ids, 2 hashsFirmados, 4 reto, 5
 * respuesta). construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct _instance;
    /**
     * These fields are written only by the setters below; setMember and getInstance work through
     * _instance alone.
     */
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private java.lang.String[] ids;
    private java.lang.String[] hashsFirmados;
    private boolean archivarDocumento;
    private java.lang.String reto;
    private java.lang.String respuesta;
    private static final int myFIRMANTE_INDEX = 0;
    
    private static final int myIDS_INDEX = 1;
    
    private static final int myHASHSFIRMADOS_INDEX = 2;
    
    private static final int myARCHIVARDOCUMENTO_INDEX = 3;
    
    private static final int myRETO_INDEX = 4;
    
    private static final int myRESPUESTA_INDEX = 5;
    

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public void setIds(java.lang.String[] ids) {
        this.ids = ids;
    }

    public void setHashsFirmados(java.lang.String[] hashsFirmados) {
        this.hashsFirmados = hashsFirmados;
    }
    

    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }

    

    public void setReto(java.lang.String reto) {
        this.reto = reto;
    }

    

    public void setRespuesta(java.lang.String respuesta) {
        this.respuesta = respuesta;
    }

    /**
     * Indexes 0, 1, 2, 4 and 5 all yield the code 6. Index 3, the archivarDocumento member, has no
     * case and, like any unknown index, reaches the IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myFIRMANTE_INDEX:
                return 6;

            case myIDS_INDEX:
                return 6;
                
            case myHASHSFIRMADOS_INDEX:
                return 6;
                
            case myRETO_INDEX:
                return 6;
                
            case myRESPUESTA_INDEX:
                return 6;
        }

        throw new IllegalArgumentException();
    }

    public void construct() {
        
    }

    /**
     * Casts value to the member's type: a Firmante for index 0, a String[] for 1 and 2, a String
     * for 4 and 5. Index 3 and unknown indexes throw IllegalArgumentException, which passes
     * through unchanged, as does a ClassCastException; checked exceptions are wrapped in a
     * DeserializationException.
     */
    public void setMember(int memberIndex, java.lang.Object value) {
        try {
            switch (memberIndex) {
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    return;
                case myIDS_INDEX:
                    _instance.setIds((java.lang.String[])value);
                    return;
                case myHASHSFIRMADOS_INDEX:
                    _instance.setHashsFirmados((java.lang.String[])value);
                    return;
                case myRETO_INDEX:
                    _instance.setReto((java.lang.String)value);
                    return;
                case myRESPUESTA_INDEX:
                    _instance.setRespuesta((java.lang.String)value);
                    return;
            }

            throw new IllegalArgumentException();
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
        
    }

    /**
     * Must precede any setMember call; without it setMember fails with a NullPointerException on
     * _instance.
     */
    public void setInstance(java.lang.Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct)instance;
    }

    public java.lang.Object getInstance() {
        return _instance;
    }
}
