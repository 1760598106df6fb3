/*
 * Drives a download Listener by hand through start, two progress chunks and finish. It checks the
 * percentage, size and time texts placed on a BarraProgresso, then expects the downloaded script
 * to be run from the public desktop folder.
 */
package br.smart.smartrepresentante.util.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.DiretorioSmart;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ListenerTest {

	@Test
	public void progressoEInstaladorIniciado() throws Exception {
		assertNotNull("the public desktop folder comes from env PUBLIC", System.getenv("PUBLIC"));
		// Must run before the DiretorioSmart folder fields below are read.
		DiretorioSmart.invoke();
		new File(DiretorioSmart.diretorioDesktopPublico).mkdirs();
		File baixado = new File(DiretorioSmart.diretorioTempTomcat + DiretorioSmart.nomeArquivoAtualizacao);
		File iniciado = new File(DiretorioSmart.diretorioDesktopPublico + "iniciado");
		// A mark left by an earlier run would let the final check pass even if the installer never
		// started.
		iniciado.delete();
		// the "installer": a script that leaves a mark beside itself when started
		byte[] instalador = "#!/bin/sh\ntouch \"$(dirname \"$0\")/iniciado\"\n".getBytes(StandardCharsets.US_ASCII);
		URL url = new URL("http://127.0.0.1/" + DiretorioSmart.nomeArquivoAtualizacao);
		BarraProgresso barra = new BarraProgresso();
		Listener listener = new Listener(new FileOutputStream(baixado), barra);

		listener.onStarted(url, instalador.length);
		listener.onProgress(url, instalador, 10, 0, 90000, 10, instalador.length);
		// The script is 43 bytes, so 10 received gives 10 * 100 / 43 = 23 percent after integer
		// division.
		assertEquals(Integer.valueOf(10 * 100 / instalador.length), barra.getGeral());
		assertEquals("10 B de " + instalador.length + " B", barra.getAcaoAtualGeral());
		// 90000 must come out ending in 01:30, which fits reading it as milliseconds: 90 seconds.
		assertTrue(barra.getAcaoAtualParcial(), barra.getAcaoAtualParcial().endsWith("01:30"));
		byte[] resto = new byte[instalador.length - 10];
		System.arraycopy(instalador, 10, resto, 0, resto.length);
		// This chunk reports all 43 bytes received, which must bring the bar to 100.
		listener.onProgress(url, resto, resto.length, 0, 0, instalador.length, instalador.length);
		assertEquals(Integer.valueOf(100), barra.getGeral());

		// Without the execute bit the script could not be started once the download finishes.
		baixado.setExecutable(true);
		listener.onFinished(url, instalador.length);
		// Starting is not waited for, so this polls every 100 ms, up to about 5 seconds.
		for (int i = 0; i < 50 && !iniciado.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue("installer copied to the public desktop and started", iniciado.exists());
	}
}
