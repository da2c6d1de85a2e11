/*
 * Clears the given text area when its action fires, but only if it was built with operation code
 * 1; any other code makes the listener do nothing.
 */
package regex.interpreter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

class InteractionsOpListener implements ActionListener {
	JTextArea TargetOutput;
	//Operation code; 1 clears the output area.
	int action;

	public InteractionsOpListener(JTextArea outputArea,int operation) {
		this.TargetOutput=outputArea;
		this.action=operation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		switch(action) {
			case 1:TargetOutput.setText("");
		}
	}
}
