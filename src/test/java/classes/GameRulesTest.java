/*
 * Checks the game rules on Board directly, and their visible effects through Checkers windows
 * started by Gui. It covers forced and chained jumps, crowning, a side that cannot move losing,
 * stalemate by repetition, undo, refusing a file of the wrong class, and PDN text. Boards are
 * built with position, which fills both piece arrays through pad and then generates moves, so a
 * test can read b.moves at once. makeMove takes the destination first and the origin second.
 */
package classes;

import static classes.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on: moves, crowning, the end of a game, undo, files and PDN. */
class GameRulesTest {
    /**
     * JUnit gives each test a fresh folder, so files written by one test never meet another's.
     */
    @TempDir
    File dir;

    /**
     * Disposes every window and clears Gui's queued answers and seen dialogs, so one test's
     * dialogs cannot answer or satisfy the next.
     */
    @AfterEach
    void close() {
        closeAll();
    }

    /** A board with these pieces (front is black, back is red), the given side to move. */
    static Board position(int side, int[] front, int[] back, int... kings) {
        Board b = new Board();
        b.frontSquares = pad(front);
        b.backSquares = pad(back);
        b.kings = kings;
        b.side = side;
        // Moves are generated last, after side and kings are set, so b.moves reflects exactly the
        // position the test asked for.
        b.generateMoves();
        return b;
    }

    private static int[] pad(int[] squares) {
        // Fills twelve slots with the filler 128, copies the given squares over the first ones and
        // sorts; {54, 32} becomes 32, 54 and then ten 128s. More than twelve squares would make
        // arraycopy throw.
        int[] p = new int[12];
        Arrays.fill(p, 128);
        System.arraycopy(squares, 0, p, 0, squares.length);
        Arrays.sort(p);
        return p;
    }

    private static boolean hasMove(Board b, int from, int to) {
        // Only origin and destination are compared, so a jump and a step between the same two
        // squares count alike.
        return Arrays.stream(b.moves).anyMatch(m -> m.from == from && m.to == to);
    }

    @Test
    void jumpsAreForcedAndChainIntoMultiJumps() {
        // Black at 65 can jump red at 54 to land on 43, then red at 32 to land on 21, each leap 22
        // apart. Both landings must be listed, and every move must be a jump.
        Board b = position(0, new int[] {65, 70}, new int[] {54, 32});
        assertTrue(hasMove(b, 65, 43));
        assertTrue(hasMove(b, 65, 21));
        assertTrue(Arrays.stream(b.moves).allMatch(m -> m.jumps.length > 0));
        // A plain step from 70 to 61 is refused because a jump is available.
        assertFalse(b.makeMove(61, 70));
        // The double jump removes both red men, so red's first slot holds the filler, the turn
        // passes to red and red has no moves.
        assertTrue(b.makeMove(21, 65));
        assertEquals(128, b.backSquares[0]);
        assertEquals(1, b.side);
        assertEquals(0, b.moves.length);
    }

    @Test
    void piecesAreCrownedOnTheFarRowAndOnlyKingsMoveBackwards() {
        // Squares read as row times ten plus column, so black at 12 is one row from row 0, and 23
        // would take it backwards.
        Board b = position(0, new int[] {12}, new int[] {67});
        assertFalse(hasMove(b, 12, 23));
        assertTrue(b.makeMove(1, 12));
        assertTrue(b.isKing(1));
        assertFalse(hasMove(b, 67, 56));
        // Red's man crowns on reaching row 7; afterwards black's new king may step from 1 back to
        // row 1.
        assertTrue(b.makeMove(76, 67));
        assertTrue(b.isKing(76));
        assertTrue(hasMove(b, 1, 12));
        assertTrue(hasMove(b, 1, 10));
    }

    /**
     * Paints the whole 600 by 400 panel afresh and reads a single pixel from it.
     */
    private static Color pixel(CheckersPanel p, int x, int y) {
        return new Color(paint(p).getRGB(x, y));
    }

    @Test
    void aSideThatCannotMoveLosesAndTheBannerNamesTheWinner() {
        // With no black pieces and black to move, the pixel at (20, 200) must be red. With no red
        // pieces and red to move, it must be the 0.3 brightness grey. While red still has a move,
        // that grey must not appear.
        Checkers c = play();
        c.board.board = position(0, new int[] {}, new int[] {25});
        assertEquals(Color.red, pixel(c.board, 20, 200));
        c.board.board = position(1, new int[] {25}, new int[] {});
        assertEquals(Color.getHSBColor(0f, 0f, .3f), pixel(c.board, 20, 200));
        c.board.board = position(1, new int[] {25}, new int[] {12});
        assertNotEquals(Color.getHSBColor(0f, 0f, .3f), pixel(c.board, 20, 200));
    }

