/*
 * Holds the details of one signature and its certificate as plain strings: identifiers, subject
 * and issuer names, validity bounds, signing date, person names and NIF, certificate type and
 * serial number, policy data, classification and five reference ids. Every value is set once
 * through the constructor and read back through getters. There are no setters, and nothing is
 * parsed, validated or defaulted, so nulls and any text format pass through exactly as given.
 */
package ip2.comun.utilidadesXML.negocio;

/**
 * Esta clase sirve para almacenar en los distintos campos los datos de una firma.
*/
public class DatosFirmaXML {
    private String idFirma;
    private String idSello;
    /**
     * Read through JavaBeans introspection, as EL does, getDN maps to property DN because a name
     * starting with two capitals keeps its case, while getEmisorDN maps to emisorDN.
     */
    private String DN;
    private String EmisorDN;
    /**
     * Validity bounds are strings; nothing relates them, so ValidoDesde may come after ValidoHasta
     * if the caller passes that.
     */
    private String ValidoDesde;
    private String ValidoHasta;
    private String fechaFirma;
    private String rol;
    private String infoSgife;
    private String nombre;
    private String razonSocial;
    private String apellidos;
    private String ape1Resp;
    private String ape2Resp;
    private String emisor;
    private String nif;
    private String tipoCert;
    private String numSerie;
    private String email;
    private String idPolitica;
    private String versionPolitica;
    private String clasificacion;
    private String subject;
    /**
     * The five reference slots carry no ordering or fill rule; any of them may be null
     * independently of the others.
     */
    private String idReferencia1;
    private String idReferencia2;
    private String idReferencia3;
    private String idReferencia4;
    private String idReferencia5;

    /**
     * All 28 parameters are Strings and bound by position, so swapping two compiles without
     * warning. Their order differs from the field order: infoSgife follows fechaFirma, and rol
     * comes after tipoCert rather than after fechaFirma. Check each position against the
     * assignments below when calling or adding a parameter.
     */
    public DatosFirmaXML(String idFirma,
                         String idSello,
                         String DN,
                         String EmisorDN,
                         String ValidoDesde,
                         String ValidoHasta,
                         String fechaFirma,
                         String infoSgife,
                         String nombre,
                         String razonSocial, 
                         String apellidos,
                         String ape1Resp,
                         String ape2Resp,
                         String emisor,
                         String nif,
                         String tipoCert,
                         String rol,
                         String numSerie,
                         String email,
                         String idPolitica,
                         String versionPolitica,
                         String clasificacion,
                         String subject,
                         String idReferencia1,
                         String idReferencia2,
                         String idReferencia3,
                         String idReferencia4,
                         String idReferencia5) {
        // Values are stored by reference as given, and a null argument becomes a null getter
        // result.
        this.idFirma      = idFirma;
        this.idSello      = idSello;
        this.DN           = DN;
        this.EmisorDN     = EmisorDN;
        this.ValidoDesde  = ValidoDesde;
        this.ValidoHasta  = ValidoHasta;
        this.fechaFirma   = fechaFirma;
        this.infoSgife    = infoSgife;
        this.nombre       = nombre;
        this.razonSocial  = razonSocial;
        this.apellidos    = apellidos;
        this.ape1Resp     = ape1Resp;
        this.ape2Resp     = ape2Resp;
        this.emisor       = emisor;
        this.nif          = nif;
        this.tipoCert     = tipoCert;
        this.rol          = rol;
        this.numSerie     = numSerie;
        this.email        = email;
        this.idPolitica           = idPolitica;
        this.versionPolitica           = versionPolitica;
        this.clasificacion = clasificacion;
        this.subject              = subject;
        this.idReferencia1             = idReferencia1;
        this.idReferencia2             = idReferencia2;
        this.idReferencia3             = idReferencia3;
        this.idReferencia4             = idReferencia4;
        this.idReferencia5             = idReferencia5;
    }

    /**
     * The lower-case i in getidFirma still maps to bean property idFirma, since the text after get
     * already starts in lower case.
     */
    public String getidFirma() {
        return idFirma;
    }
    public String getDN() {
        return DN;
    }
    public String getEmisorDN() {
        return EmisorDN;
    }
    public String getValidoDesde() {
        return ValidoDesde;
    }
    public String getValidoHasta() {
        return ValidoHasta;
    }
    public String getFechaFirma() {
        return fechaFirma;
    }
    public String getRol() {
        return rol;
    }
    public String getInfoSgife() {
        return infoSgife;
    }
    public String getIdSello() {
        return idSello;
    }
    public String getNombre() {
        return nombre;
    }
    public String getRazonSocial() {
        return razonSocial;
    }
    public String getApellidos() {
        return apellidos;
    }
    public String getApe1Resp() {
        return ape1Resp;
    }
    public String getApe2Resp() {
        return ape2Resp;
    }
    public String getEmisor() {
        return emisor;
    }
    public String getNif() {
        return nif;
    }
    public String getTipoCert() {
        return tipoCert;
    }
    public String getNumSerie() {
        return numSerie;
    }
    public String getEmail() {
        return email;
    }
    public String getIdPolitica() {
        return idPolitica;
    }
    public String getVersionPolitica() {
        return versionPolitica;
    }
    public String getClasificacion() {
        return clasificacion;
    }
    public String getSubject() {
        return subject;
    }
    public String getIdReferencia1() {
        return idReferencia1;
    }
    public String getIdReferencia2() {
        return idReferencia2;
    }
    public String getIdReferencia3() {
        return idReferencia3;
    }
    public String getIdReferencia4() {
        return idReferencia4;
    }
    public String getIdReferencia5() {
        return idReferencia5;
    }
}
