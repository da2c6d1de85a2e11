/*
 * Feeds typed lines to the console guessing game and matches what it printed. The patterns expect
 * a number from 1 to 10, so guessing 1 through 10 in turn has to hit it. Running out of input ends
 * the game the same way as a give up.
 */
package net.teltebex.kode.NumberGuessing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.teltebex.kode.utils.ConsoleRun;

public class NumberGuessingMainTest {
	private static String play(String input) throws Exception {
		return ConsoleRun.run(input, () -> NumberGuessingMain.main(new String[0]));
	}

	@Test
	public void hashGivesUp() throws Exception {
		assertTrue(play("#\n").matches("(?s).*Giving up\\? The number is ([1-9]|10)\\s*"));
	}

	@Test
	public void rightGuessEndsWithoutGivingUp() throws Exception {
		String seen = play("1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n");
		assertTrue(seen.contains("You guessed right!"));
		assertFalse(seen.contains("Giving up?"));
	}

	@Test
	public void nonNumberAsksAgainAndEndOfInputGivesUp() throws Exception {
		assertTrue(play("abc\n").matches("(?s).*Please input integers only\\..*Giving up\\? The number is ([1-9]|10)\\s*"));
	}
}
