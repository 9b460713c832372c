/*
 * Draws a checkers board with a side panel of piece counts and move history, turns mouse input
 * into moves, and runs a minimax search with alpha-beta cutoffs for computer players. Squares are
 * coded as row*10+column on an 8x8 grid of 50-pixel cells, and 128 means no square. The Board
 * holds the side to move, legal moves, piece lists, kings and history; the panel reads it when
 * painting and replaces it on a new or loaded game. Mouse handlers select or drop pieces, call
 * makeMove, play sounds, send clicked squares to a remote player through sendMove, and pass the
 * turn to computerMove when the next side is computer-played. Settings and a trial start day
 * persist in Java Preferences between runs.
 */
package classes;

import java.applet.AudioClip;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Random;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*** This class draws the board and displays the game */
public final class CheckersPanel extends JPanel{


    /********** GENERAL ***********/
    // picks up values from last instance of program
    Preferences prefs = Preferences.systemNodeForPackage(this.getClass());
    // used by the trial version for limiting time 
    private int today = (int) (System.currentTimeMillis()/1000/3600/24);
    // board is initialized to starting position
    Board board = new Board();
    // scroll position of the move history
    int scrollOffset = 0;
    // currently selected square on the UI (i.e origin for a move)
    int selectedSquare = 128; 
    // greater than 0 if computer, 0 if local player, -1 if remote player
    int redComputer = 0;
    /**
     * Same meaning as redComputer, for black. The mouse handlers accept board input for a side
     * only while its flag is 0, so computer (above 0) and remote (-1) sides cannot be moved by
     * clicking.
     */
    int blackComputer = 0;
    // colors for the pieces
    int redColor = prefs.getInt("redColor", 1);
    /**
     * Colour codes used by drawPiece and the winner box: 0 black, 1 red, 2 white, 3 green, 4 blue,
     * 5 orange. The defaults give red pieces to side 1 and black pieces to side 0.
     */
    int blackColor = prefs.getInt("blackColor", 0);
    // decides if the user wants to play sounds
    boolean soundOn = prefs.getBoolean("soundON", true);
    // decides if the user wants to see the possible moves available
    boolean showPossible = prefs.getBoolean("showPossible", true);
    // decides if the user wants to see the ghost image of his previous move
    boolean showGhost = prefs.getBoolean("showGhost", true);
    // decides if the dialog should display at start up
    boolean startDialogOn = prefs.getBoolean("startDialogON", true);
    // MiniMax search depth for the AI
    int depth = prefs.getInt("depth", 6);

    /**** STARTUP *****/
    startupDialog startup = new startupDialog(this);

    /**** SOUND *****/
    AudioClip kingSound = JApplet.newAudioClip(this.getClass().getClassLoader().getResource("files/king.wav"));
    /**
     * Clips are loaded from files/ on the classpath and played only while soundOn is set.
     */
    AudioClip moveSound = JApplet.newAudioClip(this.getClass().getClassLoader().getResource("files/move.wav"));
    AudioClip jumpSound = JApplet.newAudioClip(this.getClass().getClassLoader().getResource("files/jump.wav"));
    private AudioClip endGameSound = JApplet.newAudioClip(this.getClass().getClassLoader().getResource("files/endGame.wav"));

