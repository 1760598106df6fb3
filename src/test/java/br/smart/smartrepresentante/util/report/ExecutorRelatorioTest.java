/*
 * Compiles a test report once, then runs ExecutorRelatorio on two outputs: a PDF written to the
 * report folder and a PDF streamed into an HTTP response. Each test inflates the PDF's first
 * stream and looks for the TITULO parameter and the single data row as text.
 */
package br.smart.smartrepresentante.util.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.util.DiretorioSmart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExecutorRelatorioTest {

	private static final String RELATORIO = "/relatorios/RelatorioTeste.jasper";

	@BeforeClass
	public static void compilarRelatorio() throws Exception {
		// The .jasper is written beside the .jrxml in the resource output, so the RELATORIO
		// classpath path finds it.
		String fonte = new File(ExecutorRelatorioTest.class.getResource("/relatorios/RelatorioTeste.jrxml").toURI()).getPath();
		JasperCompileManager.compileReportToFile(fonte, fonte.replace(".jrxml", ".jasper"));
		DiretorioSmart.invoke();
	}

	private static JRMapCollectionDataSource dados() {
		return new JRMapCollectionDataSource(List.<Map<String, ?>>of(Map.of("cliente", "MODAS CENTRAL")));
	}

	private static Map<String, Object> parametros() {
		return new HashMap<>(Map.of("TITULO", "Pedidos"));
	}

	/** The PDF's text, its page streams inflated: the parameter and the data source's row. */
	private static void assertPdfDoRelatorio(byte[] pdf) throws Exception {
		// Every PDF begins with the %PDF header bytes.
		assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
		String texto = new String(pdf, StandardCharsets.ISO_8859_1);
		// Adding 7 skips the seven characters of "stream\n", so inflation starts at the first
		// stream's compressed bytes.
		int inicio = texto.indexOf("stream\n") + 7;
		Inflater inflater = new Inflater();
		inflater.setInput(pdf, inicio, pdf.length - inicio);
		byte[] pagina = new byte[8192];
		// Only the first 8192 inflated bytes are searched; PDF text operators take literal strings
		// in parentheses, hence "(Pedidos)".
		String conteudo = new String(pagina, 0, inflater.inflate(pagina), StandardCharsets.ISO_8859_1);
		assertTrue(conteudo, conteudo.contains("(Pedidos)") && conteudo.contains("(MODAS CENTRAL)"));
	}

	@Test
	public void pdfNaPastaDeRelatorios() throws Exception {
		File pdf = new File(DiretorioSmart.diretorioRelatorio + "relatorio.pdf");
		// The executor is expected to write relatorio.pdf whatever download name is given;
		// deleting first keeps an old file from passing the read.
		pdf.delete();
		// The email path gets no response object.
		new ExecutorRelatorio(RELATORIO, null, parametros(), "pedidos.pdf").enviarRelatorioEmail(dados());
		assertPdfDoRelatorio(Files.readAllBytes(pdf.toPath()));
	}

	@Test
	public void pdfNaResposta() throws Exception {
		ByteArrayOutputStream corpo = new ByteArrayOutputStream();
		Map<String, String> cabecalhos = new HashMap<>();
		// Collects each written byte into corpo; isReady always returning true and an ignored
		// write listener are enough for blocking writes.
		ServletOutputStream saida = new ServletOutputStream() {
			@Override
			public void write(int b) {
				corpo.write(b);
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener) {
			}
		};
		// Only getOutputStream is answered, with saida. setContentType is stored under
		// Content-Type, and any other call is stored with its first argument as key and its last
		// as value. For example, setHeader("Content-Disposition", v) lands under
		// Content-Disposition.
		HttpServletResponse resposta = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, (p, metodo, args) -> {
					if (metodo.getName().equals("getOutputStream")) {
						return saida;
					}
					cabecalhos.put(metodo.getName().equals("setContentType") ? "Content-Type" : (String) args[0],
							(String) args[args.length - 1]);
					return null;
				});
		new ExecutorRelatorio(RELATORIO, resposta, parametros(), "pedidos.pdf").visualizarRelatorioBrowser(dados());
		assertEquals("application/pdf", cabecalhos.get("Content-Type"));
		assertEquals("attachment; filename=\"pedidos.pdf\"", cabecalhos.get("Content-Disposition"));
		assertPdfDoRelatorio(corpo.toByteArray());
	}
}
