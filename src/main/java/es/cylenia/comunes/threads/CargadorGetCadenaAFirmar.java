/*
 * Quartz job that asks AlmacenarPort_Impl.getCadenaAFirmar for the string to be signed. It uses
 * ten arguments read from param1 to param10 of the job's JobDataMap and puts that string under
 * ret.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl;
import es.cylenia.servicio.CompiladoWS.Firmante;

import java.rmi.RemoteException;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorGetCadenaAFirmar implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			AlmacenarPort_Impl almacenarPort=new AlmacenarPort_Impl();
			Firmante firmante=(Firmante)context.getJobDetail().getJobDataMap().get(ContextoHilo.param1);
			String id=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param2);
			String idOperador=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param3);
			String resultado=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param4);
			String username=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param5);
			String x509base64=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param6);
			// param7 must hold a String array here, unlike the ENI variant, where param7 is a
			// single String.
			String[] dnis=(String[])context.getJobDetail().getJobDataMap().get(ContextoHilo.param7);
			// presentar is unboxed, so param8 must be present with a non-null Boolean.
			boolean presentar=(Boolean)context.getJobDetail().getJobDataMap().get(ContextoHilo.param8);
			String estilo=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param9);
			String estandarYVersionFirma=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param10);
			String cadena=almacenarPort.getCadenaAFirmar(firmante, id, idOperador, resultado, username, x509base64, dnis, presentar,estilo,estandarYVersionFirma);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret,cadena);
		} catch (RemoteException e) {
			// A failure also leaves a String in ret, namely "KO@" plus the exception message. A
			// result and an error share one type and differ only by that prefix.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret,"KO@"+e.getMessage());
		}
	}

}
