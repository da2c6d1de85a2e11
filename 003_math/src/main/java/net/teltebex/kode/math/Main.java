/*
 * Reads polynomials typed on standard input and prints either their sum or a partial derivative,
 * depending on the first command-line argument. Each mode prompts for two lines per round and
 * repeats until input ends or either line is "#". Each line is parsed by the Polynomial
 * constructor, which ends the whole process on a malformed line rather than throwing.
 */
package net.teltebex.kode.math;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Here we test the functions of Polynomial and friends */
public class Main {
	private static void ioAdd(){
		try {
			BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
			String inputPrompt1="Enter poly1: ";
			String inputPrompt2="Enter poly2: ";
			System.out.print(inputPrompt1);
			String inputPoly1=in.readLine();
			System.out.print(inputPrompt2);
			String inputPoly2=in.readLine();
			// The second line is read even when the first is "#", so both prompts appear before
			// the loop stops.
			while(inputPoly1!=null&&inputPoly2!=null&&! (inputPoly1.equals("#")||inputPoly2.equals("#"))){
				Polynomial testAdd=new Polynomial(inputPoly1);
				// add changes testAdd in place and leaves the second polynomial untouched.
				testAdd.add(new Polynomial(inputPoly2));
				System.out.println(testAdd.toString());
				System.out.print(inputPrompt1);
				inputPoly1=in.readLine();
				System.out.print(inputPrompt2);
				inputPoly2=in.readLine();
			}
			// Closing the reader also closes System.in.
			in.close();
		}
		catch(IOException ioe){
			System.err.println("IOException!");
			ioe.printStackTrace();
		}
		return;
	}

	private static void ioDiff(){
		try {
			BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
			String inputPrompt="Enter polynomial: ";
			String inputVar="with respect to? ";
			System.out.print(inputPrompt);
			String input=in.readLine();
			System.out.print(inputVar);
			String inVar=in.readLine();
			int inDiff;
			while(input!=null&&inVar!=null&&! (input.equals("#")||inVar.equals("#"))){
				Polynomial testDiff=new Polynomial(input);
				if (inVar.equals("x"))
					inDiff=Polynomial.XVAR;
				else if (inVar.equals("y"))
					inDiff=Polynomial.YVAR;
				else if(inVar.equals("z"))
					inDiff=Polynomial.ZVAR;
				else
					inDiff=-1;
				// An unknown variable such as "w" prints a hint and skips that round instead of
				// ending the loop.
				if (inDiff==-1)
					System.err.println("Please input x, y or z only.");
				else {
					testDiff.differentiate(inDiff);
					System.out.println(testDiff.toString());
				}
				System.out.print(inputPrompt);
				input=in.readLine();
				System.out.print(inputVar);
				inVar=in.readLine();
			}
			in.close();
		}
		catch(IOException ioe){
			System.err.println("ioe at differentiation!");
			ioe.printStackTrace();
		}
		return;
	}

	public static void main(String[] args){
		// Any other argument, or none, runs differentiation.
		if (args.length>0&&args[0].equals("add"))
			ioAdd();
		else
			ioDiff();
	}
}
