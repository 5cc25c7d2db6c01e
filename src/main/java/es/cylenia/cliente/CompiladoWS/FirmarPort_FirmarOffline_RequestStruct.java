/*
 * Holds the three members of the FirmarOffline request, a CosasAFirmar value, a Firmante and the
 * certUsuario string, with an empty constructor and one that sets all three members.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Unlike the request that the FirmarOfflineAlg serializer reads, it has no algoritmo member; the
 * empty constructor leaves all fields null.
 */
public class FirmarPort_FirmarOffline_RequestStruct implements Serializable {
   protected CosasAFirmar paramFirma;
   protected Firmante firmante;
   protected String certUsuario;

   public FirmarPort_FirmarOffline_RequestStruct() {
   }

   public FirmarPort_FirmarOffline_RequestStruct(CosasAFirmar paramFirma, Firmante firmante, String certUsuario) {
      this.paramFirma = paramFirma;
      this.firmante = firmante;
      this.certUsuario = certUsuario;
   }

   public CosasAFirmar getParamFirma() {
      return this.paramFirma;
   }

   public void setParamFirma(CosasAFirmar paramFirma) {
      this.paramFirma = paramFirma;
   }

   public Firmante getFirmante() {
      return this.firmante;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public String getCertUsuario() {
      return this.certUsuario;
   }

   public void setCertUsuario(String certUsuario) {
      this.certUsuario = certUsuario;
   }
}
