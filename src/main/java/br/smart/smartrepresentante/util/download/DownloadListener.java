package br.smart.smartrepresentante.util.download;

import java.io.IOException;
import java.net.URL;

public interface DownloadListener {

	/**
	 * Chamado para informar que o download foi iniciado.
	 * 
	 * @param url
	 *            URL do download.
	 * @param tamanho
	 *            Tamanho do arquivo.
	 */
	public void onStarted(URL url, int tamanho);

	/**
	 * Chamado para informar o progresso do download.
	 * 
	 * @param url
	 *            URL do download.
	 * @param buffer
	 *            Buffer com blocos lidos do arquivo.
	 * @param bytesLidos
	 *            Número de bytes lidos do arquivo.
	 * @param tempoMedio
	 *            Número de bytes por segundo.
	 * @param tempoEstimado
	 *            Tempo estimado em milissegundos.
	 * @param totalProgresso
	 *            Número total de bytes lidos do arquivo.
	 * @param tamanho
	 *            Tamanho do arquivo.
	 * @throws IOException
	 */
	public void onProgress(URL url, byte[] buffer, int bytesLidos,
			long tempoMedio, long tempoEstimado, int totalProgresso,
			int tamanho) throws IOException;

	/**
	 * Chamado para informar que o download foi finalizado.
	 * 
	 * @param url
	 *            URL do download.
	 * @param tamanho
	 *            Tamanho do arquivo.
	 * @throws IOException
	 */
	public void onFinished(URL url, int tamanho) throws IOException;

	/**
	 * Chamado para informar que o download possui um erro.
	 * 
	 * @param url
	 *            URL do download.
	 * @param erro
	 *            Erro ocorrido durante o download.
	 */
	public void onError(URL url, Exception erro);

}
