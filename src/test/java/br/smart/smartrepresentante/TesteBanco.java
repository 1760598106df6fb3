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
import br.smart.smartrepresentante.vo.GradeVO;

import javax.enterprise.context.control.RequestContextController;

import org.jboss.weld.environment.se.Weld;
import org.junit.After;
import org.junit.Before;

/**
 * The program's CDI container (Weld SE in place of Weld for servlets) on the tests' Firebird
 * database, with one request, and so one EntityManager, per test.
 */
public abstract class TesteBanco {

	private static boolean iniciado;
	private RequestContextController requisicao;

	@Before
	public void iniciarRequisicao() {
		if (!iniciado) {
			System.setProperty("javax.persistence.jdbc.url",
					"jdbc:firebirdsql://localhost:3050//var/lib/firebird/3.0/data/smartrepresentante_teste.fdb?charSet=UTF-8");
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

	protected static <T> T bean(Class<T> classe) {
		return CDIServiceLocator.getBean(classe);
	}
}
