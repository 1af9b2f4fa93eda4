/*
 * Checks Board's neighbour search on plain 10 x 14 arrays, without any view. collectNeighbors
 * returns the empty cells next to pieces of one mark and leaves their count in the static
 * Board.openCount, which tells how many rows of the returned array to read. pickRandomNeighbor and
 * findNearestNeighbor choose among those cells, returning {21, 21} in their first row when none is
 * open.
 */
package mineza.blockme.board;

import static mineza.blockme.BoardTouch.PLACES;
import static mineza.blockme.BoardTouch.neighbours;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class BoardTest {

    @Test
    public void collectsEachOpenNeighbourOnceInsideOnEdgesAndInCorners() {
        for (int[] place : PLACES) {
            String[][] board = new String[10][14];
            board[place[0]][place[1]] = "y";
            int[][] open = new Board().collectNeighbors(board, "y");
            Set<String> found = new HashSet<>();
            for (int k = 0; k < Board.openCount; k++) found.add(open[k][0] + "," + open[k][1]);
            assertEquals(neighbours(place[0], place[1]), found);
            // Equal sizes show that no cell was listed twice.
            assertEquals(found.size(), Board.openCount);
        }

        // Two pieces sharing neighbours list them once; the other colour's pieces are not open.
        String[][] board = new String[10][14];
        board[4][6] = "y";
        board[4][7] = "y";
        board[3][6] = "x";
        new Board().collectNeighbors(board, "y");
        // Around (4, 6) and (4, 7), rows 3 to 5 and columns 5 to 8 hold 12 cells. Leaving out the
        // two pieces gives 10, and the x on (3, 6) takes one more, leaving 9.
        assertEquals(9, Board.openCount);
    }

    @Test
    public void picksAnOpenNeighbourWithoutChangingTheBoard() {
        String[][] board = new String[10][14];
        board[0][0] = "y";
        board[1][1] = "x";
        // The pick is the first row of the result. The checks below show the board was left
        // unchanged.
        int[] pick = new Board().pickRandomNeighbor(board, "y")[0];
        assertTrue(neighbours(0, 0).contains(pick[0] + "," + pick[1]));
        assertNull(board[0][1]);
        assertNull(board[1][0]);

        // Of the open cells around (5, 5) and (8, 11), (9, 12) is the nearest to (9, 13).
        board[5][5] = "y";
        board[8][11] = "y";
        // (9, 12) is one cell from (9, 13), nearer than (8, 12), which is a diagonal step away.
        assertArrayEquals(new int[]{9, 12}, new Board().findNearestNeighbor(board, "y", 9, 13)[0]);
    }

    @Test
    public void noOpenCellGives21() {
        String[][] board = new String[10][14];
        board[0][0] = "y";
        board[0][1] = "x";
        board[1][0] = "x";
        board[1][1] = "x";
        // All three of the corner's neighbours hold x, so neither method has a cell to return.
        assertArrayEquals(new int[]{21, 21}, new Board().pickRandomNeighbor(board, "y")[0]);
        assertArrayEquals(new int[]{21, 21}, new Board().findNearestNeighbor(board, "y", 5, 5)[0]);
    }
}
