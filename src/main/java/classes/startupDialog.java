/*
 * Builds the game-setup window shown before play, where the player picks human or computer for
 * each side and then starts a game, opens a saved one, hosts or joins a network game, or opens
 * Preferences. Controls are placed at fixed positions in initComponents, and the listener objects
 * built there each hold this window. The static helpers take the window as a parameter and share
 * two pieces of state: the game panel, set by the constructor, and parentFrame, the game's frame,
 * which is found on first use. The host, join, open and start helpers reveal that frame and hide
 * this window before calling into the game.
 */
package classes;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.prefs.Preferences;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A top-level JFrame rather than a modal dialog, so showing it does not block the code that showed
 * it.
 */
public class startupDialog extends JFrame {
	
	/**
	 * The game panel whose color indexes, player flags and game actions this window reads and
	 * drives; it is package-visible so the listener classes can reach it.
	 */
	CheckersPanel game;
	
	/**
	 * The Preferences node for this class's package in the system tree; it is read once, just
	 * below, for the show-at-startup flag.
	 */
	private Preferences prefs=Preferences.systemNodeForPackage(getClass());
	
	/**
	 * Field initializers run in textual order, so prefs above is already set when this reads
	 * "startDialogON"; a missing key yields true.
	 */
	private boolean startDialogOn =	prefs.getBoolean("startDialogON",true);

	// the game's frame, kept in step with this dialog
	JFrame parentFrame = null;

    /** Creates new form startDialog */
	public startupDialog(CheckersPanel game) {
    	// initComponents must run first because it ticks the show-at-startup box; the check below
    	// may then untick it, whereas in the reverse order the stored setting would be
    	// overwritten.
    	initComponents();
    	if(!startDialogOn)
			showAtStartupBox.setSelected(false);
		
    	// Assigned after initComponents; StartupDialogMoveListener and the key listeners read
    	// dialog.game only inside their event handlers.
    	this.game = game;//reference to pass around
    	
		//updating the JLabels to match the new colors names
		String colorText="";
		// Maps a color index from 0 to 5 onto a name. For example, redColor 3 matches case 3 and
		// gives "Green"; an index outside 0 to 5 matches no case and leaves the label blank.
		int iCol = game.redColor;
		
		switch(iCol){
		case 0:		
		{
			colorText = "Black";
			break;
		}
		case 1:	
		{
			colorText = "Red";	
		}
		break;
		case 2:	
		{
			colorText = "White";	
		}
		break;
		case 3:	
		{
			colorText = "Green";	
		}
		break;
		case 4:	
		{
			colorText = "Blue";	
		}
		break; 
		case 5:	
		{
			colorText = "Orange";	
		}
		break; 
		}

        redLabel.setText(colorText);
        
		 iCol = game.blackColor;
		 // Reset so that an unknown black index blanks the label instead of repeating the red name
		 // still held in colorText.
		 colorText = "";	
		switch(iCol){
		case 0:		
		{
			colorText = "Black";
			break;
		}
		case 1:	
		{
			colorText = "Red";	
		}
		break;
		case 2:	
		{
			colorText = "White";	
		}
		break;
		case 3:	
		{
			colorText = "Green";	
		}
		break;
		case 4:	
		{
			colorText = "Blue";	
		}
		break; 
		case 5:	
		{
			colorText = "Orange";	
		}
		break; 
		}
        blackLabel.setText(colorText);
    }

    /**
     * Queues a PrefsLauncher to run later on the AWT event dispatch thread and returns at once.
     */
    public static void main(String args[]) 
	{
		EventQueue.invokeLater(new PrefsLauncher());
	}

	// keeps the game's frame at the dialog's position
	static void moveParentFrame(startupDialog dialog)
	{
		// The parent of the game panel's root pane is cast to JFrame and cached, so only the first
		// call does the lookup.
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		// Copies this window's top-left corner to the game frame, so the frame later appears where
		// this window stood.
		dialog.parentFrame.setLocation(dialog.getX(),dialog.getY());
	}

