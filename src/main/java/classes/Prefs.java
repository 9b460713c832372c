/*
 * Shows a fixed-layout preferences window whose controls edit settings on a CheckersPanel: piece
 * colors, sound, the ghost of the last move, possible-move highlighting and search depth. The
 * constructor that takes a panel builds the form and then sets each control to the panel's current
 * values. Listener classes call back into the package-private handlers below, which update the
 * matching panel field and store it in game.prefs. The no-argument constructor only builds the
 * form.
 */
package classes;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

public class Prefs extends JFrame
{
    /**
     * Stays null when the no-argument constructor is used; every handler below reads or writes
     * through it.
     */
    CheckersPanel game = null;
    
    private JCheckBox soundBox;
    private JCheckBox ghostBox;
    private JCheckBox movesBox;
    JComboBox topColorCombo;
    JComboBox bottomColorCombo;
    private JLabel spacerLabel;
    private JLabel higherLevelsLabel;
    private JLabel mediumLabel;
    private JLabel hardLabel;
    private JLabel insaneLabel;
    private JLabel topColorLabel;
    private JLabel bottomColorLabel;
    private JLabel boardImageLabel;
    private JLabel audioVisualLabel;
    private JLabel difficultyLabel;
    private JLabel easyLabel;
    private JLabel aiLabel;
    JSlider depthSlider;

    public Prefs()
    {
        initComponents();
    }
    
    /**
     * Control events come only after construction, so the handlers always see game set when this
     * constructor is used.
     */
    public Prefs(CheckersPanel init)
    {
        game = init;
        initComponents();
        // Both switches turn a color code into the combo entry with the same label: 0 Black, 1
        // Red, 2 White, 3 Green, 4 Blue, 5 Orange. In the top list Black is at index 5, so a
        // redColor of 0 selects 5. Codes outside 0 to 5 leave the default entry selected.
        switch (game.redColor)
        {
            case 0:
                topColorCombo.setSelectedIndex(5);
                break;
            case 1:
                topColorCombo.setSelectedIndex(0);
                break;
            case 2:
                topColorCombo.setSelectedIndex(1);
                break;
            case 3:
                topColorCombo.setSelectedIndex(2);
                break;
            case 4:
                topColorCombo.setSelectedIndex(3);
                break;
            case 5:
                topColorCombo.setSelectedIndex(4);
                break;
            default:
                break;
        }
        // The bottom list is ordered differently, so, for example, code 2 (White) is index 5 and
        // code 4 (Blue) is index 2.
        switch (game.blackColor)
        {
            case 0:
                bottomColorCombo.setSelectedIndex(0);
                break;
            case 1:
                bottomColorCombo.setSelectedIndex(1);
                break;
            case 2:
                bottomColorCombo.setSelectedIndex(5);
                break;
            case 3:
                bottomColorCombo.setSelectedIndex(3);
                break;
            case 4:
                bottomColorCombo.setSelectedIndex(2);
                break;
            case 5:
                bottomColorCombo.setSelectedIndex(4);
                break;
            default:
                break;
        }
        // The boxes start checked, so only a false flag needs a change. setSelected fires no
        // ActionEvent, so the toggle handlers do not run here and the flags are not flipped.
        if (!game.soundOn)
            soundBox.setSelected(false);
        
        if (!game.showGhost)
            ghostBox.setSelected(false);
        
        if (!game.showPossible)
            movesBox.setSelected(false);
        
        // setValue notifies the change listener when the value differs from 7, so
        // depthSliderChanged writes the same depth back to game and game.prefs.
        depthSlider.setValue(game.depth);
    }
    
