package es.mellelin.gestordocumentos.spring.models;

import java.io.Serializable;
import java.util.List;

/**
 * Modelo donde recoger los parámetros que llegan de la página JSP y que
 * contendrá los datos de respuesta al controlador.
 *
 */
public class ModeloVisor implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException. Every field is non-transient and gets serialized, including
     * certificadoB64.
     */
    private static final long serialVersionUID = 4513611413737694468L;

    /**
     * Every field starts as null, and there is no constructor to set defaults. Property names come
     * from the getter/setter names, so renaming an accessor pair renames the property for anything
     * that binds by name.
     */
    private String serieDocs;
    private String sufNegocio;
    private String indVentanaNueva;
    //Título a visualizar
    private String textoTitulo;

    //indicador de que el modo es firmar documento o firmar serie documental,
    //para generar el texto del png a añadir tras la firma
    private String indSerieFirmar;

    //Indicador para saber si el par apikey-certificado
    //está cacheado en sesión (1) o no (0).
    private String certificadoCacheado;

    //Certificado en base64 para firmaKilkari (usuario administrador conectado)
    private String certificadoB64;

    //Sigla de la organizacion para logear con Funciona
    private String sigla;

    //Identificador del certificado firmaKilkari que conecta con la base de datos
    private String idCertificado;
    
    //Certificado firmaKilkari seleccionado
    private String certificado;

    //Código del certificado firmaKilkari en la BBDD
    private String codCertificado;
    
    //Acción a realizar: consultar, acceder, firmar
    private String accion;
    
    //Datos del firmante
	private String cargo;
    private String unidad;
    private String organizacion;
    private String papelFirmante;
    private String texto;
    private String dniUsuario;

    /**
     * Kept as one String, not a list. Its content is neither parsed nor checked here.
     */
    private String todosCertificados;

    //VARIABLES DE ENTRADA PARA CONSULTAR Y VISUALIZAR DOCUMENTO/S
    //sobre los documentos a firmar
    private List<DocumentoFirma> documentosFirmar;

    //Lista de documentos a generar
    private List<DocumentoVisor> documentos;

    //Hash de los documentos a generar por seguridad
    private String hashDocumentos;

    //Documento visor
    private DocumentoVisor documentoVisor;

    //Documento en html
    private String documentoHtml;

    //Cadena con las firmas de todos los documentos en html
    private String firmasHtml;

    //Lista de identificadores de los documentos
    private String listaIdDocumentos;

    //Lista de identificadores SGIFE de los documentos
    private String listaIdDocSgife;

    //Lista de identificadores de los documentos a firmar
    private String listaIdDocFirmar;

    //Lista de identificadores SGIFE de los documentos a firmar
    private String listaIdDocSgifeFirmar;

    /**
     * @return the documentoHtml
     */
    public String getDocumentoHtml() {
        return documentoHtml;
    }

    /**
     * @param documentoHtml the documentoHtml to set
     */
    public void setDocumentoHtml(String documentoHtml) {
        this.documentoHtml = documentoHtml;
    }

    /**
     * @return the firmasHtml
     */
    public String getFirmasHtml() {
        return firmasHtml;
    }

    /**
     * @param firmasHtml the firmasHtml to set
     */
    public void setFirmasHtml(String firmasHtml) {
        this.firmasHtml = firmasHtml;
    }

    /**
     * @return the serieDocs
     */
    public String getSerieDocs() {
        return serieDocs;
    }

    /**
     * @param serieDocs the serieDocs to set
     */
    public void setSerieDocs(String serieDocs) {
        this.serieDocs = serieDocs;
    }

    /**
     * @return the sufNegocio
     */
    public String getSufNegocio() {
        return sufNegocio;
    }

    /**
     * @param sufNegocio the sufNegocio to set
     */
    public void setSufNegocio(String sufNegocio) {
        this.sufNegocio = sufNegocio;
    }

    /**
     * @return the indVentanaNueva
     */
    public String getIndVentanaNueva() {
        return indVentanaNueva;
    }

    /**
     * @param indVentanaNueva the indVentanaNueva to set
     */
    public void setIndVentanaNueva(String indVentanaNueva) {
        this.indVentanaNueva = indVentanaNueva;
    }

    /**
     * @return the documentoVisor
     */
    public DocumentoVisor getDocumentoVisor() {
        return documentoVisor;
    }

    /**
     * @param documentoVisor the documentoVisor to set
     */
    public void setDocumentoVisor(DocumentoVisor documentoVisor) {
        this.documentoVisor = documentoVisor;
    }

    public String getTextoTitulo() {
        return textoTitulo;
    }

    public void setTextoTitulo(String textoTitulo) {
        this.textoTitulo = textoTitulo;
    }

    /**
     * @return the indSerieFirmar
     */
    public String getIndSerieFirmar() {
        return indSerieFirmar;
    }

    /**
     * @param indSerieFirmar the indSerieFirmar to set
     */
    public void setIndSerieFirmar(String indSerieFirmar) {
        this.indSerieFirmar = indSerieFirmar;
    }

    
    
    /**
     * Any String is accepted. Nothing here enforces the "1"/"0" values described above.
     */
    public String getCertificadoCacheado() {
  		return certificadoCacheado;
  	}


  	public void setCertificadoCacheado(String certificadoCacheado) {
  		this.certificadoCacheado = certificadoCacheado;
  	}


    /**
     * Stored as given. It is neither decoded nor validated as base64 here.
     */
    public String getCertificadoB64() {
  		return certificadoB64;
  	}


  	public void setCertificadoB64(String certificadoB64) {
  		this.certificadoB64 = certificadoB64;
  	}

    

    /**
     * @return the sigla
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * @param sigla the sigla to set
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

  
  	public String getIdCertificado() {
		return idCertificado;
	}


	public void setIdCertificado(String idCertificado) {
		this.idCertificado = idCertificado;
	}
		

	/**
     * @return the certificado
     */
    public String getCertificado() {
        return certificado;
    }

    /**
     * @param certificado the certificado to set
     */
    public void setCertificado(String certificado) {
        this.certificado = certificado;
    }


	public String getCodCertificado() {
		return codCertificado;
	}


	public void setCodCertificado(String codCertificado) {
		this.codCertificado = codCertificado;
    }
    
    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }
    
    
    public  String getCargo() {
  		return cargo;
  	}


  	public void setCargo(String cargo) {
  		this.cargo = cargo;
  	}


  	public  String getUnidad() {
  		return unidad;
  	}


  	public void setUnidad(String unidad) {
  		this.unidad = unidad;
  	}

    public  String getOrganizacion() {
  		return organizacion;
  	}


  	public void setOrganizacion(String organizacion) {
  		this.organizacion = organizacion;
  	}

  	public  String getPapelFirmante() {
  		return papelFirmante;
  	}


  	public void setPapelFirmante(String papelFirmante) {
  		this.papelFirmante = papelFirmante;
    }
    

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public String getDniUsuario() {
        return dniUsuario;
    }

    public void setDniUsuario(String dniUsuario) {
        this.dniUsuario = dniUsuario;
    }

    public String getTodosCertificados() {
        return todosCertificados;
    }

    public void setTodosCertificados(String todosCertificados) {
        this.todosCertificados = todosCertificados;
    }

    /**
     * @return the documentosFirmar
     */
    public List<DocumentoFirma> getDocumentosFirmar() {
        // Returns the stored list itself, not a copy. A caller that changes it changes this model.
        // It may be null if never set.
        return documentosFirmar;
    }

    /**
     * @param documentosFirmar the documentosFirmar to set
     */
    public void setDocumentosFirmar(List<DocumentoFirma> documentosFirmar) {
        // Keeps the caller's list reference, so later changes made by the caller show up here.
        // Null is accepted.
        this.documentosFirmar = documentosFirmar;
    }

    /**
     * @return the documentos
     */
    public List<DocumentoVisor> getDocumentos() {
        // Same sharing as documentosFirmar: this is the stored list, not a copy.
        return documentos;
    }

    /**
     * @param documentos the documentos to set
     */
    public void setDocumentos(List<DocumentoVisor> documentos) {
        // Does not touch hashDocumentos. Whoever replaces this list must keep the hash in step.
        this.documentos = documentos;
    }

    /**
     * @return the hashDocumentos
     */
    public String getHashDocumentos() {
        return hashDocumentos;
    }

    /**
     * @param hashDocumentos the hashDocumentos to set
     */
    public void setHashDocumentos(String hashDocumentos) {
        // Stored as given. Nothing in this class computes or checks it against documentos.
        this.hashDocumentos = hashDocumentos;
    }

    /**
     * @return the listaIdDocumentos
     */
    public String getListaIdDocumentos() {
        // These identifier lists are single Strings. Their separator and layout are not checked
        // here.
        return listaIdDocumentos;
    }

    /**
     * @param listaIdDocumentos the listaIdDocumentos to set
     */
    public void setListaIdDocumentos(String listaIdDocumentos) {
        this.listaIdDocumentos = listaIdDocumentos;
    }

    /**
     * @return the listaIdDocSgife
     */
    public String getListaIdDocSgife() {
        return listaIdDocSgife;
    }

    /**
     * @param listaIdDocSgife the listaIdDocSgife to set
     */
    public void setListaIdDocSgife(String listaIdDocSgife) {
        this.listaIdDocSgife = listaIdDocSgife;
    }

    /**
     * @return the listaIdDocFirmar
     */
    public String getListaIdDocFirmar() {
        return listaIdDocFirmar;
    }

    /**
     * @param listaIdDocFirmar the listaIdDocFirmar to set
     */
    public void setListaIdDocFirmar(String listaIdDocFirmar) {
        this.listaIdDocFirmar = listaIdDocFirmar;
    }

    /**
     * @return the listaIdDocSgifeFirmar
     */
    public String getListaIdDocSgifeFirmar() {
        return listaIdDocSgifeFirmar;
    }

    /**
     * @param listaIdDocSgifeFirmar the listaIdDocSgifeFirmar to set
     */
    public void setListaIdDocSgifeFirmar(String listaIdDocSgifeFirmar) {
        this.listaIdDocSgifeFirmar = listaIdDocSgifeFirmar;
    }

}
