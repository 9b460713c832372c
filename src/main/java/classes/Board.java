/*
 * Keeps a checkers position as arrays of square codes for each side's pieces and for kings, and
 * builds the moves open to the side to move. generateMoves searches jump sequences through
 * extendJumps and tryJump, which recurse into each other, and uses one-square steps from
 * addMovesFrom only when no jump exists. makeMove plays a move only if it is in that list and
 * appends it to history, while applyMove updates the board without either; both then flip the
 * side. The square arrays stay sorted because pieces are found by binary search and generateMoves
 * stops at the first empty slot.
 */
package classes;

import java.io.Serializable;
import java.util.Arrays;

public final class Board implements Serializable
{
    /**
     * Each square is coded as row * 10 + column, both 0 to 7, so 50 is row 5, column 0. A captured
     * piece's slot holds 128, and because every board code is at most 77, sorting keeps those
     * slots at the end.
     */
    int[] frontSquares;  // locations of the front side's pieces
    int[] backSquares;   // locations of the back side's pieces
    /**
     * Uses the same square codes as the side arrays; a captured king's entry becomes 128, which
     * isKing ignores.
     */
    int[] kings;         // which of the possible pieces on board are kings
    /**
     * Rebuilt by generateMoves for the side to move; makeMove accepts only entries found here.
     */
    Move[] moves;        // array of concrete possible moves
    /**
     * Gains one entry for each move accepted by makeMove; applyMove adds nothing here.
     */
    Move[] history;      // array of prior moves

    int side;            // 0 is front pieces, 1 is back pieces

    /**
     * Front pieces start on rows 5 to 7 and back pieces on rows 0 to 2, each on squares where row
     * plus column is odd. Side 0 moves first, so the opening list is built for the front pieces.
     */
    Board()              // sets the board to opening configuration
    {
        frontSquares = new int[] {50, 52, 54, 56, 
                                  61, 63, 65, 67,
                                  70, 72, 74, 76};
        backSquares = new int[] {1, 3, 5, 7, 
                                 10, 12, 14, 16,
                                 21, 23, 25, 27};
        kings = new int[] {};
        moves = new Move[] {};
        history = new Move[] {};
        side = 0;
        generateMoves();
    }

    /**
     * moves and history stay null here, and moves is filled only when generateMoves runs on the
     * copy. Cloning gives the copy its own int arrays, so playing on one board leaves the other
     * unchanged.
     */
    Board(Board b)       // copy constructor -- moves and history are not copied
    {
        frontSquares = b.frontSquares.clone();
        backSquares = b.backSquares.clone();
        kings = b.kings.clone();
        side = b.side;
    }

    final void generateMoves()  // jump sequences are collected first;
                                // single steps only when no jump exists
    {
        int outerIndex;
        // Reset first, so repeated calls do not pile up entries from an earlier position.
        moves = new Move[0];
        if (side == 0)
        {
            for (outerIndex = 0; outerIndex < 12; outerIndex++)
            {
                int possiblePiece = frontSquares[outerIndex];
                if (possiblePiece == 128)
                    break;
                // A Move from and to the same square seeds the search: extendJumps reads its from
                // for king status and tryJump jumps onward from its to.
                extendJumps(new Move(possiblePiece, possiblePiece));
            }
        }
        else
        {
            for (outerIndex = 0; outerIndex < 12; outerIndex++)
            {
                int possiblePiece = backSquares[outerIndex];
                if (possiblePiece == 128)
                    break;
                extendJumps(new Move(possiblePiece, possiblePiece));
            }
        }
        if (moves.length == 0)
        {
            if (side == 0)
            {
                // This loop does not stop at 128, but a 128 slot yields no step: 119, 117, 137 and
                // 139 all fail the bounds check in isEmptySquare.
                for (int i = 0; i < 12; i++)
                {
                    addMovesFrom(frontSquares[i]);
                }
            }
            if (side == 1)
            {
                for (int i = 0; i < 12; i++)
                {
                    addMovesFrom(backSquares[i]);
                }
            }
        }
    }

    /**
     * Adds one-square diagonal steps: -9 and -11 go one row up for front pieces and kings, +9 and
     * +11 one row down for back pieces and kings. For 50, 50 - 9 = 41 (row 4, column 1) can be a
     * step, while 50 - 11 = 39 has column 9 and is rejected.
     */
    private void addMovesFrom(int piece)
    {
        if (side == 0 || isKing(piece))
        {
            if (isEmptySquare(piece - 9))
            {
                addMove(new Move(piece, piece - 9));
            }
            if (isEmptySquare(piece - 11))
            {
                addMove(new Move(piece, piece - 11));
            }
        }
        if (side == 1 || isKing(piece))
        {
            if (isEmptySquare(piece + 9))
            {
                addMove(new Move(piece, piece + 9));
            }
            if (isEmptySquare(piece + 11))
            {
                addMove(new Move(piece, piece + 11));
            }
        }
    }

