/*
 * Follows the same flow as CargadorAlmacenar but goes through almacenarFirmaLoc. The value stored
 * under ret is therefore a JustificanteServicioLoc rather than a JustificanteServicio, and the log
 * line carries the Loc suffix.
 */
package es.cylenia.comunes.threads;

import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl;
import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.Firmante;
import es.cylenia.servicio.CompiladoWS.JustificanteServicioLoc;
import es.cylenia.servicio.CompiladoWS.Otrosdatos;
import es.cylenia.servicio.CompiladoWS.Tresultado;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;

import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorAlmacenarLoc implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			// A new port object is built on each run, so no port instance is shared between
			// executions of this job.
			AlmacenarPort_Impl almacenarPort = new AlmacenarPort_Impl();

			Documento documento = (Documento) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param1);
			Otrosdatos otrosdatos = (Otrosdatos) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param2);
			Firmante firmante = (Firmante) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param3);
			boolean presentar = (Boolean) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param4);
			boolean expediente = (Boolean) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param5);
			// The StringHolder under param6 is passed as is. Any identifier the service sets on it
			// is visible through the reference the caller put in the map.
			StringHolder identificador = (StringHolder) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param6);
			TresultadoHolder resultado = new TresultadoHolder((Tresultado) context.getJobDetail()
					.getJobDataMap().get(ContextoHilo.param7));
			// Unboxed like param4 and param5, so param8 must be present with a non-null Boolean.
			boolean firmar = (Boolean) context.getJobDetail().getJobDataMap().get(ContextoHilo.param8);

			JustificanteServicioLoc retorno = almacenarPort.almacenarFirmaLoc(documento, otrosdatos,
					firmante, presentar, expediente, identificador, resultado, firmar);

			SIALogger.println(3, "FIN almacenarFirmaPooleadaLoc");
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret, retorno);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.param6, identificador);
			// param7 ends up holding the holder; the Tresultado is reached through its value
			// field.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.param7, resultado);
		} catch (RemoteException e) {
			// On RemoteException ret is left as it was; the error caught ("codigo###mensaje") goes into the
			// Tresultado of param7, where the caller reads the entry's result.
			e.printStackTrace();
			// On failure the shared helper fills the Tresultado that is still stored under param7.
			CargadorAlmacenar.anotarError(context, e);
		}
	}
}
