/*
 * Maps a Simple XML "documento" root element onto a serializable bean and exposes its parts
 * through getters and setters. Optional lists absent from the XML stay null, so the getSize
 * helpers report them as 0. getArrayJsDescuentos and getArrayJsImpuestos turn the discount and tax
 * lists into JavaScript array literals. The plurianual and multiaplicacion flags are worked out
 * lazily from consecutive aplicaciones the first time they are read. getAnticipada can switch its
 * flag to "S" from the anualidades and the current calendar year.
 */
package ip2.gdoc.core.configuracion.jaxb.notcn;

import ip2.gdoc.core.configuracion.jaxb.comunes.Anualidad;
import ip2.gdoc.core.configuracion.jaxb.comunes.Aplicacion;
import ip2.gdoc.core.configuracion.jaxb.comunes.CCoste;
import ip2.gdoc.core.configuracion.jaxb.comunes.Cesionario;
import ip2.gdoc.core.configuracion.jaxb.comunes.Concepto;
import ip2.gdoc.core.configuracion.jaxb.comunes.Descuento;
import ip2.gdoc.core.configuracion.jaxb.comunes.Firmas;
import ip2.gdoc.core.configuracion.jaxb.comunes.Impuesto;
import ip2.gdoc.core.configuracion.jaxb.comunes.Interesado;
import ip2.gdoc.core.configuracion.jaxb.comunes.Justificantes;
import ip2.gdoc.core.configuracion.jaxb.comunes.Organismo;
import ip2.gdoc.core.configuracion.jaxb.comunes.Programa;
import ip2.gdoc.core.configuracion.jaxb.comunes.Seccion;
import ip2.gdoc.core.configuracion.jaxb.comunes.Servicio;
import ip2.gdoc.core.configuracion.jaxb.comunes.Total;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict=false, elements and attributes in the XML that have no matching field are skipped
 * instead of failing the read.
 */
@Root(name = "documento", strict = false)
public class Propuesta implements Serializable {

    /**
     * Optional attributes of the root element; when absent the field stays null.
     */
    @Attribute(required=false)
    private String schemaLocation;
    @Attribute(required=false)
    private String noNamespaceSchemaLocation;
    /**
     * Each required=false element leaves its field at its initial value when the XML lacks it:
     * null here, "N" for the flags further down.
     */
    @Element(required=false)
    private Organismo organismo;
    @Element(required=false)
    private String titulo;
    @Element(required=false)
    private String tipo;
    @Element(required=false)
    private String ejercicio;
    @Element(required=false)
    private String ejercicioReadOnly;
    @Element(required=false)
    private String expediente;
    @Element(required=false)
    private String plurianual;
    @Element(required=false)
    private String multiaplicacion;
    @Element(required=false)
    private Seccion seccion;
    @Element(required=false)
    private Servicio servicio;
    @Element(required=false)
    private CCoste ccoste;
    @Element(required=false)
    private Programa programa;
    @Element(required=false)
    private Concepto concepto;
    /**
     * An absent list leaves this null rather than empty, which is why getSizeAplicaciones and the
     * chk methods guard on it.
     */
    @ElementList(required=false)
    private List<Aplicacion> aplicaciones;
    /**
     * Has no Simple annotation, so the serializer neither reads nor writes it and it holds only
     * what setTotalapli puts there; the same goes for totaldes, totalimpuestos, totalliq,
     * totaljust and anualidades.
     */
    private Total totalapli;
    @Element(required=false)
    private Interesado interesado;
    @Element(required=false)
    private Cesionario cesionario;
    @ElementList(required=false)
    private List<Descuento> descuentos;
    @ElementList(required=false)
    private List<Impuesto> impuestos;
    private Total totaldes;
    private Total totalimpuestos;
    private Total totalliq;
    @Element(required=false)
    private String finalidad;
    @Element(required=false)
    private String numproyecto;
    @Element(required=false)
    private String procajd;
    @Element(required=false)
    private String documentos;
    @Element(required=false)
    private Justificantes justificantes;
    private Total totaljust;
    /**
     * Unmapped, so getAnticipada only sees anualidades supplied through setAnualidades.
     */
    private List<Anualidad> anualidades;
    @Element(required=false)
    private String temporalidad;
    @ElementList(required=false)
    private List<String> ejercicios;
    @Element(required=false)
    private Firmas firmas;
    /**
     * Starts as "N"; getAnticipada may overwrite it with "S" and never sets it back.
     */
    @Element(required=false)
    private String anticipada = "N";
    /**
     * These lock flags keep "N" unless the XML or a setter supplies another value; the class only
     * stores them and never interprets them.
     */
    @Element(required=false)
    private String bloqueaAplicaciones = "N";
    @Element(required=false)
    private String bloqueaDescuentos = "N";
    @Element(required=false)
    private String bloqueaImpuestos = "N";
    @Element(required=false)
    private String bloqueaJustificantes = "N";

