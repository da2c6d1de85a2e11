package net.teltebex.kode.NumberGuessing;

import java.util.Random;

/**
 * Holds the secret number of a guessing round, drawn from 1 up to the
 * seed inclusive, and checks guesses against it.
 */
public class NumberGuessingGame {
	private int seed;
	private int number;
	private Random generator;
	
	public NumberGuessingGame(int seed) {
		this.seed = seed;
		generator = new Random();
		// nextInt(seed) returns 0 to seed-1, so +1 gives 1 to seed; seed 10 yields 1–10. A seed of
		// zero or less makes nextInt throw.
		number = generator.nextInt(this.seed) + 1;
	}
	
	public boolean doGuess(int guess) {
		if(guess == number)
			return true;
		return false;
	}

	public int getNumber() {
		return number;
	}

	public void setNewNumber(int seed) {
		this.seed = seed;
		number = generator.nextInt(this.seed) + 1;
	}
	
	/**
	 * This keeps the last bound set.
	 */
	public void setNewNumber() {
		number = generator.nextInt(this.seed) + 1;
	}
	
	public int getUpperBound() {
		return seed;
	}
}
