/*
 * Holds a DatosUUID under construction and assigns its String members by index when their values
 * arrive later through setMember. Indices 0 to 9 follow the member order id, pregunta, respuesta,
 * semilla, repositorio, nombreFichero, tienePDF, tienePDFA, motivoEliminacion, bloqueadoSI.
 * setInstance must be called before setMember, because setMember writes directly into that
 * instance and construct does nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class DatosUUID_SOAPBuilder implements SOAPInstanceBuilder {
    private DatosUUID _instance;
    
    private String id;
    private String pregunta;
    private String respuesta;
    private String semilla;
    private String repositorio;
    private String nombreFichero;
    private Boolean tienePDF;
    private Boolean tienePDFA;
    private String motivoEliminacion;
    private String bloqueadoSI;
    
    /**
     * memberGateType and setMember both switch on these values, so a caller must pass the same
     * number for a given member.
     */
    private static final int myID_INDEX = 0;
    private static final int myPREGUNTA_INDEX = 1;
    private static final int myRESPUESTA_INDEX = 2;
    private static final int mySEMILLA_INDEX = 3;
    private static final int myREPOSITORIO_INDEX = 4;
    private static final int myNOMBREFICHERO_INDEX = 5;
    private static final int myTIENEPDF_INDEX = 6;
    private static final int myTIENEPDFA_INDEX = 7;
    private static final int myMOTIVOELIMINACION_INDEX = 8;
    private static final int myBLOQUEADOSI_INDEX = 9;
    public DatosUUID_SOAPBuilder() {
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }
    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }
    public void setSemilla(String semilla) {
        this.semilla = semilla;
    }
    public void setRepositorio(String repositorio) {
        this.repositorio = repositorio;
    }
    public void setNombreFichero(String nombreFichero) {
        this.nombreFichero = nombreFichero;
    }
    public void setTienePDF(Boolean tienePDF) {
        this.tienePDF = tienePDF;
    }
    public void setTienePDFA(Boolean tienePDFA) {
        this.tienePDFA = tienePDFA;
    }
    public void setMotivoEliminacion(String motivoEliminacion) {
        this.motivoEliminacion = motivoEliminacion;
    }
    public void setBloqueadoSI(String bloqueadoSI) {
        this.bloqueadoSI = bloqueadoSI;
    }
    /**
     * Only the eight String members are listed. Indices 6 and 7 (tienePDF, tienePDFA) and any
     * value outside 0 to 9 throw IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case myID_INDEX:
            return 6;
        case myPREGUNTA_INDEX:
            return 6;
        case myRESPUESTA_INDEX:
            return 6;
        case mySEMILLA_INDEX:
            return 6;
        case myREPOSITORIO_INDEX:
            return 6;
        case myNOMBREFICHERO_INDEX:
            return 6;
        case myMOTIVOELIMINACION_INDEX:
            return 6;
        case myBLOQUEADOSI_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * Does nothing, so the instance must come from setInstance.
     */
    public void construct() {
        
        
        
        
        
        
        
        
        
    }
    
    /**
     * Each case casts the value to String and calls the matching DatosUUID setter. As in
     * memberGateType, indices 6 and 7 reach the default and throw IllegalArgumentException.
     * Without a prior setInstance, _instance is null and any listed index throws
     * NullPointerException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case myID_INDEX:
                _instance.setId((java.lang.String)memberValue);
                break;
            case myPREGUNTA_INDEX:
                _instance.setPregunta((java.lang.String)memberValue);
                break;
            case myRESPUESTA_INDEX:
                _instance.setRespuesta((java.lang.String)memberValue);
                break;
            case mySEMILLA_INDEX:
                _instance.setSemilla((java.lang.String)memberValue);
                break;
            case myREPOSITORIO_INDEX:
                _instance.setRepositorio((java.lang.String)memberValue);
                break;
            case myNOMBREFICHERO_INDEX:
                _instance.setNombreFichero((java.lang.String)memberValue);
                break;
            case myMOTIVOELIMINACION_INDEX:
                _instance.setMotivoEliminacion((java.lang.String)memberValue);
                break;
            case myBLOQUEADOSI_INDEX:
                _instance.setBloqueadoSI((java.lang.String)memberValue);
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) { throw e; }
        catch (Exception e) {
            // Only checked exceptions reach this point and are wrapped here. Runtime exceptions,
            // such as a ClassCastException from a non-String value, are rethrown unchanged just
            // above.
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }
    public void initialize() {
        
        
        
        
        
        
        
        
        
    }
    
    /**
     * The cast throws ClassCastException for anything other than a DatosUUID; null is accepted,
     * after which setMember throws NullPointerException for every listed index.
     */
    public void setInstance(Object instance) {
        this._instance = (DatosUUID)instance;
    }
    
    /**
     * Returns the object given to setInstance, with any members that setMember has applied since.
     */
    public Object getInstance() {
        return(_instance);
    }
    
    
}
