/*
 * Fills a compiled Jasper report, loaded as a classpath resource, with caller parameters and a
 * data source, and delivers it as a PDF. The constructor fixes the report path, servlet response,
 * parameters and output name, and adds a Brazilian Portuguese locale to the parameters. Each
 * public method then fills the report and either writes a PDF file to the report directory or
 * streams it to the HTTP response as an attachment. Report and I/O errors are logged rather than
 * thrown to the caller.
 */
package br.smart.smartrepresentante.util.report;

import br.smart.smartrepresentante.util.DiretorioSmart;
import br.smart.smartrepresentante.util.LogSmart;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.OutputStreamExporterOutput;
import net.sf.jasperreports.export.PdfExporterConfiguration;
import net.sf.jasperreports.export.PdfReportConfiguration;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

public class ExecutorRelatorio {

	private String caminhoRelatorio;
	private HttpServletResponse response;
	private Map<String, Object> parametros;
	private String nomeArquivoSaida;

	public ExecutorRelatorio(String caminhoRelatorio,
			HttpServletResponse response, Map<String, Object> parametros,
			String nomeArquivoSaida) {
		this.caminhoRelatorio = caminhoRelatorio;
		this.response = response;
		this.parametros = parametros;
		this.nomeArquivoSaida = nomeArquivoSaida;
		// The locale goes into the caller's own map, so that map must be mutable and the caller
		// will see the added entry afterwards.
		this.parametros.put(JRParameter.REPORT_LOCALE,
				new Locale("pt", "BR"));
	}

	public void enviarRelatorioEmail(JRDataSource jrDataSource) {

		// Try-with-resources closes the report stream whether filling succeeds or fails.
		try (InputStream relatorioStream = this.getClass()
					.getResourceAsStream(this.caminhoRelatorio)) {

			JasperPrint jasperPrint = JasperFillManager.fillReport(
					relatorioStream, parametros, jrDataSource);

			gerarArquivoPDF(jasperPrint);

		} catch (JRException e) {
			LogSmart.getInstance().fatal(getClass().getName(), e);
		} catch (IOException e) {
			LogSmart.getInstance().fatal(getClass().getName(), e);
		}
	}

	
	public void visualizarRelatorioBrowser(JRDataSource jrDataSource) {

		try (InputStream relatorioStream = this.getClass()
					.getResourceAsStream(this.caminhoRelatorio)) {

			JasperPrint jasperPrint = JasperFillManager.fillReport(
					relatorioStream, parametros, jrDataSource);

			exportarToBrowser(jasperPrint);

		} catch (JRException e) {
			LogSmart.getInstance().fatal(getClass().getName(), e);
		} catch (IOException e) {
			LogSmart.getInstance().fatal(getClass().getName(), e);
		}
	}

	private void gerarArquivoPDF(JasperPrint jasperPrint)
			throws JRException {
		// Every call writes to the same fixed name, relatorio.pdf, in the report directory, so
		// each report replaces the previous file.
		JasperExportManager.exportReportToPdfFile(jasperPrint,
				DiretorioSmart.diretorioRelatorio + "relatorio.pdf");
	}

	private void exportarToBrowser(JasperPrint jasperPrint)
			throws JRException, IOException {

		Exporter<ExporterInput, PdfReportConfiguration, PdfExporterConfiguration, OutputStreamExporterOutput> exportador = new JRPdfExporter();
		exportador.setExporterInput(new SimpleExporterInput(jasperPrint));
		exportador.setExporterOutput(new SimpleOutputStreamExporterOutput(
				response.getOutputStream()));

		// The content type and attachment header are set before exportReport writes any bytes,
		// because response headers can no longer change once the body starts being committed.
		response.setContentType("application/pdf");
		response.setHeader("Content-Disposition", "attachment; filename=\""
				+ nomeArquivoSaida + "\"");

		exportador.exportReport();

	}

}
