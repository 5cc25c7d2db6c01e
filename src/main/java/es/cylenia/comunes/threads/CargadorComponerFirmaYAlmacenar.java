/*
 * Quartz job that calls componerFirmaYAlmacenar. It passes the signer, id, signature in hash,
 * presentar flag, challenge and base64 certificate read from param1 to param6 of the job's
 * JobDataMap, and stores the returned string under ret.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl;
import es.cylenia.servicio.CompiladoWS.Firmante;

import java.rmi.RemoteException;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorComponerFirmaYAlmacenar implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			AlmacenarPort_Impl almacenarPort=new AlmacenarPort_Impl();
			Firmante firmante=(Firmante)context.getJobDetail().getJobDataMap().get(ContextoHilo.param1);
			String id=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param2);
			String firmaEnHash=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param3);
			boolean presentar=(Boolean)context.getJobDetail().getJobDataMap().get(ContextoHilo.param4);
			String desafio=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param5);
			String x509base64=(String)context.getJobDetail().getJobDataMap().get(ContextoHilo.param6);
			String resultado=almacenarPort.componerFirmaYAlmacenar(firmante, id, firmaEnHash,presentar,desafio,x509base64);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret,resultado);
		} catch (RemoteException e) {
			// On RemoteException ret gets "KO@" followed by the message, for example "KO@timeout".
			// ret is therefore a String in both cases, with a failure marked by that prefix.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret,"KO@"+e.getMessage());
		}
	}

}