    /**
     * King status is looked up on s.from, the sequence's starting square, because no piece moves
     * while sequences are being built.
     */
    private void extendJumps(Move s)   
    {
        //NOTE: at this point in the program, ignore capturing prioritization rules
        int piece = s.from;
        if (side == 0 || isKing(piece))
        {
            tryJump(s, -9);
            tryJump(s, -11);
        }
        if (side == 1 || isKing(piece))
        {
            tryJump(s, 9);
            tryJump(s, 11);
        }
    }
    
    /**
     * Looks one square past the sequence's current end s.to for an opponent and two squares past
     * it for an empty landing. For example, front piece at 52, back piece at 43, direction -9:
     * jumped square 43, landing 52 - 18 = 34.
     */
    private void tryJump(Move s, int direction)
    {
        int piece = s.to;
        int possibleJumpSpace = piece + direction;
        boolean opponentPiece;
        if (side == 0) // front pieces jump over back pieces
        {
            opponentPiece = isInLayout(possibleJumpSpace);
        }
        else
        {
            // Same test as isInLayout, but against frontSquares, since back pieces capture front
            // ones.
            opponentPiece = false;
            if (possibleJumpSpace % 10 <= 7)
            {
                for (int i = 0; i < 12; i++)
                {
                    if (frontSquares[i] == possibleJumpSpace)
                    {
                        opponentPiece = true;
                        break;
                    }
                }
            }
        }
  
        if (opponentPiece && isEmptySquare(piece + (direction << 1)))
        {
            // Jumped pieces stay on the board while sequences are built, so this check is what
            // keeps one sequence from capturing the same piece twice.
            boolean notJumpedYet = true;
            if (s.jumps.length > 0)
            {
                for (int i = 0; i < s.jumps.length; i++)
                {
                    if (s.jumps[i] == piece + direction)
                    {
                        // this piece was already jumped -- forbidden
                        notJumpedYet = false;
                        break;  
                    }
                }
            }
            if (notJumpedYet)
            {
                // k gets the sequence so far, the jumped square and the new landing square. It is
                // added before being extended, so each stage of a multi-jump is offered as its own
                // move; a double jump yields both a one-jump and a two-jump move.
                Move k = new Move(s, piece + direction,
                                  piece + (direction << 1));
                addMove(k);
                extendJumps(k);
            }
        }
    }

    /**
     * Copies into an array one longer on each call, keeping moves in the order they were found.
     */
    private void addMove(Move m)
    {
        Move[] ms = new Move[moves.length + 1];
        for (int i = 0; i < moves.length; i++)
        {
            ms[i] = moves[i];
        }
        ms[moves.length] = m;
        moves = ms;
    }

