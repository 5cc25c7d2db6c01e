/*
 * Builder used by the JAX-RPC encoding runtime to fill an
 * AlmacenarPort_AlmacenarDocumento_RequestStruct during deserialization. The target arrives
 * through setInstance; decoded members are then delivered by index to setMember, which writes them
 * into that target, and getInstance returns it. setInstance must be called before setMember, which
 * dereferences _instance. construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

public class AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {

    private AlmacenarPort_AlmacenarDocumento_RequestStruct _instance;
    /**
     * These private copies are written only by the matching setters; setMember writes to _instance
     * instead.
     */
    private es.cylenia.cliente.CompiladoWS.Documento documento;
    private es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean repositorio;

    /**
     * Member indexes shared by memberGateType and setMember; only 0 to 2 are handled by either
     * method.
     */
    private static final int myDOCUMENTO_INDEX = 0;
    private static final int myOTROSDATOS_INDEX = 1;
    private static final int myFIRMANTE_INDEX = 2;
    private static final int myREPOSITORIO_INDEX = 3;

    public AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPBuilder() {
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.Documento documento) {
        this.documento = documento; 
    }
    public void setOtrosdatos(es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos; 
    }
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante; 
    }
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio; 
    }


    /**
     * Returns 6 for each of the three object members; any other index, including
     * myREPOSITORIO_INDEX, throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
      switch (memberIndex) {
                case myDOCUMENTO_INDEX:
                    return 6;
                case myOTROSDATOS_INDEX:
                    return 6;
                case myFIRMANTE_INDEX:
                    return 6;
                default:
                    throw new java.lang.IllegalArgumentException();
         }

        }

    public void construct() {
    }

    /**
     * A member of the wrong type raises ClassCastException, which is rethrown unchanged as a
     * RuntimeException; any checked exception is wrapped in DeserializationException.
     */
    public void setMember(int index, Object member) {

         try {

            switch (index) {
                case myDOCUMENTO_INDEX:
                    this._instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento)member);
                    break;
                case myOTROSDATOS_INDEX:
                    this._instance.setOtrosdatos((es.cylenia.cliente.CompiladoWS.Otrosdatos)member);
                    break;
                case myFIRMANTE_INDEX:
                    this._instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                    break;
                // Index 3, repositorio, also reaches this branch and is rejected.
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                new com.sun.xml.rpc.util.exception.
                    LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this._instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarDocumento_RequestStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }

}
