/*
 * Streams a download into a caller-supplied output stream while driving a progress bar, then
 * installs the result. The download source calls onStarted to set the bar's maximum to the file
 * size. It then calls onProgress for each chunk, which refreshes the remaining-time caption, the
 * size caption and the percentage before writing the chunk's bytes. Finally, onFinished flushes
 * and closes the stream, copies the update file from the temporary directory to the public desktop
 * directory, and runs that copy.
 */
package br.smart.smartrepresentante.util.download;

import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.DiretorioSmart;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;

import com.ibm.icu.math.BigDecimal;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Listener implements DownloadListener {

	private final OutputStream saida;
	private BarraProgresso barraProgresso;
	/**
	 * Caption templates: the ZZ, XX and YY markers are replaced on every progress call, while the
	 * templates themselves stay unchanged.
	 */
	private String descricaoTempo = "Aguarde ZZ";
	private String descricaoTamanho = "XX de YY";

	public Listener(OutputStream out) {
		this.saida = out;
		barraProgresso = new BarraProgresso();
	}

	public Listener(OutputStream out, BarraProgresso bar) {
		this.saida = out;
		this.barraProgresso = bar;
	}

	@Override
	public void onStarted(URL url, int tamanho) {
		System.out.println(url + ": iniciando o download de " + tamanho
				+ " bytes");
		barraProgresso.setMaxGeral(tamanho);
	}

	@Override
	public void onProgress(URL url, byte[] buffer, int bytesLidos,
			long tempoMedio, long tempoEstimado, int totalProgresso,
			int tamanho) throws IOException {
		progressoDownload(formataTempo("", tempoEstimado), totalProgresso,
				tamanho);
		saida.write(buffer, 0, bytesLidos);
	}

	@Override
	public void onFinished(URL url, int tamanho) throws IOException {
		System.out.println(url + ": finalizado o download de " + tamanho
				+ " bytes");
		saida.flush();
		saida.close();

		String temp = DiretorioSmart.diretorioTempTomcat
				+ DiretorioSmart.nomeArquivoAtualizacao;
		String desktopPublico = DiretorioSmart.diretorioDesktopPublico
				+ DiretorioSmart.nomeArquivoAtualizacao;

		File source = new File(temp);
		File desktop = new File(desktopPublico);

		// REPLACE_EXISTING lets a repeated download overwrite an update file left on the public
		// desktop by an earlier run.
		Files.copy(source.toPath(), desktop.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Diversos.executarPrograma(desktopPublico);
	}

	@Override
	public void onError(URL url, Exception erro) {
		LogSmart.getInstance().info(url + ": erro no download: " + erro.getMessage());
	}

	private String formataTempo(String mensagem, long milissegundos) {
		long m, s;
		// Example: 125000 ms gives m = 2 and s = 5, formatted as " 02:05", with a leading space
		// because the message prefix passed in is empty.
		int tempo = (int) milissegundos;

		m = tempo / (1000 * 60);
		s = (tempo / 1000) % 60;

		return String.format(mensagem + " %02d:%02d", m, s);
	}

	private void progressoDownload(String tempo, int totalProgresso, int tamanho) {

		barraProgresso.setAcaoAtualParcial(descricaoTempo.replace("ZZ", tempo));
		barraProgresso.setAcaoAtualGeral(descricaoTamanho.replace("XX",
				Diversos.formatarTamanhoArquivo(totalProgresso)).replace("YY",
				Diversos.formatarTamanhoArquivo(tamanho)));

		// Percentage of bytes received, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25; the file
		// size must be non-zero or the division throws.
		BigDecimal rs = (new BigDecimal(totalProgresso).multiply(new BigDecimal(100)))
				.divide(new BigDecimal(tamanho));
		barraProgresso.setGeral(rs.intValue());

	}

}
