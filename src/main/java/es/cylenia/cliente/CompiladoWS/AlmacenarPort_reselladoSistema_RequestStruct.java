/*
 * Holds a reselladoSistema request: a Firmante, a system string, and start and end Calendar
 * values, each as a plain field with a getter and setter. The no-argument constructor leaves every
 * field null, so a deserializer can create the struct empty and fill it field by field. Calendars
 * are stored by reference, so later changes to a caller's Calendar show up here.
 */
package es.cylenia.cliente.CompiladoWS;

public class AlmacenarPort_reselladoSistema_RequestStruct implements java.io.Serializable {
   protected Firmante firmante;
   protected java.lang.String sistema;
   protected java.util.Calendar fechaInicio;
   protected java.util.Calendar fechaFin;

   public AlmacenarPort_reselladoSistema_RequestStruct() {
   }

   public AlmacenarPort_reselladoSistema_RequestStruct(Firmante firmante,
                            java.lang.String sistema,
                            java.util.Calendar fechaInicio,
                            java.util.Calendar fechaFin) {
      this.firmante = firmante;
      this.sistema = sistema;
      this.fechaInicio = fechaInicio;
      this.fechaFin = fechaFin;
   }

   public Firmante getFirmante() {
      return firmante;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public java.lang.String getSistema() {
      return sistema;
   }

   public void setSistema(java.lang.String sistema) {
      this.sistema = sistema;
   }

   public java.util.Calendar getFechaInicio() {
      return fechaInicio;
   }

   public void setFechaInicio(java.util.Calendar fechaInicio) {
      this.fechaInicio = fechaInicio;
   }

   public java.util.Calendar getFechaFin() {
      return fechaFin;
   }

   public void setFechaFin(java.util.Calendar fechaFin) {
      this.fechaFin = fechaFin;
   }

}
