/*
 * Quartz job that runs validar on the document under param1, with the Tresultado under param2
 * wrapped in a holder. It writes the ResultadoValidacion under ret and the holder's value back
 * under param2.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.ResultadoValidacion;
import es.cylenia.servicio.CompiladoWS.Tresultado;
import es.cylenia.servicio.CompiladoWS.ValidarPort_Impl;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;

import java.rmi.RemoteException;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorValidar implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			ValidarPort_Impl validarPort=new ValidarPort_Impl();
			Documento documento=(Documento) context.getJobDetail().getJobDataMap().get(ContextoHilo.param1);
			TresultadoHolder resultado=new TresultadoHolder((Tresultado)context.getJobDetail().getJobDataMap().get(ContextoHilo.param2));
			ResultadoValidacion res=validarPort.validar(documento, resultado);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret,res);
			// The unwrapped value goes back, so param2 stays a Tresultado, unlike param7 in the
			// storing jobs.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.param2,resultado.value);
		} catch (RemoteException e) {
			// Only the stack trace is printed, so ret and param2 keep whatever they held before
			// the call.
			e.printStackTrace();
		}
	}

}
