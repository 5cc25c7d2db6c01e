/*
 * Holds the AlmacenarFirmaPooleada response: an array of JustificanteServicio, an array of ID
 * strings and an array of Tresultado. The setters store the given array references without
 * copying, and the getters return those same arrays.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct
  implements Serializable
{
  protected JustificanteServicio[] justificante;
  protected String[] ID;
  protected Tresultado[] resultado;

  /**
   * Leaves all three arrays null; the response serializer creates instances this way and fills
   * them through the setters.
   */
  public AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct()
  {
  }

  public AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct(JustificanteServicio[] justificante, String[] ID, Tresultado[] resultado)
  {
    this.justificante = justificante;
    this.ID = ID;
    this.resultado = resultado;
  }

  public JustificanteServicio[] getJustificante()
  {
    return this.justificante;
  }

  public void setJustificante(JustificanteServicio[] justificante)
  {
    this.justificante = justificante;
  }

  public String[] getID()
  {
    return this.ID;
  }

  public void setID(String[] ID)
  {
    this.ID = ID;
  }

  public Tresultado[] getResultado()
  {
    return this.resultado;
  }

  public void setResultado(Tresultado[] resultado)
  {
    this.resultado = resultado;
  }
}
