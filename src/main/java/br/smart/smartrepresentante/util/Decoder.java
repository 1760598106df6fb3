package br.smart.smartrepresentante.util;

/**
 * STAND-IN for the licence decoder, which is not part of this source. It decodes nothing and
 * refuses every licence text, so the licence period check never passes.
 */
public abstract class Decoder {

	public static String DecodePWDEx(String texto) {
		throw new SecurityException("Decodificador de licença indisponível: licença recusada.");
	}
}
