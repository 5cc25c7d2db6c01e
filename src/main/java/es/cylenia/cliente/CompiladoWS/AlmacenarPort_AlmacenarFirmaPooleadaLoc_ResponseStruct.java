/*
 * Holds the three array members of the AlmacenarFirmaPooleadaLoc response, filled through the
 * constructor or the setters and read through the getters by its serializer and builder. The
 * arrays are stored and returned as the same references, with no copy, so callers share them with
 * the struct.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct
  implements Serializable
{
  protected JustificanteServicioLoc[] justificanteLoc;
  protected String[] ID;
  protected Tresultado[] resultado;

  public AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct()
  {
  }

  public AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct(JustificanteServicioLoc[] justificanteLoc, String[] ID, Tresultado[] resultado)
  {
    this.justificanteLoc = justificanteLoc;
    this.ID = ID;
    this.resultado = resultado;
  }

  public JustificanteServicioLoc[] getJustificanteLoc() {
    return this.justificanteLoc;
  }

  public void setJustificanteLoc(JustificanteServicioLoc[] justificanteLoc) {
    this.justificanteLoc = justificanteLoc;
  }

  public String[] getID() {
    return this.ID;
  }

  public void setID(String[] ID) {
    this.ID = ID;
  }

  public Tresultado[] getResultado() {
    return this.resultado;
  }

  public void setResultado(Tresultado[] resultado) {
    this.resultado = resultado;
  }
}
