package net.teltebex.kode.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/** Runs a console program of the tests on the given input and gives back what it printed. */
public class ConsoleRun {
	public interface Program {
		void run() throws Exception;
	}

	/**
	 * Replaces the global System.in and System.out, so runs must not overlap; finally restores
	 * them even when the program throws.
	 */
	public static String run(String input, Program program) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes()));
			// Autoflush keeps printed output from staying buffered in the stream.
			System.setOut(new PrintStream(seen, true));
			program.run();
		}
		finally {
			System.setIn(in);
			System.setOut(out);
		}
		return seen.toString();
	}
}