    /**
     * Simple creates the instance through this no-argument constructor before filling the
     * annotated fields.
     */
    public Propuesta() {
    }

    /**
     * Returns 0 for a null list and otherwise its size; the other getSize methods follow the same
     * pattern.
     */
    public int getSizeEjercicios() {
        int s = 0;
        if (ejercicios != null) {
            s = ejercicios.size();
        }
        return s;
    }

    public int getSizeAnualidades() {
        int s = 0;
        if (anualidades != null) {
            s = anualidades.size();
        }
        return s;
    }

    /**
     * Also serves as the loop bound in chkPlurianual and chkMultiaplicacion, so a null list gives
     * zero iterations instead of an exception.
     */
    public int getSizeAplicaciones() {
        int s = 0;
        if (aplicaciones != null) {
            s = aplicaciones.size();
        }
        return s;
    }

    /**
     * Delegates the count to Justificantes itself, because here the justificantes are a single
     * wrapper object rather than a list.
     */
    public int getSizeJustificantes() {
        int s = 0;
        if (justificantes != null) {
            s = justificantes.getSizeJustificantes();
        }
        return s;
    }

    public int getSizeDescuentos() {
        int s = 0;
        if (descuentos != null) {
            s = descuentos.size();
        }
        return s;
    }

    public int getSizeImpuestos() {
        int s = 0;
        if (impuestos != null) {
            s = impuestos.size();
        }
        return s;
    }

    /**
     * Concatenates each Descuento's toArrayJS text, with a comma before every entry except the
     * first, since the counter i skips the comma after the last one. For example, two entries
     * rendering as a and b give "[a,b]", and a null or empty list gives "[]". The entry text is
     * inserted exactly as toArrayJS returns it.
     */
    public String getArrayJsDescuentos() {
        String s = "[";
        int i = 0;
        if (descuentos != null && descuentos.size() > 0) {
            for (Descuento desc : descuentos) {
                s += desc.toArrayJS();
                if (i < (descuentos.size() - 1)) {
                    s += ",";
                }
                i++;
            }
        }
        s += "]";
        return s;
    }

