package ip2.comun.subaplicaciones.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implementación de IEsquemas que toma los esquemas de cada subaplicación del fichero de configuración de FRACC:
 * fracc.subaplicacion.&lt;subaplicación&gt;.esquemas (lista separada por comas). El primero de la lista es el que se
 * aplica a los usuarios.
 */
public class EsquemasConfiguracion implements IEsquemas {

	public Collection<Esquema> getAllEsquemas(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {
		Collection<Esquema> esquemas = new ArrayList<Esquema>();
		for (String id : FraccConfigProperties.getNombresDeLista(FraccConfigProperties.getClave("subaplicacion", nombreSubaplicacion, "esquemas"))) {
			esquemas.add(new Esquema(id));
		}
		return esquemas;
	}

	public boolean isValidaSubaplicacion(String nombreSubaplicacion, String idEsquema) throws ExcepcionTecnicaAccesoRecursos {
		return getAllEsquemas(nombreSubaplicacion).contains(new Esquema(idEsquema));
	}

	public Esquema getEsquemaAplicable(String nombreSubaplicacion, String loginUsuario) throws ExcepcionTecnicaAccesoRecursos {
		Collection<Esquema> esquemas = getAllEsquemas(nombreSubaplicacion);
		return esquemas.isEmpty() ? null : esquemas.iterator().next();
	}
}
