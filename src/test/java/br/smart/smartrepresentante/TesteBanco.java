package br.smart.smartrepresentante;

import br.smart.smartrepresentante.converter.PautaConverter;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.negocio.PackRN;
import br.smart.smartrepresentante.parameter.PedidoFiltro;
import br.smart.smartrepresentante.repository.Repository;
import br.smart.smartrepresentante.security.Seguranca;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;
import br.smart.smartrepresentante.util.jpa.TransactionInterceptor;
import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;
import br.smart.smartrepresentante.util.webservice.ServicoWebSmart;
import br.smart.smartrepresentante.util.webservice.UsuarioDataSnap;
import br.smart.smartrepresentante.util.webservice.model.Azure;
import br.smart.smartrepresentante.vo.GradeVO;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

import javax.enterprise.context.control.RequestContextController;

import org.jboss.weld.environment.se.Weld;
import org.junit.After;
import org.junit.Before;

/**
 * The program's CDI container (Weld SE in place of Weld for servlets) on the program's Firebird
 * database, one request, and so one EntityManager, per test. The settings are those that
 * scripts/start.sh gave Tomcat, so the tests reach the same stand-ins.
 */
public abstract class TesteBanco {

	static {
		Properties configuracao = new Properties();
		try (FileReader arquivo = new FileReader("tomcat/conf/catalina.properties")) {
			configuracao.load(arquivo);
		} catch (IOException e) {
			throw new UncheckedIOException("scripts/start.sh must run first", e);
		}
		for (String nome : configuracao.stringPropertyNames()) {
			if (nome.startsWith("smart.")) {
				System.setProperty(nome, configuracao.getProperty(nome));
			}
		}
	}

	protected static final String CONTRATO = "12345678";
	private static boolean iniciado;
	private RequestContextController requisicao;

	@Before
	public void iniciarRequisicao() {
		if (!iniciado) {
			// every package but the JSF controllers, which need a servlet request
			new Weld().disableDiscovery().interceptors(TransactionInterceptor.class)
					.addPackages(false, Usuario.class, GradeVO.class, Repository.class, UsuarioService.class, Seguranca.class,
							PautaConverter.class, PackRN.class, PedidoFiltro.class)
					.addPackages(true, Diversos.class).initialize();
			iniciado = true;
		}
		requisicao = CDIServiceLocator.getBean(RequestContextController.class);
		requisicao.activate();
	}

	@After
	public void encerrarRequisicao() {
		requisicao.deactivate();
	}

	/**
	 * The usuario row of representative 1 of contract 12345678 (password 1234) as LoginBean's
	 * registration saves it: the screen's fields, the path service's answer and the matriz's user.
	 */
	protected static Usuario registrarRepresentante() throws Exception {
		Azure az = ServicoWebSmart.getCaminhoApp(CONTRATO);
		ServicoDataSnap.caminho = az.getPath();
		ServicoDataSnap.porta = az.getPorta();
		Usuario tela = new Usuario();
		tela.getUsuarioId().setContrato(CONTRATO);
		tela.getUsuarioId().setCodigoColaborador(1);
		tela.setDispositivo(99);
		tela.setSenha("1234");
		Usuario usuario = UsuarioDataSnap.getUsuarioDS(tela, true);
		usuario.setUsuarioId(tela.getUsuarioId());
		usuario.setSenha(tela.getSenha());
		usuario.setDispositivo(tela.getDispositivo());
		usuario.setAcessoBloqueado(az.getSituacao());
		usuario.setCaminhoWebService(az.getPath());
		usuario.setPortaWebService(az.getPorta());
		bean(UsuarioService.class).salvarAtualizar(usuario);
		return usuario;
	}

	protected static <T> T bean(Class<T> classe) {
		return CDIServiceLocator.getBean(classe);
	}
}