    /**
     * Same construction as getArrayJsDescuentos, applied to the impuestos list and
     * Impuesto.toArrayJS.
     */
    public String getArrayJsImpuestos() {
        String s = "[";
        int i = 0;
        if (impuestos != null && impuestos.size() > 0) {
            for (Impuesto imp : impuestos) {
                s += imp.toArrayJS();
                if (i < (impuestos.size() - 1)) {
                    s += ",";
                }
                i++;
            }
        }
        s += "]";
        return s;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setEjercicio(String ejercicio) {
        this.ejercicio = ejercicio;
    }

    public String getEjercicio() {
        return ejercicio;
    }

    public void setExpediente(String expediente) {
        this.expediente = expediente;
    }

    public String getExpediente() {
        return expediente;
    }

    public void setAplicaciones(List<Aplicacion> aplicaciones) {
        this.aplicaciones = aplicaciones;
    }

    public List<Aplicacion> getAplicaciones() {
        return aplicaciones;
    }

    public void setInteresado(Interesado interesado) {
        this.interesado = interesado;
    }

    public Interesado getInteresado() {
        return interesado;
    }

    public void setCesionario(Cesionario cesionario) {
        this.cesionario = cesionario;
    }

    public Cesionario getCesionario() {
        return cesionario;
    }

    public void setDescuentos(List<Descuento> descuentos) {
        this.descuentos = descuentos;
    }

    public List<Descuento> getDescuentos() {
        return descuentos;
    }
    public void setImpuestos(List<Impuesto> impuestos) {
        this.impuestos = impuestos;
    }

    public List<Impuesto> getImpuestos() {
        return impuestos;
    }

    public void setTotaldes(Total totaldes) {
        this.totaldes = totaldes;
    }

    public Total getTotaldes() {
        return totaldes;
    }

    public Total getTotalimpuestos() {
        return totalimpuestos;
    }

    public void setTotalimpuestos(Total totalimpuestos) {
        this.totalimpuestos = totalimpuestos;
    }

    public void setTotalliq(Total totalliq) {
        this.totalliq = totalliq;
    }

    public Total getTotalliq() {
        return totalliq;
    }

    public void setFinalidad(String finalidad) {
        this.finalidad = finalidad;
    }

    public String getFinalidad() {
        return finalidad;
    }

    public void setNumproyecto(String numproyecto) {
        this.numproyecto = numproyecto;
    }

    public String getNumproyecto() {
        return numproyecto;
    }

    public void setProcajd(String procajd) {
        this.procajd = procajd;
    }

    public String getProcajd() {
        return procajd;
    }

    public void setDocumentos(String documentos) {
        this.documentos = documentos;
    }

    public String getDocumentos() {
        return documentos;
    }

    public void setJustificantes(Justificantes justificantes) {
        this.justificantes = justificantes;
    }

    public Justificantes getJustificantes() {
        return justificantes;
    }

    public void setTotaljust(Total totaljust) {
        this.totaljust = totaljust;
    }

    public Total getTotaljust() {
        return totaljust;
    }

    public void setFirmas(Firmas firmas) {
        this.firmas = firmas;
    }

    public Firmas getFirmas() {
        return firmas;
    }

    public void setTotalapli(Total totalapli) {
        this.totalapli = totalapli;
    }

    public Total getTotalapli() {
        return totalapli;
    }

    public void setPlurianual(String plurianual) {
        this.plurianual = plurianual;
    }

    /**
     * The value is derived only while the field is null and is then stored. Later changes to
     * aplicaciones therefore do not alter it unless setPlurianual(null) clears it first.
     */
    public String getPlurianual() {
        if (plurianual == null) {
            chkPlurianual();
        }
        return plurianual;
    }

    /**
     * Compares each aplicacion's ejercicio with the next one. A null on either side, or a
     * case-insensitive difference, sets "S" and stops. If every pair matches, the result is "N".
     * For ejercicios "A", "a", "B", the first pair matches ignoring case and the second differs,
     * giving "S". With one aplicacion the loop never runs and the result is "N", even if that
     * ejercicio is null. With no aplicaciones the field stays null.
     */
    private void chkPlurianual() {
        if (plurianual == null) {
            if (getSizeAplicaciones() > 0) {
                Aplicacion apli;
                Aplicacion apliSiguiente;
                for (int i = 0; i < getSizeAplicaciones() - 1; i++) {
                    apli = aplicaciones.get(i);
                    apliSiguiente = aplicaciones.get(i + 1);
                    if (apli.getEjercicio() == null
                            || apliSiguiente.getEjercicio() == null) {
                        plurianual = "S";
                        break;
                    }
                    if (!apli.getEjercicio().equalsIgnoreCase(apliSiguiente.getEjercicio())) {
                        plurianual = "S";
                        break;
                    }
                }
                // Reached with a null value only when no pair set "S", which includes the
                // single-aplicacion case.
                if (plurianual == null) {
                    plurianual = "N";
                }
            }
        }
    }

    public void setMultiaplicacion(String multiaplicacion) {
        this.multiaplicacion = multiaplicacion;
    }

    /**
     * Lazy and cached in the same way as getPlurianual, but based on the aplicaciones' codigo.
     */
    public String getMultiaplicacion() {
        if (multiaplicacion == null) {
            chkMultiaplicacion();
        }
        return multiaplicacion;
    }

    /**
     * Applies the same consecutive-pair rule as chkPlurianual to codigo. Codes "X", "X", "X" give
     * "N"; "X", null gives "S"; an empty or null list leaves the field null.
     */
    private void chkMultiaplicacion() {
        if (multiaplicacion == null) {
            if (getSizeAplicaciones() > 0) {
                Aplicacion apli;
                Aplicacion apliSiguiente;
                for (int i = 0; i < getSizeAplicaciones() - 1; i++) {
                    apli = aplicaciones.get(i);
                    apliSiguiente = aplicaciones.get(i + 1);
                    if (apli.getCodigo() == null
                            || apliSiguiente.getCodigo() == null) {
                        multiaplicacion = "S";
                        break;
                    }
                    if (!apli.getCodigo().equalsIgnoreCase(apliSiguiente.getCodigo())) {
                        multiaplicacion = "S";
                        break;
                    }
                }
                if (multiaplicacion == null) {
                    multiaplicacion = "N";
                }
            }
        }
    }

    public void setEjercicioReadOnly(String ejercicioReadOnly) {
        this.ejercicioReadOnly = ejercicioReadOnly;
    }

    public String getEjercicioReadOnly() {
        return ejercicioReadOnly;
    }

    public void setAnualidades(List<Anualidad> anualidades) {
        this.anualidades = anualidades;
    }

    public List<Anualidad> getAnualidades() {
        return anualidades;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setNoNamespaceSchemaLocation(String noNamespaceSchemaLocation) {
        this.noNamespaceSchemaLocation = noNamespaceSchemaLocation;
    }

    public String getNoNamespaceSchemaLocation() {
        return noNamespaceSchemaLocation;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

    /**
     * @return the seccion
     */
    public final Seccion getSeccion() {
        return seccion;
    }

    /**
     * @param seccion the seccion to set
     */
    public final void setSeccion(final Seccion seccion) {
        this.seccion = seccion;
    }

    /**
     * @return the servicio
     */
    public final Servicio getServicio() {
        return servicio;
    }

    /**
     * @param servicio the servicio to set
     */
    public final void setServicio(final Servicio servicio) {
        this.servicio = servicio;
    }

    /**
     * @return the ccoste
     */
    public final CCoste getCcoste() {
        return ccoste;
    }

    /**
     * @param ccoste the ccoste to set
     */
    public final void setCcoste(final CCoste ccoste) {
        this.ccoste = ccoste;
    }

    /**
     * @return the programa
     */
    public final Programa getPrograma() {
        return programa;
    }

    /**
     * @param programa the programa to set
     */
    public final void setPrograma(final Programa programa) {
        this.programa = programa;
    }

    /**
     * @return the concepto
     */
    public final Concepto getConcepto() {
        return concepto;
    }

    /**
     * @param concepto the concepto to set
     */
    public final void setConcepto(final Concepto concepto) {
        this.concepto = concepto;
    }

    /**
     * @return the organismo
     */
    public Organismo getOrganismo() {
        return organismo;
    }

    /**
     * @param organismo the organismo to set
     */
    public void setOrganismo(Organismo organismo) {
        this.organismo = organismo;
    }

    /**
     * A getter with a side effect. If any anualidad's ejercicio equals the current year ignoring
     * case, it stores "S" in the field permanently; otherwise it returns the stored value, which
     * is "N" or whatever setAnticipada last gave. Each anualidad visited before a match must have
     * a non-null ejercicio, because equalsIgnoreCase is called on it.
     */
    public String getAnticipada() {
        if (getAnualidades() != null) {
            Calendar calendar = Calendar.getInstance();
            // The year comes from the default-time-zone Calendar and is rendered as a plain
            // decimal string with no padding or separators, so an anualidad's ejercicio must be
            // written the same way to match.
            String ejcActual = Integer.toString(calendar.get(Calendar.YEAR));
            for (Anualidad anualidad : getAnualidades()) {
                if (anualidad.getEjercicio().equalsIgnoreCase(ejcActual)) {
                    anticipada = "S";
                    break;
                }
            }
        }
        return anticipada;
    }

    /**
     * A value set here can still be replaced by "S" on the next getAnticipada call when a
     * current-year anualidad exists.
     */
    public void setAnticipada(String anticipada) {
        this.anticipada = anticipada;
    }

    /**
     * Returns the stored flag as is; the class never computes a lock flag from the lists.
     */
    public String getBloqueaAplicaciones() {
        return bloqueaAplicaciones;
    }

    public void setBloqueaAplicaciones(String bloqueaAplicaciones) {
        this.bloqueaAplicaciones = bloqueaAplicaciones;
    }

    public String getBloqueaDescuentos() {
        return bloqueaDescuentos;
    }

    public void setBloqueaDescuentos(String bloqueaDescuentos) {
        this.bloqueaDescuentos = bloqueaDescuentos;
    }

    public String getBloqueaImpuestos() {
        return bloqueaImpuestos;
    }

    public void setBloqueaImpuestos(String bloqueaImpuestos) {
        this.bloqueaImpuestos = bloqueaImpuestos;
    }

    public String getBloqueaJustificantes() {
        return bloqueaJustificantes;
    }

    public void setBloqueaJustificantes(String bloqueaJustificantes) {
        this.bloqueaJustificantes = bloqueaJustificantes;
    }

    /**
     * Returned as read or set, with no lazy derivation, unlike plurianual and multiaplicacion.
     */
    public String getTemporalidad() {
        return temporalidad;
    }

    public void setTemporalidad(String temporalidad) {
        this.temporalidad = temporalidad;
    }

}