    /************ OTHER ****************/
    // for opening and saving game files
    JFileChooser fileChooser = new JFileChooser();
    // how far we are along in minimax search
    private int thinkingProgress = 128;
    // is true during a net game
    boolean netGame = false;
    // cleared when a move is taken back
    boolean gameOver = false;
    // true if the user is dragging a piece
    boolean dragging = false;
    // location for drag and drop display
    double dragX = -100;
    /**
     * -100 is the resting value written after each release; the drag drawing itself is gated by
     * dragging.
     */
    double dragY = -100;
    // square where the user is hovering
    int hoverSquare = 128;
    // text for the winning player
    private String winnerText = "";
    // for dispatching information to network players
    private PrintWriter netWriter = null;
    // transparent compositte
    private AlphaComposite fadedComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f);
    // faded just enough to see the drop shadow
    private AlphaComposite ghostComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f);
    // strong composite
    private AlphaComposite opaqueComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
    // options for first trial dialog
    private Object[] trialOptions = {"Register", "Not Yet, I want to Play!"};
    // options if the trial has expired
    private Object[] expiredOptions = {"Register", "No Thanks (Quit)"};
    // used by AI for tie breaking
    private Random random = new Random(System.currentTimeMillis());


    /**
     * Creates a new instance of CheckersPanel
     */
    public CheckersPanel() {

        // initializes the mouse listeners
        addMouseMotionListener(new BoardDragHandler(this));
        addMouseListener(new GameMouseListener(this));
        setLayout(new GridBagLayout());

        // checks if we have already registered the trial version
        boolean registered = prefs.getBoolean("deretsiger", false);
        System.err.println(today+"");
        // The whole trial block is skipped once the deretsiger preference is true.
        if(registered == false){

            // expiryDate holds the stored first-run day in days since the epoch, as today is
            // computed, not an end date; the trial ends seven days after it.
            int expiryDate;
            ImageIcon icon = new ImageIcon(this.getClass().getClassLoader().getResource("files/leaf.png") );

            // if there is no startdate, resets the start date
            if((expiryDate = prefs.getInt("StartDate", 0)) == 0){
                // A stored 0 is read as never started, so the first run records today as the start
                // day.
                prefs.putInt("StartDate", today);
                expiryDate = today;
            }

            // days left in the one-week trial
            int remaining;
            int selection;
            // Example: a start on day 19000 seen on day 19003 gives 19000+7-19003 = 4 days left;
            // on day 19007 it is 0, so the expired dialog with the quit option is shown instead.
            if((remaining = expiryDate + 7 - today) > 0)
                // displays register dialog
                selection = JOptionPane.showOptionDialog(
                    this,
                    "\nWelcome to Tranquil Checkers! "
                    +"\nYou have " + remaining + " day(s) left in your free trial.\n\n"
                    +"If you'd like to purchase Tranquil checkers for only $4.99\n"
                    +"simply click 'Register' Below.\n\n",
                    "Tranquil Checkers",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    icon,
                    trialOptions,
                    trialOptions[0]);

            else
                // displays message and register dialog
                selection = JOptionPane.showOptionDialog(
                    this,
                    "\nWelcome to Tranquil Checkers! "
                    +"\nYour free trial period has expired. "
                    +"\n\nBuy Tranquil Checkers now for only $4.99 to keep playing!\n\n"
                    +"Simply Click 'Register' below.",
                    "Tranquil Checkers",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    icon,
                    expiredOptions,
                    expiredOptions[0]);

            // if they clicked register
            if(selection == 0){

                // opens purchase page
                BrowserLauncher.openURL("http://www.gamevendor.example");

                // tries counts rejected serials; the loop runs while tries <= 10, so the eleventh
                // wrong entry ends it.
                String output;
                int tries = 0;
                // limits the number of mistyped serials
                while(tries <= 10){

                    // A null result means the prompt was cancelled and leaves the loop at once;
                    // spaces are removed before the number is parsed.
                    if((output = (String)JOptionPane.showInputDialog(
                            this,
                            "\n If www.gamevendor.example did not open automatically,"
                            +"\ngo there and click the 'purchase' button. "
                            +"\n\nAfter you purchase Tranquil Checkers, "
                            +"\nyou will receive a serial number--enter it here:\n",
                            "Register Tranquil Checkers",
                            JOptionPane.PLAIN_MESSAGE,
                            icon,
                            null,
                            "")
                            ) != null ){

                        // we remove all spaces from the serial number
                        output = output.replaceAll(" ","");

                        // result starts at 1 so input that is not a whole number, or is out of int
                        // range, keeps that value and goes through the same check; the parse
                        // exception is ignored.
                        Integer result = 1;
                        try{
                            result = new Integer(output);
                        }catch(Exception ex){}

                        // very simple serial number check
                        if( (result-124985577) % 86834 == 0){

                            // congratulates the user and saves their registration
                            JOptionPane.showMessageDialog(this, "Thanks for purchasing Tranquil Checkers! " +
                            "\n\nIf you have any further questions,\n" +
                            "you can contact us online at www.gamevendor.example",
                            "Thank You!",
                            JOptionPane.INFORMATION_MESSAGE,
                            icon);

                            // Once stored, registration makes the constructor skip this block on
                            // every later run.
                            prefs.putBoolean("deretsiger", true);
                            break;
                        }else{
                            JOptionPane.showMessageDialog(this, "That serial number doesn't appear to be correct." +
                            "\nplease try again.",
                            "Incorrect Serial Number",
                            JOptionPane.INFORMATION_MESSAGE,
                            icon);
                            // Each rejected serial counts toward the limit of the loop.
                            tries++;
                        }
                    }else
                        break;
                }
                // kicks the user out if they made too many mistakes
                if(tries > 10){
                    // Shown after the eleventh wrong serial; whether the program then quits still
                    // depends on the trial check that follows.
                    JOptionPane.showMessageDialog(this, "Sorry, you've entered too many incorrect passwords." +
                    "\nTranquil Checkers will now quit." +
                    "\nIf you think you got this message in error, send an email" +
                    "\nto support@gamevendor.example. Thanks.",
                    "Too Many Incorrect Tries",
                    JOptionPane.INFORMATION_MESSAGE,
                    icon);
                }
            }
            // The program exits only for an unregistered user with no trial days left; during the
            // trial an unregistered user, even after too many wrong serials, continues into the
            // game.
            if(!prefs.getBoolean("deretsiger", false) && remaining < 1)
                System.exit(0); // kicks the user out
        }

        // displays the startup dialog if the user wants
        if(prefs.getBoolean("startDialogON", true)){
            // Passing null to setLocationRelativeTo centres the startup dialog on the screen.
            startup.setSize(575, 445);
            startup.setLocationRelativeTo(null);
            startup.setVisible(true);
        }
    }
    /* This method repaints the board */
    @Override
    public final void paintComponent(Graphics g){ 

        // While the startup dialog is visible, every repaint brings it back in front.
        if(startup.isVisible())
            startup.toFront();

        // smoothing, vars, conversion, etc
        Graphics2D g2d = (Graphics2D) g;
        int i,r,c;
        RenderingHints hints;
        (hints = new RenderingHints(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON)).put(
                RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        // Antialiasing and quality hints apply to everything drawn after this.
        g2d.setRenderingHints(hints);


        // draws the background of the display panels
        g2d.setPaint(new GradientPaint(0, 0, Color.getHSBColor(.4833f, .096f, .6f), 
                    0, 400, Color.getHSBColor(.4833f, .096f, .8f), true));
        // The side panel spans x 400 to 600; the board is the 400x400 area to its left.
        g2d.fillRect(400,0,200,400);

        // draws outside border
        g2d.setColor(Color.getHSBColor(.1f, .052f, .55f));
        g2d.drawRect(400,-10,300,420);

        // draws 'SELECTED' indicator
        g2d.setStroke(new BasicStroke(1.0f));
        g2d.setColor(Color.getHSBColor(0f, 0f, .95f));

        // A light band marks the side to move: red (1) at y 26, black (0) at y 76. For the
        // drawn-game values 2 and 3 neither band is drawn.
        if(board.side == 1)
            g2d.fillRect(401,26,200,48);

        if(board.side == 0)
            g2d.fillRect(401,76,200,48);

        // white backing circle
        g2d.setColor(Color.white);

        if(board.side == 1)
            g2d.fillOval(413,28,44,44);

        if(board.side == 0)
            g2d.fillOval(413,78,44,44);

        // draws the piece icons in the side panel
        drawPiece(g2d, 410, 25, 1, true);
        // Side-panel icons: red on top, black below, both solid.
        drawPiece(g2d, 410, 75, 0, true); 

        // draws the piece counts
        g2d.setColor(Color.white);
        g2d.setFont(new Font("Goudy Handtooled BT", Font.BOLD, 18));


        // The white piece colour (code 2) gets black digits so the count stays readable on it.
        if(redColor == 2)
            g2d.setColor(Color.black);
        else
            g2d.setColor(Color.white);

        // counts red pieces
        int t = 0;
        // backSquares hold the red pieces (painted as side 1, which uses redColor); every slot not
        // holding 128 is counted.
        for(i=0 ; i < board.backSquares.length ; i++)
            if( board.backSquares[i] != 128)
                t++;

        // Two-digit counts start 6 px further left so 12 and 7 sit over the same spot on the icon.
        if( t > 9 )
            g2d.drawString( "" + t, 423, 56);
        else
            g2d.drawString( "" + t, 429, 56);

        // counts black pieces
        t = 0;
        if(blackColor == 2)
            g2d.setColor(Color.black);

        else
            g2d.setColor(Color.white);

        // frontSquares hold the black pieces, counted the same way.
        for(i=0 ; i < board.frontSquares.length ; i++)
            if(board.frontSquares[i] != 128)
                t++;

        if( t > 9 )
            g2d.drawString( "" + t, 423, 106);
        else
            g2d.drawString( "" + t, 429, 106);

        // draws the moves heading
        g2d.setColor( Color.white );
        g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, 15) );
        g2d.drawString("Moves", 468, 160 );

        // draws the move history in the side panel
        g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, 12) );

        // History is listed newest first: entry i shows history[length-1-i-scrollOffset], so
        // scrolling by 2 skips the two newest moves.
        for(i=0; i < board.history.length ; i++){

            // Black entries go at x=450 and red at x=500. Black rows use 180+8*(i-i%2) and red
            // rows 180+8*(i+1-(i+1)%2), which puts a red reply on the same row as the black move
            // before it; when the newest move is black, i=0 sits alone at y=180 and i=1 (red) and
            // i=2 (black) share y=196.
            boolean red = false;
            // Colour follows the history index: even indices are black, odd red, so history[0],
            // the first move, is black's. With 5 moves and no scroll, i=0 shows history[4] in
            // black.
            if( (board.history.length - 1 - i - scrollOffset)%2==0)
                g2d.setColor(Color.black);

            else{
                red = true;
                g2d.setColor(Color.red);
            }

            // The list ends at the first red entry with i above 26; red entry i=26 falls at
            // y=180+8*26 = 388, near the bottom of the 400-pixel panel.
            if( red && i > 26)
                break;

            // display the from and to location in 'xy' form
            String s;
            // x1 and x2 are the 1 to 32 numbers of the move's squares, matching the numbers
            // painted on the board.
            int x1 = toDisplayIndex(board.history[ board.history.length - i - scrollOffset - 1].from );
            int x2 = toDisplayIndex(board.history[ board.history.length - i - scrollOffset - 1].to );

            // Numbers below 10 get a leading zero so each entry reads as NN-NN: a move from 9 to 5
            // shows as 09-05.
            if( x1 > 9)
                s = x1 + "-";

            else
                s = "0" + x1 + "-";

            if( x2 > 9)
                s += x2;

            else
                s += "0" + x2;

            // draws the corresponding move
            if(!red)
                g2d.drawString(s, 450, 180+8*(i-i%2) );

            // takes red into account
            else
                g2d.drawString(s, 500, 180+8*(i+1-(i+1)%2) );

            g2d.setColor(new Color(245,245,245));

            // draws the move number
            x1 = (board.history.length - i-scrollOffset)/2+1;
            // The move number is drawn on rows that start with a black move, i.e. when
            // length-i-scrollOffset is odd. With 3 moves, i=0 shows history[2]; 3 is odd, so
            // number 3/2+1 = 2 appears at y=180.
            if( (board.history.length-i-scrollOffset)%2 == 1 ){

                if( x1 > 9)
                    g2d.drawString("" + x1, 420, 180+8*(i-i%2));

                else
                    g2d.drawString("0" + x1, 420, 180+8*(i-i%2));
            }
        }

        // draws the scroll arrows
        g2d.setColor(Color.white);
        g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, 32) );

        // Arrows appear once history exceeds 26 entries: up while scrolled, down while more than
        // 28 entries remain past the offset, the same limits boardMousePressed uses for its scroll
        // zones.
        if(board.history.length > 26){

            if(scrollOffset != 0)
                g2d.drawString( "\u2191" , 545, 197 );

            if( board.history.length - scrollOffset > 28)
                g2d.drawString("\u2193", 545, 388);
        }

        // draws the progress bar if ncessary
        if(thinkingProgress != 128){

            // thinkingProgress is 128 except during computerMove's root search; while it differs,
            // the board area is not repainted and the bar fills thinkingProgress pixels of its
            // 100-pixel outline.
            g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, 12) );
            g2d.setStroke(new BasicStroke(1.0f) );
            g2d.setColor( Color.getHSBColor(0f,0f,.25f));
            g2d.drawString("Thinking", 405,20);
            g2d.drawRect(467,8,100,14);
            g2d.fillRect(467,8,thinkingProgress,14);

        }else{

            // draws the board background
            g2d.setColor(Color.getHSBColor(.15f, .15f, 1f));
            g2d.fillRect(0,0,400,400);

            // draws the dark squares
            g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, 10) );
            g2d.setColor(Color.getHSBColor(.1f, .352f, .602f));

            // Four dark cells per row: odd rows start at x=0 and even rows at x=50, so row 0 is
            // dark at columns 1, 3, 5 and 7, the squares where pieces stand.
            for(r = 0; r<8 ; r++)
                for(c=0; c<4 ; c++)
                    if( r % 2 == 1)
                        g2d.fillRect(c*100, r*50, 50,50);

                    else
                        g2d.fillRect(c*100+50, r*50, 50,50);

            // draws the ghost
            if(showGhost && board.history.length > 0){

                // The ghost marks the last move: a faded piece of the side that made it (1 -
                // board.side) on its origin and a faded ring on its destination.
                Move last = board.history[board.history.length-1];
                drawPiece(g2d, 50*(last.from%10), 50*(last.from/10), 1 - board.side, false);

                g2d.setComposite(fadedComposite);

                float dashp[] = { 35, 0};
                g2d.setStroke(new BasicStroke(4f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10f, dashp, 35f));
                g2d.setColor(Color.getHSBColor(0f,0f,1f));

                g2d.drawOval(50*(last.to%10) + 2, 50*(last.to/10) + 2,45,45);
                // The ring was drawn faded, so full opacity is restored for what follows.
                g2d.setComposite(opaqueComposite);
            }

            // draws the warped original piece during drag-n-drop
            if(showGhost && selectedSquare != 128){
                // A selected piece leaves a faded copy on its home square; the piece loop below
                // skips that square, and while dragging the solid piece follows the mouse.
                drawPiece(g2d, 50*(selectedSquare%10), 50*(selectedSquare/10), board.side, false);
                // drawPiece leaves the faded composite set for non-solid pieces, so opacity is
                // restored here.
                g2d.setComposite(opaqueComposite);
            }

            // dashed stroke for the move outlines
            float dashp[] = { 5,5};
            // This 5-on 5-off dash outlines the destination circles below.
            g2d.setStroke(new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10f, dashp,0f));

            // draws the hover popups
            if(showPossible && hoverSquare != 128 && selectedSquare == 128){
                // With nothing selected, hovering a movable piece previews its destinations in the
                // same style as the selected-piece targets.
                for(i=0 ; i < board.moves.length ; i++){
                    if(board.moves[i].from == hoverSquare){
                        g2d.setColor(Color.getHSBColor(.1f, .352f, .752f));
                        g2d.fillOval(50*(board.moves[i].to%10)+6, 50*(board.moves[i].to/10)+6, 38,38);
                        g2d.setColor(Color.white);
                        g2d.drawOval(50*(board.moves[i].to%10)+5, 50*(board.moves[i].to/10)+5, 39,39);
                    }
                }
            }

            // White discs go behind every piece that has a legal move, except the selected one.
            g2d.setColor(Color.white);

            // highlights the pieces that can move
            if(showPossible)
                for(i=0 ; i < board.moves.length ; i++){

                    // Every move is checked against both piece lists, so a piece with several
                    // moves has its disc drawn once per move.
                    for(c=0;c<board.frontSquares.length;c++)
                        if(board.moves[i].from ==  board.frontSquares[c] && selectedSquare != board.frontSquares[c])
                            g2d.fillOval(50*(board.frontSquares[c]%10)+3, 50*(board.frontSquares[c]/10)+3, 44,44);

                    for(c=0;c<board.backSquares.length;c++)
                        if(board.moves[i].from ==  board.backSquares[c] && selectedSquare != board.backSquares[c])
                            g2d.fillOval(50*(board.backSquares[c]%10)+3, 50*(board.backSquares[c]/10)+3, 44,44);
                }

            // draws the possible moves selected piece
            if(showPossible)
                for(i=0 ; i < board.moves.length ; i++){
                    // Destinations of the selected piece, drawn over the discs.
                    if(board.moves[i].from ==  selectedSquare){
                        g2d.setColor(Color.getHSBColor(.1f, .352f, .752f));
                        g2d.fillOval(50*(board.moves[i].to%10)+6, 50*(board.moves[i].to/10)+6, 38,38);
                        g2d.setColor(Color.white);
                        g2d.drawOval(50*(board.moves[i].to%10)+5, 50*(board.moves[i].to/10)+5, 39,39);
                    }
                }

            // draws the regular pieces
            for(i=0 ; i < 12 ; i++){

                // All 12 slots of both lists are walked. Slots holding 128 are skipped while
                // nothing is selected, since selectedSquare is then 128 too; with a selection they
                // fall at (400, 600), outside the board.
                if( board.backSquares[i] != selectedSquare)
                    drawPiece(g2d, 50*(board.backSquares[i]%10), 50*(board.backSquares[i]/10), 1,true);

                if( board.frontSquares[i] != selectedSquare)
                    drawPiece(g2d, 50*(board.frontSquares[i]%10), 50*(board.frontSquares[i]/10), 0,true);
            }

            // draws the kings
            for(i=0 ; i < board.kings.length ; i++)
                if(board.kings[i] != 128 && board.kings[i] != selectedSquare)
                    drawStar(g2d, 50*(board.kings[i]%10), 50*(board.kings[i]/10) );

            // draws the square numbers
            g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD , 10) );
            g2d.setColor(Color.white);

            // Board numbers run down from 32: i = 32-(4r+c) gives 32 on the dark square at row 0
            // column 1 and 1 on row 7 column 6. They sit in each dark square's lower right corner,
            // with one-digit numbers 6 px further right.
            for(r = 0; r<8 ; r++)
                for(c=0; c<4 ; c++){

                    if( (i=32 - ((r<<2) + c) ) > 9){

                        if( r % 2 == 1 )
                            g2d.drawString("" + i, c*100+36, r*50+49);

                        else
                            g2d.drawString("" + i, c*100+36+50, r*50+49);              

                    }else{

                        if( r % 2 == 1 )
                            g2d.drawString("" + i, c*100+42, r*50+49);

                        else
                            g2d.drawString("" + i, c*100+42+50, r*50+49);
                    }
                }

            // draws the drop shadow during drag-n-drop
            if(dragging){

                // The shadow is the same disc shifted 3 px right and down at 40% opacity, under a
                // white backing disc.
                g2d.setComposite(ghostComposite);
                g2d.setColor(Color.black);
                g2d.fillOval((int)dragX - 27 + 3, (int)dragY - 27 + 3, 44,44);

                g2d.setComposite(opaqueComposite);
                g2d.setColor(Color.white);
                g2d.fillOval((int)dragX- 27, (int)dragY - 27, 44,44);

                // The piece is drawn 30 px up and left of the drag point; with the value
                // selectSquare sets, 50*column+30, it lines up exactly with its square.
                drawPiece(g2d, (int)dragX - 30, (int)dragY - 30, board.side, true);

                // Kings carry their crown while being dragged.
                if(board.isKing(selectedSquare))
                    drawStar(g2d, (int)dragX -30 , (int)dragY - 30 );
            }

            // draws the winning and stalemate messages
            float dashp1[] = { 1,0};
            // A dash of 1 on and 0 off draws an unbroken border for the message boxes.
            g2d.setStroke(new BasicStroke(1f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10f, dashp1,0f));

            // if the game was drawn by repetition
            if(board.side > 1){

                // A side above 1 is the repetition marker computerMove sets by adding 2, so a
                // drawn game shows this box.
                g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD,40) );
                g2d.setColor( Color.red);
                g2d.fill(new RoundRectangle2D.Float(15,175,370,50,30,30) );
                g2d.setColor(Color.white);
                g2d.draw(new RoundRectangle2D.Float(15,175,370,50,30,30) );
                g2d.drawString("Stalemate",100,215);
            }

            // if someone won the game
            if(board.moves.length == 0){

                // The side to move has no moves and loses, so with black (0) to move the winner
                // text uses redColor, otherwise blackColor.
                int selection;
                // winnerText is still empty on the first paint after the game ends, so the sound
                // plays once; the switch fills it so later repaints stay silent, and it is emptied
                // again while moves exist.
                if(winnerText.equals(""))
                    endGameSound.play();

                // the side without moves has lost
                if(board.side == 0)
                    selection = redColor;
                else
                    selection = blackColor;

                // sets up drawing resources for the message box
                Color c0 = Color.pink;
                Color c1 = Color.pink;
                // Cleared first so a colour code outside 0 to 5 shows no name.
                winnerText = "";
                int fontSize = 36;
                // Same colour codes as drawPiece; fontSize changes with the length of the name so
                // the text fits the 370-pixel box.
                switch(selection){

                    case 4:
                        c0 = Color.getHSBColor(.5f, 1f, .8f);
                        c1 = Color.blue;
                        winnerText = "Blue Player Wins!";
                        fontSize = 38;
                        break;

                    case 3:
                        c0 = Color.green;
                        c1 = Color.getHSBColor(.3f, 1f, .7f);
                        winnerText = "Green Player Wins!";
                        break;

                    case 5:
                        c0 = Color.orange;
                        c1 = Color.getHSBColor(.1f, 1f, .8f);
                        winnerText = "Orange Player Wins!";
                        fontSize = 32;
                        break;

                    case 1:
                        c0 = Color.red;
                        c1 = Color.getHSBColor(0f, 1f, .7f);
                        winnerText = "Red Player Wins!";
                        fontSize = 40;
                        break;

                    case 0:
                        c0 = Color.getHSBColor(0f, 0f, .3f);
                        c1 = Color.black;
                        winnerText = "Black Player Wins!";
                        break;

                    case 2:
                        c0 = Color.getHSBColor(0f, 0f, .7f);
                        c1 = Color.white;
                        winnerText = "White Player Wins!";
                        break;
                }

                // The box uses the same rounded rectangle as the stalemate message.
                g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, fontSize) );
                g2d.setColor(c0);
                g2d.fill(new RoundRectangle2D.Float(15,175,370,50,30,30) );
                g2d.setColor(c1);
                g2d.draw(new RoundRectangle2D.Float(15,175,370,50,30,30) );
                g2d.drawString(winnerText,30,215);

            }else
                winnerText = "";
        }
    }

    /**
     * This computes the display index from 1-32 
     * based on the internal representation
     */
    private static int toDisplayIndex(int i){
        // Maps row*10+column to 1 to 32: within a row, 3-column/2 gives the position among its
        // four dark squares, and each row up from the bottom adds 4. Square 01 gives 3-0+28+1 =
        // 32; square 76 gives 3-3+0+1 = 1.
        return 3-i%10/2 + (( 7-i/10)<<2) + 1;
    }
    /* This method sets the color schemes */
    final void setPieceColor(int side, int selection){
        
        // selection is a menu position, not a colour code. For black, positions 0 to 5 map to
        // codes 0, 1, 4, 3, 5, 2; for red they map to 1, 2, 3, 4, 5, 0. Each chosen code is stored
        // in preferences, and any other position leaves the colour as it was.
        if(side == 0)
            switch(selection){
                
            case 0:
                blackColor = 0;
                prefs.putInt("blackColor", blackColor);
                break;

            case 1:
                blackColor = 1;
                prefs.putInt("blackColor",  1);
                break;

            case 2:
                blackColor = 4;
                prefs.putInt("blackColor", 4 );
                break;

            case 3:
                blackColor = 3;
                prefs.putInt("blackColor", 3);
                break;

            case 4:
                blackColor = 5;
                prefs.putInt("blackColor", 5);
                break;

            case 5:
                blackColor = 2;
                prefs.putInt("blackColor", 2);
                break;

            default:
            }

        else
            switch(selection){

            case 0:
                redColor = 1;
                prefs.putInt("redColor", 1);
                break;

            case 1:
                redColor = 2;
                prefs.putInt("redColor", 2);
                break;

            case 2:
                redColor = 3;
                prefs.putInt("redColor", 3);
                break;

            case 3:
                redColor = 4;
                prefs.putInt("redColor", 4);
                break;

            case 4:
                redColor = 5;
                prefs.putInt("redColor", 5);
                break;

            case 5:
                redColor = 0;
                prefs.putInt("redColor", 0);
                break;
            }

        // Repaint so the new colours appear at once, including the side-panel icons.
        repaint();
    }
    /* This method draws a piece of the correct color */
    private void drawPiece(Graphics2D g2d, int x, int y, int side, boolean solid){

        // sets up the transparency
        if(solid)
            g2d.setComposite(opaqueComposite);
        else
            g2d.setComposite(fadedComposite);

        // sets up the color scheme
        int color;
        // Side 0 uses blackColor and any other side uses redColor.
        if(side == 0)
            color=blackColor;
        else
            color=redColor;

        // sets up drawing vars
        Color c = Color.pink;
        Color c1 = Color.pink;

        // A code outside 0 to 5 keeps the pink defaults.
        switch(color){

            case 0:
                c = Color.getHSBColor(0f, 0f, .3f);
                c1 = Color.black;
                break;

            case 5:
                c = Color.orange;
                c1= Color.getHSBColor(.075f, 1f, 1f);
                break;

            case 3:
                c = Color.green;
                c1 = Color.getHSBColor(.3f, 1f, .8f);
                break;

            case 4:
                c = Color.getHSBColor(.5f, 1f, .8f);
                c1 = Color.blue;
                break;

            case 2:
                c = Color.getHSBColor(0f, 0f, .8f);
                c1 = Color.white;
                break;

            case 1:
                c = Color.red;
                c1 = Color.getHSBColor(0f, 1f, .8f);
                break;


        }
        float dashp[] = { 2,3};
        // A dotted 4-px ring of c1 around the inner disc gives the piece its ridged edge.
        g2d.setStroke(new BasicStroke(4f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10f, dashp, 0f));

        // draws the piece
        g2d.setColor(c);
        g2d.fillOval(x+5,y+5,40,40);
        g2d.setColor(c1);
        g2d.fillOval(x+10,y+10,30,30);
        g2d.drawOval(x+7,y+7,35,35);

        // draws the shading
        if(solid){

            // Solid pieces get a 20% black-to-white gradient over the inner disc, then opacity is
            // restored; faded pieces return with the faded composite still set.
            g2d.setComposite(fadedComposite);
            g2d.setPaint(new GradientPaint(x-20, y-20, Color.black, 
                                            x+10, y+10, Color.white, true));

            g2d.fillOval(x+10,y+10,30,30);
            g2d.setComposite(opaqueComposite);
        }
    }
    /* This method draws a king in the correct location */
    private static void drawStar(Graphics2D g2d, int x1, int y1){

        g2d.setColor( Color.yellow);
        g2d.setFont( new Font("Goudy Handtooled BT", Font.BOLD, 25) );

        // A seven-point outline with three peaks, spanning x 15 to 35 and y 18 to 30 of the
        // 50-pixel cell, closed back at its start and filled yellow.
        GeneralPath polygon = new GeneralPath( GeneralPath.WIND_EVEN_ODD );

        polygon.moveTo( x1 +17, y1+30 );
        polygon.lineTo( x1 +33, y1+30 );
        polygon.lineTo( x1 +35, y1+20 );
        polygon.lineTo( x1 +29, y1+25 );
        polygon.lineTo( x1 +25, y1+18 );
        polygon.lineTo( x1 +21, y1+25 );
        polygon.lineTo( x1 +15, y1+20 );
        polygon.lineTo( x1 +17, y1+30 );

        g2d.fill(polygon);
    }
    /* This method handles the AI */
    final void computerMove(){

        // * if we are in repetition, draw
        if( board.history.length > 12 &&
            board.history[board.history.length-1].from == board.history[board.history.length-5].from &&
            board.history[board.history.length-5].from == board.history[board.history.length-9].from &&
            board.history[board.history.length-9].from == board.history[board.history.length-13].from ){

            // When the origin squares of the last move and of the moves 4, 8 and 12 plies earlier
            // match, side is raised by 2 (0 to 2, 1 to 3), which paintComponent shows as
            // Stalemate, and no move is searched.
            board.side+=2;
            repaint();
            return;
        }
        dragging = false;
        selectedSquare = 128;
        // paintImmediately draws now instead of queueing, so the cleared selection shows before
        // the search starts.
        paintImmediately(0,0,this.getWidth(),this.getHeight());


        // if there are no moves
        if( board.moves.length==0)
            return; // return immediately

        Move move;
        // startTime is used both for the logged search time and for the 300 ms minimum before the
        // move is played.
        long startTime = System.nanoTime();

        // if the search depth allows, search for the best move
        if(depth > 1){

            // min if black, max if red
            Board working = board;
            // working is the live board itself; each candidate is tried on a new Board built from
            // it, so the search never applies moves to board.
            int best = 0;
            long score;
            long bestScore;
            // Red (1) maximises and black (0) minimises, so bestScore starts near the bottom or
            // the top of the int range and the first score found replaces it unless it equals that
            // start value.
            if(working.side == 1)
                bestScore = Integer.MIN_VALUE+2;

            else
                bestScore = Integer.MAX_VALUE -1;

            // increment spreads the bar's 100 pixels over the root moves: 7 moves give 14 each,
            // ending at 2+7*14 = 100.
            int increment = 100 / working.moves.length;
            int d;

            // A single legal move is played without searching or showing the bar.
            if(working.moves.length == 1)
                move = working.moves[0];

            else{

                thinkingProgress = 2;
                paintImmediately(0,0,getWidth(),getHeight());

                // Settings above 5 are trimmed by one ply, one more per six root moves and one per
                // four kings: depth 6 with 8 moves and 3 kings gives 6-1-1-0 = 4. Lower settings
                // search at the depth as given.
                if( depth > 5)
                    d =  depth -1 - working.moves.length/6 - working.kings.length/4;

                else
                    d = depth;

                for(int i=0 ; i < working.moves.length ; i++){
                    
                    Board b = new Board(working);
                    b.applyMove(working.moves[i], 100);
                    // Every root move is scored at the same depth d with the widest window.
                    score = alphaBeta(b, d, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);

                    // if it is a tie score, randomly break it with variance
                    if(score == bestScore)
                        score += ( random.nextInt(11) - 5 );

                    // A score equal to the best so far is first shifted by a random amount from -5
                    // to 5, so only a shift in the favourable direction replaces the best; ties
                    // are broken at random.
                    if( working.side == 0 && score < bestScore){

                        bestScore = score;
                        best = i;

                    }else if( working.side == 1 && score > bestScore){

                        bestScore = score;
                        best = i;
                    }

                    // The bar advances once per root move and is painted right away.
                    thinkingProgress += increment;
                    paintImmediately(0,0,getWidth(), getHeight());
                }

                // 128 marks the search as finished, so the board is drawn again.
                thinkingProgress=128;
                move = working.moves[best];
            }

        // if the player wants a really easy AI, go random
        }else
            move = board.moves[random.nextInt(board.moves.length)];

        // sets up the elapsed time delay
        System.out.println(((System.nanoTime()-startTime)/1000 ) /1000.0f + "ms");
        // The search time is logged in milliseconds; the busy loop then holds until 300 ms have
        // passed since startTime, so fast replies are not instant.
        paintImmediately(0,0,getWidth(), getHeight());

        while( ((System.nanoTime()-startTime)/1000000 ) < 300 ){}

        // applies the move
        boolean k = board.isKing(move.from);
        // makeMove takes the destination first, then the origin. k records whether the piece was a
        // king before the move, so the king sound plays for a promotion.
        board.makeMove(move.to, move.from);

        // A single step changes the square code by 9 or 11 (one row is 10, one column 1), a
        // capture by 18 or 22, so a distance above 11 picks the jump sound.
        if(soundOn){

            if( !k && board.isKing(move.to))
                kingSound.play();

            else if( Math.abs(move.to-move.from) > 11)
                jumpSound.play();

            else
                moveSound.play();
        }

        // sends the move to the remote player
        if(netGame){
            // The remote side receives the origin, then the destination, as two lines.
            sendMove(move.from);
            sendMove(move.to);
        }

        // * if the computer plays the side to move, it takes another turn
        if(board.side == 1 && redComputer>0){
            // If the side now to move is also computer-played, computerMove calls itself; with two
            // computer players the game plays out in this call chain.
            computerMove();
        }
        if(board.side == 0 && blackComputer>0){
            computerMove();
        }
        repaint();
    }
    /* This method does the search, returns a integer */
    private long alphaBeta(Board b, int depth, long a, long beta){

        // * if at the bottom of the tree, return an evaluation
        if(depth == 0){

            // * evaluate the board
            int knr=0,knb=0,kgr=0,kgb=0, ar=0,ab=0,kr=0,kb=0,lr=0,lb=0,ci=0;
            // Leaf evaluation, positive favouring red. knr/knb count men and kgr/kgb kings; ar
            // sums red rows and ab sums black rows counted from row 7; kr and kb count pieces
            // still on home rows 0 and 7; ci sums, over black kings, 7 minus the gap between row
            // and column.
            int c;
            
            // Both loops stop at the first 128 slot, so they rely on live pieces being packed at
            // the front of each 12-slot list.
            for(int i=0 ; i < 12 && b.backSquares[i]!=128 ; i++ ){

                knr++;
                ar+=(c=b.backSquares[i]/10);
                if(c==0)
                    kr++;

                // Kings are first counted as men, then moved to the king count.
                if( b.isKing( b.backSquares[i]) ){
                    kgr++;
                    knr--;
                }
            }
            for(int i=0 ; i < 12 && b.frontSquares[i]!=128 ; i++ ){

                knb++;
                c=b.frontSquares[i]/10;
                ab+=(7-c);
                if(c==7)
                    kb++;

                if( b.isKing( b.frontSquares[i]) ){

                    kgb++;
                    knb--;
                    ci+=( 7-Math.abs(c-b.frontSquares[i]%10));
                }
            }

            // * board score
            long s = (int)( (2*(kgr-kgb) + 3*(knr-knb) )*100 + 200.0f*(knr+kgr-(knb+kgb))/(knr+kgr+(knb+kgb)) )*100 + (ar-ab);
            // s starts as material: 2 per king and 3 per man of difference, times 100, plus 200
            // times the piece difference over the total, truncated, times 100, plus ar-ab. Red 8
            // men and 1 king against black 7 men and 1 king gives 300+200/17 = 311.76, so 311,
            // then 31100 plus ar-ab. Four red pieces on row 0 add 8, or three add 3 while black
            // has more than one man.
            if(kr==4)
                s+=8;

            else if(kr==3 && knb>1)
                s+=3;

            // The same home-row rule for black, subtracted.
            if(kb==4)
                s-=8;

            else if(kb==3 && knr>1)
                s-=3;

            // After scaling by 100 the leading side is charged 5 per own king and 3 per own man,
            // so with a lead, positions with fewer own pieces score higher.
            if((s*=100)>0)
                s-=(kgr*5)+(knr*3);

            else if(s<0)
                s+=(kgb*5)+(knb*3);

            // Small bonuses for lopsided counts, such as +5 for three or more red pieces against
            // one black; the next block mirrors them for black.
            if( kgr+knr >=3 && kgb+knb==1)
                s+=5;

            else if(kgr+knr==2 && kgb+knb==1)
                s+=2;

            else if(kgr+knr >=4 && kgb+knb==2)
                s+=3;

            else if(kgr+knr==3 && kgb+knb==2)
                s++;

            if( kgb+knb >=3 && kgr+knr==1)
                s-=5;

            else if(kgb+knb==2 && kgr+knr==1)
                s-=2;

            else if(kgb+knb >=4 && kgr+knr==2)
                s-=3;

            else if(kgb+knb==3 && kgr+knr==2)
                s--;

            // Scaled by 100 again, then ci is taken off, so black kings close to the
            // row-equals-column diagonal lower the score in black's favour.
            s*=100;
            s += ( 0 - ci);

            // rewards kings on the central diagonals
            for(int i=0 ; i < b.kings.length ; i++){
                if(b.kings[i]!=128){

                    int x = b.kings[i]/10,y = b.kings[i]%10;
                    // x is the row and y the column. Kings where row+column is 5, 7 or 9, or
                    // column minus row is 1 or -1, get +25 when b.isInLayout accepts the square
                    // and -25 otherwise, whatever the king's colour.
                    if( x+y==7 || x+y==5 || x+y==9 || 7-x+y==8 || 7-x+y==6){

                        if(b.isInLayout(b.kings[i]))
                            s += 25;
                        else
                            s -= 25;
                    }
                }
            }

            // Leaf scores are returned as they are; the window is not applied here.
            return s;
        }

        // else, we are at an intermediate node in the tree
        // * determine moves
        long a1 = a;
        // a1 and b1 are this node's copy of the window; each move is tried on a new Board and
        // searched one ply shallower.
        long b1 = beta;
        // side is this node's mover for the final return: red gives a1, black gives b1. With no
        // moves the loop is skipped and the incoming bound for that side comes back unchanged.
        int side = b.side;

        // * for each move
        for(int i=0 ; i < b.moves.length ; i++){

            Board n = new Board(b);
            n.applyMove(b.moves[i], depth);
            long s = alphaBeta(n, depth-1, a1, b1);

            // The child's side to move sets the role: if black is to move in the child, this node
            // is treated as red's and raises a1, cutting off with b1 once a1 reaches b1; otherwise
            // it lowers b1 and cuts off with a1.
            if(n.side == 0 ){

                if(( a1 = Math.max(a1,s) ) >= b1 )
                    return b1;

            }else{

                if(( b1 = Math.min(b1,s)) <= a1 )
                    return a1;
            }
        }

        // if red to move
        if(side == 1)
            return a1;

        else
            return b1;
    }
    /* This method sends moves to the remote user */
    public final void sendMove(int move){
        // Each call writes one square code as a decimal line; before setNetOutput has run, the
        // value is only logged.
        System.out.println("sending: " + move);

        if(netWriter!=null)
            netWriter.println(move + "");
    }
    /* This method loads a saved game from a file */
    public final void loadGame() { 

        // The default name is always replaced by the chooser's pick; cancelling returns with the
        // board unchanged.
        File file = new File("test.checkers");

        int returnValue = fileChooser.showOpenDialog(this);
        if (returnValue == JFileChooser.APPROVE_OPTION)
            file = fileChooser.getSelectedFile();

        else
            return;

        // The stream rejects any class isGameClass refuses and every dynamic proxy, so reading
        // stops with InvalidClassException before such a class is resolved; both streams close
        // when the block ends.
        try(FileInputStream fileInputStream = new FileInputStream(file.getAbsolutePath());
            ObjectInputStream is = new ObjectInputStream(fileInputStream){
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException{
                    if(!isGameClass(desc.getName()))
                        throw new InvalidClassException(desc.getName(), "unexpected class in saved game");
                    return super.resolveClass(desc);
                }
                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException{
                    throw new InvalidClassException("proxy", "unexpected class in saved game");
                }
            }){
            // board is replaced only after readObject and the cast succeed, and the history view
            // returns to the newest moves.
            board = (Board)is.readObject();
            scrollOffset = 0;

        } catch(Exception ex){

            // Any failure, whether opening, reading, a refused class or a wrong type, shows one
            // error dialog and keeps the current board.
            JOptionPane.showMessageDialog(this, "There was an error opening this file. " +
                                                "\n If you need any help, drop an email " +
                                                "\n to support@gamevendor.example",
                                                "File Error",
                                                 JOptionPane.ERROR_MESSAGE);

            System.err.println("Exception while opening file...");
        }

        repaint();
    }
    /* This method tells whether a class may appear in a saved game file */
    private static boolean isGameClass(String name){
        String n = name;
        boolean array = false;
        while(n.startsWith("[")){
            n = n.substring(1);
            array = true;
        }
        if(array && n.length() == 1)
            return true;
        if(array && n.startsWith("L") && n.endsWith(";"))
            n = n.substring(1, n.length() - 1);
        String own = Board.class.getName();
        // pkg keeps the trailing dot, e.g. classes., so the prefix test cannot match a package
        // whose name merely starts the same way.
        String pkg = own.substring(0, own.lastIndexOf('.') + 1);
        return (n.startsWith(pkg) && n.indexOf('.', pkg.length()) < 0)
            || (n.startsWith("java.lang.") && n.indexOf('.', 10) < 0);
    }
    /* This method initiates a net hosting */
    public final void hostGame() throws UnknownHostException{

        // Hosting makes red the remote side (-1) and black local, and starts a fresh game before
        // the connection thread runs.
        blackComputer=redComputer=0;
        redComputer=-1;
        netGame =true;
        newGame();

        System.out.println("Initiating Net Hosting");

        // The empty host string is what hosting passes to SocketThread; joinGame passes the typed
        // address instead.
        SocketThread socketThread = new SocketThread(this, "");
        socketThread.start();

        System.out.println("new thread added.");
        // The local address is shown so the other player can type it into the join prompt.
        InetAddress address = InetAddress.getLocalHost();
        JOptionPane.showMessageDialog(this, "Your IP address is \"" + address.getHostAddress() +
                                            "\"\n ", "Hosting New Game",
                                             JOptionPane.PLAIN_MESSAGE);
    }
    /* This method initiates a net join */
    public final void joinGame(){

        // Joining mirrors hostGame: black becomes remote (-1) and red local.
        netGame=true;
        redComputer = blackComputer =0;
        blackComputer=-1;
        newGame();
        String s = JOptionPane.showInputDialog(this, "Please enter host IP Address",
                                               "Join Net Game",
                                                JOptionPane.PLAIN_MESSAGE);

        // The typed address, or null if the prompt was cancelled, goes straight to SocketThread.
        SocketThread socketThread = new SocketThread(this, s);
        socketThread.start();

        System.err.println("Successful Connection");
    }
     /* This method adds an output stream for talking to the remote user */
    final void setNetOutput(Socket s){

        try{

            // Autoflush makes each println from sendMove go out at once; if getOutputStream fails,
            // netWriter keeps its previous value.
            netWriter = new PrintWriter(s.getOutputStream(), true);
            System.out.println("adding new output.");

        }catch(IOException ioex){}
    }
    /* This method selects a square */
    public final void selectSquare(int s){
        // Any earlier selection is dropped; s is selected only when a legal move starts there, and
        // the two checks below do the same for their side.
        selectedSquare = 128;

        for(int i=0 ; i < board.moves.length ; i++){
            if(board.side == 0 && board.moves[i].from == s){

                selectedSquare = s;
                // Dragging starts only when that side's flag is 0; computer and remote sides can
                // be selected but not dragged.
                if( (board.side == 1 && redComputer == 0 )|| (board.side == 0 && blackComputer==0))
                    dragging =true;
            }

            if(board.side == 1 && board.moves[i].from == s){

                selectedSquare = s;
                if( (board.side == 1 && redComputer == 0 )|| 
                    (board.side == 0 && blackComputer==0))
                        dragging =true;
            }
        }

        if(dragging){

            // The drag point is the square's corner plus 30: square 52 gives (130, 280), and the
            // piece drawn at 30 less lands at (100, 250), exactly on its square.
            dragX = 50*(s%10) + 30;
            dragY = 50*(s/10) + 30;
            repaint();
        }
    }
    /* This method starts a new game with everything set up nicely */
    public final void newGame(){

        // The board and all selection and drag state start over; if the side that moves first is
        // computer-played it moves at once, otherwise a repaint shows the new position.
        board = new Board();
        scrollOffset = 0;
        selectedSquare = 128;
        dragging=false;

        // if the computer moves
        if(board.side == 1 && redComputer > 0)
            computerMove();

        else if(board.side == 0 && blackComputer > 0)
            computerMove();

        else
            repaint();
    }
    /* This method updates the hovered square as the mouse moves */
    final void boardMouseMoved(MouseEvent event){

        Point point = event.getPoint();
        // s is row*10+column from the pixel point: (120, 260) gives 5*10+2 = 52. Points right of
        // x=400 are ignored, and nothing is done while s equals hoverSquare.
        int s;

        // only squares on the board can be hovered
        if(!(point.getX() > 400) && (s = (int)point.getY()/50*10 + (int)point.getX()/50) != hoverSquare){

            // hoverSquare becomes s only if a legal move starts there, otherwise 128, and the
            // panel repaints only when that value changes.
            int square = 128;
            for(int i=0 ; i < board.moves.length ; i++)
                if(s == board.moves[i].from)
                    square = s;

            if(square != hoverSquare){
                hoverSquare = square;
                repaint();
            }
        }
    }
    /* This method handles a press on the board or the side panel */
    final void boardMousePressed(MouseEvent event){

        Point point = event.getPoint();
        if(point.getX() > 400){

            // Any side-panel click drops the selection.
            selectedSquare = 128;

            // scroll arrows of the move history
            if(point.getX() > 500){

                // At x above 500, y 165 to 200 scrolls up and y 360 to 400 scrolls down by 2
                // entries, one row of history, within the same limits that decide whether the
                // arrows are drawn.
                if(point.getY() > 165 && point.getY() < 200 && scrollOffset != 0)
                    scrollOffset -= 2;

                if(point.getY() > 360 && point.getY() < 400 && board.history.length - scrollOffset > 28)
                    scrollOffset += 2;
            }

        }else if((board.side == 1 && redComputer == 0) || (board.side == 0 && blackComputer == 0)){

            // Board clicks count only when the side to move has flag 0, i.e. is played locally.
            dragging = false;
            int s = (int)point.getY()/50*10 + (int)point.getX()/50;

            // Every clicked square is sent before the move is checked, whether it completes a move
            // or just selects a piece.
            if(netGame)
                sendMove(s);

            // k is taken before the move so a promotion plays the king sound.
            boolean k = board.isKing(selectedSquare);
            // When makeMove refuses the click as a destination, the click is treated as picking a
            // piece: s is selected if it has moves, and the drag starts at the mouse point.
            if(!board.makeMove(s, selectedSquare)){

                // not a legal destination, so the square gets selected instead
                selectedSquare = 128;
                selectSquare(s);
                dragX = point.getX();
                dragY = point.getY();

            }else{

                if(soundOn){

                    if( !k && board.isKing(s))
                        kingSound.play();

                    else if( Math.abs(s-selectedSquare) > 11)
                        jumpSound.play();

                    else
                        moveSound.play();
                }

                // The selection is cleared only after the sound check, which still needs the
                // origin in selectedSquare.
                selectedSquare = 128;
                if(board.side == 1 && redComputer > 0)
                    computerMove();

                if(board.side == 0 && blackComputer > 0)
                    computerMove();
            }
        }
        repaint();
    }
    /* This method drops a dragged piece */
    final void boardMouseReleased(MouseEvent event){

        // Acts only while the side to move is local: not red with redComputer set, and not black
        // with blackComputer set.
        if((board.side != 1 || redComputer == 0) && (board.side != 0 || blackComputer == 0)){

            if(dragging){

                Point point = event.getPoint();
                int s = (int)point.getY()/50*10 + (int)point.getX()/50;

                // dropped back on its own square
                if(s == selectedSquare){
                    // Dropping on the origin snaps the piece back and returns before the reset at
                    // the end, so the selection stays and a later click on a destination can still
                    // complete the move.
                    dragX = 50*(selectedSquare%10) + 30;
                    dragY = 50*(selectedSquare/10) + 30;
                    repaint();
                    return;
                }

                // The drop square is sent before the move is checked, as in boardMousePressed.
                if(netGame)
                    sendMove(s);

                boolean k = board.isKing(selectedSquare);
                // On a legal drop, sounds follow the same rules as clicking, and a computer-played
                // next side replies at once.
                if(board.makeMove(s, selectedSquare)){

                    if(soundOn){

                        if( !k && board.isKing(s))
                            kingSound.play();

                        else if( Math.abs(s-selectedSquare) > 11)
                            jumpSound.play();

                        else
                            moveSound.play();
                    }

                    if(board.side == 1 && redComputer > 0)
                        computerMove();

                    if(board.side == 0 && blackComputer > 0)
                        computerMove();
                }

                // Legal or not, the drop ends the selection.
                selectedSquare = 128;
                repaint();
            }

            dragging = false;
            // -100 parks the drag point off the panel until the next drag sets it.
            dragX = -100;
            dragY = -100;
        }
    }
}
