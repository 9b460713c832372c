/*
 * Builds the main checkers window and connects its menu items and player boxes to the board panel.
 * The constructor creates every component, sets up the board with the two player boxes placed at
 * fixed positions on it, and attaches listener objects that each keep a reference to this frame,
 * such as the ones that call showPreferences and showNewGameDialog. The static handlers all work
 * through the shared board field: they read and change its game state, player types and game-over
 * flag, then repaint or pass the work on to the board. A player type value is also used directly
 * as a combo-box index, so index 0 means Human and 1 means Computer.
 */
package classes;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class Checkers extends javax.swing.JFrame {

    /**
     * The system preference node is chosen by the package of the runtime class. Field initializers
     * run after super() and before the constructor body, so this value is ready before the window
     * is built.
     */
    private Preferences prefs = Preferences.systemNodeForPackage(this.getClass());
    /**
     * Reads the stored flag under the key "startDialogON" and defaults to true when nothing is
     * stored. Only hideIfStartDialogOn reads it, and it is not written back anywhere in this
     * class.
     */
    boolean startDialogOn = prefs.getBoolean("startDialogON", true);
    /**
     * Loaded from the classpath through the class loader, so the resource path is resolved from
     * the classpath root. It is shown as the icon of the "can't export" message in exportPdn.
     */
    ImageIcon leaf_icon = new ImageIcon(this.getClass().getClassLoader()
            .getResource("files/leaf.png"));

    public static void main(String[] args) {
        // invokeLater queues the launcher to run on the event dispatch thread, so the Swing
        // components are created on that thread.
        EventQueue.invokeLater(new CheckersLauncher());
    }

    /**
     * Shared by every static handler below; it holds the game state, the player types, the file
     * chooser and the network calls that those handlers use.
     */
    CheckersPanel board;

    private JPanel boardPanel;
    /**
     * Package-private so that syncPlayerBoxes and the player-box handlers can reach the boxes. A
     * selected index equals the matching board player type.
     */
    JComboBox player1Box;
    JComboBox player2Box;

    private JMenuBar menuBar;
    private JMenu fileMenu;
    private JMenu networkMenu;
    private JMenu editMenu;
    private JMenu helpMenu;
    private JMenuItem resetBoardItem;
    private JMenuItem howToPlayItem;
    private JMenuItem exportPdnItem;
    private JMenuItem pdnWebItem;
    private JMenuItem preferencesItem;
    private JMenuItem hostGameItem;
    private JMenuItem joinGameItem;
    private JMenuItem newGameItem;
    private JMenuItem restartGameItem;
    private JMenuItem undoItem;
    private JMenuItem saveGameItem;
    private JMenuItem openGameItem;
    private JSeparator preferencesSeparator;

    private JSeparator networkSeparator;

    /**
     * Builds the main window: the checkers board with the red and black
     * player boxes, and the File, Edit and Help menus.
     * The close operation is set as exit.
     */
    public Checkers() {
        super();

        new JFileChooser();
        {
            // Every component is created first and configured afterwards, so the menus and panels
            // that take part in the layout already exist when they are added.
            this.boardPanel = new JPanel();
            this.board = new CheckersPanel();
            this.player1Box = new JComboBox();
            this.player2Box = new JComboBox();
            this.menuBar = new JMenuBar();
            this.fileMenu = new JMenu();
            this.newGameItem = new JMenuItem();
            this.resetBoardItem = new JMenuItem();
            this.networkMenu = new JMenu();
            this.hostGameItem = new JMenuItem();
            this.joinGameItem = new JMenuItem();
            this.restartGameItem = new JMenuItem();
            this.networkSeparator = new JSeparator();
            this.saveGameItem = new JMenuItem();
            this.openGameItem = new JMenuItem();
            this.exportPdnItem = new JMenuItem();
            this.preferencesSeparator = new JSeparator();
            this.preferencesItem = new JMenuItem();
            this.editMenu = new JMenu();
            this.undoItem = new JMenuItem();
            this.helpMenu = new JMenu();
            this.howToPlayItem = new JMenuItem();
            this.pdnWebItem = new JMenuItem();

            // Closing the window ends the whole JVM, not just this frame.
            this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
            this.setTitle("Tranquil Checkers");
            this.setResizable(false);
            this.addWindowFocusListener(new CheckersFocusListener(this));
            this.addWindowListener(new CheckersWindowOpenedListener(this));

            {
                // LINE_AXIS lays out the content pane's children in one row; the board panel is
                // its only child.
                BoxLayout thisLayout = new BoxLayout(this.getContentPane(),
                        javax.swing.BoxLayout.LINE_AXIS);
                this.getContentPane().setLayout(thisLayout);
                {
                    // Because this preferred size is set explicitly, it overrides the 630-wide
                    // preference of the board, and pack sizes the window to fit 574x400. The
                    // GridLayout(1, 0) makes a single row, so the one board fills the whole panel.
                    this.boardPanel.setPreferredSize(new java.awt.Dimension(
                            574, 400));
                    this.boardPanel.setLayout(new java.awt.GridLayout(1, 0));
                    this.board.setMinimumSize(new java.awt.Dimension(600, 400));
                    this.board.setPreferredSize(new java.awt.Dimension(630, 400));
                    {
                        {
                            // A null layout means the combo boxes below keep exactly the bounds
                            // they are given and are not moved by any layout manager. The boxes
                            // end at x 465 + 108 = 573, inside the 574-pixel panel width.
                            this.board.setLayout(null);
                            {
                                this.player1Box
                                        .setFont(new java.awt.Font(
                                                "Lucida Grande", java.awt.Font.PLAIN, 12));
                                {
                                    // The order matters: "Human" is index 0 and "Computer" is
                                    // index 1, and these indexes are stored directly as
                                    // board.redComputer.
                                    Vector player1VectorRed = new Vector();
                                    player1VectorRed.add("Human");
                                    player1VectorRed.add("Computer");
                                    ComboBoxModel player1JComboBoxModel = new DefaultComboBoxModel(
                                            player1VectorRed);
                                    this.player1Box
                                            .setModel(player1JComboBoxModel);
                                }
                                // The red text marks the first box as the red player's; the second
                                // box keeps the default color.
                                this.player1Box
                                        .setForeground(new java.awt.Color(255,
                                                0, 0));
                                // Because the box cannot take focus, clicking it leaves keyboard
                                // focus where it was.
                                this.player1Box.setFocusable(false);
                                this.player1Box
                                        .addActionListener(new Player1BoxListener(
                                                this));
                                this.board.add(this.player1Box);
                                // The box's position is fixed at the top of the right-hand column
                                // of the board, at x 465, y 37.
                                this.player1Box
                                        .setBounds(465, 37, 108, 27);
                            }
                            {
                                this.player2Box
                                        .setFont(new java.awt.Font(
                                                "Lucida Grande", java.awt.Font.PLAIN, 12));
                                {
                                    Vector player2VectorBlack = new Vector();
                                    player2VectorBlack.add("Human");
                                    player2VectorBlack.add("Computer");
                                    ComboBoxModel player2JComboBoxModel = new DefaultComboBoxModel(
                                            player2VectorBlack);
                                    this.player2Box
                                            .setModel(player2JComboBoxModel);
                                }
                                // This box is also not focusable; its label order gives the same
                                // index-to-type mapping as the first box.
                                this.player2Box.setFocusable(false);
                                this.player2Box
                                        .addActionListener(new Player2BoxListener(
                                                this));
                                this.board.add(this.player2Box);
                                // It sits 50 pixels below the first box, at y 87, in the same
                                // column.
                                this.player2Box
                                        .setBounds(465, 87, 108, 27);
                            }
                        }
                    }
                    this.boardPanel.add(this.board);
                }
                this.getContentPane().add(this.boardPanel);
                {
                    this.fileMenu.setText("File");
                    {
                        // Ctrl+N opens a new game. Reset Board uses the same key plus Shift, so
                        // the two shortcuts differ only by the Shift key.
                        this.newGameItem
                                .setAccelerator(javax.swing.KeyStroke
                                        .getKeyStroke(
                                                java.awt.event.KeyEvent.VK_N,
                                                java.awt.Event.CTRL_MASK));
                        this.newGameItem.setText("New Game...");
                        this.newGameItem
                                .addActionListener(new NewGameActionListener(
                                        this));
                        this.fileMenu.add(this.newGameItem);
                    }
                    {
                        // Ctrl+Shift+N resets the board through its own listener, without opening
                        // the startup dialog.
                        this.resetBoardItem.setAccelerator(javax.swing.KeyStroke
                                .getKeyStroke(java.awt.event.KeyEvent.VK_N,
                                        java.awt.Event.CTRL_MASK
                                                | java.awt.Event.SHIFT_MASK));
                        this.resetBoardItem.setText("Reset Board");
                        this.resetBoardItem
                                .addActionListener(new ResetBoardActionListener(
                                        this));
                        this.fileMenu.add(this.resetBoardItem);
                    }
                    {
                        this.networkMenu.setText("Network Game");
                        {
                            // The host and join items sit in a submenu nested inside File, and
                            // that submenu is added before the separator.
                            this.hostGameItem.setText("Host Game (bottom)");
                            this.hostGameItem
                                    .addActionListener(new HostGameActionListener(
                                            this));
                            this.networkMenu.add(this.hostGameItem);
                        }
                        {
                            this.joinGameItem.setText("Join Game (top)");
                            this.joinGameItem
                                    .addActionListener(new JoinGameActionListener(
                                            this));
                            this.networkMenu.add(this.joinGameItem);
                        }
                        {
                            this.restartGameItem.setText("Restart Game");
                            this.restartGameItem
                                    .addActionListener(new RestartGameActionListener(
                                            this));
                            this.networkMenu.add(this.restartGameItem);
                        }

                        this.fileMenu.add(this.networkMenu);
                    }
                    this.fileMenu.add(this.networkSeparator);
                    {
                        // Ctrl+S saves the game; Export to PDN below uses Ctrl+Shift+S, in the
                        // same way as the New/Reset pair.
                        this.saveGameItem.setAccelerator(javax.swing.KeyStroke
                                .getKeyStroke(java.awt.event.KeyEvent.VK_S,
                                        java.awt.Event.CTRL_MASK));
                        this.saveGameItem.setText("Save Game");
                        this.saveGameItem
                                .addActionListener(new SaveGameActionListener(
                                        this));
                        this.fileMenu.add(this.saveGameItem);
                    }
                    {
                        this.openGameItem.setAccelerator(javax.swing.KeyStroke
                                .getKeyStroke(java.awt.event.KeyEvent.VK_O,
                                        java.awt.Event.CTRL_MASK));
                        this.openGameItem.setText("Open Game");
                        this.openGameItem
                                .addActionListener(new OpenGameActionListener(this));
                        this.fileMenu.add(this.openGameItem);
                    }
                    {
                        // The export item is placed in the menu even when no moves exist;
                        // exportPdn checks for that case when the item is chosen.
                        this.exportPdnItem.setAccelerator(javax.swing.KeyStroke
                                .getKeyStroke(java.awt.event.KeyEvent.VK_S,
                                        java.awt.Event.CTRL_MASK
                                                | java.awt.Event.SHIFT_MASK));
                        this.exportPdnItem.setText("Export to PDN");
                        this.exportPdnItem
                                .addActionListener(new ExportPdnActionListener(this));
                        this.fileMenu.add(this.exportPdnItem);
                    }

                    this.fileMenu.add(this.preferencesSeparator);
                    {
                        // Ctrl+comma opens the preferences window. Its listener is
                        // PreferencesActionListener, which calls showPreferences.
                        this.preferencesItem.setAccelerator(javax.swing.KeyStroke
                                .getKeyStroke(java.awt.event.KeyEvent.VK_COMMA,
                                        java.awt.Event.CTRL_MASK));
                        this.preferencesItem.setText("Preferences");
                        this.preferencesItem
                                .addActionListener(new PreferencesActionListener(
                                        this));
                        this.fileMenu.add(this.preferencesItem);
                    }
                    this.menuBar.add(this.fileMenu);
                }
                {
                    this.editMenu.setText("Edit");
                    {
                        this.undoItem.setAccelerator(javax.swing.KeyStroke
                                .getKeyStroke(java.awt.event.KeyEvent.VK_Z,
                                        java.awt.Event.CTRL_MASK));
                        this.undoItem.setText("Undo Last Move");
                        this.undoItem
                                .addActionListener(new UndoActionListener(
                                        this));
                        this.editMenu.add(this.undoItem);
                    }
                    this.menuBar.add(this.editMenu);
                }
                {
                    this.helpMenu.setText("Help");
                    {
                        this.howToPlayItem.setText("How to Play Checkers");
                        this.howToPlayItem
                                .addActionListener(new CheckersRulesAction(this));
                        this.helpMenu.add(this.howToPlayItem);
                    }
                    {
                        this.pdnWebItem.setText("What is PDN? (Web Link)");
                        this.pdnWebItem
                                .addActionListener(new CheckersHelpAction(this));
                        this.helpMenu.add(this.pdnWebItem);
                    }
                    this.menuBar.add(this.helpMenu);
                }
                this.setJMenuBar(this.menuBar);
            }
        }
        // pack must run before setLocationRelativeTo, because centering uses the window size that
        // pack computes. Passing null centers the window on the screen.
        this.pack();
        this.setLocationRelativeTo(null);
    }

    /** Makes the player boxes show the board's player types. */
    static void syncPlayerBoxes(Checkers checkers) {
        // Each box is changed only when its index differs from the board's type, so a box that
        // already matches is left alone. A type of -1 clears the selection, and a value of 2 or
        // more, or below -1, would make setSelectedIndex throw IllegalArgumentException.
        if (checkers.player1Box.getSelectedIndex() != checkers.board.redComputer) {
            checkers.player1Box.setSelectedIndex(checkers.board.redComputer);
        }
        if (checkers.player2Box.getSelectedIndex() != checkers.board.blackComputer) {
            checkers.player2Box.setSelectedIndex(checkers.board.blackComputer);
        }
        // A cleared box is disabled. For example, if redComputer is -1, the box index becomes -1
        // and the box can no longer be used until the type becomes 0 or 1 again.
        if (checkers.player1Box.getSelectedIndex() == -1) {
            checkers.player1Box.setEnabled(false);
        } else {
            checkers.player1Box.setEnabled(true);
        }
        if (checkers.player2Box.getSelectedIndex() == -1) {
            checkers.player2Box.setEnabled(false);
            return;
        }
        checkers.player2Box.setEnabled(true);
    }

    /**
     * This only hides the window. It does nothing when the stored preference is false, and the
     * default is true.
     */
    static void hideIfStartDialogOn(Checkers checkers) {
        if (checkers.startDialogOn) {
            checkers.setVisible(false);
        }
    }

    static void player1BoxChanged(Checkers checkers) {
        // The popup is closed first so that the list is not left open while a computer move may
        // run below.
        checkers.player1Box.hidePopup();
        if (checkers.board.blackComputer == 1) {
            checkers.player1Box.getSelectedIndex();
        }
        // a turn value above 1 is brought back into the 0/1 range
        if (checkers.board.board.side > 1) {
            // For example, a turn of 2 becomes 0 and a turn of 3 becomes 1; the board is repainted
            // only when the value changed.
            checkers.board.board.side -= 2;
            checkers.board.repaint();
        }
        // The new selection index becomes the player type directly: 0 for Human, 1 for Computer.
        checkers.board.redComputer = checkers.player1Box.getSelectedIndex();
        // Player 1 moves when the turn is 1, so switching that player to Computer on its own turn
        // starts a move at once. An exception from computerMove is dropped and the handler
        // returns normally.
        try {
            if (checkers.board.board.side == 1 && checkers.board.redComputer > 0) {
                checkers.board.computerMove();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    static void player2BoxChanged(Checkers checkers) {
        // This mirrors player1BoxChanged, except that player 2's computer move starts when the
        // turn is 0.
        checkers.player2Box.hidePopup();
        if (checkers.board.redComputer == 1) {
            checkers.player2Box.getSelectedIndex();
        }
        // a turn value above 1 is brought back into the 0/1 range
        if (checkers.board.board.side > 1) {
            checkers.board.board.side -= 2;
            checkers.board.repaint();
        }
        // The selection index is stored as player 2's type, so index 1 makes the board treat
        // player 2 as the computer.
        checkers.board.blackComputer = checkers.player2Box.getSelectedIndex();
        try {
            if (checkers.board.board.side == 0 && checkers.board.blackComputer > 0) {
                checkers.board.computerMove();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    static void showNewGameDialog(Checkers checkers) {
        // The startup dialog is sized at 575x445 and placed at the frame's screen position before
        // it is shown, so it appears where the window was. The frame is hidden afterwards.
        checkers.board.startup.setSize(575, 445);
        checkers.board.startup.setLocation(checkers.getX(),
                checkers.getY());
        checkers.board.startup.setVisible(true);
        checkers.setVisible(false);
    }

    static void resetBoard(Checkers checkers) {
        checkers.board.newGame();
    }

    static void hostGame(Checkers checkers) {
        // An IOException from hostGame is dropped without any message; joinGame below treats its
        // failure the same way.
        try {
            checkers.board.hostGame();
        } catch (IOException e) {
            // ignored
        }
    }

    static void joinGame(Checkers checkers) {
        try {
            checkers.board.joinGame();
        } catch (Exception e) {
            // ignored
        }
    }

    static void restartGame(Checkers checkers) {
        // The message -2 is sent to the other side before the local board is reset, so both sides
        // are told before anything local changes.
        checkers.board.sendMove(-2);
        checkers.board.newGame();
    }

    static void saveGame(Checkers checkers, ActionEvent event) {
        CheckersPanel board = checkers.board;
        // Nothing happens if the dialog is cancelled or closed; the board is the dialog's parent.
        if (board.fileChooser.showSaveDialog(board) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = board.fileChooser.getSelectedFile();
            String absolutePath = selectedFile.getAbsolutePath();
            // Any existing file at the chosen path is overwritten; both streams are closed after.
            try (FileOutputStream fileStream = new FileOutputStream(absolutePath);
                    ObjectOutputStream objectStream = new ObjectOutputStream(fileStream)) {
                // Only the game state is written, as one serialized object, so Board and
                // everything it refers to must be Serializable or this call throws an exception.
                objectStream.writeObject(board.board);
                objectStream.flush();
            } catch (Exception e) {
                // Any exception while opening or writing the file leads here; the user sees an
                // error dialog and a line is printed to standard error.
                JOptionPane.showMessageDialog(board,
                        "There was an error in trying to save the file \n If you don't think this is your fault, drop an email \n to help@mail.example",
                        "File Error", JOptionPane.ERROR_MESSAGE);
                System.err.println("Exception while saving file...");
            }
        }
    }

    static void openGame(Checkers checkers) {
        checkers.board.loadGame();
    }

    static void exportPdn(Checkers checkers, ActionEvent event) {
        // A game with no recorded moves shows an information message with the leaf icon and opens
        // no export window.
        if (checkers.board.board.history.length == 0) {
            JOptionPane.showMessageDialog(checkers, "You can't export a PDN if you\nhaven't made any moves!",
                    "Can't export PDN", JOptionPane.INFORMATION_MESSAGE, checkers.leaf_icon);
            return;
        }
        // The export window gets the board panel, from which it can read the game. A new window is
        // created on every call.
        exportPDN pdn = new exportPDN(checkers.board);
        pdn.setSize(520, 330);
        pdn.setLocation(100, 100);
        // This call replaces the fixed 100,100 position set just above, so the window ends up
        // centered over the main frame.
        pdn.setLocationRelativeTo(checkers);
        pdn.setVisible(true);
    }

    static void showPreferences(Checkers checkers, ActionEvent event) {
        // A new preferences window is built for the board on each call; like the export window, it
        // is finally centered over the main frame.
        Prefs showPrefs = new Prefs(checkers.board);
        showPrefs.setSize(450, 340);
        showPrefs.setLocation(100, 100);
        showPrefs.setLocationRelativeTo(checkers);
        showPrefs.setVisible(true);
    }

    /** Takes back the last move of the game, if there is one. 128 marks an empty slot. */
    static void undoLastMove(Checkers checkers, ActionEvent event) {
        Board state = checkers.board.board;
        // With no moves recorded, the piece arrays stay as they are, but the game-over flag below
        // is still cleared and the board repainted.
        if (state.history.length != 0) {
            // All of the array edits below happen between clearBoard and updateBoard.
            state.clearBoard();
            Move lastMove = state.history[state.history.length - 1];
            int to = lastMove.to;
            int from = lastMove.from;
            // a piece crowned by this move loses its crown
            if (lastMove.lastTo != 128) {
                // The loop looks for the king entry equal to the square where the crown was gained
                // and marks that slot 128. When that square is the destination, removing it here
                // keeps the relocation loop below from moving a king back, so the piece returns to
                // its old square uncrowned.
                for (int i = 0; i < state.kings.length; i++) {
                    if (state.kings[i] == lastMove.lastTo) {
                        state.kings[i] = 128;
                        // Sorting inside the loop reorders the kings array while it is still being
                        // scanned; the kings are sorted again at the end.
                        Arrays.sort(state.kings);
                    }
                }
            }
            // move the piece back to where it came from
            for (int i = 0; i < state.kings.length; i++) {
                // Every king on the destination square is moved back to the origin; for example, a
                // king at 13 after a move from 9 to 13 goes back to 9.
                if (state.kings[i] == to) {
                    state.kings[i] = from;
                }
            }
            // Both sides' 12 slots are checked, because the move does not record which side made
            // it; only the piece on the destination square matches.
            for (int i = 0; i < 12; i++) {
                if (state.backSquares[i] == to) {
                    state.backSquares[i] = from;
                }
                if (state.frontSquares[i] == to) {
                    state.frontSquares[i] = from;
                }
            }
            // At most one captured king per move is restored, by adding its square back to the
            // kings.
            if (lastMove.lastFrom != 128) {
                state.addKing(lastMove.lastFrom);
            }
            // put the captured pieces back into free slots
            for (int i = 0; i < lastMove.jumps.length; i++) {
                // The turn decides which side receives the captured squares: with a turn of 1 they
                // go back into backSquares, and with 0 into frontSquares.
                if (state.side == 1) {
                    for (int j = 0; j < 12; j++) {
                        if (state.backSquares[j] == 128) {
                            state.backSquares[j] = lastMove.jumps[i];
                            // Each captured square fills the first empty slot found. For example,
                            // captures at 14 and 23 with turn 1 fill the first two slots of
                            // backSquares that hold 128; if no slot is free, the square is not
                            // placed.
                            break;
                        }
                    }
                }
                if (state.side == 0) {
                    for (int j = 0; j < 12; j++) {
                        if (state.frontSquares[j] == 128) {
                            state.frontSquares[j] = lastMove.jumps[i];
                            break;
                        }
                    }
                }
            }
            state.updateBoard();
            // The last move is dropped by copying every move except the final one into a new array
            // one element shorter.
            Move[] remaining = new Move[state.history.length - 1];
            for (int i = 0; i < remaining.length; i++) {
                remaining[i] = state.history[i];
            }
            state.history = remaining;
            // Sorting keeps each array in ascending order after the slots were edited in place.
            Arrays.sort(state.frontSquares);
            Arrays.sort(state.backSquares);
            Arrays.sort(state.kings);
        }
        // This runs whether or not a move was undone, so an ended game can always be played on
        // after an undo.
        checkers.board.gameOver = false;
        // the move list scrolls back to the newest move, as the history may now be shorter
        checkers.board.scrollOffset = 0;
        checkers.board.repaint();
    }
}