    /**
     * Codes whose last digit is 8 or 9 are off the board and are not searched; this also covers
     * 128.
     */
    final boolean isInLayout(int space)  // does a back piece occupy this square?
    {
        if (space % 10 <= 7)
        {
            for (int i = 0; i < 12; i++)
            {
                if (backSquares[i] == space)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any value other than 0 becomes 0, so a side of 2 or 3 ends up at 0.
     */
    final void switchSide()
    {
        if (side == 0)
        {
            side = 1;
        }
        else
        {
            side = 0;
        }
    }

    /**
     * For example, 3 becomes 1 and 2 becomes 0, while 0 and 1 are left as they are.
     */
    final void clearBoard()  // before a move is taken back: a drawn board goes back to 0/1
    {
        if (side > 1)
        {
            side -= 2;
        }
    }

    final void updateBoard() // after a move is taken back: its side is to move again
    {
        // Sorting comes before generateMoves because it stops at the first 128, and the later
        // lookups use binary search.
        java.util.Arrays.sort(backSquares);
        java.util.Arrays.sort(frontSquares);
        java.util.Arrays.sort(kings);
        switchSide();
        generateMoves();
    }

    /**
     * Off-board codes count as not empty, which is how steps and landings past an edge are
     * rejected.
     */
    private boolean isEmptySquare(int square)
    {
        // The square < 0 test is needed because Java's % keeps the sign: -9 % 10 is -9 and -9 / 10
        // is 0, so -9 would pass the other two tests.
        if (square % 10 > 7 || square / 10 > 7 || square < 0)
        {
            return false;
        }
        for (int i = 0; i < 12; i++)
        {
            if (backSquares[i] == square)
                return false;
            if (frontSquares[i] == square)
                return false;
        }
        return true;
    }

    final boolean isKing(int square)
    {
        // clearSquare leaves 128 in kings when a king is captured, so without this test an empty
        // slot would count as a king.
        if (square == 128)
            return false;
        for (int i = 0; i < kings.length; i++)
        {
            if (kings[i] == square)
                return true;
        }
        return false;
    }

    /**
     * A square already in kings is ignored; otherwise it is appended and kings is re-sorted.
     */
    final void addKing(int square)
    {
        boolean check = false;
        for (int i = 0; i < kings.length; i++)
        {
            if (kings[i] == square)
            {
                check = true;
            }
        }
        if (!check)
        {
            int[] newkings = new int[kings.length + 1];
            for (int i = 0; i < kings.length; i++)
            {
                newkings[i] = kings[i];
            }
            newkings[kings.length] = square;
            kings = newkings;
            java.util.Arrays.sort(kings);
        }
    }

    /**
     * The destination comes first in the argument list. The method returns false for a from of 128
     * or when no generated move matches, and it plays the first match when two jump paths share
     * both ends.
     */
    public final boolean makeMove(int to, int from)
    {
        if (from == 128)
            return false;
        for (int i = 0; i < moves.length; i++)
        {
            if (moves[i].from == from && moves[i].to == to)
            {
                Move t = moves[i];
                // A non-king landing on row 0 or row 7 is crowned. The king entry is added under
                // from before the piece moves, so replaceSquare then carries it to the new square.
                if (!isKing(t.from) && (t.to / 10 == 0 || t.to / 10 == 7))
                {
                    t.lastTo = t.to;
                    addKing(t.from);
                }
                for (int j = 0; j < 12; j++)
                {
                    if (frontSquares[j] == from)
                    {
                        replaceSquare(frontSquares[j], to);
                    }
                    if (backSquares[j] == from)
                    {
                        replaceSquare(backSquares[j], to);
                    }
                }
                int k;
                // Each captured square is cleared. When a captured piece was a king, lastFrom
                // records its square, so with several captured kings only the last one is kept.
                for (k = 0; k < t.jumps.length; k++)
                {
                    int jump = t.jumps[k];
                    if (isKing(jump))
                    {
                        t.lastFrom = jump;
                    }
                    clearSquare(jump);
                }
                Move[] newHistory = new Move[history.length + 1];
                for (k = 0; k < history.length; k++)
                {
                    newHistory[k] = history[k];
                }
                newHistory[history.length] = t;
                history = newHistory;
                // The side flips before generateMoves, so the new list is for the opponent.
                switchSide();
                generateMoves();
                java.util.Arrays.sort(backSquares);
                java.util.Arrays.sort(frontSquares);
                java.util.Arrays.sort(kings);
                return true;
            }
        }
        return false;
    }

    /**
     * Plays m without checking it against moves and without a history entry, using the same
     * crowning and capture steps as makeMove. Only side 0 or 1 moves a piece. When depth is 1 or
     * less, moves is not rebuilt and still holds the list from before the move.
     */
    public final void applyMove(Move m, int depth)
    {
        int from = m.from;
        int to = m.to;
        if (!isKing(m.from) && (m.to / 10 == 0 || m.to / 10 == 7))
        {
            addKing(m.from);
        }
        // Moves any king entry, including one just added by addKing, from the old square to the
        // new one; kings is not re-sorted here.
        for (int i = 0; i < kings.length; i++)
        {
            if (kings[i] == from)
            {
                kings[i] = to;
            }
        }
        if (side == 1)
        {
            int index;
            // binarySearch needs backSquares sorted; a negative result means from is not one of
            // this side's pieces, and nothing moves.
            if ((index = Arrays.binarySearch(backSquares, from)) > -1)
            {
                backSquares[index] = to;
                java.util.Arrays.sort(backSquares);
            }
        }
        else
        {
            if (side == 0)
            {
                int index;
                if ((index = Arrays.binarySearch(frontSquares, from)) > -1)
                {
                    frontSquares[index] = to;
                    java.util.Arrays.sort(frontSquares);
                }
            }
        }
        for (int i = 0; i < m.jumps.length; i++)
        {
            int jump = m.jumps[i];
            if (isKing(jump))
            {
                m.lastFrom = jump;
            }
            clearSquare(jump);
        }
        switchSide();
        if (depth > 1)
        {
            generateMoves();
        }
    }

    /**
     * Front pieces are searched before back pieces. Each changed array is re-sorted so that later
     * binary searches keep working.
     */
    private void replaceSquare(int from, int to)
    {
        for (int i = 0; i < kings.length; i++)
        {
            if (kings[i] == from)
            {
                kings[i] = to;
                java.util.Arrays.sort(kings);
            }
        }
        int index;
        if ((index = Arrays.binarySearch(frontSquares, from)) > -1)
        {
            frontSquares[index] = to;
            java.util.Arrays.sort(frontSquares);
        }
        else if ((index = Arrays.binarySearch(backSquares, from)) > -1)
        {
            backSquares[index] = to;
            java.util.Arrays.sort(backSquares);
        }
    }

    /**
     * Writes 128 into every list that holds j; sorting then moves that 128 to the end of the
     * array.
     */
    private void clearSquare(int j)
    {
        int index;
        for (int i = 0; i < kings.length; i++)
        {
            if (kings[i] == j)
            {
                kings[i] = 128;
                java.util.Arrays.sort(kings);
            }
        }
        if ((index = Arrays.binarySearch(backSquares, j)) > -1)
        {
            backSquares[index] = 128;
            java.util.Arrays.sort(backSquares);
        }
        if ((index = Arrays.binarySearch(frontSquares, j)) > -1)
        {
            frontSquares[index] = 128;
            java.util.Arrays.sort(frontSquares);
        }
    }
}