    /**
     * Places every control at absolute bounds in a null layout. The checkboxes start checked and
     * the slider at 7; the panel constructor then changes these to match game.
     */
    private void initComponents()
    {
        
        topColorLabel = new JLabel();
        bottomColorLabel = new JLabel();
        topColorCombo = new JComboBox();
        bottomColorCombo = new JComboBox();
        spacerLabel = new JLabel();
        soundBox = new JCheckBox();
        audioVisualLabel = new JLabel();
        depthSlider = new JSlider();
        difficultyLabel = new JLabel();
        easyLabel = new JLabel();
        aiLabel = new JLabel();
        higherLevelsLabel = new JLabel();
        mediumLabel = new JLabel();
        hardLabel = new JLabel();
        insaneLabel = new JLabel();
        ghostBox = new JCheckBox();
        boardImageLabel = new JLabel();
        movesBox = new JCheckBox();
        
        setTitle("Preferences");
        setLocationByPlatform(true);
        setResizable(false);
        getContentPane().setLayout(null);
        
        topColorLabel.setText("Top Player Color");
        getContentPane().add(topColorLabel);
        topColorLabel.setBounds(30, 35, 103, 16);
        
        bottomColorLabel.setText("Bottom Player Color");
        getContentPane().add(bottomColorLabel);
        bottomColorLabel.setBounds(30, 65, 124, 16);
        
        // The order of this list differs from the bottom list's, which is why the constructor's
        // two switches map codes to different indices.
        topColorCombo.setModel(new DefaultComboBoxModel(new String[]
                    {
                        "Red (Default)", "White", "Green", "Blue", "Orange", "Black"
                    }));
        topColorCombo.setFocusable(false);
        topColorCombo.addActionListener(new TopColorListener(this));
        topColorCombo.addKeyListener(new TopColorKeyListener(this));
        getContentPane().add(topColorCombo);
        topColorCombo.setBounds(170, 30, 150, 27);
        
        bottomColorCombo.setModel(new DefaultComboBoxModel(new String[]
                    {
                        "Black (Default)", "Red", "Blue", "Green", "Orange", "White"
                    }));
        bottomColorCombo.setFocusable(false);
        bottomColorCombo.addActionListener(new BottomColorListener(this));
        bottomColorCombo.addKeyListener(new PrefsDialogKeyListener(this));
        getContentPane().add(bottomColorCombo);
        bottomColorCombo.setBounds(170, 60, 150, 27);
        
        spacerLabel.setText("   ");
        getContentPane().add(spacerLabel);
        spacerLabel.setBounds(158, 45, 12, 16);
        
        soundBox.setSelected(true);
        soundBox.setText("Sound On");
        soundBox.setFocusPainted(false);
        soundBox.addActionListener(new SoundListener(this));
        soundBox.addKeyListener(new PrefsKeyListener(this));
        getContentPane().add(soundBox);
        soundBox.setBounds(25, 150, 250, 23);
        
        audioVisualLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13));
        audioVisualLabel.setText("Audio/Visual");
        getContentPane().add(audioVisualLabel);
        audioVisualLabel.setBounds(10, 10, 100, 16);
        
        // The depth slider runs from 1 to 11, the value copied into game.depth. The Easy to Insane
        // labels sit under positions along this range.
        depthSlider.setMaximum(11);
        depthSlider.setMinimum(1);
        depthSlider.setPaintTicks(true);
        depthSlider.setSnapToTicks(true);
        depthSlider.setValue(7);
        depthSlider.setFocusable(false);
        depthSlider.addChangeListener(new PrefsSliderListener(this));
        depthSlider.addKeyListener(new DepthSliderKeyListener(this));
        getContentPane().add(depthSlider);
        depthSlider.setBounds(30, 240, 270, 30);
        
        difficultyLabel.setText("Difficulty");
        getContentPane().add(difficultyLabel);
        difficultyLabel.setBounds(130, 220, 70, 16);
        
        easyLabel.setText("Easy");
        getContentPane().add(easyLabel);
        easyLabel.setBounds(50, 265, 40, 16);
        
        aiLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13));
        aiLabel.setText("Artificial Intelligence");
        getContentPane().add(aiLabel);
        aiLabel.setBounds(10, 190, 140, 16);
        
        higherLevelsLabel.setFont(new Font("Lucida Grande", Font.ITALIC, 12));
        higherLevelsLabel.setText("higher levels require more time to think");
        getContentPane().add(higherLevelsLabel);
        higherLevelsLabel.setBounds(50, 290, 230, 15);
        
        mediumLabel.setText("Medium");
        getContentPane().add(mediumLabel);
        mediumLabel.setBounds(130, 265, 60, 16);
        
        hardLabel.setText("Hard");
        getContentPane().add(hardLabel);
        hardLabel.setBounds(210, 265, 40, 16);
        
        insaneLabel.setText("Insane");
        getContentPane().add(insaneLabel);
        insaneLabel.setBounds(270, 265, 50, 16);
        
        ghostBox.setSelected(true);
        ghostBox.setText("Show Ghost of Last Move");
        ghostBox.setFocusPainted(false);
        ghostBox.addActionListener(new GhostListener(this));
        ghostBox.addKeyListener(new GhostBoxKeyListener(this));
        getContentPane().add(ghostBox);
        ghostBox.setBounds(25, 120, 250, 23);
        
        // If this resource is missing, getResource returns null and the ImageIcon constructor
        // throws, so the window cannot be built.
        boardImageLabel.setIcon(new ImageIcon(getClass().getResource("/files/checkerboard.png")));
        getContentPane().add(boardImageLabel);
        boardImageLabel.setBounds(330, 0, 180, 340);
        
        movesBox.setSelected(true);
        movesBox.setText("Show Possible Moves");
        movesBox.setFocusPainted(false);
        movesBox.addActionListener(new PossibleMovesListener(this));
        movesBox.addKeyListener(new MovesBoxKeyListener(this));
        getContentPane().add(movesBox);
        movesBox.setBounds(25, 90, 250, 23);
        
        // a null layout has no size of its own: the form takes the size the program gives it
        getContentPane().setPreferredSize(new Dimension(450, 340));
        pack();
    }
    
    public static void main(String args[])
    {
        // invokeLater runs PrefsLauncher2 later on the AWT event dispatch thread.
        EventQueue.invokeLater(new PrefsLauncher2());
    }

    /**
     * Passes the selected list index as it stands, with 1 naming the top player.
     */
    void topColorChanged()
    {
        game.setPieceColor(1, topColorCombo.getSelectedIndex());
    }

    /**
     * Escape only hides the window, so the same frame and its settings can be shown again; other
     * keys do nothing.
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

    void bottomColorChanged()
    {
        // Passes the selected index as it stands, with 0 naming the bottom player.
        game.setPieceColor(0, bottomColorCombo.getSelectedIndex());
    }

    /**
     * Flips the panel's flag rather than reading soundBox, so it relies on the box and the flag
     * starting in step, as the panel constructor arranges. The new value is stored under
     * "soundON".
     */
    void soundToggled()
    {
        if (game.soundOn)
        {
            game.prefs.putBoolean("soundON", false);
            game.soundOn = false;
            return;
        }
        game.soundOn = true;
        game.prefs.putBoolean("soundON", true);
    }

    /**
     * Runs on every change of the slider value, including while it is dragged, and stores each
     * value under "depth".
     */
    void depthSliderChanged(ChangeEvent event)
    {
        game.depth = depthSlider.getValue();
        game.prefs.putInt("depth", game.depth);
    }

    /**
     * Uses the same flip-and-store as soundToggled, under "showGhost", then repaints so the board
     * shows the change at once.
     */
    void ghostToggled()
    {
        if (game.showGhost)
        {
            game.prefs.putBoolean("showGhost", false);
            game.showGhost = false;
        }
        else
        {
            game.showGhost = true;
            game.prefs.putBoolean("showGhost", true);
        }
        game.repaint();
    }

    /**
     * Flips showPossible, stores it under "showPossible", and repaints so move highlighting
     * appears or disappears immediately.
     */
    void possibleMovesToggled()
    {
        if (game.showPossible)
        {
            game.prefs.putBoolean("showPossible", false);
            game.showPossible = false;
        }
        else
        {
            game.showPossible = true;
            game.prefs.putBoolean("showPossible", true);
        }
        game.repaint();
    }
}
