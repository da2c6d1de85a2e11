/*
 * Builds a Swing window where the user types a regex and a string, presses OK, and sees each
 * attempt appended to a read-only log. run() creates the widgets, stores the text fields and radio
 * buttons in fields, and wires three inner listeners that read those fields at click time, so
 * run() must finish before any button is used. The OK listener echoes both inputs, then hands them
 * to RegexInterpreter for a split or a whole-string match, depending on the output option. The
 * other two listeners empty the log or write it to a text file.
 */
package net.teltebex.kode.regex.interpreter;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.regex.PatternSyntaxException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import net.teltebex.kode.utils.MyFrame;

public class RegexInterpreterRunnable implements Runnable {
	/**
	 * Assigned in run() and read by the inner listeners on every click.
	 */
	private JRadioButton ArrayOutput, BooleanOutput, SnapBackRegex,
		SnapBackString, NoSnapBack;
	private JTextField RegexField, SearchStringField;
	/**
	 * Kept as a field so every export reuses the same chooser instance and whatever directory it
	 * last showed.
	 */
	private JFileChooser SaveDialog = new JFileChooser();

	/**
	 * Width in columns, not pixels, passed to each JTextField.
	 */
	private final int INPUT_FIELD_WIDTH = 25;
	/**
	 * Appended to export names that lack it: "log" becomes "log.txt", while "log.txt" stays as is.
	 */
	private final String EXPORT_EXTENSION = ".txt";

	private class InterpretListener implements ActionListener {
		JTextArea TargetOutput;

