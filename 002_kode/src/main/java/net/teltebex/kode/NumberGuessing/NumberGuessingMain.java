/*
 * Plays one round on the command line against a secret from 1 to 10, reading one guess per line
 * from standard input. The loop stops on a right guess, on "#", or at end of input, and the last
 * two print the secret.
 */
package net.teltebex.kode.NumberGuessing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the number guessing game on the command line.
 */
public class NumberGuessingMain {
	public static void main(String[] args) throws IOException {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			System.out.println("Welcome to the command-line interface of Jordan's Number Guessing Game!");
			System.out.println("Enter a hash ('#') to give up and end the program.");
			System.out.println("The range of values to be guessed is from [1, 10].\n");
			
			NumberGuessingGame game = new NumberGuessingGame(10);
			System.out.print("Enter your guess: ");
			// readLine returns null at end of input, which ends the loop just as "#" does.
			for(String input = in.readLine(); input != null && !(input.equals("#")); input = in.readLine()) {
				int guess;
				try {
					guess = Integer.parseInt(input);
				}
				catch(NumberFormatException NFE) {
					System.out.println("Please input integers only.\n");
					System.out.print("Enter your guess: ");
					// Non-integer lines reprompt without ending the round.
					continue;
				}
				if(game.doGuess(guess)) {
					System.out.println("You guessed right!");
					// Returning here skips the give-up message printed after the loop.
					return;
				}
				System.out.println("Oh no...try again.\n");
				System.out.print("Enter your guess: ");
			}
			System.out.println("Giving up? The number is " + game.getNumber());
		}
		catch(Exception E) {
		}
	}
}
