/*
 * Builds a Swing window for a number guessing game and wires its menus and buttons to one shared
 * NumberGuessingGame held in a static field. main builds every component on the event dispatch
 * thread and stores the text field, labels and buttons in static fields that the nested listeners
 * read and write. Each guess raises a shared try counter and updates a status label. Winning or
 * ending the game disables both buttons until a new game or a difficulty choice calls NewGame,
 * which draws a fresh number, clears the counter and text, and re-enables them.
 */
package net.teltebex.kode.NumberGuessing;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/*
 * Swing front end for the number guessing game.
 */
public class NumberGuessingGUI {
	private static JTextField UserGuess;
	private static JLabel GameStats, header;
	private static JCheckBoxMenuItem[] DifficultyLevels;
	private static JButton MakeGuess, EndGame;
	/**
	 * Number of guesses in the current round; reset to zero by NewGame and by a difficulty change,
	 * and compared with 1 to choose the singular or plural win text.
	 */
	private static int TriesCount = 0;
	private static final int DIFFICULTY_LEVELS = 3;
	/**
	 * Upper bounds for the three difficulty levels, in the same order as GAME_DIFFICULTY_ITEMS;
	 * the lower bound is always LOWER_BOUND, 1.
	 */
	private static final int[] SEEDS = {10, 100, 1000};
	private static final int NOVICE_SEED = SEEDS[0], LOWER_BOUND = 1,
	                         WIDTH = 400, HEIGHT = 300;
	/**
	 * Starts with the novice bound of 10, so the first secret is drawn from 1 to 10 and matches
	 * both the novice header and the novice check box that main preselects.
	 */
	private static final NumberGuessingGame GAME = new NumberGuessingGame(NOVICE_SEED);
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private static final String ABOUT_GAME = "This game was created in the summer of 2010. While everyone was gaga over the elections, I nursed my carpal tunnel coding.";
	private static final String ABOUT_GAME_TITLE = "About: The Game";
	private static final String ABOUT_ME = "Jordan Reyes is a Computer Science student studying at the University of the Philippines-Diliman." +
		LINE_SEPARATOR + "He is the author of several critically-acclaimed children's books on rigorous mathematical proofs," + LINE_SEPARATOR + "eroticism, engineering mechanics, "
		+ "and stark psycopathy. But, then again, those books are still to" + LINE_SEPARATOR + "be written.";
	private static final String ABOUT_ME_TITLE = "About: Jordan Reyes";
	private static final String[] ABOUT_MENU_ITEMS = {"The Game", "Me"};
	private static final String END_GAME = "End Game", ENTER_HERE = "Enter your guess here: ", FRAME_TITLE = "Jordan's Number Guessing Game";
	private static final String[] GAME_DIFFICULTY_ITEMS = {"Novice (1 - 10)", "Advanced (1 - 100)", "Expert (1 - 1000)"},
			GAME_MENU_ITEMS = {"New Game", "Difficulty", "Close"};
	private static final String GUESS = "Guess...", HIGHER = "Higher. Tries: ", LOSE = "Ooops...Game Over! The number is ",
			LOWER = "Lower. Tries: ";
	private static final String[] MENUS = {"Game", "About"};
	private static final String NFE_MESSAGE = "Please input integers only.", NFE_TITLE = "Non-integral input!";
	private static final String[] WIN = {"You got it in ", " try. Congratulations!", " tries. Congratulations!"};
	/**
	 * Pieces joined around the bounds to build each header; the last piece closes the HTML tag
	 * opened in WELCOME_NOTE, so the JLabel renders the text as HTML with paragraph breaks.
	 */
	private static final String[] INSTRUCTIONS = {"Please choose a number within the range ", "-", " inclusive</HTML>"};
	private static final String WELCOME_NOTE = "<HTML><P>Welcome to " + FRAME_TITLE + ".<P>";
	/**
	 * Example: with LOWER_BOUND 1 and NOVICE_SEED 10 the instruction reads "Please choose a number
	 * within the range 1-10 inclusive".
	 */
	private static final String NOVICE_HEADER = WELCOME_NOTE + INSTRUCTIONS[0] + LOWER_BOUND + INSTRUCTIONS[1] + NOVICE_SEED + INSTRUCTIONS[2];
	private static final String ADVANCED_HEADER = WELCOME_NOTE + INSTRUCTIONS[0] + LOWER_BOUND + INSTRUCTIONS[1] + SEEDS[1] + INSTRUCTIONS[2];
	private static final String EXPERT_HEADER = WELCOME_NOTE + INSTRUCTIONS[0] + LOWER_BOUND + INSTRUCTIONS[1] + SEEDS[2] + INSTRUCTIONS[2];
	