		public InterpretListener(JTextArea outputArea) {
			this.TargetOutput = outputArea;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				String ReadRegex=RegexField.getText();
				String ReadInput=SearchStringField.getText();

				// Both inputs are echoed before evaluation, so the log shows what was tried even
				// when the regex fails to compile.
				TargetOutput.append("regex> "+ReadRegex+"\n");
				TargetOutput.append("string> "+ReadInput+"\n");

				// The two output buttons share a ButtonGroup, so only one branch runs. Array
				// output shows the split pieces, e.g. regex "," on "a,b" gives "[a, b]". Boolean
				// output needs the whole string to match, e.g. "a+" on "aab" gives false.
				if(ArrayOutput.isSelected()) {
					TargetOutput.append(RegexInterpreter.takeSome(ReadRegex,ReadInput)+"\n");
				}
				else if(BooleanOutput.isSelected()) {
					TargetOutput.append(RegexInterpreter.takeAll(ReadRegex,ReadInput)+"\n");
				}
			}
			catch(PatternSyntaxException pse) {
				// split and matches throw this when the regex does not compile, e.g. "(".
				TargetOutput.append("ERROR: Bad Regex\n");
			}
			finally {
				//Return focus to the field picked in the snap back options.
				if(SnapBackRegex.isSelected()){
					RegexField.selectAll();
					RegexField.requestFocusInWindow();
				}
				else if(SnapBackString.isSelected()){
					SearchStringField.selectAll();
					SearchStringField.requestFocusInWindow();
				}
			}
		}
	}
	private class ClearLogListener implements ActionListener{
		JTextArea TargetOutput;

		public ClearLogListener(JTextArea outputArea) {
			this.TargetOutput = outputArea;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			TargetOutput.setText("");
		}
	}

	private class ExportLogListener implements ActionListener {
		JTextArea TargetOutput;
		Component parent;

		public ExportLogListener(JTextArea outputArea, Component parent) {
			this.TargetOutput = outputArea;
			this.parent=parent;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				// Nothing is written unless the user approves; cancelling or closing the dialog
				// does nothing.
				if(SaveDialog.showSaveDialog(parent)==JFileChooser.APPROVE_OPTION) {
					String SaveFileName=SaveDialog.getSelectedFile().getAbsolutePath();
					System.out.println(SaveFileName);
					System.out.println(SaveFileName.endsWith(EXPORT_EXTENSION));
					// endsWith is case-sensitive, so "log.TXT" becomes "log.TXT.txt".
					if(!SaveFileName.endsWith(EXPORT_EXTENSION))
						SaveFileName+=EXPORT_EXTENSION;
					// FileWriter replaces any existing file at this path.
					PrintWriter SaveFile=new PrintWriter(new BufferedWriter(new FileWriter(SaveFileName)));
					// Writes the log's whole text; close() flushes the buffered output to disk.
					TargetOutput.write(SaveFile);
					SaveFile.close();
				}
			}
			catch(IOException ioe) {
				// An I/O failure only prints this to standard output; the window shows nothing.
				System.out.println("ioe occurred!");
			}
		}
	}

	@Override
	public void run() {
		JFrame MainWindow=new MyFrame(500,500);
		MainWindow.setTitle("Regex Evaluator");

		JLabel RegexLabel=new JLabel("regex: "),
			SearchStringLabel=new JLabel("string: ");
		RegexField=new JTextField(INPUT_FIELD_WIDTH);
		RegexLabel.setLabelFor(RegexField);
		SearchStringField=new JTextField(INPUT_FIELD_WIDTH);
		SearchStringLabel.setLabelFor(SearchStringField);

		ArrayOutput=new JRadioButton("Array Output",false);
		// Boolean output is preselected, so a fresh window does whole-string match checks.
		BooleanOutput=new JRadioButton("Boolean Output",true);
		ButtonGroup InterpretType=new ButtonGroup();
		InterpretType.add(ArrayOutput);
		InterpretType.add(BooleanOutput);

		SnapBackRegex=new JRadioButton("Regex Field",false);
		SnapBackString=new JRadioButton("String Field",false);
		NoSnapBack=new JRadioButton("No Snap Back",true);
		ButtonGroup SnapBack=new ButtonGroup();
		SnapBack.add(NoSnapBack);
		SnapBack.add(SnapBackRegex);
		SnapBack.add(SnapBackString);

		// Rows by columns. Read-only, so the log changes only through the listeners.
		JTextArea InteractionsLog=new JTextArea(21,40);
		JScrollPane InteractionsScroll=new JScrollPane(InteractionsLog);
		InteractionsLog.setEditable(false);

		JButton OkButton=new JButton("OK");
		// Makes Enter in the window fire OK, as long as the focused component does not consume it.
		MainWindow.getRootPane().setDefaultButton(OkButton);
		OkButton.addActionListener(new InterpretListener(InteractionsLog));
		JButton ClearButton=new JButton("Clear Log");
		ClearButton.addActionListener(new ClearLogListener(InteractionsLog));
		JButton ExportButton=new JButton("Export Log");
		// A null argument points the chooser at the user's default directory.
		SaveDialog.setCurrentDirectory(null);
		ExportButton.addActionListener(new ExportLogListener(InteractionsLog,MainWindow));

		JPanel LogPanel=new JPanel();
		LogPanel.add(ClearButton);
		LogPanel.add(ExportButton);

		Container Window=MainWindow.getContentPane();
		// Stacks three rows vertically: inputs and options, then the log, then the clear and
		// export buttons.
		Window.setLayout(new BoxLayout(Window,BoxLayout.Y_AXIS));

		Container Console=new Container();
		// Puts the input panel and the options panel side by side.
		Console.setLayout(new BoxLayout(Console,BoxLayout.X_AXIS));

		JPanel RegexPanel=new JPanel();
		RegexPanel.add(RegexLabel);
		RegexPanel.add(RegexField);

		JPanel StringPanel=new JPanel();
		StringPanel.add(SearchStringLabel);
		StringPanel.add(SearchStringField);

		TitledBorder InteractionsBorder=new TitledBorder("Interactions");
		JPanel InteractionsOp=new JPanel();
		InteractionsOp.setLayout(new BoxLayout(InteractionsOp,BoxLayout.Y_AXIS));
		InteractionsOp.add(RegexPanel);
		InteractionsOp.add(StringPanel);
		InteractionsOp.add(OkButton);
		InteractionsOp.setBorder(InteractionsBorder);

		TitledBorder OutputTypeBorder=new TitledBorder("Output Options");
		JPanel OutputType=new JPanel();
		OutputType.setLayout(new BoxLayout(OutputType,BoxLayout.Y_AXIS));
		OutputType.add(ArrayOutput);
		OutputType.add(BooleanOutput);
		OutputType.setBorder(OutputTypeBorder);

		TitledBorder SnapBackOptionsBorder=new TitledBorder("Snap Back Options");
		JPanel SnapBackOptions=new JPanel();
		SnapBackOptions.setLayout(new BoxLayout(SnapBackOptions,BoxLayout.Y_AXIS));
		SnapBackOptions.add(NoSnapBack);
		SnapBackOptions.add(SnapBackRegex);
		SnapBackOptions.add(SnapBackString);
		SnapBackOptions.setBorder(SnapBackOptionsBorder);

		JPanel Options=new JPanel();
		Options.setLayout(new BoxLayout(Options,BoxLayout.Y_AXIS));
		Options.add(OutputType);
		Options.add(SnapBackOptions);

		Console.add(InteractionsOp);
		Console.add(Options);

		Window.add(Console);
		Window.add(InteractionsScroll);
		Window.add(LogPanel);
	}
}
