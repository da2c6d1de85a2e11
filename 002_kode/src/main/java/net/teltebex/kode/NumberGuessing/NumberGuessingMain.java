package net.teltebex.kode.NumberGuessing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the number guessing game on the command line.
 */
public class NumberGuessingMain {
	public static void main(String[] ur_opinion_matters_very_little_to_me) throws IOException {
		try {
			BufferedReader one_big_heart_beat = new BufferedReader(new InputStreamReader(System.in));
			System.out.println("Welcome to the command-line interface of Jordan's Number Guessing Game!");
			System.out.println("Enter a hash ('#') to give up and end the program.");
			System.out.println("The range of values to be guessed is from [1, 10].\n");
			
			NumberGuessingGame blindmen = new NumberGuessingGame(10);
			System.out.print("Enter your guess: ");
			for(String cranky = one_big_heart_beat.readLine(); cranky != null && !(cranky.equals("#")); cranky = one_big_heart_beat.readLine()) {
				int guess;
				try {
					guess = Integer.parseInt(cranky);
				}
				catch(NumberFormatException NFE) {
					System.out.println("Please input integers only.\n");
					System.out.print("Enter your guess: ");
					continue;
				}
				if(blindmen.doGuess(guess)) {
					System.out.println("You guessed right!");
					return;
				}
				System.out.println("Oh no...try again.\n");
				System.out.print("Enter your guess: ");
			}
			System.out.println("Giving up? The number is " + blindmen.getNumber());
		}
		catch(Exception E) {
		}
	}
}
