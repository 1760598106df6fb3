package br.smart.smartrepresentante;

import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A browser session on the deployed app (scripts/start.sh): pages, JSF posts and PrimeFaces ajax
 * requests, with the view state of the last answer.
 */
public abstract class TesteWeb extends TesteBanco {

	protected static final String APP = "http://localhost:8080/smartrepresentante";
	private static final Pattern VIEW_STATE = Pattern
			.compile("javax.faces.ViewState:0(?:\" value=\"|\"><!\\[CDATA\\[)([^\"\\]]*)");

	private final HttpClient navegador = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();
	private String viewState = "";
	protected int status;

	public String abrir(String pagina) throws Exception {
		return enviar(HttpRequest.newBuilder(URI.create(APP + pagina)).GET());
	}

	/** A full post of the page's form: name/value pairs. */
	public String postar(String pagina, String... campos) throws Exception {
		return enviar(HttpRequest.newBuilder(URI.create(APP + pagina))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(formulario(campos))));
	}

	/** A PrimeFaces ajax request of the component origem, with name/value pairs of the form. */
	protected String ajax(String pagina, String origem, String processar, String atualizar, String... campos)
			throws Exception {
		String corpo = formulario(campos) + pares("javax.faces.partial.ajax", "true", "javax.faces.source", origem,
				"javax.faces.partial.execute", processar, "javax.faces.partial.render", atualizar, origem, origem);
		return enviar(HttpRequest.newBuilder(URI.create(APP + pagina)).header("Faces-Request", "partial/ajax")
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(corpo)));
	}

	/**
	 * A session of the registered representative behind the licence check: the login as the user
	 * makes it, which the refusing licence decoder stops, then Spring Security's login with the
	 * stored password.
	 */
	protected void entrar() throws Exception {
		registrarRepresentante(dispositivo);
		abrir("/Login.xhtml");
		String recusa = postar("/Login.xhtml", "frmLogin", "frmLogin", "contrato", "1234/5678", "j_username", "1",
				"j_password", "1234", "numeroSerie", String.valueOf(dispositivo), "btnEntrar", "");
		assertTrue(recusa.contains("licença recusada"));
		postar("/j_spring_security_check", "j_username", "1", "j_password", "1234");
		assertTrue(status == 200 && abrir("/Principal.xhtml").contains("Contrato 1234/5678"));
	}

	private String formulario(String... campos) {
		return "javax.faces.ViewState=" + URLEncoder.encode(viewState, StandardCharsets.UTF_8) + pares(campos);
	}

	private static String pares(String... campos) {
		StringBuilder corpo = new StringBuilder();
		for (int i = 0; i < campos.length; i += 2) {
			corpo.append('&').append(URLEncoder.encode(campos[i], StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(campos[i + 1], StandardCharsets.UTF_8));
		}
		return corpo.toString();
	}

	private String enviar(HttpRequest.Builder pedido) throws Exception {
		HttpResponse<String> resposta = navegador.send(pedido.build(), HttpResponse.BodyHandlers.ofString());
		status = resposta.statusCode();
		Matcher estado = VIEW_STATE.matcher(resposta.body());
		if (estado.find()) {
			viewState = estado.group(1);
		}
		return resposta.body();
	}

	protected static void assertContem(String texto, String pagina) {
		assertTrue("sem \"" + texto + "\"", pagina.contains(texto));
	}
}
