package es.cylenia.core;

import dravora.MainTest;

import es.cylenia.core.dialog.SIASelectFile;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.text.JTextComponent;

/**
 * Pantalla X virtual (Xvfb, paquete xvfb de Debian) para los programas que abren ventanas AWT o Swing:
 * cada uno corre en otra JVM con DISPLAY apuntando a ella.
 */
public final class PantallaVirtual implements AutoCloseable {

	private final Process xvfb;

	private final String display;

	public PantallaVirtual() throws Exception {
		xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1024x768x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String n = new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine();
		if (n == null) throw new IllegalStateException("Xvfb no arranca");
		display = ":" + n.trim();
	}

	/**
	 * Ejecuta el main de la clase en otra JVM sobre esta pantalla, en el directorio dado, con las variables
	 * de entorno y opciones de la JVM dadas (pueden ser null); devuelve su salida (60 s como mucho).
	 */
	public String ejecutar(File dir, Map<String, String> entorno, String[] jvm, Class<?> main, String... args)
			throws Exception {
		Map<String, String> variables = new HashMap<String, String>();
		variables.put("DISPLAY", display);
		if (entorno != null) variables.putAll(entorno);
		return MainTest.job(jvm, variables, main, dir, args);
	}

	public void close() throws Exception {
		xvfb.destroy();
		xvfb.waitFor(10, TimeUnit.SECONDS);
	}

	/**
	 * args[0]: clase del main; args[1]: texto a escribir en el diálogo; args[2]: botón a pulsar. Cuando el
	 * diálogo se cierra muestra lo que el de fichero (SIASelectFile) recogió, y termina la JVM al acabar el main.
	 */
	public static class Conductor {
		public static void main(final String[] args) throws Exception {
			Thread usuario = new Thread(() -> {
				try {
					Dialog d = null;
					while (d == null) {
						Thread.sleep(100);
						for (Window w : Window.getWindows()) {
							if (w instanceof Dialog && w.isShowing()) d = (Dialog) w;
						}
					}
					Thread.sleep(500); // the window shown, before the user acts on it
					final Dialog dialogo = d;
					EventQueue.invokeAndWait(() -> {
						for (Component c : dialogo.getComponents()) {
							if (c instanceof TextComponent) ((TextComponent) c).setText(args[1]);
							if (c instanceof JTextComponent) ((JTextComponent) c).setText(args[1]);
						}
						for (Component c : dialogo.getComponents()) {
							if (c instanceof Button && ((Button) c).getLabel().equals(args[2])) {
								c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, args[2]));
							}
						}
					});
					while (dialogo.isShowing()) Thread.sleep(100);
					if (dialogo instanceof SIASelectFile) {
						System.out.println("RECOGIDO: " + ((SIASelectFile) dialogo).bDatos + " "
								+ ((SIASelectFile) dialogo).sPathFichero);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			usuario.setDaemon(true);
			usuario.start();
			Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			usuario.join(30000);
			System.exit(0);
		}
	}
}
