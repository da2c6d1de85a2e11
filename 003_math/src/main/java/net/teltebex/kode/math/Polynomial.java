package net.teltebex.kode.math;

import java.util.Collections;
import java.util.LinkedList;

/**
 * Represents a polynomial prepared particularly for differentiation.
 */

public class Polynomial implements Cloneable{

	/**
	 * The variable names, in the order of their slots in a term's exponent array.
	 */
	private final String EXPONENT_ORDER="xyz";
	private final String POLYNOMIAL_REGEX="(\\s*(-)?\\d*(x(\\^\\d)?)?(y(\\^\\d)?)?(z(\\^\\d)?)?)(\\s*[+-]{1}\\d*(x(\\^\\d)?)?(y(\\^\\d)?)?(z(\\^\\d)?)?)*";
	/**
	 * The lookahead splits before each sign and keeps it on the term: "3x^2-4y" becomes "3x^2" and
	 * "-4y".
	 */
	private final String TERM_SPLIT_REGEX="(?=[+-])";
	/**
	 * Splits before each variable, so "3x^2y" becomes "3", "x^2", "y", and "-x" becomes "-" and
	 * "x".
	 */
	private final String COEFF_SPLIT_REGEX="(?=([+-]?[xyz]))";
	private final String EXP_SPLIT_REGEX="[xyz]\\^?";
	private final String GETVAR_REGEX="\\^?\\d+";
	private final String LONE_VAR_EXP_REGEX="[+-]?[xyz](\\^\\d+)?";
	private final String LONE_VAR_REGEX="[xyz]";
	private final int ERROR_EXIT=-1;
	public static final int XVAR=0;
	public static final int YVAR=1;
	public static final int ZVAR=2;
	private class PolyTerm implements Comparable<PolyTerm>{
		/**
		 * Each position in this array is a power. index 0 is the power of x, index 1 is the power of y,
		 * index 2 is the power of z. So, for example, the exponent of this term, x^2y^3, would have to
		 * be stored as {2,3,0}.
		 */
		int [] exp;
		int NumericCoefficient;
		private final String CONSTRUCTOR_ERROR="Invalid number of variables.";

		public PolyTerm(int coef, int[] power){
			exp=new int[3];
			NumericCoefficient=coef;
			// Arrays shorter than three end the whole program; otherwise the caller's array itself
			// becomes exp, so each term needs a fresh array.
			if (power.length < exp.length){
				System.err.println(CONSTRUCTOR_ERROR);
				System.exit(ERROR_EXIT);
			}
			else
				exp=power;
		}

		/** Get the numbers that represent the exponents. Done so as to facilitate comparisons. */
		public int getExponents(){
			// Packs the exponents as decimal digits, so x^2y^3 gives 230 and z gives 1. Codes stay
			// distinct only while every exponent is a single digit, which POLYNOMIAL_REGEX
			// requires through \^\d.
			return ((100*exp[0])+(10*exp[1])+(exp[2]));
		}

		public void add(int addend){
			NumericCoefficient += addend;
			return;
		}

		public PolyTerm differentiate(int wrt){
			// The coefficient is scaled before the exponent drops: 3x^2 with respect to x gives
			// 6x. A term without that variable gets coefficient 0 and keeps exponent 0.
			NumericCoefficient*=exp[wrt];
			exp[wrt]=exp[wrt]==0?0:exp[wrt]-1;
			return this;
		}

		public String toString(){
			String returnable="";
			int len=exp.length;
			boolean hasVar=false;
			for (int loop=0;loop<len;loop++){
				if (exp[loop]!=0){
					if (exp[loop]==1){
						returnable+=EXPONENT_ORDER.charAt(loop);
						if (! hasVar)
							hasVar=true;
					}
					else{
						returnable+=EXPONENT_ORDER.charAt(loop)+"^"+exp[loop];
						if (! hasVar)
							hasVar=true;
					}
				}
			}

			// A coefficient of 1 is dropped before variables; a term with no variables prints just
			// its coefficient.
			if ((NumericCoefficient==1)&&hasVar)
				return returnable;
			else if ((NumericCoefficient==1)||(NumericCoefficient==0))
				return NumericCoefficient+"";
			else
				return NumericCoefficient+returnable;
		}

		/**
		 * A larger exponent code counts as smaller here, so Collections.sort yields descending
		 * order, which the merge in add depends on.
		 */
		public int compareTo(PolyTerm another){
			final int firstIsSmaller=1;
			final int areEqual=0;
			final int firstIsGreater=-1;

			int thisExponents=this.getExponents();
			int anotherExponents=another.getExponents();

			if (thisExponents<anotherExponents)
				return firstIsSmaller;
			else if (thisExponents==anotherExponents)
				return areEqual;
			else
				return firstIsGreater;
		}
	}

	private final String CONSTRUCTOR_ERROR="Wrong polynomial input form: ";
	private LinkedList<PolyTerm> PolynomialTerms;

