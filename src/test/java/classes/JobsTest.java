/*
 * Drives the whole program through Gui the way a user would, with one test per job: the trial
 * notice, the startup window, mouse play, computer play, the player boxes, the menus, networking,
 * save and open, PDN export, preferences, undo, the rules window, web links and each form's own
 * main. Answers for dialogs are queued in Gui.answers before the action that raises them, and are
 * taken in the order the dialogs appear. wasShown then checks what the answering thread saw.
 * Browser launches are checked through the log that BROWSER_LOG names. close disposes every window
 * after each test, so later tests start with no stray dialogs.
 */
package classes;

import static classes.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of the program, driven through its own menus, buttons and listeners. */
class JobsTest {
    /**
     * A fresh folder per test for saved games and PDN files, and the parent of the missing
     * no/such/folder path used to force write errors.
     */
    @TempDir
    File dir;

    /**
     * Disposes every window and clears queued answers and seen dialogs, so one test's leftovers
     * cannot answer or satisfy the next.
     */
    @AfterEach
    void close() {
        closeAll();
    }

    @Test
    void job1TrialNoticeCountsDaysAndRefusesAWrongSerial() {
        // The four answers are used in order: Register on the trial notice, the serial typed into
        // the input field, OK on the error, then Cancel. The wrong serial must lead to the browser
        // and leave the startup window up.
        answers.add("Register");
        answers.add("input:12345");
        answers.add("OK");
        answers.add("Cancel");
        Checkers c = start();
        // Seven days are expected because Gui's static block empties the preference folder before
        // anything reads it, so every run is a fresh trial.
        assertTrue(wasShown("You have 7 day(s) left in your free trial."));
        assertTrue(wasShown("Incorrect Serial Number"));
        waitForBrowser("http://www.gamevendor.example");
        assertTrue(c.board.startup.isVisible());
        assertFalse(c.isVisible());
    }

    @Test
    void job2StartupWindowChoosesPlayersAndStarts() {
        Checkers c = start();
        startupDialog s = c.board.startup;
        // After keys 2 and 4, Enter is expected to ask Are you Sure?. The queued No must keep the
        // startup window open.
        key(s.redHumanButton, KeyEvent.VK_2);
        key(s.redHumanButton, KeyEvent.VK_4);
        answers.add("No");
        key(s.redHumanButton, KeyEvent.VK_ENTER);
        assertTrue(wasShown("Are you Sure?"));
        assertTrue(s.isVisible());

        // Each click flips startDialogON in the stored preferences. Passing the opposite default
        // to getBoolean each time proves a value was actually written.
        click("Show this window at startup", s);
        assertFalse(c.board.prefs.getBoolean("startDialogON", true));
        click("Show this window at startup", s);
        assertTrue(c.board.prefs.getBoolean("startDialogON", false));

        // Moving the startup window must move the main window to the same spot. waitFor polls
        // because the move reaches the main window through later events.
        edt(() -> s.setLocation(40, 30));
        waitFor("the main window to follow", () -> c.getX() == 40 && c.getY() == 30);
        click("Preferences", s);
        assertNotNull(window(Prefs.class));
        // redColor is set directly and windowActivated fired by hand. The red label must then read
        // Green, so the startup window rereads colours whenever it is activated.
        c.board.redColor = 3;
        edt(() -> {
            for (WindowListener l : s.getWindowListeners())
                l.windowActivated(new WindowEvent(s, WindowEvent.WINDOW_ACTIVATED));
        });
        assertEquals("Green", s.redLabel.getText());

        // Key 3 and then Enter start a game with red played by the computer and black by a person.
        // The main window then shows and the startup window hides.
        key(s, KeyEvent.VK_3);
        key(s, KeyEvent.VK_ENTER);
        assertEquals(1, c.board.redComputer);
        assertEquals(0, c.board.blackComputer);
        assertTrue(c.isVisible());
        assertFalse(s.isVisible());
    }

    @Test
    void job3PlayWithTheMouse() {
        Checkers c = play();
        CheckersPanel p = c.board;
        // Gui.mouse turns a square into the centre of a 50-pixel cell, so 56 is x 325, y 275.
        // Clicking 56 and then 45 moves black. Red's 25 to 43 is refused and adds nothing.
        square(p, 56, 45);
        square(p, 25, 43);
        assertEquals(1, p.board.history.length);
        // A press, drag and release from 25 to 34 must also make a move, leaving a piece on 34.
        mouse(p, MouseEvent.MOUSE_PRESSED, 25);
        mouse(p, MouseEvent.MOUSE_DRAGGED, 34);
        mouse(p, MouseEvent.MOUSE_RELEASED, 34);
        assertEquals(2, p.board.history.length);
        assertTrue(p.board.isInLayout(34));
        // Moving the mouse with no button held sets hoverSquare to the square under it.
        mouse(p, MouseEvent.MOUSE_MOVED, 45);
        assertEquals(45, p.hoverSquare);
    }

