/*
 * Drives the game against the computer through Robolectric. Each test starts GameBoardAI with a
 * difficulty, takes its BoardView2 from the content view, draws it as the screen would and then
 * taps cells. BoardView2 keeps its turn flags, move count, difficulty, edges and last computer
 * move in static fields, so the tests read those directly and set up positions through them and
 * reset. After a tap, the main looper is advanced two seconds so the computer's delayed reply has
 * run before the board is checked.
 */
package mineza.blockme;

import static mineza.blockme.BoardTouch.count;
import static mineza.blockme.BoardTouch.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameBoardAITest {
    ActivityController<GameBoardAI> controller;
    BoardView2 view;

    void startGame(int difficulty) {
        Intent intent = new Intent().putExtra("difficulty", difficulty);
        controller = Robolectric.buildActivity(GameBoardAI.class, intent).setup();
        // The activity's content holds only the board, so its first child is the BoardView2.
        view = (BoardView2) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        draw(view);
    }

    /** The player taps cell [i][j]; then the computer moves after its 2 seconds. */
    void tap(int i, int j) {
        BoardTouch.tap(view, BoardView2.columnEdges, BoardView2.rowEdges, i, j);
        // Without this idle, the computer's reply, due two seconds after the tap, would not yet be
        // on the board.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        draw(view);
    }

    /** Sets a position past the opening, the player to move. */
    void position(String... pieces) {
        // Turning the hint off stands for being past the opening. The pieces are then written
        // straight into the board, three strings each: row, column, mark.
        BoardView2.showTurnHint = false;
        for (int k = 0; k < pieces.length; k += 3) {
            view.board[Integer.parseInt(pieces[k])][Integer.parseInt(pieces[k + 1])] = pieces[k + 2];
        }
        draw(view);
    }

    @Test
    public void gameLeftWithBackDoesNotReachTheNext() {
        startGame(1);
        tap(2, 2);
        // The game is left mid-way as Back would leave it. The next game must still take the first
        // tap at (8, 12) as an x, so no turn state may carry over.
        controller.pause().stop().destroy();

        startGame(1);
        BoardTouch.tap(view, BoardView2.columnEdges, BoardView2.rowEdges, 8, 12);
        assertEquals("x", view.board[8][12]);
    }

    @Test
    public void chainRuleAndBlockingHoldInsideOnEdgesAndInCorners() {
        startGame(1);
        BoardTouch.checkNeighbourRules(grid -> view.board = grid,
                (i, j) -> view.isAdjacentTo("x", i, j), () -> view.isBlocked("x"));
    }

    @Test
    public void easyComputerGrowsNextToItsOwn() {
        startGame(1);
        tap(2, 2);
        assertEquals(1, count(view.board, "y"));
        assertFalse(BoardView2.showTurnHint);
        assertTrue(BoardView2.blueTurn);
        // Repeated many times because the pick is random: the easy computer's placement must never
        // overwrite the player's piece at (2, 2).
        for (int k = 0; k < 2000; k++) {
            view.board = new String[10][14];
            view.board[2][2] = "x";
            view.placeRandomPiece();
            assertEquals("x", view.board[2][2]);
        }

        // Reset must undo a raised move count, so that the tap at (3, 3) still lands as a plain x.
        BoardView2.moveCount = 4;
        view.reset();
        position("2", "2", "x", "7", "10", "y");
        tap(3, 3);
        assertEquals("x", view.board[3][3]);
        assertEquals(2, count(view.board, "y"));
        // With its only y at (7, 10), the easy reply must be one of that cell's neighbours. row
        // and col hold where the computer last placed.
        assertTrue(Math.abs(BoardView2.row - 7) <= 1 && Math.abs(BoardView2.col - 10) <= 1);
        assertEquals("y", view.board[BoardView2.row][BoardView2.col]);
        assertTrue(BoardView2.blueTurn);
    }

    @Test
    public void hardComputerTakesTheCellNearestThePlayersMove() {
        startGame(2);
        position("2", "2", "x", "5", "5", "y");
        tap(3, 3);
        // Of the open cells around y at (5, 5), (4, 4) is one diagonal step from the player's move
        // at (3, 3), nearer than (4, 5) or (5, 4). So hard takes it.
        assertEquals("y", view.board[4][4]);
        assertEquals(2, count(view.board, "y"));
    }

    @Test
    public void playerBlockedLosesAndRestartsOnEasy() {
        startGame(2);
        // After blue plays (0, 1), the x pair's only free neighbour is (1, 1). Hard takes it,
        // which leaves blue blocked.
        position("0", "0", "x", "1", "0", "y", "0", "2", "y", "1", "2", "y");
        tap(0, 1);
        assertEquals("y", view.board[1][1]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lost", shadowOf(dialog).getTitle().toString());

        // Restart's neutral button opens the difficulty selector. Easy must set the static
        // difficulty to 1, empty the board and bring the turn hint back.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.easy_difficulty_btn).performClick();
        assertEquals(1, BoardView2.difficulty);
        assertEquals(0, count(view.board, "x") + count(view.board, "y"));
        assertTrue(BoardView2.showTurnHint);
    }
}
