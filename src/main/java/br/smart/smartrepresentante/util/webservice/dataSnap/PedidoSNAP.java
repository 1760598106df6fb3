/*
 * Fetches order status and billing updates for one representative and device since a movement
 * marker. Each row is mapped to a Pedido with a status description and passed to
 * PedidoService.atualizarRetornoPedidoMatriz. While looping, the method tracks the largest PED_UAT
 * seen. If at least one row arrived, controleUam stores that value locally and on the server when
 * it exceeds the marker passed in. Only the three-argument overload does work; the other two only
 * log. Failures are rethrown as DBXException carrying the original message with no prefix.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.StatusPedido;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PedidoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PedidoSNAP extends SNAP<Pedido>{
	
	private final PedidoService pedidoService = CDIServiceLocator.getBean(PedidoService.class);
	
	private BarraProgresso barraProgresso;
	
	public PedidoSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
		// This holds the highest PED_UAT seen in this run. Starting at 0 means values of 0 or
		// below never raise it.
		int atualizacaoRestFul = 0;
		boolean importou = false;
		Pedido ped = null;
		DSProxy.TServerMethods1.GetSituacaoPedidoMovimentoReturns reader = null;
		int valorProgressBar = 0;
		try{
			reader = dsProxy.GetSituacaoPedidoMovimento(codigoRepresentante, dispositivo, ultimaAtualizacao);
			if(reader != null){
				try {
					// The bar is sized from the PED_SEQ array, falling back to 1 when that chain
					// hits a null.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("PED_SEQ").size());
				} catch (NullPointerException e) {
					barraProgresso.setMaxParcial(1);
				}
			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				importou = true;
				ped = new Pedido();
				ped.setSequencial(reader.returnValue.getValue("PED_SEQ").GetAsInt32());
				// The server code is first turned into its StatusPedido description; the block
				// below may then replace it.
				ped.setStatus(StatusPedido.identificarEnum(reader.returnValue.getValue("PED_STS").GetAsString()).getDescricao());
				ped.setObservacaoStatus(reader.returnValue.getValue("PED_OST").GetAsString());
				ped.setDataFaturamento(Diversos.StrToDate(reader.returnValue.getValue("MOV_DTF").GetAsString()));
				ped.setDataPrevisaoMatriz(Diversos.StrToDate(reader.returnValue.getValue("MOV_DTP").GetAsString()));
				
				// A billing date always makes the order FATURADO. Otherwise a status of "N" or "D"
				// becomes TRANSMITIDO, "A" becomes APROVADO, and any other value is kept
				// unchanged.
				if(ped.getDataFaturamento() != null){
					ped.setStatus(StatusPedido.FATURADO.getDescricao());
				} else {
					switch(ped.getStatus()){
					case "N": ped.setStatus(StatusPedido.TRANSMITIDO.getDescricao());
							break;
					case "D": ped.setStatus(StatusPedido.TRANSMITIDO.getDescricao());
							break;
					case "A": ped.setStatus(StatusPedido.APROVADO.getDescricao());
							break;
					}
				}
				
				barraProgresso.setAcaoAtualParcial("Pedido " + ped.getSequencial());
				barraProgresso.setParcial(valorProgressBar);
				
				pedidoService.atualizarRetornoPedidoMatriz(ped);
				// PED_UAT is read only after the order update succeeds. Any exception ends the
				// loop before controleUam runs, so the marker never advances past a partial
				// import. Example: rows with 120, 135 and 128 and ultimaAtualizacao 110 leave
				// atualizacaoRestFul at 135.
				int param = reader.returnValue.getValue("PED_UAT").GetAsInt32();
				if (atualizacaoRestFul < param){
					atualizacaoRestFul = param;
				}
			}
			// Grava a maior data no controle (uam) da base local, somente se todos os pedidos
			// foram atualizados.
			if (importou){
				controleUam(atualizacaoRestFul, ultimaAtualizacao, codigoRepresentante, dispositivo);
			}
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);	
			} else {
				// The message names the Matriz, not the Fábrica, when no server error text is
				// available.
				throw new DBXException("Sem conexão com a Matriz!");
			}
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException(e.getMessage());
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException(e.getMessage());
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException(e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException(e.getMessage());
		}finally{
			// The partial bar is reset on success and on every rethrown failure.
			barraProgresso.setParcial(0);
		}
	}

	/**
	 * Every exception here is logged and swallowed, so a failure to store the marker does not fail
	 * the sync. The local update runs first; if the server call then fails, usuario already holds
	 * the new value.
	 */
	private void controleUam(int restful, int bdLocal, int representante, int dispositivo) {
		try {
			// Somente se a restful for maior que a base local
			if (restful > bdLocal){ 
				// Sets usu_uam to restful on every row of usuario, then reports the same value to
				// the server for this representative and device.
				pedidoService.executarSQL("update usuario set usu_uam = " + restful);
				dsProxy.SetUltimaAtualizacaoMovimento(restful, representante, dispositivo);
			}
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
		}
	}

}
