/*
 * Opens the number guessing game window once and plays it through its menu and buttons, checking
 * the status labels. The widgets are taken by fixed positions in the content pane and its panels,
 * so a change in layout order breaks the casts in start. All three tests share this one window and
 * whatever game it holds.
 */
package net.teltebex.kode.NumberGuessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class NumberGuessingGUITest {
	private static JFrame GameFrame;
	private static JLabel header, GameStats;
	private static JTextField UserGuess;
	private static JButton MakeGuess, EndGame;

	@BeforeClass
	public static void start() throws Exception {
		NumberGuessingGUI.main(new String[0]);
		EventQueue.invokeAndWait(() -> {});
		for(Frame f : Frame.getFrames())
			if("Jordan's Number Guessing Game".equals(f.getTitle()))
				GameFrame = (JFrame) f;
		Container cp = GameFrame.getContentPane();
		header = (JLabel) cp.getComponent(0);
		UserGuess = (JTextField) ((JPanel) cp.getComponent(1)).getComponent(1);
		MakeGuess = (JButton) ((JPanel) cp.getComponent(2)).getComponent(0);
		EndGame = (JButton) ((JPanel) cp.getComponent(2)).getComponent(1);
		GameStats = (JLabel) cp.getComponent(3);
	}

	private static JMenu gameMenu() {
		return GameFrame.getJMenuBar().getMenu(0);
	}

	@Test
	public void guessesUpToTheNumber() throws Exception {
		// Item 1 of the game menu is itself a menu; its item 0 has to start a game whose number is
		// at most 10, since the loop below guesses 1, 2, 3 and so on.
		EventQueue.invokeAndWait(((JMenu) gameMenu().getItem(1)).getItem(0)::doClick);
		int tries = 0;
		// While the guess button stays enabled the game is still on, so every guess before the
		// last one has to be answered with Higher.
		while(MakeGuess.isEnabled()) {
			tries++;
			UserGuess.setText("" + tries);
			EventQueue.invokeAndWait(MakeGuess::doClick);
			if(MakeGuess.isEnabled())
				assertEquals("Higher. Tries: " + tries, GameStats.getText());
		}
		assertTrue(tries <= 10);
		assertEquals("You got it in " + tries + (tries == 1 ? " try." : " tries.") + " Congratulations!", GameStats.getText());
		assertFalse(EndGame.isEnabled());
	}

	@Test
	public void endGameShowsTheNumber() throws Exception {
		EventQueue.invokeAndWait(gameMenu().getItem(0)::doClick);
		EventQueue.invokeAndWait(EndGame::doClick);
		assertTrue(GameStats.getText().matches("Ooops\\.\\.\\.Game Over! The number is \\d+"));
		assertFalse(MakeGuess.isEnabled());
	}

	@Test
	public void expertDifficultyStartsANewGame() throws Exception {
		// Ending the current game first lets the enabled check below show that choosing item 2
		// started a new game.
		EventQueue.invokeAndWait(EndGame::doClick);
		EventQueue.invokeAndWait(((JMenu) gameMenu().getItem(1)).getItem(2)::doClick);
		assertTrue(header.getText().contains("1-1000"));
		assertTrue(MakeGuess.isEnabled() && EndGame.isEnabled());
	}
}
