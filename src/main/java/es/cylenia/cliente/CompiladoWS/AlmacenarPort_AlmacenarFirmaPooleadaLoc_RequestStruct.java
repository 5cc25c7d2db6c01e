package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request for the AlmacenarFirmaPooleadaLoc call: two arrays, a Firmante and three flags. Nothing
 * is checked here, and either array may be null or empty.
 */
public class AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct
        extends java.lang.Object
        implements Serializable {

        /**
         * Arrays are stored by reference and not copied, so a caller that changes an element after
         * setting the array changes the request too. The same holds for otrosdatos.
         */
        protected Documento[] documento;

        /**
                * Getter method
                * @return Documento[]
                */
        public Documento[] getDocumento() {
        return documento;
        }

        /**
                * Setter method
                * @param param documento
                */
        public void setDocumento(Documento[] param) {
        this.documento = param;
        }

        protected Otrosdatos[] otrosdatos;

        /**
                * Getter method
                * @return Otrosdatos[]
                */
        public Otrosdatos[] getOtrosdatos() {
        return otrosdatos;
        }

        /**
                * Setter method
                * @param param otrosdatos
                */
        public void setOtrosdatos(Otrosdatos[] param) {
        this.otrosdatos = param;
        }

        protected Firmante firmante;

        /**
                * Getter method
                * @return Firmante
                */
        public Firmante getFirmante() {
        return firmante;
        }

        /**
                * Setter method
                * @param param firmante
                */
        public void setFirmante(Firmante param) {
        this.firmante = param;
        }

        /**
         * The three flags are primitives. They read false after the default constructor and can
         * never be null, unlike the other members.
         */
        protected boolean validarSoloIntegridad;

        /**
                * Getter method
                * @return boolean
                */
        public boolean isValidarSoloIntegridad() {
        return validarSoloIntegridad;
        }

        /**
                * Setter method
                * @param param validarSoloIntegridad
                */
        public void setValidarSoloIntegridad(boolean param) {
        this.validarSoloIntegridad = param;
        }

        protected boolean archivarDocumento;

        /**
                * Getter method
                * @return boolean
                */
        public boolean isArchivarDocumento() {
        return archivarDocumento;
        }

        /**
                * Setter method
                * @param param archivarDocumento
                */
        public void setArchivarDocumento(boolean param) {
        this.archivarDocumento = param;
        }

        protected boolean repositorio;

        /**
                * Getter method
                * @return boolean
                */
        public boolean isRepositorio() {
        return repositorio;
        }

        /**
                * Setter method
                * @param param repositorio
                */
        public void setRepositorio(boolean param) {
        this.repositorio = param;
        }

        /**
                *Default constructor
                */
        public AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct() {
        }

        /**
                *Constructor
                * 

                * @param documento
                * @param otrosdatos
                * @param firmante
                * @param validarSoloIntegridad
                * @param archivarDocumento
                * @param repositorio
                */
        public AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio) {
        //Set Member variables
        this.documento = documento;

        this.otrosdatos = otrosdatos;

        this.firmante = firmante;

        this.validarSoloIntegridad = validarSoloIntegridad;

        this.archivarDocumento = archivarDocumento;

        this.repositorio = repositorio;

        }

}
