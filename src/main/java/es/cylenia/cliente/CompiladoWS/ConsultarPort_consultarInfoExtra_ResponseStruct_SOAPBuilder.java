/*
 * Completes a ConsultarPort_consultarInfoExtra_ResponseStruct whose documento or resultado was
 * still pending during deserialization. The response serializer creates the struct itself, and
 * this builder only receives it through setInstance. Once a pending value resolves, setMember
 * writes it by member index straight onto that instance, while construct and initialize do
 * nothing. setInstance must therefore be called before setMember.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPBuilder
            implements SOAPInstanceBuilder {
        private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_ResponseStruct _instance;
        private es.cylenia.cliente.CompiladoWS.DocumentoNew documento;
        private es.cylenia.cliente.CompiladoWS.Tresultado resultado;

        private static final int DOCUMENTO_INDEX = 0;
        private static final int RESULTADO_INDEX = 1;

        public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoNew arg0){
            this.documento = arg0;
        }

        public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado arg0){
            this.resultado = arg0;
        }

        /**
         * Both members report gate type 6, as the comment below defines, and any other index
         * throws IllegalArgumentException.
         */
        public int memberGateType(int memberIndex) {
            // 6 = gates initialization + requires creation
            switch(memberIndex) {
              case DOCUMENTO_INDEX:
                return 6;
              case RESULTADO_INDEX:
                return 6;
              default:
                throw new IllegalArgumentException();
            }
        }

        public void construct() {
        }

        /**
         * Indexes 0 and 1 must match DOCUMENTO_INDEX and RESULTADO_INDEX in the response
         * serializer. Runtime exceptions propagate unchanged, such as ClassCastException for a
         * value of the wrong type or NullPointerException if no instance was set. Checked
         * exceptions are wrapped in DeserializationException.
         */
        public void setMember(int memberIndex, Object member) {
            try {
                switch(memberIndex) {
                case DOCUMENTO_INDEX:
                    _instance.setDocumento(((es.cylenia.cliente.CompiladoWS.DocumentoNew)member));
                    break;
                case RESULTADO_INDEX:
                    _instance.setResultado(((es.cylenia.cliente.CompiladoWS.Tresultado)member));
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

        public void setInstance(Object i) {
            _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_ResponseStruct)i;
        }

        /**
         * Returns the same object that was passed to setInstance, now with its resolved members
         * set, or null if setInstance was never called.
         */
        public Object getInstance() {
            return _instance;
        }
    }
