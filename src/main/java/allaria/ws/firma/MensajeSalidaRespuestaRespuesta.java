package allaria.ws.firma;

/**
 * Serializable value holder with one field per response element, each reachable through a getter
 * and a setter. Apart from value equality and hashing, it holds no logic of its own. Most fields
 * come in repeating groups led by a boolean estadoN and a descripcionN. Some groups add an
 * idTransaccionN, a byte[] payload, and its format or hash algorithm. Equality and hashing cover
 * every field, including the contents of the byte arrays.
 */
public class MensajeSalidaRespuestaRespuesta  implements java.io.Serializable {
    /**
     * Primitive booleans start as false under the no-arg constructor. An unset flag therefore
     * cannot be told apart from one set to false, and equals and hashCode treat the two alike.
     */
    private boolean estado;

    /**
     * Unlike the numbered descripcionN fields, which are plain Strings, this one is a
     * DescripcionValidarFirmas object. Equality and hashing for it go through that type's own
     * equals and hashCode.
     */
    private DescripcionValidarFirmas descripcion;

    private boolean estado2;

    private String descripcion2;

    private String idTransaccion;

    /**
     * Byte arrays are held by reference: the constructor, setter and getter pass the same array in
     * and out. Changing its contents afterwards changes what equals and hashCode see for this
     * object, which matters if the object is already a key in a hash-based collection.
     */
    private byte[] firmaElectronica;

    private FormatoFirmaType0 formatoFirma;

    private boolean estado3;

    private String descripcion3;

    private String idTransaccion2;

    private byte[] firmaElectronica2;

    private FormatoFirmaType0 formatoFirma2;

    private boolean estado4;

    private String descripcion4;

    private String idTransaccion3;

    private byte[] firmaElectronica3;

    private FormatoFirmaType0 formatoFirma3;

    private boolean estado5;

    private String descripcion5;

    private String idTransaccion4;

    private byte[] hash;

    private AlgoritmoHashType2 algoritmoHash;

    private boolean estado6;

    private String descripcion6;

    private String idTransaccion5;

    private byte[] firmaElectronica4;

    private FormatoFirmaType0 formatoFirma4;

    private byte[] hash2;

    private AlgoritmoHashType2 algoritmoHash2;

    private boolean estado7;

    private String descripcion7;

    private String idTransaccion6;

    private byte[] firmaElectronica5;

    private FormatoFirmaType0 formatoFirma5;

    private boolean estado8;

    private String descripcion8;

    private byte[] justificanteFirmaElectronica;

    private boolean estado9;

    private String descripcion9;

    private String idTransaccion7;

    private String idDocumento;

    private byte[] justificanteFirmaElectronica2;

    private boolean estado10;

    private String descripcion10;

    private boolean estado11;

    private String descripcion11;

    private boolean estado12;

    private String descripcion12;

    private String idTransaccion8;

    private byte[] hash3;

    private AlgoritmoHashType2 algoritmoHash3;

    private boolean estado13;

    private String descripcion13;

    private byte[] justificanteFirmaElectronica3;

    private boolean estado14;

    private String descripcion14;

    /**
     * IdDocumentosType1 and Bloque take part in equals and hashCode through their own methods. If
     * either one leads back to this object, the guards in equals and hashCode stop the recursion.
     */
    private IdDocumentosType1 idDocumentos;

    private Bloque bloque;

    private boolean estado15;

    private String descripcion15;

    private IdDocumentosType1 idDocumentos2;

    private Bloque bloque2;

    private boolean estado16;

    private String descripcion16;

    private boolean estado17;

    private String descripcion17;

    /**
     * The last three fields form a group with no boolean flag of its own.
     */
    private String codigoError;

    private String descripcion18;

    private String excepcionAsociada;

    /**
     * Leaves every boolean false and every reference null; the fields are then filled through the
     * setters.
     */
    public MensajeSalidaRespuestaRespuesta() {
    }

