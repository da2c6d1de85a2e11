package net.teltebex.kode.regex.interpreter;

import java.util.Arrays;

public class RegexInterpreter {
  /**
   * Splits the input around matches of the regex.
   * @param regex The regex to interpret.
   * @param input The string to apply the <tt>regex</tt> on.
   * @return A <tt>String</tt> version of what an Array would be like.
   */
  public static String takeSome(String regex, String input) {
    // String.split drops trailing empty strings, so "a,b,," split on "," prints [a, b].
    return Arrays.toString(input.split(regex));
  }

  /**
   * Checks whether the regex matches the whole input.
   * @return True if the regex describes the string, false otherwise.
   * @param regex The regex to interpret.
   * @param input The string to apply the <tt>regex</tt> on.
   */
  public static boolean takeAll(String regex,String input) {
    // Unlike find, matches succeeds only if the pattern covers the entire input.
    return input.matches(regex);
  }
}
