/*
 * Plain serializable holder for two strings, the CSV value and regulacionGeneracionCSV.
 * CSV_LiteralSerializer fills it when reading and reads it back when writing. Either field stays
 * null until it is set.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class CSV implements Serializable {
    protected String CSV;
    protected String regulacionGeneracionCSV;

    public CSV() {
    }

    public CSV(String CSV, String regulacionGeneracionCSV) {
        this.CSV = CSV;
        this.regulacionGeneracionCSV = regulacionGeneracionCSV;
    }

    public String getCSV() {
        return this.CSV;
    }

    public void setCSV(String CSV) {
        this.CSV = CSV;
    }

    public String getRegulacionGeneracionCSV() {
        return this.regulacionGeneracionCSV;
    }

    public void setRegulacionGeneracionCSV(String regulacionGeneracionCSV) {
        this.regulacionGeneracionCSV = regulacionGeneracionCSV;
    }
}
