package imp;

import static org.junit.Assert.assertTrue;

import es.gob.afirma.standin.DSSAfirmaVerifyServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dravora.MainTest;

public class toSgifeReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void leeLaRespuestaYVerificaLaFirmaAnteAfirma() throws Exception {
		Files.write(new File(tmp.getRoot(), "C:\\00java73\\TestSgife\\salidaafrima.xml").toPath(),
				("<vr:VerificationReport xmlns:vr=\"" + ConstantesDSS.NM_VR + "\"><vr:IndividualSignatureReport/></vr:VerificationReport>")
						.getBytes(StandardCharsets.UTF_8));
		File xades = new File(tmp.getRoot(), "C:\\basura\\tejero\\xadesvalido.xml");
		byte[] eni = MainTest.eniFirmado(MainTest.claves("Firmante"));
		DSSAfirmaVerifyServer afirma = new DSSAfirmaVerifyServer(0);
		try {
			String[] jvm = {"-Dafirma.dss.url=" + afirma.getUrl()};
			Files.write(xades.toPath(), eni);
			String out = MainTest.job(jvm, toSgifeReport.class, tmp.getRoot());
			assertTrue(out, out.contains("Verificando fichero: " + xades.getPath()));
			assertTrue(out, out.contains("resultmajor:ValidSignature"));
			Files.write(xades.toPath(), new String(eni, StandardCharsets.UTF_8).replace("Papel A4", "Papel A3").getBytes(StandardCharsets.UTF_8));
			out = MainTest.job(jvm, toSgifeReport.class, tmp.getRoot());
			assertTrue(out, out.contains("resultmajor:InvalidSignature"));
		} finally {
			afirma.stop();
		}
	}
}
