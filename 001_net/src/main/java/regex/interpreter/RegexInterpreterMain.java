/*
 * Runs a console loop that reads a regex and a string, then prints whether the regex matches the
 * whole string. For an invalid regex it prints an error and keeps going. The loop repeats without
 * end.
 */
package regex.interpreter;

import java.io.Console;
import java.util.regex.PatternSyntaxException;

import net.teltebex.kode.regex.interpreter.RegexInterpreter;

public class RegexInterpreterMain {
	public static void main (String[] args) {
			Console seeRegex=System.console();
			String regexprompt="regex> ";
			String stringprompt="string> ";
			String regex=seeRegex.readLine(regexprompt);
			String input=seeRegex.readLine(stringprompt);
			while(true) {
				try {
					System.out.println(RegexInterpreter.takeAll(regex,input));
				}
				catch(PatternSyntaxException pse) {
					System.out.println("ERROR: Bad Regex");
				}
				regex=seeRegex.readLine(regexprompt);
				input=seeRegex.readLine(stringprompt);
			}
	}
}