	/**
	 * Keyboard shortcuts: Enter starts, Escape leaves for the game frame, comma opens Preferences,
	 * and 1 to 4 pick red human, red computer, black human and black computer. doClick runs a
	 * button's action listeners as a real click would, and on a grouped toggle it also deselects
	 * the other choice for that side.
	 */
	static void handleKey(startupDialog dialog, KeyEvent k)
	{
		switch (k.getKeyCode())
		{
		case KeyEvent.VK_ENTER:
			dialog.startButton.doClick();
			return;
		// Escape reveals the game frame and hides this window without changing the player choices
		// or starting a game.
		case KeyEvent.VK_ESCAPE:
		{
			if(dialog.parentFrame == null)
				dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
			dialog.parentFrame.setVisible(true);
			dialog.setVisible(false);
			return;
		}
		case KeyEvent.VK_COMMA:
			dialog.prefsButton.doClick();
			break;
		case KeyEvent.VK_1:
			dialog.redHumanButton.doClick();
			return;
		case KeyEvent.VK_2:
			dialog.redComputerButton.doClick();
			return;
		case KeyEvent.VK_3:
			dialog.blackHumanButton.doClick();
			return;
		case KeyEvent.VK_4:
			dialog.blackComputerButton.doClick();
			return;
		// Any key not listed above lands here and has no effect.
		default:
			break;
		}
	}

	/**
	 * Reveals the game frame but, unlike the host, join, open and start helpers, leaves this
	 * window visible.
	 */
	static void showParentFrame(startupDialog dialog)
	{
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		dialog.parentFrame.setVisible(true);
	}

	// refreshes the player labels with the current color names
	static void updateColorLabels(startupDialog dialog, WindowEvent we)
	{
		// Uses the same index-to-name mapping as the constructor, read afresh from the game panel
		// on each call, so the labels follow its current colors.
		String colorText="";
		int iCol = dialog.game.redColor;
		
		switch(iCol){
		case 0:		
		{
			colorText = "Black";
			break;
		}
		case 1:	
		{
			colorText = "Red";	
		}
		break;
		case 2:	
		{
			colorText = "White";	
		}
		break;
		case 3:	
		{
			colorText = "Green";	
		}
		break;
		case 4:	
		{
			colorText = "Blue";	
		}
		break; 
		case 5:	
		{
			colorText = "Orange";	
		}
		break; 
		}

		dialog.redLabel.setText(colorText);

		iCol = dialog.game.blackColor;
		// Cleared before the black lookup so that an unknown black index cannot inherit the red
		// name.
		colorText = "";	
		switch(iCol){
		case 0:		
		{
			colorText = "Black";
			break;
		}
		case 1:	
		{
			colorText = "Red";	
		}
		break;
		case 2:	
		{
			colorText = "White";	
		}
		break;
		case 3:	
		{
			colorText = "Green";	
		}
		break;
		case 4:	
		{
			colorText = "Blue";	
		}
		break; 
		case 5:	
		{
			colorText = "Orange";	
		}
		break; 
		}
		dialog.blackLabel.setText(colorText);
	}

	// flips the "show at startup" setting and stores it
	static void toggleStartDialog(startupDialog dialog)
	{
		// The flag and its stored copy live on the game panel, not in this window's own prefs or
		// startDialogOn fields. For example, when game.startDialogOn is true it becomes false and
		// false is written under "startDialogON"; the next call flips both back to true.
		CheckersPanel game = dialog.game;
		if(game.startDialogOn)
		{
			game.startDialogOn = false;
			game.prefs.putBoolean("startDialogON",false);
			return;
		}
		game.startDialogOn = true;
		game.prefs.putBoolean("startDialogON",true);
	}