    /**
     * Arguments are taken in field declaration order, 69 in all. Many neighbours share a type
     * (boolean, String, byte[]), so swapping two of them still compiles and silently stores values
     * in the wrong fields. Arrays and objects are stored exactly as passed, with no copy, so the
     * caller keeps a live handle on them.
     */
    public MensajeSalidaRespuestaRespuesta(
           boolean estado,
           DescripcionValidarFirmas descripcion,
           boolean estado2,
           String descripcion2,
           String idTransaccion,
           byte[] firmaElectronica,
           FormatoFirmaType0 formatoFirma,
           boolean estado3,
           String descripcion3,
           String idTransaccion2,
           byte[] firmaElectronica2,
           FormatoFirmaType0 formatoFirma2,
           boolean estado4,
           String descripcion4,
           String idTransaccion3,
           byte[] firmaElectronica3,
           FormatoFirmaType0 formatoFirma3,
           boolean estado5,
           String descripcion5,
           String idTransaccion4,
           byte[] hash,
           AlgoritmoHashType2 algoritmoHash,
           boolean estado6,
           String descripcion6,
           String idTransaccion5,
           byte[] firmaElectronica4,
           FormatoFirmaType0 formatoFirma4,
           byte[] hash2,
           AlgoritmoHashType2 algoritmoHash2,
           boolean estado7,
           String descripcion7,
           String idTransaccion6,
           byte[] firmaElectronica5,
           FormatoFirmaType0 formatoFirma5,
           boolean estado8,
           String descripcion8,
           byte[] justificanteFirmaElectronica,
           boolean estado9,
           String descripcion9,
           String idTransaccion7,
           String idDocumento,
           byte[] justificanteFirmaElectronica2,
           boolean estado10,
           String descripcion10,
           boolean estado11,
           String descripcion11,
           boolean estado12,
           String descripcion12,
           String idTransaccion8,
           byte[] hash3,
           AlgoritmoHashType2 algoritmoHash3,
           boolean estado13,
           String descripcion13,
           byte[] justificanteFirmaElectronica3,
           boolean estado14,
           String descripcion14,
           IdDocumentosType1 idDocumentos,
           Bloque bloque,
           boolean estado15,
           String descripcion15,
           IdDocumentosType1 idDocumentos2,
           Bloque bloque2,
           boolean estado16,
           String descripcion16,
           boolean estado17,
           String descripcion17,
           String codigoError,
           String descripcion18,
           String excepcionAsociada) {
           this.estado = estado;
           this.descripcion = descripcion;
           this.estado2 = estado2;
           this.descripcion2 = descripcion2;
           this.idTransaccion = idTransaccion;
           this.firmaElectronica = firmaElectronica;
           this.formatoFirma = formatoFirma;
           this.estado3 = estado3;
           this.descripcion3 = descripcion3;
           this.idTransaccion2 = idTransaccion2;
           this.firmaElectronica2 = firmaElectronica2;
           this.formatoFirma2 = formatoFirma2;
           this.estado4 = estado4;
           this.descripcion4 = descripcion4;
           this.idTransaccion3 = idTransaccion3;
           this.firmaElectronica3 = firmaElectronica3;
           this.formatoFirma3 = formatoFirma3;
           this.estado5 = estado5;
           this.descripcion5 = descripcion5;
           this.idTransaccion4 = idTransaccion4;
           this.hash = hash;
           this.algoritmoHash = algoritmoHash;
           this.estado6 = estado6;
           this.descripcion6 = descripcion6;
           this.idTransaccion5 = idTransaccion5;
           this.firmaElectronica4 = firmaElectronica4;
           this.formatoFirma4 = formatoFirma4;
           this.hash2 = hash2;
           this.algoritmoHash2 = algoritmoHash2;
           this.estado7 = estado7;
           this.descripcion7 = descripcion7;
           this.idTransaccion6 = idTransaccion6;
           this.firmaElectronica5 = firmaElectronica5;
           this.formatoFirma5 = formatoFirma5;
           this.estado8 = estado8;
           this.descripcion8 = descripcion8;
           this.justificanteFirmaElectronica = justificanteFirmaElectronica;
           this.estado9 = estado9;
           this.descripcion9 = descripcion9;
           this.idTransaccion7 = idTransaccion7;
           this.idDocumento = idDocumento;
           this.justificanteFirmaElectronica2 = justificanteFirmaElectronica2;
           this.estado10 = estado10;
           this.descripcion10 = descripcion10;
           this.estado11 = estado11;
           this.descripcion11 = descripcion11;
           this.estado12 = estado12;
           this.descripcion12 = descripcion12;
           this.idTransaccion8 = idTransaccion8;
           this.hash3 = hash3;
           this.algoritmoHash3 = algoritmoHash3;
           this.estado13 = estado13;
           this.descripcion13 = descripcion13;
           this.justificanteFirmaElectronica3 = justificanteFirmaElectronica3;
           this.estado14 = estado14;
           this.descripcion14 = descripcion14;
           this.idDocumentos = idDocumentos;
           this.bloque = bloque;
           this.estado15 = estado15;
           this.descripcion15 = descripcion15;
           this.idDocumentos2 = idDocumentos2;
           this.bloque2 = bloque2;
           this.estado16 = estado16;
           this.descripcion16 = descripcion16;
           this.estado17 = estado17;
           this.descripcion17 = descripcion17;
           this.codigoError = codigoError;
           this.descripcion18 = descripcion18;
           this.excepcionAsociada = excepcionAsociada;
    }


    /**
     * Gets the estado value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado
     */
    public boolean isEstado() {
        return estado;
    }


    /**
     * Sets the estado value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado
     */
    public void setEstado(boolean estado) {
        this.estado = estado;
    }


    /**
     * Gets the descripcion value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion
     */
    public DescripcionValidarFirmas getDescripcion() {
        return descripcion;
    }


    /**
     * Sets the descripcion value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion
     */
    public void setDescripcion(DescripcionValidarFirmas descripcion) {
        this.descripcion = descripcion;
    }


    /**
     * Gets the estado2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado2
     */
    public boolean isEstado2() {
        return estado2;
    }


    /**
     * Sets the estado2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado2
     */
    public void setEstado2(boolean estado2) {
        this.estado2 = estado2;
    }


    /**
     * Gets the descripcion2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion2
     */
    public String getDescripcion2() {
        return descripcion2;
    }


    /**
     * Sets the descripcion2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion2
     */
    public void setDescripcion2(String descripcion2) {
        this.descripcion2 = descripcion2;
    }


    /**
     * Gets the idTransaccion value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion
     */
    public String getIdTransaccion() {
        return idTransaccion;
    }


    /**
     * Sets the idTransaccion value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion
     */
    public void setIdTransaccion(String idTransaccion) {
        this.idTransaccion = idTransaccion;
    }


    /**
     * Gets the firmaElectronica value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return firmaElectronica
     */
    public byte[] getFirmaElectronica() {
        // Returns the stored array itself, not a copy. Writing into it changes the result of this
        // object's equals and hashCode.
        return firmaElectronica;
    }


    /**
     * Sets the firmaElectronica value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param firmaElectronica
     */
    public void setFirmaElectronica(byte[] firmaElectronica) {
        // Keeps the caller's array as is. Later writes by the caller into that array show through
        // this object.
        this.firmaElectronica = firmaElectronica;
    }


    /**
     * Gets the formatoFirma value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return formatoFirma
     */
    public FormatoFirmaType0 getFormatoFirma() {
        return formatoFirma;
    }


    /**
     * Sets the formatoFirma value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param formatoFirma
     */
    public void setFormatoFirma(FormatoFirmaType0 formatoFirma) {
        this.formatoFirma = formatoFirma;
    }


    /**
     * Gets the estado3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado3
     */
    public boolean isEstado3() {
        return estado3;
    }


    /**
     * Sets the estado3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado3
     */
    public void setEstado3(boolean estado3) {
        this.estado3 = estado3;
    }


    /**
     * Gets the descripcion3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion3
     */
    public String getDescripcion3() {
        return descripcion3;
    }


    /**
     * Sets the descripcion3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion3
     */
    public void setDescripcion3(String descripcion3) {
        this.descripcion3 = descripcion3;
    }


    /**
     * Gets the idTransaccion2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion2
     */
    public String getIdTransaccion2() {
        return idTransaccion2;
    }


    /**
     * Sets the idTransaccion2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion2
     */
    public void setIdTransaccion2(String idTransaccion2) {
        this.idTransaccion2 = idTransaccion2;
    }


    /**
     * Gets the firmaElectronica2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return firmaElectronica2
     */
    public byte[] getFirmaElectronica2() {
        return firmaElectronica2;
    }


    /**
     * Sets the firmaElectronica2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param firmaElectronica2
     */
    public void setFirmaElectronica2(byte[] firmaElectronica2) {
        this.firmaElectronica2 = firmaElectronica2;
    }


