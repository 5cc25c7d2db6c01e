/*
 * Groups six values into one object with no behaviour of its own: the full constructor and the
 * setters store references as given and the getters hand them back unchanged, so any field stays
 * null until set.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class CosasAFirmar implements Serializable {
  /**
   * Java serialization walks every non-transient field, so if the object held here or in any field
   * below is not Serializable, writing a CosasAFirmar fails with NotSerializableException.
   */
  protected TSerieParalelo serie_o_Paralelo;
  protected TipoFirma tipofirma;
  protected Documento doc;
  protected MatrizIdes listaIdes;
  protected String papelFirmante;
  protected String posToSing;
  
  public CosasAFirmar() {
  }
  
  /**
   * Parameters are positional; papelFirmante and posToSing are both String, so swapping them
   * compiles and silently stores each in the other field.
   */
  public CosasAFirmar(TSerieParalelo serie_o_Paralelo, TipoFirma tipofirma, Documento doc, MatrizIdes listaIdes, String papelFirmante, String posToSing) {
    this.serie_o_Paralelo = serie_o_Paralelo;
    this.tipofirma = tipofirma;
    this.doc = doc;
    this.listaIdes = listaIdes;
    this.papelFirmante = papelFirmante;
    this.posToSing = posToSing;
  }
  
  public TSerieParalelo getSerie_o_Paralelo() {
    return serie_o_Paralelo;
  }
  
  public void setSerie_o_Paralelo(TSerieParalelo serie_o_Paralelo) {
    this.serie_o_Paralelo = serie_o_Paralelo;
  }
  
  public TipoFirma getTipofirma() {
    return tipofirma;
  }
  
  public void setTipofirma(TipoFirma tipofirma) {
    this.tipofirma = tipofirma;
  }
  
  public Documento getDoc() {
    return doc;
  }
  
  public void setDoc(Documento doc) {
    this.doc = doc;
  }
  
  public MatrizIdes getListaIdes() {
    return listaIdes;
  }
  
  public void setListaIdes(MatrizIdes listaIdes) {
    this.listaIdes = listaIdes;
  }
  
  public String getPapelFirmante() {
    return papelFirmante;
  }
  
  public void setPapelFirmante(String papelFirmante) {
    this.papelFirmante = papelFirmante;
  }
  
  public String getPosToSing() {
    return posToSing;
  }
  
  public void setPosToSing(String posToSing) {
    this.posToSing = posToSing;
  }
}
