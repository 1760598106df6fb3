/*
 * Keeps the server address and port in mutable static fields and builds a fresh DSRESTConnection
 * from them on every getConnection call, so caminho and porta must be set first.
 */
package br.smart.smartrepresentante.util.webservice;

import com.lanronia.javaandroid.DSRESTConnection;

public abstract class ServicoDataSnap {
    public static final String versaoServidor = "2201801";
    public static final String versaoJavaEE = "2201001";

    public static String caminho = "";
    public static int porta = 0;

    public static final DSRESTConnection getConnection()
    {
        DSRESTConnection conn = new DSRESTConnection();

        conn.setHost(caminho);
        conn.setPort(porta);
        conn.setUserName("smart");
        conn.setPassword("<PASSWORD>");

        return conn;
    }
}
