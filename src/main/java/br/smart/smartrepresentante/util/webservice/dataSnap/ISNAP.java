/*
 * Declares the three inserirAtualizar overloads every SNAP sync class must provide: by
 * representative code, with a last-update marker added, and with a device added. Each can fail
 * with DBXException.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import com.lanronia.javaandroid.DBXException;

public interface ISNAP <T>
{
    void inserirAtualizar(int codigoRepresentante) throws DBXException;
    void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException;
    void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException;
}
