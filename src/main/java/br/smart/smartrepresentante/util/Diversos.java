package br.smart.smartrepresentante.util;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for dates, texts and numbers. Dates exchanged with the matriz are "dd/MM/yyyy"
 * texts, an empty text standing for no date.
 */
public abstract class Diversos {

	private static final String FORMATO_DATA = "dd/MM/yyyy";
	private static final String FORMATO_DATA_HORA = "dd/MM/yyyy HH:mm:ss";

	/**
	 * Host and port ("host:porta") that must answer for the app to count as connected; the setting
	 * smart.conexao points it at the machine that serves the app.
	 */
	private static final String HOST_CONEXAO = System.getProperty("smart.conexao", "app-paths.example:80");

	/** Today at 00:00. */
	public static Date dataHoje() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** Last day of the month (1 to 12) of the year, at 00:00. */
	public static Date dataMesAno(int mes, int ano) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(ano, mes - 1, 1);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	public static Date primeiroDiaMes(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public static Date ultimoDiaMes(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	/** "dd/MM/yyyy" for a page or a query; "" for no date (a client that never bought). */
	public static String converteDataToComponente(Date data) {
		return data == null ? "" : new SimpleDateFormat(FORMATO_DATA).format(data);
	}

	/** Date and time of the last receive; "" while there is none. */
	public static String converteTimeStampToComponente(Date data) {
		return data == null ? "" : new SimpleDateFormat(FORMATO_DATA_HORA).format(data);
	}

	/** Date sent to the matriz: "dd/MM/yyyy", or "" for no date. */
	public static String dateToStr(Date data) {
		return data == null ? "" : new SimpleDateFormat(FORMATO_DATA).format(data);
	}

	/** Date read from the matriz: "dd/MM/yyyy"; an empty or unreadable text gives null. */
	public static Date StrToDate(String texto) {
		try {
			return texto == null || texto.trim().isEmpty() ? null : new SimpleDateFormat(FORMATO_DATA).parse(texto.trim());
		} catch (ParseException e) {
			LogSmart.getInstance().fatal("StrToDate()", e);
			return null;
		}
	}

	/** "2201001" gives "22.01.001". */
	public static String formatarVersao(String versao) {
		return versao.substring(0, 2) + "." + versao.substring(2, 4) + "." + versao.substring(4);
	}

	/** "12345678" gives "1234/5678". */
	public static String formatarContrato(String contrato) {
		return contrato.substring(0, 4) + "/" + contrato.substring(4);
	}

	/** 1234.5 gives "R$ 1.234,50". */
	public static String mascaraMonetaria(BigDecimal valor) {
		return new DecimalFormat("R$ #,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(valor);
	}

	/** Keeps the digits only: "12.345-678" gives "12345678"; null gives "". */
	public static String removerLetrasCaracteres(String texto) {
		return texto == null ? "" : texto.replaceAll("[^0-9]", "");
	}

	/** 1536 gives "1,5 KB". */
	public static String formatarTamanhoArquivo(long tamanho) {
		String[] unidades = { "B", "KB", "MB", "GB" };
		double valor = tamanho;
		int i = 0;
		while (valor >= 1024 && i < unidades.length - 1) {
			valor = valor / 1024;
			i++;
		}
		return new DecimalFormat("#,##0.#", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(valor) + " " + unidades[i];
	}

	public static boolean estouConectado() {
		String[] endereco = HOST_CONEXAO.split(":");
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(endereco[0], Integer.parseInt(endereco[1])), 3000);
			return true;
		} catch (IOException e) {
			LogSmart.getInstance().warning("Sem conexão com " + HOST_CONEXAO);
			return false;
		}
	}

	public static void executarPrograma(String programa) {
		try {
			new ProcessBuilder(programa).start();
		} catch (IOException e) {
			LogSmart.getInstance().fatal("executarPrograma()", e);
		}
	}
}
