/*
 * Bean carrying the fourteen input values of one buscar request, filled through its setters or the
 * full constructor and exposed through its getters. It performs no validation: every reference
 * member accepts null, and repositorio defaults to false.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class BuscarPort_buscar_RequestStruct implements Serializable {
    /**
     * Leaves every member at its default, null for references and false for repositorio, for code
     * that fills the struct through setters, as the stub does.
     */
    public BuscarPort_buscar_RequestStruct() {
    }

    /**
     * Assigns the arguments one to one; the order differs from the buscar call, which takes a
     * result holder between fecha and firmante that is not part of this struct.
     */
    public BuscarPort_buscar_RequestStruct(java.lang.String userlogin, java.lang.String oficina, java.lang.String DN, java.lang.String ethernet, java.lang.String IP, java.lang.String tipoMime, java.lang.String tipoFechado, java.lang.String tipoFirma, java.lang.String tipoContenedor, MatrizSistemas sistemas, DatosExtra datoExtra, java.lang.String fecha, Firmante firmante, boolean repositorio) {
        this.userlogin = userlogin;
        this.oficina = oficina;
        this.DN = DN;
        this.ethernet = ethernet;
        this.IP = IP;
        this.tipoMime = tipoMime;
        this.tipoFechado = tipoFechado;
        this.tipoFirma = tipoFirma;
        this.tipoContenedor = tipoContenedor;
        this.sistemas = sistemas;
        this.datoExtra = datoExtra;
        this.fecha = fecha;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    /**
     * Getters return the stored references directly, so a caller holding a structured member sees
     * any change made to that same object.
     */
    public java.lang.String getUserlogin() {
        return userlogin;
    }

    public void setUserlogin(java.lang.String userlogin) {
        this.userlogin = userlogin;
    }

    public java.lang.String getOficina() {
        return oficina;
    }

    public void setOficina(java.lang.String oficina) {
        this.oficina = oficina;
    }

    public java.lang.String getDN() {
        return DN;
    }

    public void setDN(java.lang.String DN) {
        this.DN = DN;
    }

    public java.lang.String getEthernet() {
        return ethernet;
    }

    public void setEthernet(java.lang.String ethernet) {
        this.ethernet = ethernet;
    }

    public java.lang.String getIP() {
        return IP;
    }

    public void setIP(java.lang.String IP) {
        this.IP = IP;
    }

    public java.lang.String getTipoMime() {
        return tipoMime;
    }

    public void setTipoMime(java.lang.String tipoMime) {
        this.tipoMime = tipoMime;
    }

    public java.lang.String getTipoFechado() {
        return tipoFechado;
    }

    public void setTipoFechado(java.lang.String tipoFechado) {
        this.tipoFechado = tipoFechado;
    }

    public java.lang.String getTipoFirma() {
        return tipoFirma;
    }

    public void setTipoFirma(java.lang.String tipoFirma) {
        this.tipoFirma = tipoFirma;
    }

    public java.lang.String getTipoContenedor() {
        return tipoContenedor;
    }

    public void setTipoContenedor(java.lang.String tipoContenedor) {
        this.tipoContenedor = tipoContenedor;
    }

    public MatrizSistemas getSistemas() {
        return sistemas;
    }

    public void setSistemas(MatrizSistemas sistemas) {
        this.sistemas = sistemas;
    }

    public DatosExtra getDatoExtra() {
        return datoExtra;
    }

    public void setDatoExtra(DatosExtra datoExtra) {
        this.datoExtra = datoExtra;
    }

    public java.lang.String getFecha() {
        return fecha;
    }

    public void setFecha(java.lang.String fecha) {
        this.fecha = fecha;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }


    /**
     * The boolean getter uses the is prefix instead of get.
     */
    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Protected rather than private, so subclasses and classes in this package can read and set
     * the members directly, bypassing the accessors.
     */
    protected java.lang.String userlogin;
    protected java.lang.String oficina;
    protected java.lang.String DN;
    protected java.lang.String ethernet;
    protected java.lang.String IP;
    protected java.lang.String tipoMime;
    protected java.lang.String tipoFechado;
    protected java.lang.String tipoFirma;
    protected java.lang.String tipoContenedor;
    /**
     * The three structured members, sistemas, datoExtra and firmante, are held by reference
     * exactly as passed to the setters or constructor.
     */
    protected MatrizSistemas sistemas;
    protected DatosExtra datoExtra;
    protected java.lang.String fecha;
    protected Firmante firmante;
    /**
     * A primitive, so unlike the other members it can never be null.
     */
    protected boolean repositorio;
}
