/*
 * Shows a fixed-size, read-only window with the rules of checkers in a word-wrapped text area, a
 * board image beside it and a button wired to RulesLinkListener. Controls are placed at absolute
 * bounds in a null layout. Key listeners sit on the frame and on each control; keyPushed hides the
 * window when Escape is pressed.
 */
package classes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Rules extends JFrame
{
    private JButton linkButton;
    private JLabel imageLabel;
    private JScrollPane scrollPane;
    private JTextArea rulesText;

    /**
     * Builds the whole window here, so it is ready to show as soon as it is constructed.
     */
    public Rules()
    {
        
        scrollPane = new JScrollPane();
        rulesText = new JTextArea();
        imageLabel = new JLabel();
        linkButton = new JButton();

        setTitle("The Rules of Checkers");
        setLocationByPlatform(true);
        setResizable(false);
        addKeyListener(new RulesWindowKeyListener(this));
        getContentPane().setLayout(null);

        scrollPane.setBorder(null);
        scrollPane.setFont(new Font("Lucida Grande", Font.PLAIN, 12));

        rulesText.setBackground(new Color(232, 232, 232));
        rulesText.setColumns(20);
        // The text is read-only but stays focusable, so the key listener added below still
        // receives key presses while the text has focus.
        rulesText.setEditable(false);
        rulesText.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        // Wrapping by word keeps the lines inside the 370-pixel-wide scroll pane, so only vertical
        // scrolling is ever needed.
        rulesText.setLineWrap(true);
        rulesText.setRows(5);
        rulesText.setText("The bottom player moves first, the players then alternate moves.\n\nMoves are allowed only on the dark squares, so pieces always move diagonally. Single pieces are always limited to forward moves.\n\nA piece making a non-capturing move may move only one square.\n\nA piece making a capturing move (a jump) leaps over one of the opponent's pieces, landing on the other side.\n\nIf a player is able to make a capture, there is no option -- the jump must be made. If more than one capture is available, the player is free to choose whichever he or she prefers.\n\nWhen a piece reaches the far  end of the board, it is 'crowned' and becomes a king. Kings are limited to moving diagonally, but may move both forward and backward.\n\nA player wins the game when the opponent cannot make a move. In most cases, this is because all of the opponent's pieces have been captured, but it could also be because all of his pieces are blocked in.");
        rulesText.setWrapStyleWord(true);
        rulesText.setBorder(null);
        rulesText.setMinimumSize(new Dimension(400, 400));
        rulesText.setName("thing");
        rulesText.addKeyListener(new RulesKeyListener(this));
        scrollPane.setViewportView(rulesText);

        getContentPane().add(scrollPane);
        scrollPane.setBounds(5, 5, 370, 380);

        imageLabel.setIcon(new ImageIcon(getClass().getResource("/files/checkerboard.png")));
        imageLabel.addKeyListener(new RulesImageKeyListener(this));
        getContentPane().add(imageLabel);
        imageLabel.setBounds(380, 0, 170, 330);

        linkButton.setFont(new Font("Lucida Grande", Font.BOLD, 12));
        // The <html> prefix makes Swing render the label as HTML, so the text can wrap onto
        // centered lines inside the 140-pixel-wide button.
        linkButton.setText("<html> <center>Detailed Rules (web link)");
        linkButton.setHorizontalTextPosition(SwingConstants.CENTER);
        linkButton.addActionListener(new RulesLinkListener(this));
        linkButton.addKeyListener(new RulesLinkKeyListener(this));
        getContentPane().add(linkButton);
        linkButton.setBounds(400, 330, 140, 50);

        // a null layout has no size of its own: the form takes the size the program gives it
        getContentPane().setPreferredSize(new Dimension(550, 415));
        pack();
    }
    
    public static void main(String args[])
    {
        // The window is built later on the AWT event dispatch thread, through RulesLauncher.
        EventQueue.invokeLater(new RulesLauncher());
    }

    /**
     * Escape hides the window without disposing of it, so the same window can be shown again;
     * other keys are ignored.
     */
    void keyPushed(KeyEvent event)
    {
        switch (event.getKeyCode())
        {
            case KeyEvent.VK_ESCAPE:
                setVisible(false);
                break;
            default:
                break;
        }
    }
}
