package net.teltebex.kode.utils;

import javax.swing.JFrame;

/** A janky JFrame. */
public class MyFrame extends JFrame {

	/**
	* A MyFrame of specified width and height.
	*
	* @param width the width of this MyFrame.
	* @param height the height of this MyFrame.
	*/
	public MyFrame(int width, int height) {
		setSize(width, height);
		commonCode();
	}

	/**
	* A MyFrame of specified width and height and with specified
	* title.
	*
	* @param width the width of this MyFrame.
	* @param height the height of this MyFrame.
	* @param title the title of this MyFrame.
	*/
	public MyFrame(int width, int height, String title) {
		setSize(width, height);
		setTitle(title);
		commonCode();
	}

	/**
	* The common code to the constructors.
	*/
	private void commonCode() {
		// Closing this frame ends the whole program, not just the window.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The frame shows as soon as it is constructed, so callers get a visible window.
		setVisible(true);
	}

}
