/*
 * Completes a viewer-access response whose string members could not all be set while parsing. The
 * deserialization state supplies the target object through setInstance, then calls setMember once
 * per pending member with its resolved value. The six index constants must agree with the indexes
 * the matching serializer passes when it registers a pending member. The setX methods store into
 * this builder's own fields, which setMember does not read.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class RespuestaConsultarAccesoVisorPDF_SOAPBuilder implements SOAPInstanceBuilder {
   private RespuestaConsultarAccesoVisorPDF instance;
   private String uuid;
   private String fecha;
   private String dni;
   private String nombre;
   private String tipoUsuario;
   private String sistema;
   /**
    * Member indexes 0 to 5 follow the order the serializer reads and writes the elements.
    */
   private static final int UUID_INDEX = 0;
   private static final int FECHA_INDEX = 1;
   private static final int DNI_INDEX = 2;
   private static final int NOMBRE_INDEX = 3;
   private static final int TIPOUSUARIO_INDEX = 4;
   private static final int SISTEMA_INDEX = 5;

   public void setUuid(String uuid) {
      this.uuid = uuid;
   }

   public void setFecha(String fecha) {
      this.fecha = fecha;
   }

   public void setDni(String dni) {
      this.dni = dni;
   }

   public void setNombre(String nombre) {
      this.nombre = nombre;
   }

   public void setTipoUsuario(String tipoUsuario) {
      this.tipoUsuario = tipoUsuario;
   }

   public void setSistema(String sistema) {
      this.sistema = sistema;
   }

   public int memberGateType(int index) {
      switch(index) {
      case UUID_INDEX:
         // All six members report the same gate type, and any index outside 0 to 5 throws.
         return 6;
      case FECHA_INDEX:
         return 6;
      case DNI_INDEX:
         return 6;
      case NOMBRE_INDEX:
         return 6;
      case TIPOUSUARIO_INDEX:
         return 6;
      case SISTEMA_INDEX:
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   public void setMember(int index, Object value) {
      try {
         switch(index) {
         case UUID_INDEX:
            // Each case casts the value to String and writes it into the instance set earlier, so
            // a value of another type fails with ClassCastException.
            this.instance.setUuid((String)value);
            break;
         case FECHA_INDEX:
            this.instance.setFecha((String)value);
            break;
         case DNI_INDEX:
            this.instance.setDni((String)value);
            break;
         case NOMBRE_INDEX:
            this.instance.setNombre((String)value);
            break;
         case TIPOUSUARIO_INDEX:
            this.instance.setTipoUsuario((String)value);
            break;
         case SISTEMA_INDEX:
            this.instance.setSistema((String)value);
            break;
         default:
            throw new IllegalArgumentException();
         }

      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // Checked exceptions become DeserializationException, while runtime errors such as a bad
         // cast or index are rethrown as they are.
         throw new DeserializationException(new LocalizableExceptionAdapter(e));
      }
   }

   public void initialize() {
   }

   public void setInstance(Object instance) {
      this.instance = (RespuestaConsultarAccesoVisorPDF)instance;
   }

   public Object getInstance() {
      return this.instance;
   }
}