    /**
     * Gets the formatoFirma2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return formatoFirma2
     */
    public FormatoFirmaType0 getFormatoFirma2() {
        return formatoFirma2;
    }


    /**
     * Sets the formatoFirma2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param formatoFirma2
     */
    public void setFormatoFirma2(FormatoFirmaType0 formatoFirma2) {
        this.formatoFirma2 = formatoFirma2;
    }


    /**
     * Gets the estado4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado4
     */
    public boolean isEstado4() {
        return estado4;
    }


    /**
     * Sets the estado4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado4
     */
    public void setEstado4(boolean estado4) {
        this.estado4 = estado4;
    }


    /**
     * Gets the descripcion4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion4
     */
    public String getDescripcion4() {
        return descripcion4;
    }


    /**
     * Sets the descripcion4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion4
     */
    public void setDescripcion4(String descripcion4) {
        this.descripcion4 = descripcion4;
    }


    /**
     * Gets the idTransaccion3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion3
     */
    public String getIdTransaccion3() {
        return idTransaccion3;
    }


    /**
     * Sets the idTransaccion3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion3
     */
    public void setIdTransaccion3(String idTransaccion3) {
        this.idTransaccion3 = idTransaccion3;
    }


    /**
     * Gets the firmaElectronica3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return firmaElectronica3
     */
    public byte[] getFirmaElectronica3() {
        return firmaElectronica3;
    }


    /**
     * Sets the firmaElectronica3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param firmaElectronica3
     */
    public void setFirmaElectronica3(byte[] firmaElectronica3) {
        this.firmaElectronica3 = firmaElectronica3;
    }


    /**
     * Gets the formatoFirma3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return formatoFirma3
     */
    public FormatoFirmaType0 getFormatoFirma3() {
        return formatoFirma3;
    }


    /**
     * Sets the formatoFirma3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param formatoFirma3
     */
    public void setFormatoFirma3(FormatoFirmaType0 formatoFirma3) {
        this.formatoFirma3 = formatoFirma3;
    }


    /**
     * Gets the estado5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado5
     */
    public boolean isEstado5() {
        return estado5;
    }


    /**
     * Sets the estado5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado5
     */
    public void setEstado5(boolean estado5) {
        this.estado5 = estado5;
    }


    /**
     * Gets the descripcion5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion5
     */
    public String getDescripcion5() {
        return descripcion5;
    }


    /**
     * Sets the descripcion5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion5
     */
    public void setDescripcion5(String descripcion5) {
        this.descripcion5 = descripcion5;
    }


    /**
     * Gets the idTransaccion4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion4
     */
    public String getIdTransaccion4() {
        return idTransaccion4;
    }


    /**
     * Sets the idTransaccion4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion4
     */
    public void setIdTransaccion4(String idTransaccion4) {
        this.idTransaccion4 = idTransaccion4;
    }


    /**
     * Gets the hash value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return hash
     */
    public byte[] getHash() {
        return hash;
    }


    /**
     * Sets the hash value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param hash
     */
    public void setHash(byte[] hash) {
        this.hash = hash;
    }


    /**
     * Gets the algoritmoHash value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return algoritmoHash
     */
    public AlgoritmoHashType2 getAlgoritmoHash() {
        return algoritmoHash;
    }


    /**
     * Sets the algoritmoHash value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param algoritmoHash
     */
    public void setAlgoritmoHash(AlgoritmoHashType2 algoritmoHash) {
        this.algoritmoHash = algoritmoHash;
    }


    /**
     * Gets the estado6 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado6
     */
    public boolean isEstado6() {
        return estado6;
    }


    /**
     * Sets the estado6 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado6
     */
    public void setEstado6(boolean estado6) {
        this.estado6 = estado6;
    }


    /**
     * Gets the descripcion6 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion6
     */
    public String getDescripcion6() {
        return descripcion6;
    }


    /**
     * Sets the descripcion6 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion6
     */
    public void setDescripcion6(String descripcion6) {
        this.descripcion6 = descripcion6;
    }


    /**
     * Gets the idTransaccion5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion5
     */
    public String getIdTransaccion5() {
        return idTransaccion5;
    }


    /**
     * Sets the idTransaccion5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion5
     */
    public void setIdTransaccion5(String idTransaccion5) {
        this.idTransaccion5 = idTransaccion5;
    }


    /**
     * Gets the firmaElectronica4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return firmaElectronica4
     */
    public byte[] getFirmaElectronica4() {
        return firmaElectronica4;
    }


    /**
     * Sets the firmaElectronica4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param firmaElectronica4
     */
    public void setFirmaElectronica4(byte[] firmaElectronica4) {
        this.firmaElectronica4 = firmaElectronica4;
    }


    /**
     * Gets the formatoFirma4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return formatoFirma4
     */
    public FormatoFirmaType0 getFormatoFirma4() {
        return formatoFirma4;
    }


    /**
     * Sets the formatoFirma4 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param formatoFirma4
     */
    public void setFormatoFirma4(FormatoFirmaType0 formatoFirma4) {
        this.formatoFirma4 = formatoFirma4;
    }


    /**
     * Gets the hash2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return hash2
     */
    public byte[] getHash2() {
        return hash2;
    }


    /**
     * Sets the hash2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param hash2
     */
    public void setHash2(byte[] hash2) {
        this.hash2 = hash2;
    }


    /**
     * Gets the algoritmoHash2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return algoritmoHash2
     */
    public AlgoritmoHashType2 getAlgoritmoHash2() {
        return algoritmoHash2;
    }


    /**
     * Sets the algoritmoHash2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param algoritmoHash2
     */
    public void setAlgoritmoHash2(AlgoritmoHashType2 algoritmoHash2) {
        this.algoritmoHash2 = algoritmoHash2;
    }


    /**
     * Gets the estado7 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado7
     */
    public boolean isEstado7() {
        return estado7;
    }


    /**
     * Sets the estado7 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado7
     */
    public void setEstado7(boolean estado7) {
        this.estado7 = estado7;
    }


    /**
     * Gets the descripcion7 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion7
     */
    public String getDescripcion7() {
        return descripcion7;
    }


    /**
     * Sets the descripcion7 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion7
     */
    public void setDescripcion7(String descripcion7) {
        this.descripcion7 = descripcion7;
    }


