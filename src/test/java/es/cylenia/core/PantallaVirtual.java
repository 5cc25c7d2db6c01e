package es.cylenia.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path")));
		if (jvm != null) cmd.addAll(Arrays.asList(jvm));
		cmd.add(main.getName());
		cmd.addAll(Arrays.asList(args));
		File salida = File.createTempFile("salida", ".txt", dir);
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
				.redirectOutput(salida);
		pb.environment().put("DISPLAY", display);
		if (entorno != null) pb.environment().putAll(entorno);
		Process p = pb.start();
		if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly().waitFor();
		return new String(Files.readAllBytes(salida.toPath()), StandardCharsets.UTF_8);
	}

	public void close() throws Exception {
		xvfb.destroy();
		xvfb.waitFor(10, TimeUnit.SECONDS);
	}
}
