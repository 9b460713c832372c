/*
 * Builds a frame that saves the current game as PDN text. The constructor that takes a
 * CheckersPanel reads its board, turns the move history into table rows of black move, white move
 * and note, preselects a result and fills in default tags. The user may edit the tags and the
 * notes column. Export then rebuilds the rows, keeping notes by row index, and writes the tag
 * header, the numbered moves and the result token to a file the user picks.
 */
package classes;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class exportPDN extends JFrame {
    /**
     * The game constructor replaces this with the panel's board; only the no-argument constructor
     * keeps this new one.
     */
    Board board = new Board();

    /**
     * Builds the form without a game: loadMoves is skipped, so cells stays unset and no result,
     * names or date are filled in.
     */
    public exportPDN() {System.err.println("FUCK MY LIFE!");
        tableModel = new DefaultTableModel(cells, new String [] {"Black", "White", "Notes"});
        initComponents();
    }
    
    public exportPDN(CheckersPanel game) {
        this.game = game;
        board = this.game.board;
        // loadMoves must run before the model is built, because the model takes cells as its rows,
        // and initComponents in turn needs tableModel.
        loadMoves();
        tableModel = new DefaultTableModel(cells, 
            new String [] {
                "Black", "White", "Notes"
            }
        );
        initComponents();
        // An empty board.moves is read as a loss for the side to move: side 0 preselects Red Win
        // and side 1 Black Win; any other position preselects Game Unfinished.
        if (board.moves.length == 0) {
            if(board.side == 0)
                resultCombo.setSelectedIndex(1);
            if(board.side == 1)
                resultCombo.setSelectedIndex(0);
        } else {
            resultCombo.setSelectedIndex(3);
        }
        // A side played by the computer is named after the single search depth the panel uses for
        // both sides.
        if (this.game.blackComputer>0) blackField.setText("AI (Level "+this.game.depth+")");
        if (this.game.redComputer>0) whiteField.setText("AI (Level "+this.game.depth+")");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, so month index 2 is written as 3; the parts
        // are joined with dots and not zero padded.
        dateField.setText(now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH)+1) +"." + now.get(Calendar.DAY_OF_MONTH));
        siteField.setText("(Tranquil Checkers)");
        // It is set last so that tablePropertyChange ignores the property events the table fires
        // while it is being set up.
        initialized = true;
    }
    
   
    /**
     * Places every control at fixed pixel bounds on a null layout and gives the window, all six
     * text fields, the combo box and the button their own key listeners.
     */
    private void initComponents() {

        eventLabel = new JLabel();
        siteLabel = new JLabel();
        eventField = new JTextField();
        dateLabel = new JLabel();
        siteField = new JTextField();
        roundLabel = new JLabel();
        dateField = new JTextField();
        blackLabel = new JLabel();
        roundField = new JTextField();
        redLabel = new JLabel();
        blackField = new JTextField();
        resultLabel = new JLabel();
        scrollPane = new JScrollPane();
        table = new JTable();
        exportButton = new JButton();
        whiteField = new JTextField();
        resultCombo = new JComboBox<String>();

        setTitle("Export to PDN");
        setLocationByPlatform(true);
        this.setResizable(false);
        this.addKeyListener(new ExportPdnKeyHandler(this)); 
        getContentPane().setLayout(null);

        eventLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        eventLabel.setText("Event");
        getContentPane().add(eventLabel);
        eventLabel.setBounds(290, 15, 40, 16);

        siteLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        siteLabel.setText("Site");
        getContentPane().add(siteLabel);
        siteLabel.setBounds(290, 45, 40, 16);
        
        eventField.addKeyListener(new ExportKeyListener(this));
        getContentPane().add(eventField);
        eventField.setBounds(330, 10, 180, 28);

        dateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dateLabel.setText("Date");
        getContentPane().add(dateLabel);
        dateLabel.setBounds(290, 75, 40, 16);
        
        siteField.addKeyListener(new SiteFieldKeyListener(this));
        getContentPane().add(siteField);
        siteField.setBounds(330, 40, 180, 28);

        roundLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        roundLabel.setText("Round");
        getContentPane().add(roundLabel);
        roundLabel.setBounds(290, 105, 40, 16);
        
        dateField.addKeyListener(new ExportPdnKeyAdapter(this));
        getContentPane().add(dateField);
        dateField.setBounds(330, 70, 180, 28);

        blackLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        blackLabel.setText("Black");
        getContentPane().add(blackLabel);
        blackLabel.setBounds(290, 165, 40, 16);

        roundField.addKeyListener(new ExportDialogKeyListener(this));
        getContentPane().add(roundField);
        roundField.setBounds(330, 100, 180, 28);

        // The Red label sits beside whiteField at y 130, so whiteField holds the red player's
        // name, which export writes as the White tag.
        redLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        redLabel.setText("Red");
        getContentPane().add(redLabel);
        redLabel.setBounds(290, 135, 40, 16);
        
        blackField.addKeyListener(new ExportPdnKeyListener(this));
        getContentPane().add(blackField);
        blackField.setBounds(330, 160, 180, 28);

        resultLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        resultLabel.setText("Result");
        getContentPane().add(resultLabel);
        resultLabel.setBounds(290, 195, 40, 16);

        table.setModel(tableModel);
        // The columns stay in place because tablePropertyChange reads the notes by column index 2.
        table.getTableHeader().setReorderingAllowed(false);
        table.addPropertyChangeListener(new ExportTableListener(this));
        
        scrollPane.setViewportView(table);
        
        getContentPane().add(scrollPane);
        scrollPane.setBounds(10, 10, 270, 280);

        exportButton.setText("Export");
        exportButton.addActionListener(new ExportActionListener(this));
        exportButton.addKeyListener(new ExportButtonKeyListener(this));
        getContentPane().add(exportButton);
        exportButton.setBounds(340, 225, 160, 60);

        whiteField.addKeyListener(new WhiteFieldKeyListener(this));
        getContentPane().add(whiteField);
        whiteField.setBounds(330, 130, 180, 28);

        // The order of these entries matters: export maps index 0 to 0-1, 1 to 1-0, 2 to 1/2-1/2
        // and 3 to *, and the constructor preselects by index.
        resultCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Black Win", "Red Win", "Tie", "Game Unfinished" }));
        resultCombo.addKeyListener(new ResultComboKeyListener(this)); 
        getContentPane().add(resultCombo);
        resultCombo.setBounds(330, 190, 180, 27);

        // a null layout has no size of its own: the form takes the size the program gives it
        getContentPane().setPreferredSize(new Dimension(520, 330));
        pack();
    }    
    /**
     * Transforms a board position to the 1-based square notation.
     * @param position is the position to transform to the one based notation.
     * @return The translated one-based position.
     */
    private static int toNotation(int position) {
        // file/2 picks one of the four playable squares in each row, and each rank adds 4; e.g. 77
        // has file 7 and rank 0, giving 4-3+0 = 1, and 0 has file 0 and rank 7, giving 4+28 = 32.
        int rank, file;
        file = position % 10;
        rank = 7 - position / 10;
        return ((4- file/2)+ (rank << 2));
    }
    
    /**
     * Rebuilds cells from board.history as n/2+1 rows, each move written from-to in square
     * notation. For example, 3 moves give 2 rows, the second with an empty white cell, and 4 moves
     * give 3 rows, the last holding only an empty white cell and a note slot.
     */
    final void loadMoves() {
        board = game.board;
        int n = board.history.length;
        String[][] notes = cells;
        cells = new String[n / 2 + 1][3];
        Move moves[] = board.history;
        System.err.println(n);
        final int half=1;
        // Each row holds the black move, the white move and a notes column.
        for(int i=0; i < n/2 +1; i++) {
            // i << half equals 2*i, the index of this row's black move; with an even n the last
            // row's black cell is left null, and export skips it.
            if(n > (2 * i))
                cells[i][0] = toNotation(moves[i << half].from)+"-"+toNotation(moves[i << half].to);
            if(n > (2 * i + 1))
                cells[i][1] = toNotation(moves[(i << half) + 1].from)+"-"+toNotation(moves[(i << half)+ 1].to);
            else 
                cells[i][1] = "";
            // Notes survive a rebuild only by row position, and with no earlier cells every note
            // starts empty.
            cells[i][2] = (notes != null && i < notes.length) ? notes[i][2] : "";
        }
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new ExportLauncher());
    }

    /**
     * Enter acts as a click on Export and Escape hides the window without saving; other keys do
     * nothing.
     */
    final void key(KeyEvent evt) {
        switch (evt.getKeyCode()) {
        case KeyEvent.VK_ENTER: exportButton.doClick(); break;
        case KeyEvent.VK_ESCAPE: setVisible(false);
        }
    }

    /**
     * Once setup is done, copies the notes column from the table model back into cells, so typed
     * notes survive the next loadMoves.
     */
    final void tablePropertyChange(PropertyChangeEvent evt) {
        if (initialized) {
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                cells[i][2] = (String) tableModel.getValueAt(i, 2);
            }
        }
    }

    /**
     * Rebuilds the rows from the board and asks for a file; cancelling the chooser leaves
     * everything as it was. A failed write shows an error and keeps the window open, and a
     * successful one hides it.
     */
    final void export(ActionEvent evt) {
        String header = "";
        // a note still being typed in its cell is kept too
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
        loadMoves();
        if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file = fileChooser.getSelectedFile();
            String result = "";
            switch (resultCombo.getSelectedIndex()) {
            case 0: result = "0-1"; break;
            case 1: result = "1-0"; break;
            case 2: result = "1/2-1/2"; break;
            case 3: result = "*"; break;
            }
            // Tags come out in this fixed order, and an empty field leaves its tag out.
            if (!eventField.getText().equals("")) header = header + "[Event \"" + eventField.getText() + "\"]\n";
            if (!siteField.getText().equals("")) header = header + "[Site \"" + siteField.getText() + "\"]\n";
            if (!dateField.getText().equals("")) header = header + "[Date \"" + dateField.getText() + "\"]\n";
            if (!roundField.getText().equals("")) header = header + "[Round \"" + roundField.getText() + "\"]\n";
            if (!blackField.getText().equals("")) header = header + "[Black \"" + blackField.getText() + "\"]\n";
            if (!whiteField.getText().equals("")) header = header + "[White \"" + whiteField.getText() + "\"]\n";
            String text = header + "[Result \"" + result + "\"]\n\n";
            System.err.println(board.history.length);
            // Numbered entries: black move, white move, then notes in braces.
            for (int i = 0; i < board.history.length / 2 + 1; i++) {
                // Rows {9-14, 22-17, ""} and {11-15, "", "x"} give "1. 9-14 22-17 2. 11-15 {x} ",
                // then a space and the result; empty or null cells add nothing.
                for (int col = 0; col < 3; col++) {
                    if (cells[i][col] != null && !cells[i][col].equals("")) {
                        switch (col) {
                        case 0:
                            if (i != 0) text = text + " ";
                            text = text + (i + 1) + ". ";
                            break;
                        case 1: text = text + " "; break;
                        case 2: text = text + " {"; break;
                        }
                        text = text + cells[i][col];
                        if (col == 2) text = text + "} ";
                    }
                }
            }
            text = text + " " + result;
            System.err.println(text);
            // try-with-resources closes the writer on both paths, and any exception, not only an
            // I/O one, leads to the error dialog.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                writer.write(text);
                writer.flush();
            } catch (Exception e) {
                System.err.println("error!");
                JOptionPane.showMessageDialog(this, "There was an error in trying to export the file.",
                        "File Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            setVisible(false);
        }
    }

    private CheckersPanel game;
    /**
     * One row per pair of moves, holding the black move, the white move and a note; loadMoves
     * rebuilds it and tablePropertyChange updates its notes.
     */
    String cells[][]; 
    JButton exportButton;
    private JLabel blackLabel;
    JTextField siteField;
    JTextField roundField;
    JTextField whiteField;
    private JLabel siteLabel;
    private JLabel dateLabel;
    private JLabel eventLabel;
    private JLabel redLabel;
    private JLabel resultLabel;
    JTextField blackField;
    private JLabel roundLabel;
    private JScrollPane scrollPane;
    private JTable table;
    JTextField dateField;
    /**
     * A single chooser is kept for the frame's whole life, so each export opens in the folder the
     * last one used.
     */
    JFileChooser fileChooser = new JFileChooser();
    JComboBox resultCombo;
    JTextField eventField;
    TableModel tableModel;
    /**
     * Only the game constructor sets this; while it is false, tablePropertyChange does nothing.
     */
    boolean initialized = false;
    
}