    /**
     * Gets the idTransaccion6 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion6
     */
    public String getIdTransaccion6() {
        return idTransaccion6;
    }


    /**
     * Sets the idTransaccion6 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion6
     */
    public void setIdTransaccion6(String idTransaccion6) {
        this.idTransaccion6 = idTransaccion6;
    }


    /**
     * Gets the firmaElectronica5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return firmaElectronica5
     */
    public byte[] getFirmaElectronica5() {
        return firmaElectronica5;
    }


    /**
     * Sets the firmaElectronica5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param firmaElectronica5
     */
    public void setFirmaElectronica5(byte[] firmaElectronica5) {
        this.firmaElectronica5 = firmaElectronica5;
    }


    /**
     * Gets the formatoFirma5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return formatoFirma5
     */
    public FormatoFirmaType0 getFormatoFirma5() {
        return formatoFirma5;
    }


    /**
     * Sets the formatoFirma5 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param formatoFirma5
     */
    public void setFormatoFirma5(FormatoFirmaType0 formatoFirma5) {
        this.formatoFirma5 = formatoFirma5;
    }


    /**
     * Gets the estado8 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado8
     */
    public boolean isEstado8() {
        return estado8;
    }


    /**
     * Sets the estado8 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado8
     */
    public void setEstado8(boolean estado8) {
        this.estado8 = estado8;
    }


    /**
     * Gets the descripcion8 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion8
     */
    public String getDescripcion8() {
        return descripcion8;
    }


    /**
     * Sets the descripcion8 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion8
     */
    public void setDescripcion8(String descripcion8) {
        this.descripcion8 = descripcion8;
    }


    /**
     * Gets the justificanteFirmaElectronica value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return justificanteFirmaElectronica
     */
    public byte[] getJustificanteFirmaElectronica() {
        return justificanteFirmaElectronica;
    }


    /**
     * Sets the justificanteFirmaElectronica value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param justificanteFirmaElectronica
     */
    public void setJustificanteFirmaElectronica(byte[] justificanteFirmaElectronica) {
        this.justificanteFirmaElectronica = justificanteFirmaElectronica;
    }


    /**
     * Gets the estado9 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado9
     */
    public boolean isEstado9() {
        return estado9;
    }


    /**
     * Sets the estado9 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado9
     */
    public void setEstado9(boolean estado9) {
        this.estado9 = estado9;
    }


    /**
     * Gets the descripcion9 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion9
     */
    public String getDescripcion9() {
        return descripcion9;
    }


    /**
     * Sets the descripcion9 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion9
     */
    public void setDescripcion9(String descripcion9) {
        this.descripcion9 = descripcion9;
    }


    /**
     * Gets the idTransaccion7 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion7
     */
    public String getIdTransaccion7() {
        return idTransaccion7;
    }


    /**
     * Sets the idTransaccion7 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion7
     */
    public void setIdTransaccion7(String idTransaccion7) {
        this.idTransaccion7 = idTransaccion7;
    }


    /**
     * Gets the idDocumento value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idDocumento
     */
    public String getIdDocumento() {
        return idDocumento;
    }


