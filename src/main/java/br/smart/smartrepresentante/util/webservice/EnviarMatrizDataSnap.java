/*
 * Sends the logged-in representative's orders to the server through EnvioPedidoSNAP, passing the
 * collaborator code and device; any DBXException from the send reaches the caller unchanged.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.webservice.dataSnap.EnvioPedidoSNAP;

import com.lanronia.javaandroid.DBXException;

public abstract class EnviarMatrizDataSnap {

    /**
     * Progress of the send is reported to the given BarraProgresso.
     */
    public static void enviarPedidos(UsuarioSistema usuarioSistema, BarraProgresso barraProgresso) throws DBXException {

        Usuario representante = usuarioSistema.getUsuario();
        EnvioPedidoSNAP envioPedidoSNAP = new EnvioPedidoSNAP(barraProgresso);
        envioPedidoSNAP.enviarPedido(representante.getUsuarioId().getCodigoColaborador(), representante.getDispositivo());

    }

    /**
     * Performs the same send without a progress bar, for callers that have none to update.
     */
    public static void enviarPedidos(UsuarioSistema usuarioSistema) throws DBXException {

        Usuario representante = usuarioSistema.getUsuario();
        EnvioPedidoSNAP envioPedidoSNAP = new EnvioPedidoSNAP();
        envioPedidoSNAP.enviarPedido(representante.getUsuarioId().getCodigoColaborador(), representante.getDispositivo());

    }

}
