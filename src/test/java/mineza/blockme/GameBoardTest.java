/*
 * Drives the two-player board through Robolectric taps and draws. BoardView keeps its cells, turn,
 * placement phase, move count and edges in static fields, so each test resets the view first and
 * sets positions by writing those fields directly. The tests check the greeting toasts, the
 * placement and chain-move rules, the win and draw dialogs and their buttons, the bomb stages that
 * follow the fifth move, and that restart clears everything.
 */
package mineza.blockme;

import static mineza.blockme.BoardTouch.count;
import static mineza.blockme.BoardTouch.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mineza.blockme.player.PlayerPrefs;

@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {
    GameBoard activity;
    BoardView view;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameBoard.class).setup().get();
        view = (BoardView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The static state outlives the activity; without reset, one test's board and turn would
        // leak into the next.
        view.reset();
        draw(view);
    }

    void tap(int i, int j) {
        BoardTouch.tap(view, BoardView.columnEdges, BoardView.rowEdges, i, j);
        // Each tap is followed by a draw, as on screen, because the greeting toasts are read after
        // a draw.
        draw(view);
    }

    @Test
    public void placementThenChainMoves() {
        // The name is set after setup, yet it reaches the greeting, because the check follows a
        // later draw.
        new PlayerPrefs(activity).setBluePlayer("Ann");
        draw(view);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hi, Ann you color is Blue."));

        // During placement, blue puts (2, 3) and red puts (8, 11) anywhere. After that, each move
        // must touch one of the mover's own pieces.
        tap(2, 3);
        tap(8, 11);
        assertEquals("x", BoardView.cells[2][3]);
        assertEquals("y", BoardView.cells[8][11]);

        // It is blue's turn, and (8, 11) is red's piece, so the tap is refused as not empty.
        tap(8, 11);
        assertEquals("Not Valid. Only empty box can be filled.", ShadowToast.getTextOfLatestToast());
        // (5, 5) touches neither of blue's pieces, so it is refused and stays empty.
        tap(5, 5);
        assertEquals("Not Valid. Only chain move are allowed.", ShadowToast.getTextOfLatestToast());
        assertNull(BoardView.cells[5][5]);

        tap(3, 4);
        assertEquals("x", BoardView.cells[3][4]);
        // The toast is cleared so the refusal seen next is red's own: (5, 5) is also far from
        // red's (8, 11).
        ShadowToast.reset();
        tap(5, 5);
        assertEquals("Not Valid. Only chain move are allowed.", ShadowToast.getTextOfLatestToast());
        assertNull(BoardView.cells[5][5]);
    }

    /** Sets a position past the placement phase with the given mover to play. */
    void position(boolean blueToMove, String... pieces) {
        BoardView.placementPhase = false;
        BoardView.blueTurn = blueToMove;
        for (int k = 0; k < pieces.length; k += 3) {
            BoardView.cells[Integer.parseInt(pieces[k])][Integer.parseInt(pieces[k + 1])] = pieces[k + 2];
        }
        draw(view);
    }

    AlertDialog dialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void blueBlocksRedAndShares() {
        new PlayerPrefs(activity).setBluePlayer("Ann");
        // Red's only piece, in the corner, has (1, 0) as its one free neighbour. Blue, touching
        // (1, 1), fills it, which leaves red blocked, so blue wins.
        position(true, "0", "0", "y", "0", "1", "x", "1", "1", "x");
        tap(1, 0);
        // The positive button shares the win as a chooser wrapping a plain-text send.
        dialog("Win", "Congrats Ann you Won.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have just Won"));
    }

    @Test
    public void redBlocksBlueAndGoesHome() {
        // The mirror position: red fills blue's last free cell. The negative button must then
        // finish the activity.
        position(false, "0", "0", "x", "0", "1", "y", "1", "1", "y");
        tap(1, 0);
        dialog("Win", "Congrats Red Player you Won.").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullBoardIsDrawAndRestartClears() {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 14; j++) {
                // A checkerboard fill with (9, 13) left empty. Blue takes it next to the x at (8,
                // 12), which leaves no empty cell, so the game is a draw.
                BoardView.cells[i][j] = (i + j) % 2 == 0 ? "x" : "y";
            }
        }
        BoardView.cells[9][13] = null;
        position(true);
        tap(9, 13);
        dialog("Its Draw", "You both (Blue Player and Red Player) are great!\nIts a Draw")
                .getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        // Restarting from the draw dialog brings back placement, blue to move and an empty board.
        assertTrue(BoardView.placementPhase);
        assertTrue(BoardView.blueTurn);
        assertEquals(0, count(BoardView.cells, "x") + count(BoardView.cells, "y"));
    }

    @Test
    public void chainRuleAndBlockingHoldInsideOnEdgesAndInCorners() {
        BoardTouch.checkNeighbourRules(grid -> BoardView.cells = grid,
                (i, j) -> view.hasNeighbour("x", i, j), () -> view.isBlocked("x"));
    }


    @Test
    public void restartStartsTheMoveCountAgain() {
        // A raised move count must not survive reset: the first tap after it still places a plain
        // x.
        BoardView.moveCount = 4;
        view.reset();
        draw(view);
        tap(2, 3);
        assertEquals("x", BoardView.cells[2][3]);
    }

    @Test
    public void fifthMoveBombsOnePieceOfEachColour() {
        tap(2, 3);
        tap(8, 11);
        tap(3, 4);
        // After three moves, no cell carries the b mark yet.
        assertEquals(0, count(BoardView.cells, "b"));
        // The draw after red's move, the fifth, shows both bombs in their first stage.
        BoardTouch.tap(view, BoardView.columnEdges, BoardView.rowEdges, 7, 10);
        assertEquals(2, count(BoardView.cells, "a"));
        assertEquals(1, count(BoardView.cells, "x"));
        assertEquals(1, count(BoardView.cells, "y"));
        // Each draw moves the marks on a stage: two more draws turn both a cells into c, and one
        // more empties them, leaving two of the four pieces.
        draw(view);
        draw(view);
        assertEquals(2, count(BoardView.cells, "c"));
        draw(view);
        assertEquals(0, count(BoardView.cells, "c"));
        assertEquals(2, count(BoardView.cells, "x") + count(BoardView.cells, "y"));
    }
}
