/*
 * Tests the Diversos helpers for dates in dd/MM/yyyy, the licence's month-end limit, and the text
 * formats for contracts, versions, money and file sizes. It needs no database or web session, so
 * it extends neither test base class.
 */
package br.smart.smartrepresentante.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DiversosTest {

	@Test
	public void datasDeIdaEVoltaComAMatriz() {
		// A leap day, so a parse that rolled over into March would show.
		Date data = Diversos.StrToDate("29/02/2024");
		assertEquals("29/02/2024", Diversos.dateToStr(data));
		assertEquals("29/02/2024", Diversos.converteDataToComponente(data));
		// Empty text parses to null, and a null date formats as empty text.
		assertNull(Diversos.StrToDate(""));
		assertEquals("", Diversos.dateToStr(null));
		assertEquals("01/02/2024", Diversos.dateToStr(Diversos.primeiroDiaMes(data)));
		assertEquals("29/02/2024", Diversos.dateToStr(Diversos.ultimoDiaMes(Diversos.StrToDate("01/02/2024"))));
	}

	@Test
	public void licencaValeAteOUltimoDiaDoMes() {
		// dataMesAno gives the month's last day; February 2023 has 28 days.
		assertEquals("28/02/2023", Diversos.dateToStr(Diversos.dataMesAno(2, 2023)));
		Calendar hoje = Calendar.getInstance();
		// Calendar months are zero-based, hence the +1 before asking for the current month's end.
		Date fimDoMes = Diversos.dataMesAno(hoje.get(Calendar.MONTH) + 1, hoje.get(Calendar.YEAR));
		assertTrue(Diversos.dataHoje().compareTo(fimDoMes) <= 0);
		assertTrue(Diversos.dataHoje().compareTo(Diversos.dataMesAno(1, 2000)) > 0);
	}

	@Test
	public void textosFormatados() {
		assertEquals("12345678", Diversos.removerLetrasCaracteres("12.345-678 ab"));
		assertEquals("", Diversos.removerLetrasCaracteres(null));
		assertEquals("1234/5678", Diversos.formatarContrato("12345678"));
		assertEquals("22.01.001", Diversos.formatarVersao("2201001"));
		// 1234.5 gets the thousands dot, a decimal comma with two places, and the R$ prefix.
		assertEquals("R$ 1.234,50", Diversos.mascaraMonetaria(new BigDecimal("1234.5")));
		// 1536 bytes is 1.5 KB at 1024 bytes per KB, shown with a decimal comma.
		assertEquals("1,5 KB", Diversos.formatarTamanhoArquivo(1536));
	}
}
