/*
 * Runs almacenarFirma as a Quartz job. It reads the eight arguments from the job's JobDataMap
 * under the ContextoHilo keys param1 to param8 and writes the answer back into the same map, so
 * the map is both input and output for whoever scheduled the job. anotarError is also used by the
 * two sibling storing jobs.
 */
package es.cylenia.comunes.threads;

import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl;
import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.Firmante;
import es.cylenia.servicio.CompiladoWS.JustificanteServicio;
import es.cylenia.servicio.CompiladoWS.Otrosdatos;
import es.cylenia.servicio.CompiladoWS.Tresultado;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;

import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorAlmacenar implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			AlmacenarPort_Impl almacenarPort = new AlmacenarPort_Impl();

			Documento documento = (Documento) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param1);
			Otrosdatos otrosdatos = (Otrosdatos) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param2);
			Firmante firmante = (Firmante) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param3);
			// The Boolean values under param4, param5 and param8 are unboxed, so each key must
			// hold a non-null value. Otherwise a NullPointerException escapes, because only
			// RemoteException is caught.
			boolean presentar = (Boolean) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param4);
			boolean expediente = (Boolean) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param5);
			StringHolder identificador = (StringHolder) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param6);

			// The Tresultado under param7 is wrapped in a holder because the service takes it as a
			// holder argument.
			TresultadoHolder resultado = new TresultadoHolder((Tresultado) context.getJobDetail()
					.getJobDataMap().get(ContextoHilo.param7));
			boolean firmar = (Boolean) context.getJobDetail().getJobDataMap().get(ContextoHilo.param8);

			JustificanteServicio retorno = almacenarPort.almacenarFirma(documento, otrosdatos,
					firmante, presentar, expediente, identificador, resultado, firmar);

			SIALogger.println(3, "FIN almacenarFirmaPooleada");
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret, retorno);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.param6, identificador);
			// After success param7 holds the TresultadoHolder itself, not the bare Tresultado that
			// was put in.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.param7, resultado);
		} catch (RemoteException e) {
			// On RemoteException ret is left as it was; the error caught ("codigo###mensaje") goes into the
			// Tresultado of param7, where the caller reads the entry's result.
			e.printStackTrace();
			CargadorAlmacenar.anotarError(context, e);
		}
	}

	/** Pone el error recogido ("codigo###mensaje") en el Tresultado de param7, donde lee el llamante el de la entrada. */
	static void anotarError(JobExecutionContext context, RemoteException e) {
		// Splits at most once. For example, "E1###fallo" gives resultado "E1" and mensaje "fallo".
		// A message without "###" yields one element, so both fields get the whole message.
		String[] error = e.getMessage().split("###", 2);
		Tresultado t = (Tresultado) context.getJobDetail().getJobDataMap().get(ContextoHilo.param7);
		t.setResultado(error[0]);
		t.setMensaje(error[error.length - 1]);
	}

}