	/**
	 * Shows the game frame and hides this window first, then asks the game to host; any exception
	 * from that call is caught and dropped, leaving the game frame on screen.
	 */
	static void hostGame(startupDialog dialog)
	{
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		dialog.parentFrame.setVisible(true);
		dialog.setVisible(false);
		try
		{
			dialog.game.hostGame();
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Follows the same order as hostGame but joins a network game; exceptions are likewise caught
	 * here and go no further.
	 */
	static void joinGame(startupDialog dialog)
	{
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		dialog.parentFrame.setVisible(true);
		dialog.setVisible(false);
		try
		{
			dialog.game.joinGame();
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Unlike host and join, loadGame is called without a try block, so an unchecked exception from
	 * it propagates to the caller.
	 */
	static void openGame(startupDialog dialog)
	{
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		dialog.parentFrame.setVisible(true);
		dialog.setVisible(false);
		dialog.game.loadGame();
	}

	// applies the chosen player types and starts the game
	static void startGame(startupDialog dialog, ActionEvent ae)
	{
		if(dialog.parentFrame == null)
			dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
		// Two computer players need confirmation first; createDialog returns a modal dialog, so
		// setVisible blocks until the user answers.
		if(dialog.redComputerButton.isSelected() && dialog.blackComputerButton.isSelected())
		{
			// A class loader resolves "files/leaf.png" from the classpath root, which is why this
			// path has no leading slash, unlike the Class.getResource paths in initComponents.
			ImageIcon icon = new ImageIcon(dialog.getClass().getClassLoader().getResource("files/leaf.png"));
			JOptionPane pane = new JOptionPane("Pitting a computer player against another computer\nis fun, but once this game starts, you must wait\nuntil it concludes--you will not be able to stop it.\n\nAre you sure you want to set both players to computer?",
					JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, icon);
			pane.createDialog(dialog, "Are you Sure?").setVisible(true);
			System.err.println(pane.getValue());
			Object answer = pane.getValue();
			// getValue holds an Integer only when a button was pressed: Yes gives YES_OPTION (0)
			// and the game proceeds, while No gives 1 and returns. Closing the dialog leaves a
			// non-Integer value, which also returns, with this window still showing and the player
			// flags unchanged.
			if(!(answer instanceof Integer) || ((Integer)answer).intValue() != JOptionPane.YES_OPTION)
				return;
		}
		// Player flags use 1 for computer and 0 for human, and they are set before newGame so the
		// new game sees them. For example, red Human with black Computer gives redComputer 0 and
		// blackComputer 1.
		if(dialog.redComputerButton.isSelected())
			dialog.game.redComputer = 1;
		else
			dialog.game.redComputer = 0;
		if(dialog.blackComputerButton.isSelected())
			dialog.game.blackComputer = 1;
		else
			dialog.game.blackComputer = 0;
		dialog.parentFrame.setVisible(true);
		dialog.setVisible(false);
		dialog.game.newGame();
	}

	static void showPrefs(startupDialog dialog, ActionEvent ae)
	{
		// Each call builds a fresh Prefs window for the current game panel.
		Prefs prefsDialog = new Prefs(dialog.game);
		prefsDialog.setSize(450, 340);
		prefsDialog.setLocation(100, 100);
		// Runs after setLocation, so centering on this window replaces the fixed 100,100 position.
		prefsDialog.setLocationRelativeTo(dialog);
		prefsDialog.setVisible(true);
	}


    /**
     * Each group holds one side's Human and Computer toggles, so at most one of the pair is
     * selected at a time.
     */
    private ButtonGroup redPlayerGroup;
    private ButtonGroup blackPlayerGroup;
    
    private JLabel logoLabel;
    private JCheckBox showAtStartupBox;
    private JButton hostButton;
    private JButton joinButton;
    private JButton openButton;

    /**
     * The non-private controls below are reached by the listener classes in this package, which
     * click these buttons directly.
     */
    JLabel blackLabel;
    private JLabel dividerLabel;
    JButton startButton;
    private JLabel noteLabel;
    private JLabel underlineLabel;
    JToggleButton redComputerButton;
    JToggleButton redHumanButton;
    JToggleButton blackHumanButton;
    
    JToggleButton blackComputerButton;
    JLabel redLabel;
    
    
    private JLabel bottomLabel;
	private JLabel topLabel;
	
	JButton prefsButton;
	
    /**
     * Creates every control and places each at fixed pixel bounds in the content pane; it runs
     * from the constructor before the game panel is assigned.
     */
    private void initComponents() {
        redPlayerGroup = new ButtonGroup();
        blackPlayerGroup = new ButtonGroup();
        logoLabel = new JLabel();
        showAtStartupBox = new JCheckBox();
        hostButton = new JButton();
		joinButton = new JButton();
		openButton = new JButton();
        blackLabel = new JLabel();
        dividerLabel = new JLabel();
        startButton = new JButton();
        noteLabel = new JLabel();
        underlineLabel = new JLabel();
        redComputerButton = new JToggleButton();
        redHumanButton = new JToggleButton();
        blackHumanButton = new JToggleButton();;
        blackComputerButton = new JToggleButton();;
        redLabel = new JLabel();
        
		bottomLabel = new JLabel();
		topLabel = new JLabel();
		
		prefsButton = new JButton();
		
        setTitle("Tranquil Checkers");
        // Lets the platform pick the first screen position; StartupDialogMoveListener then carries
        // the game frame along whenever this window moves.
        setLocationByPlatform(true);
        setMaximizedBounds(new java.awt.Rectangle(500, 500, 500, 500));
        // Kept at a fixed size because every control has absolute bounds that would not follow a
        // resize.
        setResizable(false);
        addComponentListener(new StartupDialogMoveListener(this));
        addKeyListener(new StartupWindowKeyListener(this));
        addWindowListener(new StartupWindowListener(this));

        // With no layout manager, each control's position and size come only from its setBounds
        // call; a control added without bounds would stay at zero size.
        getContentPane().setLayout(null);

        // The leading slash resolves from the classpath root; if the image is absent, getResource
        // returns null and the ImageIcon constructor fails.
        logoLabel.setIcon(new ImageIcon(getClass().getResource("/files/checkersLogo.png")));
        getContentPane().add(logoLabel);
        logoLabel.setBounds(70, 0, 370, 60);

        // Ticked by default; the constructor unticks it afterwards when the stored setting is
        // false.
        showAtStartupBox.setSelected(true);
        showAtStartupBox.setText("Show this window at startup");
        showAtStartupBox.addActionListener(new ShowAtStartupListener(this));
        // Key listeners go on each focusable control because Swing delivers key events only to the
        // component that has focus.
        showAtStartupBox.addKeyListener(new StartupKeyListener(this));
        getContentPane().add(showAtStartupBox);
        showAtStartupBox.setBounds(20, 390, 210, 23);

        hostButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        hostButton.setIcon(new ImageIcon(getClass().getResource("/files/host.png")));
        // The <html> prefix makes Swing render the caption as HTML, which lets long captions wrap
        // and lets the <br> on the Open button break the line.
        hostButton.setText("<html> Host Network Game");
        hostButton.setFocusPainted(false);
        hostButton.addActionListener(new StartupHostActionListener(this));
        hostButton.addKeyListener(new StartupHostKeyListener(this));
        getContentPane().add(hostButton);
        hostButton.setBounds(200, 280, 160, 100);
        
        joinButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        joinButton.setIcon(new ImageIcon(getClass().getResource("/files/join.png")));
        joinButton.setText("<html>   Join Network Game");
        joinButton.setFocusPainted(false);
        joinButton.addActionListener(new StartupJoinActionListener(this));
        joinButton.addKeyListener(new StartupJoinKeyListener(this));
        getContentPane().add(joinButton);
        joinButton.setBounds(370, 280, 160, 100);

        openButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        openButton.setIcon(new ImageIcon(getClass().getResource("/files/open.png")));
        openButton.setText("<html>Open<br>Game");
        openButton.setFocusPainted(false);
        openButton.addActionListener(new StartupOpenActionListener(this));
        openButton.addKeyListener(new StartupOpenKeyListener(this));
        getContentPane().add(openButton);
        openButton.setBounds(30, 280, 160, 100);

        blackLabel.setFont(new Font("Lucida Grande", Font.BOLD, 24));
        blackLabel.setHorizontalAlignment(SwingConstants.CENTER);
        blackLabel.setText("Black");
        getContentPane().add(blackLabel);
        blackLabel.setBounds(5, 160, 90, 50);

        dividerLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        dividerLabel.setForeground(new Color(153, 153, 153));
        dividerLabel.setText("_______________________________________________");
        getContentPane().add(dividerLabel);
        dividerLabel.setBounds(110, 140, 300, 20);

        startButton.setFont(new Font("Lucida Grande", Font.PLAIN, 18));
        startButton.setIcon(new ImageIcon(getClass().getResource("/files/checkmark.png")));
        startButton.setText("Start!");
        startButton.setToolTipText("Start Game");
        startButton.setFocusPainted(false);
        startButton.setHorizontalTextPosition(SwingConstants.CENTER);
        startButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        startButton.addActionListener(new StartupStartActionListener(this));
        startButton.addKeyListener(new StartupStartKeyListener(this));
        getContentPane().add(startButton);
        startButton.setBounds(410, 70, 110, 170);

        noteLabel.setFont(new Font("Lucida Grande", Font.BOLD | Font.ITALIC, 12));
        noteLabel.setText("bottom player goes first - edit computer difficulty in the Preferences");
        getContentPane().add(noteLabel);
        noteLabel.setBounds(65, 247, 440, 20);

        underlineLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 36));
        underlineLabel.setHorizontalAlignment(SwingConstants.CENTER);
        underlineLabel.setText("__________________________");
        getContentPane().add(underlineLabel);
        underlineLabel.setBounds(10, 235, 540, 40);

        redPlayerGroup.add(redComputerButton);
        redComputerButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        redComputerButton.setIcon(new ImageIcon(getClass().getResource("/files/smallAI.png")));
        redComputerButton.setText("Computer");
        redComputerButton.setToolTipText("Let the computer play for the red player");
        redComputerButton.setFocusPainted(false);
        // Carries the shared shortcut listener, so 1 to 4, comma, Enter and Escape still work
        // while this toggle has focus.
        redComputerButton.addKeyListener(new StartupDialogKeyListener(this));
        getContentPane().add(redComputerButton);
        redComputerButton.setBounds(240, 70, 160, 80);

        redPlayerGroup.add(redHumanButton);
        redHumanButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        redHumanButton.setIcon(new ImageIcon(getClass().getResource("/files/smallHuman.png")));
        // Human is preselected for both sides, so pressing Start straight away sets both computer
        // flags to 0 and begins a two-human game.
        redHumanButton.setSelected(true);
        redHumanButton.setText("Human");
        redHumanButton.setToolTipText("A human will move Red's pieces");
        redHumanButton.setFocusPainted(false);
        redHumanButton.addKeyListener(new StartupRedHumanKeyListener(this));
        getContentPane().add(redHumanButton);
        redHumanButton.setBounds(100, 70, 140, 80);

        blackPlayerGroup.add(blackHumanButton);
        blackHumanButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        blackHumanButton.setIcon(new ImageIcon(getClass().getResource("/files/smallHuman.png")));
        blackHumanButton.setSelected(true);
        blackHumanButton.setText("Human");
        blackHumanButton.setToolTipText("A human will move Black's Pieces");
        blackHumanButton.setFocusPainted(false);
        blackHumanButton.addKeyListener(new StartupBlackHumanKeyListener(this));
        getContentPane().add(blackHumanButton);
        blackHumanButton.setBounds(100, 160, 140, 80);

        blackPlayerGroup.add(blackComputerButton);
        blackComputerButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));
        blackComputerButton.setIcon(new ImageIcon(getClass().getResource("/files/smallAI.png")));
        blackComputerButton.setText("Computer");
        blackComputerButton.setToolTipText("Let the computer play for the black player");
        blackComputerButton.setFocusPainted(false);
        // StartupBlackKeyListener handles the same keys, with the same actions, as
        // StartupDialogKeyListener.
        blackComputerButton.addKeyListener(new StartupBlackKeyListener(this));
        getContentPane().add(blackComputerButton);
        blackComputerButton.setBounds(240, 160, 160, 80);

        redLabel.setFont(new Font("Lucida Grande", Font.BOLD, 24));
        redLabel.setHorizontalAlignment(SwingConstants.CENTER);
        redLabel.setText("Red");
        getContentPane().add(redLabel);
        redLabel.setBounds(5, 70, 90, 50);
        
        // The red row spans y 70 to 150 and holds the "(top)" caption at y 110, while the black
        // row spans 160 to 240 and holds "(bottom)" at y 200, matching the note that the bottom
        // player moves first.
        bottomLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 18));
		bottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
		bottomLabel.setText("(bottom)");
		getContentPane().add(bottomLabel);
		bottomLabel.setBounds(5, 200, 90, 30);

		topLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 18));
		topLabel.setHorizontalAlignment(SwingConstants.CENTER);
		topLabel.setText("(top)");
		getContentPane().add(topLabel);
		topLabel.setBounds(5, 110, 90, 30);
		
		prefsButton.setFont(new Font("Lucida Grande", Font.BOLD, 11));			
		prefsButton.setIcon(
			new ImageIcon(getClass().getResource("/files/pref.png")));
		prefsButton.setText("Preferences");
		prefsButton.setFocusPainted(false);
		prefsButton.setHorizontalTextPosition(SwingConstants.LEFT);
		// The comma shortcut reaches this listener through prefsButton.doClick.
		prefsButton.addActionListener(new StartupPrefsActionListener(this));
		prefsButton.addKeyListener(new StartupPrefsKeyListener(this));
		getContentPane().add(prefsButton);
		prefsButton.setBounds(300, 380, 230, 35);

        pack();
    }
}
