/*
 * Checks that add, subtract and differentiate change the receiver in place and print its terms
 * from the highest power down, and that they leave the argument unchanged. The helpers parse the
 * strings, apply one operation and return the printed result.
 */
package net.teltebex.kode.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PolynomialTest {
	private static String sum(String a, String b) {
		Polynomial p = new Polynomial(a);
		p.add(new Polynomial(b));
		return p.toString();
	}

	private static String difference(String a, String b) {
		Polynomial p = new Polynomial(a);
		p.subtract(new Polynomial(b));
		return p.toString();
	}

	private static String derivative(String a, int withRespectTo) {
		Polynomial p = new Polynomial(a);
		p.differentiate(withRespectTo);
		return p.toString();
	}

	@Test
	public void addKeepsEveryTermInOrder() {
		assertEquals("4x^2+2x+2", sum("3x^2+2x+1", "x^2+1"));
		// Swapping the operands has to give the same text, so combining terms depends on their
		// powers and not on which polynomial has more terms.
		assertEquals("4x^2+2x+2", sum("x^2+1", "3x^2+2x+1"));
		assertEquals("3x^2+2x+11", sum("3x^2+4", "2x+7"));
		assertEquals("3x^2+2x+11", sum("2x+7", "3x^2+4"));
		assertEquals("x^3+x^2+x+1", sum("x^3+x", "x^2+1"));
		assertEquals("x^3+x^2+x+1", sum("x^2+1", "x^3+x"));
		assertEquals("-2x^2-2x", difference("x^2+1", "3x^2+2x+1"));
		assertEquals("2x^2+2x", difference("3x^2+2x+1", "x^2+1"));
	}

	@Test
	public void leavesTheArgumentAsItWas() {
		Polynomial p = new Polynomial("x");
		Polynomial q = new Polynomial("x^2+1");
		p.add(q);
		p.differentiate(Polynomial.XVAR);
		assertEquals("x^2+1", q.toString());
		p.subtract(q);
		assertEquals("x^2+1", q.toString());
		// Subtracting a polynomial from itself has to leave no terms, which prints as 0.
		q.subtract(q);
		assertEquals("0", q.toString());
	}

	@Test
	public void signedTermsWithoutNumberParse() {
		assertEquals("-3x^2", derivative("-x^3+5", Polynomial.XVAR));
		// With respect to y, x^2y becomes x^2 and xy^2 becomes 2xy.
		assertEquals("x^2+2xy", derivative("x^2y+xy^2", Polynomial.YVAR));
	}

	@Test
	public void printsZeroAndNoLeadingPlus() {
		assertEquals("0", derivative("3x^2+2x+1", Polynomial.YVAR));
		Polynomial zero = new Polynomial("5");
		zero.differentiate(Polynomial.XVAR);
		assertEquals("0", zero.clone().toString());
		assertEquals("3", derivative("x^2+3y", Polynomial.YVAR));
	}
}