    /**
     * Sets the idDocumento value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idDocumento
     */
    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }


    /**
     * Gets the justificanteFirmaElectronica2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return justificanteFirmaElectronica2
     */
    public byte[] getJustificanteFirmaElectronica2() {
        return justificanteFirmaElectronica2;
    }


    /**
     * Sets the justificanteFirmaElectronica2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param justificanteFirmaElectronica2
     */
    public void setJustificanteFirmaElectronica2(byte[] justificanteFirmaElectronica2) {
        this.justificanteFirmaElectronica2 = justificanteFirmaElectronica2;
    }


    /**
     * Gets the estado10 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado10
     */
    public boolean isEstado10() {
        return estado10;
    }


    /**
     * Sets the estado10 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado10
     */
    public void setEstado10(boolean estado10) {
        this.estado10 = estado10;
    }


    /**
     * Gets the descripcion10 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion10
     */
    public String getDescripcion10() {
        return descripcion10;
    }


    /**
     * Sets the descripcion10 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion10
     */
    public void setDescripcion10(String descripcion10) {
        this.descripcion10 = descripcion10;
    }


    /**
     * Gets the estado11 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado11
     */
    public boolean isEstado11() {
        return estado11;
    }


    /**
     * Sets the estado11 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado11
     */
    public void setEstado11(boolean estado11) {
        this.estado11 = estado11;
    }


    /**
     * Gets the descripcion11 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion11
     */
    public String getDescripcion11() {
        return descripcion11;
    }


    /**
     * Sets the descripcion11 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion11
     */
    public void setDescripcion11(String descripcion11) {
        this.descripcion11 = descripcion11;
    }


    /**
     * Gets the estado12 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado12
     */
    public boolean isEstado12() {
        return estado12;
    }


    /**
     * Sets the estado12 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado12
     */
    public void setEstado12(boolean estado12) {
        this.estado12 = estado12;
    }


    /**
     * Gets the descripcion12 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion12
     */
    public String getDescripcion12() {
        return descripcion12;
    }


    /**
     * Sets the descripcion12 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion12
     */
    public void setDescripcion12(String descripcion12) {
        this.descripcion12 = descripcion12;
    }


    /**
     * Gets the idTransaccion8 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idTransaccion8
     */
    public String getIdTransaccion8() {
        return idTransaccion8;
    }


    /**
     * Sets the idTransaccion8 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idTransaccion8
     */
    public void setIdTransaccion8(String idTransaccion8) {
        this.idTransaccion8 = idTransaccion8;
    }


    /**
     * Gets the hash3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return hash3
     */
    public byte[] getHash3() {
        return hash3;
    }


    /**
     * Sets the hash3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param hash3
     */
    public void setHash3(byte[] hash3) {
        this.hash3 = hash3;
    }


    /**
     * Gets the algoritmoHash3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return algoritmoHash3
     */
    public AlgoritmoHashType2 getAlgoritmoHash3() {
        return algoritmoHash3;
    }


    /**
     * Sets the algoritmoHash3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param algoritmoHash3
     */
    public void setAlgoritmoHash3(AlgoritmoHashType2 algoritmoHash3) {
        this.algoritmoHash3 = algoritmoHash3;
    }


    /**
     * Gets the estado13 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado13
     */
    public boolean isEstado13() {
        return estado13;
    }


    /**
     * Sets the estado13 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado13
     */
    public void setEstado13(boolean estado13) {
        this.estado13 = estado13;
    }


    /**
     * Gets the descripcion13 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion13
     */
    public String getDescripcion13() {
        return descripcion13;
    }


    /**
     * Sets the descripcion13 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion13
     */
    public void setDescripcion13(String descripcion13) {
        this.descripcion13 = descripcion13;
    }


    /**
     * Gets the justificanteFirmaElectronica3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return justificanteFirmaElectronica3
     */
    public byte[] getJustificanteFirmaElectronica3() {
        return justificanteFirmaElectronica3;
    }


    /**
     * Sets the justificanteFirmaElectronica3 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param justificanteFirmaElectronica3
     */
    public void setJustificanteFirmaElectronica3(byte[] justificanteFirmaElectronica3) {
        this.justificanteFirmaElectronica3 = justificanteFirmaElectronica3;
    }


    /**
     * Gets the estado14 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado14
     */
    public boolean isEstado14() {
        return estado14;
    }


    /**
     * Sets the estado14 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado14
     */
    public void setEstado14(boolean estado14) {
        this.estado14 = estado14;
    }


    /**
     * Gets the descripcion14 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion14
     */
    public String getDescripcion14() {
        return descripcion14;
    }


    /**
     * Sets the descripcion14 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion14
     */
    public void setDescripcion14(String descripcion14) {
        this.descripcion14 = descripcion14;
    }


    /**
     * Gets the idDocumentos value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idDocumentos
     */
    public IdDocumentosType1 getIdDocumentos() {
        return idDocumentos;
    }


    /**
     * Sets the idDocumentos value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idDocumentos
     */
    public void setIdDocumentos(IdDocumentosType1 idDocumentos) {
        this.idDocumentos = idDocumentos;
    }


    /**
     * Gets the bloque value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return bloque
     */
    public Bloque getBloque() {
        return bloque;
    }


    /**
     * Sets the bloque value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param bloque
     */
    public void setBloque(Bloque bloque) {
        this.bloque = bloque;
    }


    /**
     * Gets the estado15 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado15
     */
    public boolean isEstado15() {
        return estado15;
    }


    /**
     * Sets the estado15 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado15
     */
    public void setEstado15(boolean estado15) {
        this.estado15 = estado15;
    }


    /**
     * Gets the descripcion15 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion15
     */
    public String getDescripcion15() {
        return descripcion15;
    }


    /**
     * Sets the descripcion15 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion15
     */
    public void setDescripcion15(String descripcion15) {
        this.descripcion15 = descripcion15;
    }


    /**
     * Gets the idDocumentos2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return idDocumentos2
     */
    public IdDocumentosType1 getIdDocumentos2() {
        return idDocumentos2;
    }


    /**
     * Sets the idDocumentos2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param idDocumentos2
     */
    public void setIdDocumentos2(IdDocumentosType1 idDocumentos2) {
        this.idDocumentos2 = idDocumentos2;
    }


    /**
     * Gets the bloque2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return bloque2
     */
    public Bloque getBloque2() {
        return bloque2;
    }


    /**
     * Sets the bloque2 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param bloque2
     */
    public void setBloque2(Bloque bloque2) {
        this.bloque2 = bloque2;
    }


    /**
     * Gets the estado16 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado16
     */
    public boolean isEstado16() {
        return estado16;
    }


    /**
     * Sets the estado16 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado16
     */
    public void setEstado16(boolean estado16) {
        this.estado16 = estado16;
    }


    /**
     * Gets the descripcion16 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion16
     */
    public String getDescripcion16() {
        return descripcion16;
    }


    /**
     * Sets the descripcion16 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion16
     */
    public void setDescripcion16(String descripcion16) {
        this.descripcion16 = descripcion16;
    }


    /**
     * Gets the estado17 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return estado17
     */
    public boolean isEstado17() {
        return estado17;
    }


    /**
     * Sets the estado17 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param estado17
     */
    public void setEstado17(boolean estado17) {
        this.estado17 = estado17;
    }


    /**
     * Gets the descripcion17 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion17
     */
    public String getDescripcion17() {
        return descripcion17;
    }


    /**
     * Sets the descripcion17 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion17
     */
    public void setDescripcion17(String descripcion17) {
        this.descripcion17 = descripcion17;
    }


    /**
     * Gets the codigoError value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return codigoError
     */
    public String getCodigoError() {
        return codigoError;
    }


    /**
     * Sets the codigoError value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param codigoError
     */
    public void setCodigoError(String codigoError) {
        this.codigoError = codigoError;
    }


    /**
     * Gets the descripcion18 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return descripcion18
     */
    public String getDescripcion18() {
        return descripcion18;
    }


    /**
     * Sets the descripcion18 value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param descripcion18
     */
    public void setDescripcion18(String descripcion18) {
        this.descripcion18 = descripcion18;
    }


    /**
     * Gets the excepcionAsociada value for this MensajeSalidaRespuestaRespuesta.
     *
     * @return excepcionAsociada
     */
    public String getExcepcionAsociada() {
        return excepcionAsociada;
    }


    /**
     * Sets the excepcionAsociada value for this MensajeSalidaRespuestaRespuesta.
     *
     * @param excepcionAsociada
     */
    public void setExcepcionAsociada(String excepcionAsociada) {
        this.excepcionAsociada = excepcionAsociada;
    }

    /**
     * Holds the other operand only while equals is running on this instance, and is null at every
     * other time. Equals relies on it being null on entry to decide whether a full field walk is
     * needed.
     */
    private Object __equalsCalc = null;
    /**
     * Value equality over all 69 fields, in declaration order. It is synchronized because it
     * writes the per-instance __equalsCalc marker. Without the lock, two threads comparing the
     * same instance at once could see each other's marker and get an identity answer instead of a
     * field comparison.
     */
    @Override
	public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here before the cast is
        // reached.
        if (!(obj instanceof MensajeSalidaRespuestaRespuesta)) return false;
        MensajeSalidaRespuestaRespuesta other = (MensajeSalidaRespuestaRespuesta) obj;
        if (obj == null) return false;
        // Identity shortcut taken before the marker is touched, so comparing an instance with
        // itself never sets __equalsCalc.
        if (this == obj) return true;
        // Guard against object graphs that lead back to this instance. While a comparison is
        // running, __equalsCalc holds the object this one is being compared with. The lock is
        // reentrant for the thread already inside, so a nested call on this instance can get here.
        // That nested call then answers by identity instead of walking the fields again. This
        // stops a cycle, such as a nested value that refers back here, from recursing without end.
        if (__equalsCalc != null) {
            // Inside a running comparison, the answer for this instance is true only for the very
            // object already being compared. A different candidate reached through the cycle is
            // reported unequal, even if its fields match.
            return (__equalsCalc == obj);
        }
        // Set before any field is compared, so the guard is already active when a field's own
        // equals calls back into this object.
        __equalsCalc = obj;
        boolean _equals;
        // Each term treats two nulls as equal and a null on only one side as unequal. Byte arrays
        // are compared by content with Arrays.equals, not by reference. Two distinct arrays
        // holding the same bytes therefore match, while an empty array and null do not. Booleans
        // are compared directly, so an unset flag equals one explicitly set to false. The && chain
        // stops at the first field that differs, so the remaining getters on other are not called.
        _equals = true &&
            this.estado == other.isEstado() &&
            ((this.descripcion==null && other.getDescripcion()==null) ||
             (this.descripcion!=null &&
              this.descripcion.equals(other.getDescripcion()))) &&
            this.estado2 == other.isEstado2() &&
            ((this.descripcion2==null && other.getDescripcion2()==null) ||
             (this.descripcion2!=null &&
              this.descripcion2.equals(other.getDescripcion2()))) &&
            ((this.idTransaccion==null && other.getIdTransaccion()==null) ||
             (this.idTransaccion!=null &&
              this.idTransaccion.equals(other.getIdTransaccion()))) &&
            ((this.firmaElectronica==null && other.getFirmaElectronica()==null) ||
             (this.firmaElectronica!=null &&
              java.util.Arrays.equals(this.firmaElectronica, other.getFirmaElectronica()))) &&
            ((this.formatoFirma==null && other.getFormatoFirma()==null) ||
             (this.formatoFirma!=null &&
              this.formatoFirma.equals(other.getFormatoFirma()))) &&
            this.estado3 == other.isEstado3() &&
            ((this.descripcion3==null && other.getDescripcion3()==null) ||
             (this.descripcion3!=null &&
              this.descripcion3.equals(other.getDescripcion3()))) &&
            ((this.idTransaccion2==null && other.getIdTransaccion2()==null) ||
             (this.idTransaccion2!=null &&
              this.idTransaccion2.equals(other.getIdTransaccion2()))) &&
            ((this.firmaElectronica2==null && other.getFirmaElectronica2()==null) ||
             (this.firmaElectronica2!=null &&
              java.util.Arrays.equals(this.firmaElectronica2, other.getFirmaElectronica2()))) &&
            ((this.formatoFirma2==null && other.getFormatoFirma2()==null) ||
             (this.formatoFirma2!=null &&
              this.formatoFirma2.equals(other.getFormatoFirma2()))) &&
            this.estado4 == other.isEstado4() &&
            ((this.descripcion4==null && other.getDescripcion4()==null) ||
             (this.descripcion4!=null &&
              this.descripcion4.equals(other.getDescripcion4()))) &&
            ((this.idTransaccion3==null && other.getIdTransaccion3()==null) ||
             (this.idTransaccion3!=null &&
              this.idTransaccion3.equals(other.getIdTransaccion3()))) &&
            ((this.firmaElectronica3==null && other.getFirmaElectronica3()==null) ||
             (this.firmaElectronica3!=null &&
              java.util.Arrays.equals(this.firmaElectronica3, other.getFirmaElectronica3()))) &&
            ((this.formatoFirma3==null && other.getFormatoFirma3()==null) ||
             (this.formatoFirma3!=null &&
              this.formatoFirma3.equals(other.getFormatoFirma3()))) &&
            this.estado5 == other.isEstado5() &&
            ((this.descripcion5==null && other.getDescripcion5()==null) ||
             (this.descripcion5!=null &&
              this.descripcion5.equals(other.getDescripcion5()))) &&
            ((this.idTransaccion4==null && other.getIdTransaccion4()==null) ||
             (this.idTransaccion4!=null &&
              this.idTransaccion4.equals(other.getIdTransaccion4()))) &&
            ((this.hash==null && other.getHash()==null) ||
             (this.hash!=null &&
              java.util.Arrays.equals(this.hash, other.getHash()))) &&
            ((this.algoritmoHash==null && other.getAlgoritmoHash()==null) ||
             (this.algoritmoHash!=null &&
              this.algoritmoHash.equals(other.getAlgoritmoHash()))) &&
            this.estado6 == other.isEstado6() &&
            ((this.descripcion6==null && other.getDescripcion6()==null) ||
             (this.descripcion6!=null &&
              this.descripcion6.equals(other.getDescripcion6()))) &&
            ((this.idTransaccion5==null && other.getIdTransaccion5()==null) ||
             (this.idTransaccion5!=null &&
              this.idTransaccion5.equals(other.getIdTransaccion5()))) &&
            ((this.firmaElectronica4==null && other.getFirmaElectronica4()==null) ||
             (this.firmaElectronica4!=null &&
              java.util.Arrays.equals(this.firmaElectronica4, other.getFirmaElectronica4()))) &&
            ((this.formatoFirma4==null && other.getFormatoFirma4()==null) ||
             (this.formatoFirma4!=null &&
              this.formatoFirma4.equals(other.getFormatoFirma4()))) &&
            ((this.hash2==null && other.getHash2()==null) ||
             (this.hash2!=null &&
              java.util.Arrays.equals(this.hash2, other.getHash2()))) &&
            ((this.algoritmoHash2==null && other.getAlgoritmoHash2()==null) ||
             (this.algoritmoHash2!=null &&
              this.algoritmoHash2.equals(other.getAlgoritmoHash2()))) &&
            this.estado7 == other.isEstado7() &&
            ((this.descripcion7==null && other.getDescripcion7()==null) ||
             (this.descripcion7!=null &&
              this.descripcion7.equals(other.getDescripcion7()))) &&
            ((this.idTransaccion6==null && other.getIdTransaccion6()==null) ||
             (this.idTransaccion6!=null &&
              this.idTransaccion6.equals(other.getIdTransaccion6()))) &&
            ((this.firmaElectronica5==null && other.getFirmaElectronica5()==null) ||
             (this.firmaElectronica5!=null &&
              java.util.Arrays.equals(this.firmaElectronica5, other.getFirmaElectronica5()))) &&
            ((this.formatoFirma5==null && other.getFormatoFirma5()==null) ||
             (this.formatoFirma5!=null &&
              this.formatoFirma5.equals(other.getFormatoFirma5()))) &&
            this.estado8 == other.isEstado8() &&
            ((this.descripcion8==null && other.getDescripcion8()==null) ||
             (this.descripcion8!=null &&
              this.descripcion8.equals(other.getDescripcion8()))) &&
            ((this.justificanteFirmaElectronica==null && other.getJustificanteFirmaElectronica()==null) ||
             (this.justificanteFirmaElectronica!=null &&
              java.util.Arrays.equals(this.justificanteFirmaElectronica, other.getJustificanteFirmaElectronica()))) &&
            this.estado9 == other.isEstado9() &&
            ((this.descripcion9==null && other.getDescripcion9()==null) ||
             (this.descripcion9!=null &&
              this.descripcion9.equals(other.getDescripcion9()))) &&
            ((this.idTransaccion7==null && other.getIdTransaccion7()==null) ||
             (this.idTransaccion7!=null &&
              this.idTransaccion7.equals(other.getIdTransaccion7()))) &&
            ((this.idDocumento==null && other.getIdDocumento()==null) ||
             (this.idDocumento!=null &&
              this.idDocumento.equals(other.getIdDocumento()))) &&
            ((this.justificanteFirmaElectronica2==null && other.getJustificanteFirmaElectronica2()==null) ||
             (this.justificanteFirmaElectronica2!=null &&
              java.util.Arrays.equals(this.justificanteFirmaElectronica2, other.getJustificanteFirmaElectronica2()))) &&
            this.estado10 == other.isEstado10() &&
            ((this.descripcion10==null && other.getDescripcion10()==null) ||
             (this.descripcion10!=null &&
              this.descripcion10.equals(other.getDescripcion10()))) &&
            this.estado11 == other.isEstado11() &&
            ((this.descripcion11==null && other.getDescripcion11()==null) ||
             (this.descripcion11!=null &&
              this.descripcion11.equals(other.getDescripcion11()))) &&
            this.estado12 == other.isEstado12() &&
            ((this.descripcion12==null && other.getDescripcion12()==null) ||
             (this.descripcion12!=null &&
              this.descripcion12.equals(other.getDescripcion12()))) &&
            ((this.idTransaccion8==null && other.getIdTransaccion8()==null) ||
             (this.idTransaccion8!=null &&
              this.idTransaccion8.equals(other.getIdTransaccion8()))) &&
            ((this.hash3==null && other.getHash3()==null) ||
             (this.hash3!=null &&
              java.util.Arrays.equals(this.hash3, other.getHash3()))) &&
            ((this.algoritmoHash3==null && other.getAlgoritmoHash3()==null) ||
             (this.algoritmoHash3!=null &&
              this.algoritmoHash3.equals(other.getAlgoritmoHash3()))) &&
            this.estado13 == other.isEstado13() &&
            ((this.descripcion13==null && other.getDescripcion13()==null) ||
             (this.descripcion13!=null &&
              this.descripcion13.equals(other.getDescripcion13()))) &&
            ((this.justificanteFirmaElectronica3==null && other.getJustificanteFirmaElectronica3()==null) ||
             (this.justificanteFirmaElectronica3!=null &&
              java.util.Arrays.equals(this.justificanteFirmaElectronica3, other.getJustificanteFirmaElectronica3()))) &&
            this.estado14 == other.isEstado14() &&
            ((this.descripcion14==null && other.getDescripcion14()==null) ||
             (this.descripcion14!=null &&
              this.descripcion14.equals(other.getDescripcion14()))) &&
            ((this.idDocumentos==null && other.getIdDocumentos()==null) ||
             (this.idDocumentos!=null &&
              this.idDocumentos.equals(other.getIdDocumentos()))) &&
            ((this.bloque==null && other.getBloque()==null) ||
             (this.bloque!=null &&
              this.bloque.equals(other.getBloque()))) &&
            this.estado15 == other.isEstado15() &&
            ((this.descripcion15==null && other.getDescripcion15()==null) ||
             (this.descripcion15!=null &&
              this.descripcion15.equals(other.getDescripcion15()))) &&
            ((this.idDocumentos2==null && other.getIdDocumentos2()==null) ||
             (this.idDocumentos2!=null &&
              this.idDocumentos2.equals(other.getIdDocumentos2()))) &&
            ((this.bloque2==null && other.getBloque2()==null) ||
             (this.bloque2!=null &&
              this.bloque2.equals(other.getBloque2()))) &&
            this.estado16 == other.isEstado16() &&
            ((this.descripcion16==null && other.getDescripcion16()==null) ||
             (this.descripcion16!=null &&
              this.descripcion16.equals(other.getDescripcion16()))) &&
            this.estado17 == other.isEstado17() &&
            ((this.descripcion17==null && other.getDescripcion17()==null) ||
             (this.descripcion17!=null &&
              this.descripcion17.equals(other.getDescripcion17()))) &&
            ((this.codigoError==null && other.getCodigoError()==null) ||
             (this.codigoError!=null &&
              this.codigoError.equals(other.getCodigoError()))) &&
            ((this.descripcion18==null && other.getDescripcion18()==null) ||
             (this.descripcion18!=null &&
              this.descripcion18.equals(other.getDescripcion18()))) &&
            ((this.excepcionAsociada==null && other.getExcepcionAsociada()==null) ||
             (this.excepcionAsociada!=null &&
              this.excepcionAsociada.equals(other.getExcepcionAsociada())));
        // Cleared on the return path so the next, unrelated comparison walks the fields again
        // instead of answering by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance. A nested call reached through a cycle
     * sees it and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * The hash is a plain sum of each field's contribution, starting from 1, and a null field adds
     * nothing. Addition does not depend on order, and int overflow wraps silently, so the total is
     * the same whatever order the fields are visited in. It agrees with equals: fields that equals
     * finds equal make the same contribution, including byte arrays, which are hashed by content
     * below. It is synchronized for the same reason as equals, because it writes the per-instance
     * __hashCodeCalc flag.
     */
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A nested call on this instance during a running hashCode contributes 0 to the outer
            // sum. This keeps the total finite when a field leads back here.
            return 0;
        }
        // Raised before any field is visited, so a field whose hashCode reaches this instance
        // again already hits the guard above.
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so each of the 17 flags adds one
        // of those two numbers. A fresh instance from the no-arg constructor has all flags false
        // and all references null, so it hashes to 1 + 17 × 1237 = 21030. Each flag switched to
        // true lowers that total by 6.
        _hashCode += (isEstado() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion() != null) {
            _hashCode += getDescripcion().hashCode();
        }
        _hashCode += (isEstado2() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion2() != null) {
            _hashCode += getDescripcion2().hashCode();
        }
        if (getIdTransaccion() != null) {
            _hashCode += getIdTransaccion().hashCode();
        }
        // Array.get boxes each byte into a Byte, whose hash is the byte's own signed value, so the
        // array adds the sum of its bytes. For {1, -2, 3} that is 1 + (-2) + 3 = 2. The null and
        // isArray checks never reject an element of a byte[]. Because the result is a sum, arrays
        // that differ only in byte order, such as {1, 2} and {2, 1}, add the same amount. An empty
        // array adds 0, the same as a null one. This matches equals, which sees equal contents as
        // equal. The same rule applies to every byte[] field below.
        if (getFirmaElectronica() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFirmaElectronica());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFirmaElectronica(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFormatoFirma() != null) {
            _hashCode += getFormatoFirma().hashCode();
        }
        _hashCode += (isEstado3() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion3() != null) {
            _hashCode += getDescripcion3().hashCode();
        }
        if (getIdTransaccion2() != null) {
            _hashCode += getIdTransaccion2().hashCode();
        }
        if (getFirmaElectronica2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFirmaElectronica2());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFirmaElectronica2(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFormatoFirma2() != null) {
            _hashCode += getFormatoFirma2().hashCode();
        }
        _hashCode += (isEstado4() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion4() != null) {
            _hashCode += getDescripcion4().hashCode();
        }
        if (getIdTransaccion3() != null) {
            _hashCode += getIdTransaccion3().hashCode();
        }
        if (getFirmaElectronica3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFirmaElectronica3());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFirmaElectronica3(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFormatoFirma3() != null) {
            _hashCode += getFormatoFirma3().hashCode();
        }
        _hashCode += (isEstado5() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion5() != null) {
            _hashCode += getDescripcion5().hashCode();
        }
        if (getIdTransaccion4() != null) {
            _hashCode += getIdTransaccion4().hashCode();
        }
        if (getHash() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHash());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getHash(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAlgoritmoHash() != null) {
            _hashCode += getAlgoritmoHash().hashCode();
        }
        _hashCode += (isEstado6() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion6() != null) {
            _hashCode += getDescripcion6().hashCode();
        }
        if (getIdTransaccion5() != null) {
            _hashCode += getIdTransaccion5().hashCode();
        }
        if (getFirmaElectronica4() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFirmaElectronica4());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFirmaElectronica4(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFormatoFirma4() != null) {
            _hashCode += getFormatoFirma4().hashCode();
        }
        if (getHash2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHash2());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getHash2(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAlgoritmoHash2() != null) {
            _hashCode += getAlgoritmoHash2().hashCode();
        }
        _hashCode += (isEstado7() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion7() != null) {
            _hashCode += getDescripcion7().hashCode();
        }
        if (getIdTransaccion6() != null) {
            _hashCode += getIdTransaccion6().hashCode();
        }
        if (getFirmaElectronica5() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFirmaElectronica5());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFirmaElectronica5(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFormatoFirma5() != null) {
            _hashCode += getFormatoFirma5().hashCode();
        }
        _hashCode += (isEstado8() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion8() != null) {
            _hashCode += getDescripcion8().hashCode();
        }
        if (getJustificanteFirmaElectronica() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getJustificanteFirmaElectronica());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getJustificanteFirmaElectronica(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += (isEstado9() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion9() != null) {
            _hashCode += getDescripcion9().hashCode();
        }
        if (getIdTransaccion7() != null) {
            _hashCode += getIdTransaccion7().hashCode();
        }
        if (getIdDocumento() != null) {
            _hashCode += getIdDocumento().hashCode();
        }
        if (getJustificanteFirmaElectronica2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getJustificanteFirmaElectronica2());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getJustificanteFirmaElectronica2(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += (isEstado10() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion10() != null) {
            _hashCode += getDescripcion10().hashCode();
        }
        _hashCode += (isEstado11() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion11() != null) {
            _hashCode += getDescripcion11().hashCode();
        }
        _hashCode += (isEstado12() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion12() != null) {
            _hashCode += getDescripcion12().hashCode();
        }
        if (getIdTransaccion8() != null) {
            _hashCode += getIdTransaccion8().hashCode();
        }
        if (getHash3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHash3());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getHash3(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAlgoritmoHash3() != null) {
            _hashCode += getAlgoritmoHash3().hashCode();
        }
        _hashCode += (isEstado13() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion13() != null) {
            _hashCode += getDescripcion13().hashCode();
        }
        if (getJustificanteFirmaElectronica3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getJustificanteFirmaElectronica3());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getJustificanteFirmaElectronica3(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += (isEstado14() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion14() != null) {
            _hashCode += getDescripcion14().hashCode();
        }
        if (getIdDocumentos() != null) {
            _hashCode += getIdDocumentos().hashCode();
        }
        if (getBloque() != null) {
            _hashCode += getBloque().hashCode();
        }
        _hashCode += (isEstado15() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion15() != null) {
            _hashCode += getDescripcion15().hashCode();
        }
        if (getIdDocumentos2() != null) {
            _hashCode += getIdDocumentos2().hashCode();
        }
        if (getBloque2() != null) {
            _hashCode += getBloque2().hashCode();
        }
        _hashCode += (isEstado16() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion16() != null) {
            _hashCode += getDescripcion16().hashCode();
        }
        _hashCode += (isEstado17() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDescripcion17() != null) {
            _hashCode += getDescripcion17().hashCode();
        }
        if (getCodigoError() != null) {
            _hashCode += getCodigoError().hashCode();
        }
        if (getDescripcion18() != null) {
            _hashCode += getDescripcion18().hashCode();
        }
        if (getExcepcionAsociada() != null) {
            _hashCode += getExcepcionAsociada().hashCode();
        }
        // Lowered only after every field has been added, so the next call computes the full sum
        // again.
        __hashCodeCalc = false;
        return _hashCode;
    }


}
