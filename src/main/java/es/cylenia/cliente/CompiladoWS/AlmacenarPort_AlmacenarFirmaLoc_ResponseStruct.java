package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Result of the AlmacenarFirmaLoc call. It holds three members with no checks, and any of them may
 * be null, as after the default constructor or when the reply leaves that element out.
 */
public class AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct
        extends java.lang.Object
        implements Serializable {

        protected JustificanteServicioLoc justificanteLoc;

        /**
                * Getter method
                * @return JustificanteServicioLoc
                */
        public JustificanteServicioLoc getJustificanteLoc() {
        return justificanteLoc;
        }

        /**
                * Setter method
                * @param param justificanteLoc
                */
        public void setJustificanteLoc(JustificanteServicioLoc param) {
        this.justificanteLoc = param;
        }

        /**
         * ID is a plain String, kept as given with no format or length check.
         */
        protected String ID;

        /**
                * Getter method
                * @return String
                */
        public String getID() {
        return ID;
        }

        /**
                * Setter method
                * @param param ID
                */
        public void setID(String param) {
        this.ID = param;
        }

        protected Tresultado resultado;

        /**
                * Getter method
                * @return Tresultado
                */
        public Tresultado getResultado() {
        return resultado;
        }

        /**
                * Setter method
                * @param param resultado
                */
        public void setResultado(Tresultado param) {
        this.resultado = param;
        }

        /**
                *Default constructor
                */
        public AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct() {
        }

        /**
                *Constructor
                * 

                * @param justificanteLoc
                * @param ID
                * @param resultado
                */
        public AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct(JustificanteServicioLoc justificanteLoc, String ID, Tresultado resultado) {
        //Set Member variables
        this.justificanteLoc = justificanteLoc;

        // Arguments are stored as given; the serializer fills these same fields through the
        // setters instead.
        this.ID = ID;

        this.resultado = resultado;

        }

}