	private static class NumberGuessingJFrame extends JFrame {
		private NumberGuessingJFrame() {
			setVisible(true);
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			setTitle(FRAME_TITLE);
		}
	}
	
	/**
	 * Handles the Guess button, and also Enter in the field because main makes that button the
	 * frame's default; the frame is only used as the parent of the error dialog.
	 */
	private static class GuessActionListener implements ActionListener {
		private JFrame DialogBoxFor;
		private GuessActionListener(JFrame DialogBoxFor) {this.DialogBoxFor = DialogBoxFor;}
		public void actionPerformed(ActionEvent click_dump) throws NumberFormatException {
			try {
				TriesCount ++;
				int guess = Integer.parseInt(UserGuess.getText());
				int number = GAME.getNumber();
				// doGuess only reports equality, so the direction comes from comparing with the
				// number read just before. Example: with secret 7, a guess of 3 gives "Higher.
				// Tries: n" and a guess of 9 gives "Lower. Tries: n".
				if(GAME.doGuess(guess)) {
					if(TriesCount == 1) {
						GameStats.setText(WIN[0] + TriesCount + WIN[1]);
					}
					else {
						GameStats.setText(WIN[0] + TriesCount + WIN[2]);
					}
					// A solved round keeps its result on screen; only New Game or a difficulty
					// pick re-enables the buttons.
					DisableInteractions();
				}
				else if(guess < number) {
					GameStats.setText(HIGHER + TriesCount);
				}
				else {
					GameStats.setText(LOWER + TriesCount);
				}
				// Selecting the old text and refocusing the field lets the next typed guess
				// replace it directly.
				UserGuess.selectAll();
				UserGuess.requestFocusInWindow();
			}
			catch(NumberFormatException NFE) {
				// Non-integer input shows an error dialog and leaves the status label unchanged.
				JOptionPane.showMessageDialog(DialogBoxFor, NFE_MESSAGE, NFE_TITLE, JOptionPane.ERROR_MESSAGE);
			}
			catch(Exception E) {
			}
		}
	}
	
	private static class EndGameActionListener implements ActionListener {
		public void actionPerformed(ActionEvent click_dump) {
			// Reveals the secret and disables both buttons, ending the round without a win.
			GameStats.setText(LOSE + GAME.getNumber());
			DisableInteractions();
		}
	}

	private static class NewGameActionListener implements ActionListener {
		public void actionPerformed(ActionEvent click_dump) {
			NewGame();
		}
	}
	
	/**
	 * One instance per difficulty check box, built in main with the matching SEEDS entry.
	 */
	private static class DifficultyActionListener implements ActionListener {
		private int DifficultySeed, myIndex;
		private JFrame repaintFrame;

		public DifficultyActionListener(int seed, int index, JFrame unsuspectingRepaintingVictim) {
			DifficultySeed = seed;
			repaintFrame = unsuspectingRepaintingVictim;
			myIndex = index;
		}

		public void actionPerformed(ActionEvent click_dump) {
			// Stores the new bound in GAME first, so the draw inside NewGame below also uses it.
			GAME.setNewNumber(DifficultySeed);
			TriesCount = 0;
			GameStats.setText("");
			UserGuess.setText("");
			// The header is chosen by matching the bound against SEEDS; a bound that matches none
			// of the three leaves the header as it was.
			if(DifficultySeed == NOVICE_SEED) {
				header.setText(NOVICE_HEADER);
			}
			else if(DifficultySeed == SEEDS[1]) {
				header.setText(ADVANCED_HEADER);
			}
			else if(DifficultySeed == SEEDS[2]) {
				header.setText(EXPERT_HEADER);
			}
			NewGame();
			// Repaints the frame so the changed header text is redrawn at once.
			repaintFrame.repaint();
		}
	}

	private static class CloseActionListener implements ActionListener {
		private JFrame CloseMe;
		public CloseActionListener(JFrame CloseMe) {this.CloseMe = CloseMe;}
		/**
		 * Ends the whole JVM with status 0, the same effect as closing the window under
		 * EXIT_ON_CLOSE.
		 */
		public void actionPerformed(ActionEvent click_dump) {System.exit(0);}
	}

