/*
 * Completes a ConsultarPort_consultarReduciendoXadesBes_RequestStruct whose documentoID or
 * firmante was still pending during deserialization. The caller supplies the already-created
 * struct through setInstance. setMember then writes each resolved value onto it by member index.
 * construct and initialize do nothing, so the struct is never created here, and setInstance has to
 * come first.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPBuilder
            implements SOAPInstanceBuilder {
        private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct _instance;
        private java.lang.String documentoID;
        private es.cylenia.cliente.CompiladoWS.Firmante firmante;
        private boolean repositorio;

        /**
         * Only indexes 0 and 1 have cases in memberGateType and setMember, so index 2 for the
         * boolean member throws IllegalArgumentException in both.
         */
        private static final int DOCUMENTO_ID_INDEX = 0;
        private static final int FIRMANTE_INDEX = 1;
        private static final int REPOSITORIO_INDEX = 2;

        public void setDocumentoID(java.lang.String arg0){
            this.documentoID = arg0;
        }

        public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante arg0){
            this.firmante = arg0;
        }

        public void setRepositorio(boolean arg0){
            this.repositorio = arg0;
        }

        /**
         * Both documentoID and firmante report gate type 6, as defined in the comment below; the
         * boolean member has no case.
         */
        public int memberGateType(int memberIndex) {
            // 6 = gates initialization + requires creation
            switch(memberIndex) {
              case DOCUMENTO_ID_INDEX:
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
         * The resolved value is cast and applied to _instance. NullPointerException before
         * setInstance and ClassCastException for a wrong type propagate unchanged as runtime
         * exceptions. Checked exceptions are wrapped in DeserializationException.
         */
        public void setMember(int memberIndex, Object member) {
            try {
                switch(memberIndex) {
                case DOCUMENTO_ID_INDEX:
                    _instance.setDocumentoID(((java.lang.String)member));
                    break;
                case FIRMANTE_INDEX:
                    _instance.setFirmante(((es.cylenia.cliente.CompiladoWS.Firmante)member));
                    break;
                default:
                    throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                throw(e);
            } catch (Exception e) {
                throw new DeserializationException(new LocalizableExceptionAdapter(e));
            }
        }

        public void initialize() {
        }

        /**
         * The cast fails with ClassCastException unless the object is a
         * ConsultarPort_consultarReduciendoXadesBes_RequestStruct.
         */
        public void setInstance(Object i) {
            _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct)i;
        }

        /**
         * Returns the struct given to setInstance with its resolved members applied, or null if no
         * struct was supplied.
         */
        public Object getInstance() {
            return _instance;
        }
    }