    @Test
    void job4ComputersPlayTheGameToTheEnd() {
        Checkers c = start();
        startupDialog s = c.board.startup;
        // Depth 1 keeps the game between two computers short. The queued Yes answers the
        // confirmation that starting raises.
        c.board.depth = 1;
        edt(s.redComputerButton::doClick);
        edt(s.blackComputerButton::doClick);
        answers.add("Yes");
        edt(s.startButton::doClick);
        Board b = c.board.board;
        // The whole game runs inside the start click, so afterwards moves exist and either no
        // legal move is left or side is above 1.
        assertTrue(b.history.length > 0);
        assertTrue(b.moves.length == 0 || b.side > 1);

        // nine men against two is scored as a lead: the computer gives none away (41-52 would)
        Board lead = GameRulesTest.position(1, new int[] {61, 76}, new int[] {1, 3, 5, 7, 10, 12, 14, 16, 41});
        // Red, with nine men, is to move at depth 2. blackComputer 0 makes black a person, so
        // computerMove plays a single red move and stops there.
        edt(() -> {
            c.board.blackComputer = 0;
            c.board.depth = 2;
            c.board.board = lead;
            c.board.computerMove();
        });
        assertEquals(1, lead.history.length);
        assertTrue(Arrays.stream(lead.moves).allMatch(m -> m.jumps.length == 0));
    }

    @Test
    void job5PlayerBoxesSwitchPlayersMidGame() {
        Checkers c = play();
        // Black moves first, so handing black to the computer mid-game makes it reply at once: one
        // move is made and red is to move.
        edt(() -> c.player2Box.setSelectedIndex(1));
        assertEquals(1, c.board.blackComputer);
        assertEquals(1, c.board.board.history.length);
        assertEquals(1, c.board.board.side);

        edt(() -> {
            // With redComputer set to -1, regaining focus must clear player1Box's selection and
            // disable it, while player2Box keeps index 1.
            c.board.redComputer = -1;
            for (WindowFocusListener l : c.getWindowFocusListeners())
                l.windowGainedFocus(new WindowEvent(c, WindowEvent.WINDOW_GAINED_FOCUS));
        });
        assertEquals(-1, c.player1Box.getSelectedIndex());
        assertFalse(c.player1Box.isEnabled());
        assertEquals(1, c.player2Box.getSelectedIndex());
    }

    @Test
    void job6NewGameShowsTheStartupWindow() {
        Checkers c = play();
        // New Game... swaps the windows back: the startup window shows and the main window hides.
        click("New Game...", c);
        assertTrue(c.board.startup.isVisible());
        assertFalse(c.isVisible());
    }

    @Test
    void job7ResetBoardKeepsThePlayers() {
        Checkers c = play();
        // Red becomes a computer first, so black's 56 to 45 is answered at once and the history
        // holds two moves. Reset Board must empty the history yet keep red as the computer.
        edt(() -> c.player1Box.setSelectedIndex(1));
        square(c.board, 56, 45);
        assertEquals(2, c.board.board.history.length);
        click("Reset Board", c);
        assertEquals(0, c.board.board.history.length);
        assertEquals(1, c.board.redComputer);
    }

    @Test
    void job8NetworkGameSendsMovesBothWays() {
        // Two programs run in one JVM. The first join comes before anyone hosts, so the refused
        // connection must show its error and no success message.
        Checkers host = play();
        Checkers join = play();
        answers.add("input:localhost");
        click("Join Game (top)", join);
        waitFor("the refused connection", () -> wasShown("Could not connect to host!"));
        assertFalse(wasShown("Connected to host!"));

        // Hosting reports the IP address, and joining localhost must then report success on both
        // sides.
        click("Host Game (bottom)", host);
        assertTrue(wasShown("Your IP address is"));
        answers.add("input:localhost");
        click("Join Game (top)", join);
        waitFor("the connection", () -> wasShown("Connected to client!") && wasShown("Connected to host!"));

        // Moves travel over the connection, so waitFor polls each board until the other side's
        // move lands. The red squares must then match on both boards.
        square(host.board, 56, 45);
        waitFor("the host's move on the other board", () -> join.board.board.history.length == 1);
        square(join.board, 25, 34);
        waitFor("the joiner's move on the host", () -> host.board.board.history.length == 2);
        assertArrayEquals(host.board.board.backSquares, join.board.board.backSquares);

        // Restart on the host must clear the history on both boards.
        click("Restart Game", host);
        waitFor("both boards reset", () -> join.board.board.history.length == 0);
        assertEquals(0, host.board.board.history.length);
    }

