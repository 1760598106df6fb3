/*
 * Abstract base for the DataSnap importers: its constructor runs before each subclass constructor,
 * takes the connection from ServicoDataSnap and wraps it in the server-method proxy.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;

import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.DSRESTConnection;

public abstract class SNAP<T> implements ISNAP<T> {

	protected DSRESTConnection connection;
	protected DSProxy.TServerMethods1 dsProxy;

	public SNAP() {
		connection = ServicoDataSnap.getConnection();
		dsProxy = new DSProxy.TServerMethods1(connection);
	}

}
