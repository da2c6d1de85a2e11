/*
 * Starts the regex GUI once and drives it the way a user would: components are found by walking
 * the window's container tree, buttons are picked by their label and clicked on the event thread,
 * and the log text area is read to check results. Both tests share the one window and its log, so
 * each test checks only the end of the log.
 */
package net.teltebex.kode.regex.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class RegexInterpreterGUITest {
	private static JFrame MainWindow;
	private static JTextArea Log;

	/**
	 * Walks the tree depth first, so matches come in the order the containers list their children,
	 * and a matching parent comes before its own matching descendants.
	 */
	private static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for(Component child : c.getComponents()) {
			if(type.isInstance(child))
				found.add(type.cast(child));
			if(child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	private static AbstractButton button(String text) {
		for(AbstractButton b : find(MainWindow, AbstractButton.class))
			if(b.getText().equals(text))
				return b;
		return null;
	}

	private static void click(String text) throws Exception {
		// The button is looked up when this line runs, so a label with no button throws
		// NullPointerException before anything is queued; invokeAndWait runs the click on the
		// event thread and returns after its listeners finish.
		EventQueue.invokeAndWait(button(text)::doClick);
	}

	private static void interpret(String output, String regex, String input) throws Exception {
		click(output);
		// The first text field found takes the regex and the second takes the input, so this
		// depends on the order of the fields in the tree.
		List<JTextField> fields = find(MainWindow, JTextField.class);
		fields.get(0).setText(regex);
		fields.get(1).setText(input);
		click("OK");
	}

	@BeforeClass
	public static void start() throws Exception {
		RegexInterpreterGUI.main(new String[0]);
		// Queuing an empty task and waiting on it lets anything main posted to the event queue run
		// before the frames are searched.
		EventQueue.invokeAndWait(() -> {});
		for(Frame f : Frame.getFrames())
			if("Regex Evaluator".equals(f.getTitle()))
				MainWindow = (JFrame) f;
		Log = find(MainWindow, JTextArea.class).get(0);
	}

	@Test
	public void interpretsLogsAndClears() throws Exception {
		interpret("Boolean Output", "a+b*", "aaabb");
		assertTrue(Log.getText().endsWith("regex> a+b*\nstring> aaabb\ntrue\n"));
		interpret("Array Output", ",", "one,two,three");
		assertTrue(Log.getText().endsWith("[one, two, three]\n"));
		interpret("Array Output", "(ab", "ab");
		assertTrue(Log.getText().endsWith("ERROR: Bad Regex\n"));
		click("Clear Log");
		assertEquals("", Log.getText());
	}

	@Test
	public void exportsLogToChosenFile() throws Exception {
		interpret("Boolean Output", "a", "b");
		File dir = Files.createTempDirectory("regex").toFile();
		// Uses invokeLater rather than invokeAndWait because the click opens a file dialog, and
		// the loop below polls every 50 ms for a showing window that holds a JFileChooser.
		EventQueue.invokeLater(button("Export Log")::doClick);
		JFileChooser chooser = null;
		while(chooser == null) {
			Thread.sleep(50);
			for(Window w : Window.getWindows())
				if(w.isShowing() && w != MainWindow && !find(w, JFileChooser.class).isEmpty())
					chooser = find(w, JFileChooser.class).get(0);
		}
		JFileChooser dialog = chooser;
		EventQueue.invokeAndWait(() -> {
			dialog.setSelectedFile(new File(dir, "log"));
			dialog.approveSelection();
		});
		// Waiting on one more empty task lets the events queued by the approval run before the
		// file is read; the file chosen was named log, but the test reads log.txt.
		EventQueue.invokeAndWait(() -> {});
		assertEquals(Log.getText(), new String(Files.readAllBytes(new File(dir, "log.txt").toPath())));
	}
}
