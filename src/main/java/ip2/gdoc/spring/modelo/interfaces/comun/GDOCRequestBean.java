package ip2.gdoc.spring.modelo.interfaces.comun;

import java.util.List;

/**
 * Contract for the request data passed to the document screens. Through GDOCOBject it is
 * Serializable and carries the app data map. idDoc and idDocCifrado are separate fields, and
 * nothing here defines how one relates to the other. indDescarga, indFirma, indVentanaNueva and
 * cerradaFirma are strings with no allowed values fixed here, while documentosMultiples is a
 * boolean. The two lists hold document ids and signature indicators. The interface does not say
 * whether an unset list is null or empty, so callers must handle both. The setIdSgife parameter
 * name does not match its field, but the value is still stored as id_sgife.
 */
public interface GDOCRequestBean extends GDOCOBject {
	
	/**
     * @param seletedFilesIdSgife
     *        Asigna un valor al campo id_sgife del objeto actual.
     */
    public void setIdSgife(String seletedFilesIdSgife);

    /**
     * @return Recupera el valor del campo id_sgife de del objeto actual del modelo de negocio.
     */
    public String getIdSgife();

    /**
     * @param idDoc
     *        Asigna un valor al campo idDoc del objeto actual.
     */
    public void setIdDoc(String idDoc);

    /**
     * @return Recupera el valor del campo idDoc de del objeto actual del modelo de negocio.
     */
    public String getIdDoc();
    
    /**
     * @param idDocCifrado
     *        Asigna un valor al campo idDocCifrado del objeto actual.
     */
    public void setIdDocCifrado(String idDocCifrado);

    /**
     * @return Recupera el valor del campo idDocCifrado de del objeto actual del modelo de negocio.
     */
    public String getIdDocCifrado();
    
    /**
     * @param type
     *        Asigna un valor al campo sufijoNegocio del objeto actual del modelo de negocio.
     */
    public void setSufijoNegocio(String type);

    /**
     * @return Recupera el valor del campo sufijoNegocio de del objeto actual del modelo de negocio.
     */
    public String getSufijoNegocio();

    /**
     * @param listaIndicadoresDeFirma
     *        Asigna un valor al campo listaIndicadoresDeFirma del objeto actual del modelo de negocio.
     */
    public void setListaIndicadoresDeFirma(List<String> listaIndicadoresDeFirma);

    /**
     * @return Recupera el valor del campo listaIndicadoresDeFirma de del objeto actual del modelo de negocio.
     */
    public List<String> getListaIndicadoresDeFirma();

    /**
     * @param indVentanaNueva
     *        Asigna un valor al campo indVentanaNueva del objeto actual del modelo de negocio.
     */
    public void setIndVentanaNueva(String indVentanaNueva);

    /**
     * @return Recupera el valor del campo indVentanaNueva de del objeto actual del modelo de negocio.
     */
    public String getIndVentanaNueva();

    /**
     * @param listaIdDocumentos
     *        Asigna un valor al campo listaIdDocumentos del objeto actual del modelo de negocio.
     */
    public void setListaIdDocumentos(List<String> listaIdDocumentos);

    /**
     * @return Recupera el valor del campo listaIdDocumentos de del objeto actual del modelo de negocio.
     */
    public List<String> getListaIdDocumentos();

    /**
     * @param indDescarga
     *        Asigna un valor al campo indDescarga del objeto actual del modelo de negocio.
     */
    public void setIndDescarga(String indDescarga);

    /**
     * @return Recupera el valor del campo indDescarga de del objeto actual del modelo de negocio.
     */
    public String getIndDescarga();

    /**
     * @param indFirma
     *        Asigna un valor al campo indFirma del objeto actual del modelo de negocio.
     */
    public void setIndFirma(String indFirma);

    /**
     * @return Recupera el valor del campo indFirma de del objeto actual del modelo de negocio.
     */
    public String getIndFirma();

    /**
     * @param flDocumentosMultiples
     *        Asigna un valor al campo flDocumentosMultiples del objeto actual del modelo de negocio.
     */
    public void setDocumentosMultiples(boolean flDocumentosMultiples);

    /**
     * @return Recupera el valor del campo flDocumentosMultiples de del objeto actual del modelo de negocio.
     */
    public boolean isDocumentosMultiples();
    
    /**
     * @param cerradaFirma
     *        Asigna un valor al campo cerradaFirma del objeto actual del modelo de negocio.
     */
    public void setCerradaFirma(String cerradaFirma);

    /**
     * @return Recupera el valor del campo cerradaFirma de del objeto actual del modelo de negocio.
     */
    public String getCerradaFirma();
}
