/*
 * Audit treatment that writes the exception to the database through AuditoriaBDAccesoBD, choosing
 * the insert method by the exception's runtime type. After the insert, it requires the exception's
 * configuration to contain this treatment's settings under the name auditoriaEnBD, and otherwise
 * it throws ExcepcionTecnica. The insert happens before that check, so a row is written even when
 * the check then fails.
 */
package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.excepciones.accesobd.AuditoriaBDAccesoBD;
import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.Hashtable;

public class TratamientoAuditoriaEnBD implements ITratamientoExc {
    static private final String ESTA_CLASE = TratamientoAuditoriaEnBD.class.getName();
    
    static private final String NOMBRE_TRATAMIENTO = Constantes.ETI_AUDITORIABD;
    
    
    private Traza traza = new Traza(TratamientoAuditoriaEnBD.class);

    public void ejecutar(Throwable excepcion, Hashtable atribDefTratamiento, TOConfExcepcion confExcepcion) throws ExcepcionTecnica {
    	this.traza.entradaMetodo("FRACC.GEX -> Se va a ejecutar el tratamiento "+NOMBRE_TRATAMIENTO, "ejecutar()");

        try {
            AuditoriaBDAccesoBD daoAudi = new AuditoriaBDAccesoBD();

			// ExcepcionIP2 is tested first so that its additional data supplies the user id.
			if (excepcion instanceof ExcepcionIP2) {
				ExcepcionIP2 exIP2 = (ExcepcionIP2) excepcion;
				
				// The stored value must be a Long; any other type causes a ClassCastException
				// here.
				Long idUsuario = (Long) exIP2.getDatoAdicional(Constantes.DATADI_IDUSUARIO);
				
				if(idUsuario==null){
				    // A missing user id is recorded as Long.MIN_VALUE.
				    idUsuario=Long.valueOf(Long.MIN_VALUE);
				}
				
				daoAudi.insertarDatosExcepcionIP2(idUsuario,exIP2);
				
			} 
			else if (excepcion instanceof Error) {
				Error error = (Error) excepcion;
				
                // Errors and plain Exceptions carry no user id, so Integer.MIN_VALUE is passed in
                // its place.
                daoAudi.insertarDatosError(Integer.MIN_VALUE,error);
			}
            else  if (excepcion instanceof Exception) {
                daoAudi.insertarDatosException(Integer.MIN_VALUE, (Exception)excepcion);
            }
            else {
                // This branch is reached only by a Throwable that is neither an Error nor an
                // Exception.
                throw new ExcepcionTecnica("FRACC.GEX.TEC.005", ESTA_CLASE, "ejecutar()", "Se ha capturado una excepción que no puede ser procesada");
			}

		} catch (ExcepcionTecnica et) {
			throw et;
		}

        // The settings are looked up by treatment name. A null result is logged as a warning and
        // thrown as FRACC.GEX.TEC.001, with the treatment name and the exception class as
        // attributes.
        TOTratamientoExc toConfiguracionTrat = confExcepcion.getConfTratamiento(NOMBRE_TRATAMIENTO);
        
        if (toConfiguracionTrat==null) {
            StringBuffer infoAdicional = new StringBuffer("No se encuentra la configuración para el tratamiento ");
            infoAdicional.append(NOMBRE_TRATAMIENTO).append(" en la excepcion ").append(excepcion.getClass().getName());
            this.traza.warn("FRACC.GEX", "ejecutar()", infoAdicional.toString());
            
            String[] atributos = {NOMBRE_TRATAMIENTO, excepcion.getClass().getName()};
            throw new ExcepcionTecnica("FRACC.GEX.TEC.001", atributos, ESTA_CLASE, "ejecutar()", infoAdicional.toString());
        }
    	this.traza.salidaMetodo("FRACC.GEX -> Se ha ejecutado el tratamiento "+NOMBRE_TRATAMIENTO, "ejecutar()");
    }
}
