/*
 * Lets the SOAP runtime finish an AlmacenarFirma request whose object members were still
 * unresolved when the struct was read. The deserializer creates one builder and links it to the
 * struct with registerWithMemberState, passing a member index. The resolved value later arrives
 * through setMember, which writes straight into the object given to setInstance. Indices follow
 * element order: 0 documento, 1 otrosdatos, 2 firmante, 3 to 5 the flags. Only 0 to 2 are handled,
 * because the serializer sets the booleans immediately and never defers them.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private AlmacenarPort_AlmacenarFirma_RequestStruct instance;

    private Documento documento;

    private Otrosdatos otrosdatos;

    private Firmante firmante;

    private boolean validarSoloIntegridad;

    private boolean archivarDocumento;

    private boolean repositorio;

    /**
     * These values must match the serializer's own index constants, because the index it passes to
     * registerWithMemberState is what setMember switches on here.
     */
    private static final int DOCUMENTO_INDEX = 0;

    private static final int OTROSDATOS_INDEX = DOCUMENTO_INDEX + 1;

    private static final int FIRMANTE_INDEX = OTROSDATOS_INDEX + 1;

    private static final int VALIDARSOLOINTEGRIDAD_INDEX = FIRMANTE_INDEX + 1;

    private static final int ARCHIVARDOCUMENTO_INDEX = VALIDARSOLOINTEGRIDAD_INDEX + 1;

    private static final int REPOSITORIO_INDEX = ARCHIVARDOCUMENTO_INDEX + 1;

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public void setOtrosdatos(Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
        this.validarSoloIntegridad = validarSoloIntegridad;
    }

    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Returns the same value for indices 0 to 2 and throws IllegalArgumentException for any other
     * index, including the boolean indices 3 to 5.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case DOCUMENTO_INDEX:
                return 6;
            case OTROSDATOS_INDEX:
                return 6;
            case FIRMANTE_INDEX:
                return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Requires setInstance first, or instance is null and the call fails. A value of the wrong
     * type fails the cast with ClassCastException, which the RuntimeException clause rethrows
     * unchanged. Only checked exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case DOCUMENTO_INDEX:
                    instance.setDocumento((Documento) memberValue);
                    return;
                case OTROSDATOS_INDEX:
                    instance.setOtrosdatos((Otrosdatos) memberValue);
                    return;
                case FIRMANTE_INDEX:
                    instance.setFirmante((Firmante) memberValue);
                    return;
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this.instance = (AlmacenarPort_AlmacenarFirma_RequestStruct) instance;
    }

    public Object getInstance() {
        return instance;
    }
}