	public Polynomial(String Polynomial) {
		// Proceed only if the entered polynomial is of the proper form.
		if (Polynomial.matches(POLYNOMIAL_REGEX)) {
			PolynomialTerms = new LinkedList<PolyTerm>();

			// terms contains each of the polynomial terms (e.g. "3x^2","-4y")
			String[] terms = (Polynomial.split(TERM_SPLIT_REGEX));

			// For each polynomial term in terms
			for (String term : terms) {
				// termParts contains the coefficient and each variable part (e.g. "3","x^2")
				String[] termParts = (term.split(COEFF_SPLIT_REGEX));

				// Declares variables to be used in each polynomial term
				int instanceCoeff;
				int seed;
				
				/*
				 * If it matches [+-]?[xyz](^[0-9]+)?; the term starts with an optional sign followed by a variable.
				 * Assumes that it is immediately followed by an exponent, if ever.
				 * Assigns coefficient conventionally (+ if not "-"), and sets first index for looping (seed) to 0.
				 */
				if (termParts[0].matches(LONE_VAR_EXP_REGEX)) {
					if (termParts[0].charAt(0) == '-')
						instanceCoeff = -1;
					else
						instanceCoeff = 1;

					seed = 0;
				}

				/*
				 * If split left an empty leading part or a lone sign, the coefficient is taken as 1 or -1.
				 */
				else if (termParts[0].matches("[+-]?")) {
					instanceCoeff = termParts[0].equals("-") ? -1 : 1;
					seed = 0;
				}

				// Proceed conventionally if there's a sign.
				else if (termParts[0].charAt(0) == '+') {
					instanceCoeff = Integer.parseInt(termParts[0].substring(1, termParts[0].length()));
					seed = 1;
				}

				// Proceed normally if there're no signs. Meaning, you are to
				// proceed assuming that it only starts with a number.
				else {
					instanceCoeff = Integer.parseInt(termParts[0].split(EXP_SPLIT_REGEX)[0]);
					seed = 1;
				}

				int monomialNumber = termParts.length;
				int[] constructInstanceArray = new int[3];

				// constructInstanceArray is used to construct the monomial
				// Set the powers for each variable
				// Index 0 = power (^) of x
				// Index 1 = power (^) of y
				// Index 2 = power (^) of z
				for (; seed < monomialNumber; seed++) {
					if (termParts[seed].matches(LONE_VAR_REGEX)) {
						constructInstanceArray[EXPONENT_ORDER.
						                       indexOf(termParts[seed].charAt(0))] = 1;
					}
					else if (termParts[seed].equals("")||termParts[seed].matches("[+-]")){
						//Catches the empty string and just the plus or minus sign passed by split so it's skipped.
					}
					else {
						// For "x^2", the part before the digits names the slot and the part after
						// "x^" is the exponent, so slot 0 gets 2.
						constructInstanceArray[EXPONENT_ORDER
						                       .indexOf(termParts[seed]
						                    		   .split(GETVAR_REGEX)[0].charAt(0))] =
						                    		   Integer.parseInt(termParts[seed]
						                    		                                  .split(EXP_SPLIT_REGEX)[1].trim());
								// The exponent part may carry surrounding spaces, hence we trim it.
							}
				}
				PolynomialTerms.add(new PolyTerm(instanceCoeff, constructInstanceArray));
			}
			Collections.sort(PolynomialTerms);
		}
		else {
			// Input outside the pattern ends the whole program rather than throwing, so callers
			// cannot recover.
			System.err.println(CONSTRUCTOR_ERROR + Polynomial);
			System.exit(ERROR_EXIT);
		}
	}

