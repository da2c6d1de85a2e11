/*
 * Runs the polynomial console program on scripted input and compares the exact prompts and results
 * it prints. With no arguments it differentiates, and with add it sums two polynomials.
 */
package net.teltebex.kode.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.teltebex.kode.utils.ConsoleRun;

public class MainTest {
	@Test
	public void differentiates() throws Exception {
		assertEquals("Enter polynomial: with respect to? 2x-1\nEnter polynomial: with respect to? ",
			ConsoleRun.run("x^2-x\nx\n#\n#\n", () -> Main.main(new String[0])));
	}

	@Test
	public void asksAgainOnUnknownVariableAndStopsAtEndOfInput() throws Exception {
		// The unknown variable w gets no output and both prompts come again; when input runs out,
		// the program stops without printing more.
		assertEquals("Enter polynomial: with respect to? Enter polynomial: with respect to? 2x\nEnter polynomial: with respect to? ",
			ConsoleRun.run("x^2\nw\nx^2\nx\n", () -> Main.main(new String[0])));
		assertEquals("Enter poly1: Enter poly2: ", ConsoleRun.run("x\n", () -> Main.main(new String[] {"add"})));
	}

	@Test
	public void adds() throws Exception {
		assertEquals("Enter poly1: Enter poly2: 3x^2+2x+11\nEnter poly1: Enter poly2: ",
			ConsoleRun.run("3x^2+4\n2x+7\n#\n#\n", () -> Main.main(new String[] {"add"})));
	}
}
