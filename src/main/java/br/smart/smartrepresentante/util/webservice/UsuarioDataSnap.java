/*
 * Fetches a user record from the server through UsuarioSNAP. If that lookup fails with a
 * DBXException, the error is logged and an empty Usuario is returned, so that case never reaches
 * the caller.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.dataSnap.UsuarioSNAP;

import com.lanronia.javaandroid.DBXException;

public abstract class UsuarioDataSnap {

    public static Usuario getUsuarioDS(Usuario u, boolean registro) throws DBXException {
        UsuarioSNAP snap = new UsuarioSNAP();
        try {
            // u, its id and its device are all dereferenced here, so none of them may be null.
            return snap.buscaUsuarioSNAP(u.getUsuarioId().getContrato(), u.getUsuarioId().getCodigoColaborador(), u.getSenha(), registro, u.getDispositivo().toString());
        } catch (DBXException e) {
            LogSmart.getInstance().fatal(UsuarioDataSnap.class.getName(), e);
            return new Usuario();
        }
    }
}
