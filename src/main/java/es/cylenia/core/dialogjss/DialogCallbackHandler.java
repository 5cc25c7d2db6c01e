package es.cylenia.core.dialogjss;

import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Pide la contraseña del almacén (login del proveedor PKCS#11 de NSS) con el diálogo
 * SIAEntradaDato. Ocupa el lugar de com.sun.security.auth.callback.DialogCallbackHandler,
 * que ya no existe en el JDK.
 */
public class DialogCallbackHandler implements CallbackHandler
{
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException
	{
		for (int i = 0; i < callbacks.length; i++)
		{
			if (!(callbacks[i] instanceof PasswordCallback))
			{
				throw new UnsupportedCallbackException(callbacks[i]);
			}
			PasswordCallback pc = (PasswordCallback) callbacks[i];
			ArrayList respuesta = new ArrayList();
			Frame marco = new Frame();
			try
			{
				new SIAEntradaDato(marco, "Mozilla", pc.getPrompt(), respuesta).visualizar();
			}
			finally
			{
				marco.dispose();
			}
			// Cancelar deja una SIAException("201") en la respuesta
			if (respuesta.isEmpty() || !(respuesta.get(0) instanceof String))
			{
				throw new IOException(respuesta.isEmpty() ? null : (Exception) respuesta.get(0));
			}
			pc.setPassword(((String) respuesta.get(0)).toCharArray());
		}
	}
}