	/**
	 * NOTE: Assumes the two polynomials are in descending order.
	 */
	public void add(Polynomial addPoly) {
		int indexPointer1 = 0;
		int indexPointer2 = 0;

		while (indexPointer1 < this.PolynomialTerms.size() && indexPointer2 < addPoly.PolynomialTerms.size()) {
			PolyTerm localPTerm = this.PolynomialTerms.get(indexPointer1);
			PolyTerm parsePTerm = addPoly.PolynomialTerms.get(indexPointer2);

			int localTermDegree = localPTerm.getExponents();
			int parseTermDegree = parsePTerm.getExponents();

			// Matching terms merge in place; a sum of zero stays in the list and is only hidden by
			// toString.
			if (localTermDegree == parseTermDegree) {
				localPTerm.add(parsePTerm.NumericCoefficient);
				this.PolynomialTerms.set(indexPointer1, localPTerm);

				indexPointer2++;
				indexPointer1++;
				continue;
			}

			// A larger local term stays where it is; addPoly's terms go into this polynomial only.
			if (localTermDegree > parseTermDegree) {
				indexPointer1++;
				continue;
			}

			/*
			 * The terms of the polynomial whose current term has the larger degree (secondPoly)
			 * are inserted into the other one (firstPoly) ahead of its smaller-degree terms.
			 */
			boolean firstIsLarger = localTermDegree > parseTermDegree;
			// Reaching here means the local term is the smaller one, so firstIsLarger is false,
			// firstPoly is this and secondPoly is addPoly.
			int firstMarkPoint = firstIsLarger ? indexPointer2 : indexPointer1;
			int secondMarkPoint = firstIsLarger ? indexPointer1 : indexPointer2;
			int insertPoint = firstMarkPoint;
			int currentDegree = firstIsLarger ? localTermDegree : parseTermDegree;
			int firstToWalk = firstIsLarger ?
					addPoly.PolynomialTerms.size() : this.PolynomialTerms.size();
			int secondToWalk = firstIsLarger ?
					this.PolynomialTerms.size() : addPoly.PolynomialTerms.size();

			Polynomial firstPoly = (firstIsLarger) ? addPoly : this;
			Polynomial secondPoly = (firstIsLarger) ? this : addPoly;
			PolyTerm firstPTerm = firstPoly.PolynomialTerms.get(firstMarkPoint);
			int firstPTermDegree = firstPTerm.getExponents();

			while (currentDegree > firstPTermDegree
					&& firstMarkPoint < firstToWalk
					&& secondMarkPoint < secondToWalk) {
				firstPTerm = firstPoly.PolynomialTerms.get(firstMarkPoint);
				firstPTermDegree = firstPTerm.getExponents();
				PolyTerm secondPTerm = secondPoly.PolynomialTerms.get(secondMarkPoint);
				currentDegree = secondPTerm.getExponents();

				if (currentDegree > firstPTermDegree) {
					// addPoly's term is copied with its own exponent array and inserted before the
					// smaller local term, so descending order holds and addPoly is left unchanged.
					firstPoly.PolynomialTerms.add(insertPoint,new PolyTerm(secondPTerm.NumericCoefficient,secondPTerm.exp.clone()));
					// Lets signal that a term has been added.
					secondMarkPoint++;
					insertPoint++;
				}
				else
					firstMarkPoint++;
			}
			if (firstMarkPoint < firstToWalk
					&& secondMarkPoint < secondToWalk
					&& firstPoly.PolynomialTerms.get(firstMarkPoint).getExponents()
					== secondPoly.PolynomialTerms.get(secondMarkPoint).getExponents()) {
				firstPoly.PolynomialTerms.get(firstMarkPoint)
				.add(secondPoly.PolynomialTerms.get(secondMarkPoint).NumericCoefficient);
				firstMarkPoint++;
				secondMarkPoint++;
			}
			if (firstIsLarger) {
				indexPointer1 = secondMarkPoint;
				indexPointer2 = firstMarkPoint;
			}
			else {
				indexPointer1 = firstMarkPoint;
				indexPointer2 = secondMarkPoint;
			}
		}

		// Once this runs out, the rest of addPoly is appended as copies, so no term or array is
		// shared with addPoly.
		while (indexPointer2 < addPoly.PolynomialTerms.size()) {
			PolyTerm parsePTerm = addPoly.PolynomialTerms.get(indexPointer2++);
			this.PolynomialTerms.add(new PolyTerm(parsePTerm.NumericCoefficient,parsePTerm.exp.clone()));
		}
		/*
		 * If Polynomial.this.PolynomialTerms=addPoly.PolynomialTerms;, addPoly can be manipulated through
		 * Polynomial.this even though they should be unaffected.
		 */
	}

	private void negate() {
		int counter = 0;
		int sizeNow = this.PolynomialTerms.size();
		for(; counter < sizeNow; counter++)
			this.PolynomialTerms.get(counter).NumericCoefficient *= -1; 
	}

	/** Modifies callee. */
	public void subtract(Polynomial subtrahend) {
		Polynomial negated = subtrahend.clone();
		negated.negate();
		this.add(negated);
	}

	public void differentiate(int withRespectTo) {
		int sizeOfPolyTrms = this.PolynomialTerms.size();
		for (int i = 0; i < sizeOfPolyTrms; i++) {
			PolyTerm currentPolyTrm = this.PolynomialTerms.get(i);
			currentPolyTrm.differentiate(withRespectTo);
		}
	}

	public Polynomial clone(){
		// Copies by printing and reparsing, so the clone shares no terms or arrays with this.
		return new Polynomial(this.toString());
	}

	public String toString(){
		String returnable="";
		int polyTrmSize=this.PolynomialTerms.size();
		for (int i=0;i<polyTrmSize;i++){
			PolyTerm currentPTerm=this.PolynomialTerms.get(i);
			// Zero terms are skipped and "+" goes only between terms, since a negative coefficient
			// already prints its "-"; an empty result reads "0".
			if (currentPTerm.NumericCoefficient!=0)
				returnable+=((!returnable.equals(""))&&(currentPTerm.NumericCoefficient>0))?"+"+currentPTerm.toString():currentPTerm.toString();
		}
		return returnable.equals("")?"0":returnable;
	}
}
