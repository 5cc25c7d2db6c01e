/*
 * Reads a file whole into memory and Base64-encodes it, and encodes or decodes byte arrays with
 * Commons Codec. Every failure is rethrown as ExcepcionTecnica with code SGIFE.TEC.009, the class
 * name and the method signature.
 */
package ip2.comun.sgife.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.File;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;

public class CodificarDecodificarNegocio {

   String ESTA_CLASE = CodificarDecodificarNegocio.class.getName();

   public byte[] codificar(String filePath) throws ExcepcionTecnica {
      String sError = "";
      String metodo = "codificar(String)";

      try {
         // Any error, including a missing or unreadable path, lands in the catch below, so callers
         // see only ExcepcionTecnica with the path as its argument.
         byte[] output = this.codificarBase64(FileUtils.readFileToByteArray(new File(filePath)));
         return output;

      } catch(Exception e) {
         Object[] args = new Object[]{filePath};
         throw new ExcepcionTecnica("SGIFE.TEC.009", this.ESTA_CLASE, metodo, args, "Error al tratar de codificar un fichero." + sError);
         
      }
   }


   public byte[] codificarBase64(byte[] byDatoEntrada) throws ExcepcionTecnica {

      String metodo = "codificarBase64(byte[])";
      String sError = "";
      byte[] output = null;

      try {
         // The default constructor encodes without line breaks, so each group of three input bytes
         // becomes four output characters, with '=' padding for a partial final group.
         Base64 base64 = new Base64();
         output = base64.encode(byDatoEntrada);
         return output;
      } catch (Exception ex) {
         Object[] args = {byDatoEntrada};
         throw new ExcepcionTecnica("SGIFE.TEC.009", this.ESTA_CLASE, metodo, args, "Error al tratar de codificar en Base64 un fichero." + sError);
      }
   }

   public byte[] decodificarBase64(byte[] byDatoEntrada) throws ExcepcionTecnica {

      String metodo = "decodificarBase64(byte[])";
      String sError = "";
      byte[] output = null;

      try {
         Base64 base64 = new Base64();
         // Returns the raw bytes behind Base64 text such as the output of codificarBase64.
         output = base64.decode(byDatoEntrada);
         return output;
      } catch (Exception ex) {
         Object[] args = {byDatoEntrada};
         throw new ExcepcionTecnica("SGIFE.TEC.009", this.ESTA_CLASE, metodo, args, "Error al tratar de decodificar en Base64 un fichero." + sError);
         
      }
   }

}