    @Test
    void repeatedMovesAreAStalemateUntilAPlayerChanges() {
        Checkers c = play();
        Board b = position(0, new int[] {72}, new int[] {5}, 5, 72);
        // Each row is {from, to}; the loop passes them reversed because makeMove takes the
        // destination first. Step i = 12 uses row 12 % 4 = 0, so thirteen moves leave red to move.
        int[][] shuffle = {{72, 61}, {5, 14}, {61, 72}, {14, 5}};
        for (int i = 0; i < 13; i++)
            assertTrue(b.makeMove(shuffle[i % 4][1], shuffle[i % 4][0]));
        // Everything runs on the Swing event thread through invokeAndWait, so the assertions after
        // it see the finished computer turn.
        edt(() -> {
            c.board.board = b;
            c.board.redComputer = 1;
            c.board.computerMove();
        });
        // The computer makes no fourteenth move; side becomes 3 and the banner shows red.
        assertEquals(3, b.side);
        assertEquals(13, b.history.length);
        assertEquals(Color.red, pixel(c.board, 20, 200));

        // Making player 1 a person again must give the turn back to red as side 1 and clear
        // redComputer.
        edt(() -> c.player1Box.setSelectedIndex(0));
        assertEquals(1, b.side);
        assertEquals(0, c.board.redComputer);
    }

    @Test
    void undoRestoresCapturedKingsAndCrowns() {
        Checkers c = play();
        // Black jumps the red king at 34 and lands on 23. Undo must bring back the captured king
        // with its crown, black's turn and the same jump.
        Board b = position(0, new int[] {45}, new int[] {34}, 34);
        assertTrue(b.makeMove(23, 45));
        c.board.board = b;
        click("Undo Last Move", c);
        assertEquals(34, b.backSquares[0]);
        assertEquals(45, b.frontSquares[0]);
        assertTrue(b.isKing(34));
        assertEquals(0, b.side);
        assertTrue(hasMove(b, 45, 23));

        // Undoing a crowning move must leave an uncrowned man on 12 and no king on 1.
        b = position(0, new int[] {12}, new int[] {67});
        assertTrue(b.makeMove(1, 12));
        c.board.board = b;
        click("Undo Last Move", c);
        assertEquals(12, b.frontSquares[0]);
        assertFalse(b.isKing(12));
        assertFalse(b.isKing(1));

        // A king that was already crowned stays a king after undo, and the history empties.
        b = position(0, new int[] {12}, new int[] {67}, 12);
        assertTrue(b.makeMove(1, 12));
        c.board.board = b;
        click("Undo Last Move", c);
        assertEquals(12, b.frontSquares[0]);
        assertTrue(b.isKing(12));
        assertEquals(0, b.history.length);
    }

    @Test
    void openGameRefusesAFileHoldingAnotherClass() throws Exception {
        Checkers c = play();
        // The file holds a serialized Date rather than a Board. Opening it must show File Error
        // and keep the very same Board object.
        File file = new File(dir, "date.checkers");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new Date());
        }
        Board before = c.board.board;
        // choosing queues the file selection so that it answers the chooser which the Open Game
        // click opens.
        choosing(c.board.fileChooser, file, button(c, "Open Game")::doClick);
        assertTrue(wasShown("File Error"));
        assertSame(before, c.board.board);
    }

    @Test
    void pdnOfAWonGameNumbersSquaresAndGivesTheResult() throws Exception {
        Checkers c = play();
        // Red at 25 jumps black's only man at 34 and lands on 43, leaving black nothing, so the
        // expected result is 1-0.
        Board b = position(1, new int[] {34}, new int[] {25});
        assertTrue(b.makeMove(43, 25));
        c.board.board = b;
        click("Export to PDN", c);
        exportPDN x = window(exportPDN.class);
        File file = new File(dir, "won.pdn");
        edt(() -> {
            // The date is blanked and an event typed in; the expected file then has no Date tag,
            // and it writes the move in PDN square numbers, not board indexes.
            x.dateField.setText("");
            x.eventField.setText("Club");
        });
        choosing(x.fileChooser, file, x.exportButton::doClick);
        assertEquals("[Event \"Club\"]\n[Site \"(Tranquil Checkers)\"]\n[Result \"1-0\"]\n\n1. 22-15 1-0",
                Files.readString(file.toPath()));
    }
}
