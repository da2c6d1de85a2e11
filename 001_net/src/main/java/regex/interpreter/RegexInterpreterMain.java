package regex.interpreter;

import java.io.Console;

import net.teltebex.kode.regex.interpreter.RegexInterpreter;

public class RegexInterpreterMain {
	public static void main (String[] args) {
			new RegexInterpreter();
			Console seeRegex=System.console();
			String regexprompt="regex> ";
			String stringprompt="string> ";
			String regex=seeRegex.readLine(regexprompt);
			String input=seeRegex.readLine(stringprompt);
			while(true) {
				System.out.println(RegexInterpreter.takeAll(regex,input));
				regex=seeRegex.readLine(regexprompt);
				input=seeRegex.readLine(stringprompt);
			}
	}
}