	/**
	 * Used by both About items; each instance shows its own fixed message and title in an
	 * information dialog parented to the frame.
	 */
	private static class AboutItemActionListener implements ActionListener {
		private String title, message;
		private JFrame parentFrame;
		public AboutItemActionListener(String message, String title, JFrame parentFrame) {
			this.message = message;
			this.parentFrame = parentFrame;
			this.title = title;
		}
			public void actionPerformed(ActionEvent click_dump) {
			JOptionPane.showMessageDialog(parentFrame, message, title, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private static void DisableInteractions() {
		MakeGuess.setEnabled(false);
		EndGame.setEnabled(false);
	}
	
	private static void EnableInteractions() {
		MakeGuess.setEnabled(true);
		EndGame.setEnabled(true);
	}
	
	/**
	 * Starts a round at the bound GAME already holds, so the chosen difficulty is kept; it also
	 * restores the buttons disabled by a win or by End Game.
	 */
	private static void NewGame() {
			GAME.setNewNumber();
			TriesCount = 0;
			GameStats.setText("");
			UserGuess.setText("");
			EnableInteractions();
	}
	
	public static void main(String[] args) {
		// Builds the interface on the event dispatch thread; the static component fields are only
		// assigned here, so the listeners rely on this having run before any event arrives.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JFrame GameFrame = new NumberGuessingJFrame();	
				GameFrame.setSize(WIDTH, HEIGHT);
				Container cp = GameFrame.getContentPane();

				//MenuBar, Menus, MenuItems and ActionListeners assignment and configuration.
				JMenuBar NumberGuessingMenuBar = new JMenuBar();
				
				JMenu GameMenu = new JMenu(MENUS[0]), AboutMenu = new JMenu(MENUS[1]);
				
				JMenuItem NewGameItem = new JMenuItem(GAME_MENU_ITEMS[0]);
				NewGameItem.addActionListener(new NewGameActionListener());
				
				JMenu DifficultyMenu = new JMenu(GAME_MENU_ITEMS[1]);
				// The ButtonGroup keeps only one difficulty checked; the first one, Novice, is
				// preselected to match GAME's starting bound.
				ButtonGroup	DifficultyGroup = new ButtonGroup();
				DifficultyLevels = new JCheckBoxMenuItem[DIFFICULTY_LEVELS];
				for(int i = 0; i < DIFFICULTY_LEVELS; i++) {
					DifficultyLevels[i] = new JCheckBoxMenuItem(GAME_DIFFICULTY_ITEMS[i]);
					// Index i ties each item to SEEDS[i]; for example, the Expert item gets bound
					// 1000.
					DifficultyLevels[i].addActionListener(new DifficultyActionListener(SEEDS[i], i, GameFrame));
					DifficultyGroup.add(DifficultyLevels[i]);
					DifficultyMenu.add(DifficultyLevels[i]);
					if(i == 0) {
						DifficultyLevels[i].setSelected(true);
					}
				}
				
				JMenuItem CloseItem = new JMenuItem(GAME_MENU_ITEMS[2]);
				CloseItem.addActionListener(new CloseActionListener(GameFrame));
				
				JMenuItem AboutGameItem = new JMenuItem(ABOUT_MENU_ITEMS[0]);
				AboutGameItem.addActionListener(new AboutItemActionListener(ABOUT_GAME, ABOUT_GAME_TITLE, GameFrame));
				JMenuItem AboutMeItem = new JMenuItem(ABOUT_MENU_ITEMS[1]);
				AboutMeItem.addActionListener(new AboutItemActionListener(ABOUT_ME, ABOUT_ME_TITLE, GameFrame));

				GameMenu.add(NewGameItem);
				GameMenu.add(DifficultyMenu);
				GameMenu.add(CloseItem);
				
				AboutMenu.add(AboutGameItem);
				AboutMenu.add(AboutMeItem);
				
				NumberGuessingMenuBar.add(GameMenu);
				NumberGuessingMenuBar.add(AboutMenu);
				GameFrame.setJMenuBar(NumberGuessingMenuBar);

				//Layout and interface components configuration
				cp.setLayout(new GridLayout(4,1));
			
				UserGuess = new JTextField(4);
				header = new JLabel(NOVICE_HEADER);
           		JLabel enter_here = new JLabel(ENTER_HERE);
				enter_here.setLabelFor(UserGuess);
				GameStats = new JLabel();
				MakeGuess = new JButton(GUESS);
				MakeGuess.addActionListener(new GuessActionListener(GameFrame));
				// Makes Enter in the text field trigger the Guess button while that button is
				// enabled.
				GameFrame.getRootPane().setDefaultButton(MakeGuess);
				EndGame = new JButton(END_GAME);
				EndGame.addActionListener(new EndGameActionListener());
			
				JPanel StatsPanel = new JPanel();
				StatsPanel.add(enter_here);
				StatsPanel.add(UserGuess);
				JPanel ButtonPanel = new JPanel();
				ButtonPanel.add(MakeGuess);
				ButtonPanel.add(EndGame);
			
				// Added in this order, the four components fill the four rows of the GridLayout
				// from top to bottom.
				cp.add(header);
				cp.add(StatsPanel);
				cp.add(ButtonPanel);	
				cp.add(GameStats);
			}
		});
	}
}
