/*
 * Starts the regex window by running RegexInterpreterRunnable on the Swing event dispatch thread.
 */
package net.teltebex.kode.regex.interpreter;

import java.awt.EventQueue;

public class RegexInterpreterGUI {

	public static void main(String[] args) {
		EventQueue.invokeLater(new RegexInterpreterRunnable());
	}

}
