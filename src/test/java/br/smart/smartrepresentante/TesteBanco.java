package br.smart.smartrepresentante;

import br.smart.smartrepresentante.converter.PautaConverter;
import br.smart.smartrepresentante.model.CategoriaFiscal;
import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.model.ClienteId;
import br.smart.smartrepresentante.model.CondicaoPagamento;
import br.smart.smartrepresentante.model.FormaPagamento;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.negocio.PackRN;
import br.smart.smartrepresentante.parameter.PedidoFiltro;
import br.smart.smartrepresentante.repository.Repository;
import br.smart.smartrepresentante.security.Seguranca;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.service.PedidoService;
import br.smart.smartrepresentante.service.ProdutoService;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.DiretorioSmart;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;
import br.smart.smartrepresentante.util.jpa.TransactionInterceptor;
import br.smart.smartrepresentante.util.webservice.ReceberMatrizDataSnap;
import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;
import br.smart.smartrepresentante.util.webservice.ServicoWebSmart;
import br.smart.smartrepresentante.util.webservice.UsuarioDataSnap;
import br.smart.smartrepresentante.util.webservice.model.Azure;
import br.smart.smartrepresentante.vo.GradeVO;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Properties;

import javax.enterprise.context.control.RequestContextController;
import javax.persistence.EntityManager;

import org.jboss.weld.environment.se.Weld;
import org.junit.After;
import org.junit.Before;

/**
 * The program's CDI container (Weld SE in place of Weld for servlets) on the program's Firebird
 * database, one request, and so one EntityManager, per test. The settings are those that
 * scripts/start.sh gave Tomcat, so the tests reach the same stand-ins; catalina.home is its folder
 * too (pom.xml).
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
	/** A new device for each test, to which the matriz sends everything. */
	protected final int dispositivo = (int) (System.nanoTime() / 1000 % 100000000);
	private static boolean iniciado, recebido;
	/** The representative the receive ran for. */
	protected static UsuarioSistema representante;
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
	 * The usuario row of representative 1 of contract 12345678 (password 1234) on a device as
	 * LoginBean's registration saves it: the screen's fields, the path service's answer and the matriz's user.
	 */
	protected static Usuario registrarRepresentante(int dispositivo) throws Exception {
		Azure az = ServicoWebSmart.getCaminhoApp(CONTRATO);
		ServicoDataSnap.caminho = az.getPath();
		ServicoDataSnap.porta = az.getPorta();
		Usuario tela = new Usuario();
		tela.getUsuarioId().setContrato(CONTRATO);
		tela.getUsuarioId().setCodigoColaborador(1);
		tela.setDispositivo(dispositivo);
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

	/**
	 * A full receive from the matriz, once per run, as PrincipalBean runs it.
	 */
	protected static void receber() throws Exception {
		if (!recebido) {
			Usuario usuario = registrarRepresentante((int) (System.nanoTime() / 1000 % 100000000));
			representante = new UsuarioSistema(usuario, new ArrayList<>());
			DiretorioSmart.invoke();
			ReceberMatrizDataSnap.invoke(representante, new BarraProgresso());
			recebido = true;
		}
	}

	/**
	 * A local order of the client J documento in pauta 1, issued on emissao (dd/MM/yyyy), with one
	 * item of 2 + 3 pieces of product 101 (model CAM2501) at the pauta's prices; after receber().
	 */
	protected static Pedido novoPedido(String documento, String status, String emissao) throws Exception {
		EntityManager manager = bean(EntityManager.class);
		Pedido pedido = new Pedido();
		pedido.setStatus(status);
		pedido.setDataEmissao(Diversos.StrToDate(emissao));
		pedido.setCliente(manager.find(Cliente.class, new ClienteId("J", documento)));
		pedido.setPauta(manager.find(Pauta.class, 1));
		pedido.setCondicaoPagamento(manager.find(CondicaoPagamento.class, 1));
		pedido.setFormaPagamento(manager.find(FormaPagamento.class, 1));
		pedido.setCategoriaFiscal(manager.find(CategoriaFiscal.class, "1"));
		pedido.setObservacao("");
		PedidoItem item = new PedidoItem();
		item.setPedido(pedido);
		item.setProduto(manager.find(Produto.class, 101));
		item.setGradeQuantidade01(2);
		item.setGradeQuantidade02(3);
		item.setPrecoGrade(bean(ProdutoService.class).listaValoresGrade("CAM2501", 1, representante, 0).stream()
				.filter(grade -> grade.getCodigoProduto() == 101).findFirst().get());
		pedido.getPedidoItenses().add(item);
		bean(PedidoService.class).salvarAtualizar(pedido);
		pedido.setCodigo(manager.createQuery("select max(codigo) from Pedido", Integer.class).getSingleResult());
		return pedido;
	}

	protected static Usuario registrarRepresentante() throws Exception {
		return registrarRepresentante(1);
	}

	protected static <T> T bean(Class<T> classe) {
		return CDIServiceLocator.getBean(classe);
	}
}