    @Test
    void job9SaveGameWritesTheGame() throws Exception {
        Checkers c = play();
        // After one move, Save Game writes a serialized Board that reads back with that one move
        // and the same black squares.
        square(c.board, 56, 45);
        File file = new File(dir, "game.checkers");
        choosing(c.board.fileChooser, file, button(c, "Save Game")::doClick);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Board saved = (Board) in.readObject();
            assertEquals(1, saved.history.length);
            assertArrayEquals(c.board.board.frontSquares, saved.frontSquares);
        }
        // A path under a folder that does not exist must fail with the File Error dialog.
        choosing(c.board.fileChooser, new File(dir, "no/such/folder"), button(c, "Save Game")::doClick);
        assertTrue(wasShown("File Error"));
    }

    @Test
    void job10OpenGameReadsASavedGameBack() {
        Checkers c = play();
        square(c.board, 56, 45);
        File file = new File(dir, "game.checkers");
        // The game is saved, the board reset, and the file reopened from the startup window's Open
        // Game button. binarySearch relies on frontSquares being in ascending order.
        choosing(c.board.fileChooser, file, button(c, "Save Game")::doClick);
        click("Reset Board", c);
        click("New Game...", c);
        choosing(c.board.fileChooser, file, button(c.board.startup, "<html>Open<br>Game")::doClick);
        assertEquals(1, c.board.board.history.length);
        assertTrue(Arrays.binarySearch(c.board.board.frontSquares, 45) >= 0);
        assertTrue(c.isVisible());

        // a long game scrolled down, then the short one opened: the move list still paints
        scrollDownALongGame(c.board);
        // After the 29-move list has been scrolled down, opening the one-move game must still
        // paint. paint passes on any painting failure.
        choosing(c.board.fileChooser, file, button(c, "Open Game")::doClick);
        paint(c.board);
    }

    @Test
    void job11ExportToPdnWritesMovesNotesAndResult() throws Exception {
        Checkers c = play();
        // With no moves yet, export is refused with a message and no export dialog opens.
        click("Export to PDN", c);
        assertTrue(wasShown("Can't export PDN"));
        assertNull(window(exportPDN.class));

        // Three click pairs make three moves: 56 to 45, 25 to 34 and 52 to 43.
        square(c.board, 56, 45, 25, 34, 52, 43);
        // Red is a computer only while the export dialog opens, so the exported White tag names
        // the computer level. Red is then set back so the next jump is played by hand.
        edt(() -> {
            c.board.redComputer = 1;
            button(c, "Export to PDN").doClick();
            c.board.redComputer = 0;
        });
        exportPDN x = window(exportPDN.class);
        // Red's jump from 34 to 52 comes after the dialog opened, yet it is expected as the last
        // entry in the exported file.
        square(c.board, 34, 52);
        JTable table = all(x.getContentPane(), JTable.class).get(0);
        assertEquals("9-14", table.getValueAt(0, 0));
        assertEquals("22-18", table.getValueAt(0, 1));
        // The date field must default to today as year.month.day without zero padding. Calendar
        // months start at 0, hence the + 1.
        Calendar now = Calendar.getInstance();
        String date = now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(date, x.dateField.getText());

        // A note typed into the third column of the first row must appear in braces after that
        // row's moves.
        edt(() -> {
            table.editCellAt(0, 2);
            ((JTextField) table.getEditorComponent()).setText("good start");
        });
        // A failed write shows File Error and leaves the dialog open for another try.
        choosing(x.fileChooser, new File(dir, "no/such/folder"), x.exportButton::doClick);
        assertTrue(wasShown("File Error"));
        assertTrue(x.isVisible());
        File file = new File(dir, "game.pdn");
        // Enter in the event field exports through its key listener. The expected text has no
        // Event tag for the empty field, has * as the result of the unfinished game, and the
        // dialog closes.
        choosing(x.fileChooser, file, () -> press(x.eventField, KeyEvent.VK_ENTER));
        assertEquals("[Site \"(Tranquil Checkers)\"]\n[Date \"" + date + "\"]\n[White \"AI (Level "
                + c.board.depth + ")\"]\n[Result \"*\"]\n\n1. 9-14 22-18 {good start}  2. 11-15 18-11 *",
                Files.readString(file.toPath()));
        assertFalse(x.isVisible());
    }

    @Test
    void job12PreferencesShowAtOnceAndAreRemembered() {
        // Each change in the Prefs window must reach the panel at once. Both combo boxes at index
        // 2 give redColor 3 and blackColor 4, and one click each turns sound, ghost and possible
        // moves off.
        Checkers c = play();
        CheckersPanel p = c.board;
        click("Preferences", c);
        Prefs w = window(Prefs.class);
        try {
            edt(() -> w.topColorCombo.setSelectedIndex(2));
            edt(() -> w.bottomColorCombo.setSelectedIndex(2));
            click("Sound On", w);
            click("Show Ghost of Last Move", w);
            click("Show Possible Moves", w);
            edt(() -> w.depthSlider.setValue(3));
            assertEquals(3, p.redColor);
            assertEquals(4, p.blackColor);
            assertFalse(p.soundOn || p.showGhost || p.showPossible);
            assertEquals(3, p.depth);

            // A new CheckersPanel, built on the event thread, must read every value back, and a
            // new Prefs window must show them again.
            CheckersPanel[] next = new CheckersPanel[1];
            edt(() -> next[0] = new CheckersPanel());
            assertEquals(3, next[0].redColor);
            assertEquals(4, next[0].blackColor);
            assertFalse(next[0].soundOn || next[0].showGhost || next[0].showPossible);
            assertEquals(3, next[0].depth);
            Prefs[] shownAgain = new Prefs[1];
            edt(() -> shownAgain[0] = new Prefs(next[0]));
            assertEquals(2, shownAgain[0].topColorCombo.getSelectedIndex());
            assertEquals(2, shownAgain[0].bottomColorCombo.getSelectedIndex());
            assertEquals(3, shownAgain[0].depthSlider.getValue());

            // Escape on the slider goes through its key listener and hides the window.
            key(w.depthSlider, KeyEvent.VK_ESCAPE);
            assertFalse(w.isVisible());
        } finally {
            // Removing the written keys in finally lets later tests and runs start from the
            // defaults, even after a failed assertion.
            for (String k : new String[] {"redColor", "blackColor", "soundON", "showGhost", "showPossible", "depth"})
                p.prefs.remove(k);
        }
    }

    @Test
    void job13UndoTakesBackTheLastMove() {
        Checkers c = play();
        // After 56 to 45 and an undo, the board is back at the start: no history, black to move, a
        // man on 56 and seven opening moves.
        square(c.board, 56, 45);
        click("Undo Last Move", c);
        Board b = c.board.board;
        assertEquals(0, b.history.length);
        assertEquals(0, b.side);
        assertTrue(Arrays.binarySearch(b.frontSquares, 56) >= 0);
        assertEquals(7, b.moves.length);

        // the move list scrolled to its end, then a move taken back: it still paints
        scrollDownALongGame(c.board);
        // Undoing after the 29-move list has been scrolled to its end must still paint.
        click("Undo Last Move", c);
        paint(c.board);
    }

    @Test
    void job14RulesWindowShowsTheRulesAndLinks() {
        Checkers c = play();
        // The rules text must begin with the expected sentence. The web link's address must reach
        // the browser log, and Escape must close the window.
        click("How to Play Checkers", c);
        Rules r = window(Rules.class);
        assertTrue(all(r.getContentPane(), javax.swing.JTextArea.class).get(0).getText()
                .startsWith("The bottom player moves first"));
        click("<html> <center>Detailed Rules (web link)", r);
        waitForBrowser("http://www.boardgames.example/checkers/rules.html");
        key(r, KeyEvent.VK_ESCAPE);
        assertFalse(r.isVisible());
    }

    @Test
    void job15PdnLinkOpensTheBrowser() {
        Checkers c = play();
        // The PDN link from the menu must hand its address to the browser.
        click("What is PDN? (Web Link)", c);
        waitForBrowser("http://en.wikipedia.org/wiki/Portable_Draughts_Notation");
    }

    @Test
    void job16FormPreviewsOpenTheirWindows() {
        // Each form's main opens its own window. The empty edt call waits until the events they
        // queued have run, and startupDialog.main is expected to open a Prefs window.
        Rules.main(null);
        Prefs.main(null);
        exportPDN.main(null);
        edt(() -> { });
        Rules r = window(Rules.class);
        assertTrue(fits(r, button(r, "<html> <center>Detailed Rules (web link)")));
        assertTrue(fits(window(Prefs.class), window(Prefs.class).depthSlider));
        assertTrue(fits(window(exportPDN.class), button(window(exportPDN.class), "Export")));
        closeAll();
        startupDialog.main(null);
        edt(() -> { });
        assertNotNull(window(Prefs.class));
    }

    /** Whether the component lies inside the window's content, so that it shows. */
    private static boolean fits(JFrame f, Component c) {
        // Compares the component's bounds, taken in its parent's coordinates, with a rectangle at
        // 0,0 the size of the content pane.
        return new Rectangle(f.getContentPane().getSize()).contains(c.getBounds());
    }
}
