/*
 * Static entry points that query remote sales billing, product billing and customer history for
 * the logged-in representative. Each method takes the representative's collaborator code from the
 * session user and creates a new ConsultarSNAP. It passes that code along with either the
 * converted dates or a cleaned document. Any DBXException from the remote query propagates to the
 * caller.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.webservice.dataSnap.ConsultarSNAP;
import br.smart.smartrepresentante.util.webservice.model.ConsultarDataSource;

import com.lanronia.javaandroid.DBXException;

import java.util.Date;

public abstract class ConsultarDataSnap {
	
	/**
	 * A fresh ConsultarSNAP is created per call, and no instance is kept between queries.
	 */
	public static ConsultarDataSource consultarFaturamentoVendas(UsuarioSistema usuarioSistema,  Date dtInicial, Date dtFinal) throws DBXException {
		
		
		Usuario representante = usuarioSistema.getUsuario();
		
		ConsultarSNAP vendas = new ConsultarSNAP();
		return vendas.consultarFaturamentoVenda(representante.getUsuarioId().getCodigoColaborador(), Diversos.converteDataToComponente(dtInicial), Diversos.converteDataToComponente(dtFinal));
		
	}
	
	public static ConsultarDataSource consultarFaturamentoProdutos(UsuarioSistema usuarioSistema,  Date dtInicial, Date dtFinal) throws DBXException {
		
		Usuario representante = usuarioSistema.getUsuario();
		ConsultarSNAP produtos = new ConsultarSNAP();
		return produtos.consultarFaturamentoProduto(representante.getUsuarioId().getCodigoColaborador(), Diversos.converteDataToComponente(dtInicial), Diversos.converteDataToComponente(dtFinal));
		
	}
	
	public static ConsultarDataSource consultarHistoricoClientes(UsuarioSistema usuarioSistema, String documento, String tipo) throws DBXException {
		
		Usuario representante = usuarioSistema.getUsuario();
		ConsultarSNAP historico = new ConsultarSNAP();

		// Only the document is cleaned with removerLetrasCaracteres before the lookup; tipo is
		// passed through unchanged.
		String docAux = Diversos.removerLetrasCaracteres(documento);
		
		return historico.consultarHistorico(representante.getUsuarioId().getCodigoColaborador(), tipo, docAux);
		
	}

}
