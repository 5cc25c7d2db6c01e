/*
 * Plain serializable holder for the resultadoTest string of a testMap response.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_testMap_ResponseStruct implements java.io.Serializable {
    protected java.lang.String resultadoTest;
    
    /**
     * Allows the struct to be created empty and filled later through setResultadoTest.
     */
    public ConsultarPort_testMap_ResponseStruct() {
        
    }
    
    public ConsultarPort_testMap_ResponseStruct(java.lang.String resultadoTest) {
        this.resultadoTest = resultadoTest;
    }
    
    public java.lang.String getResultadoTest() {
        return resultadoTest;
    }
    
    public void setResultadoTest(java.lang.String resultadoTest) {
        this.resultadoTest = resultadoTest;
    }
}
