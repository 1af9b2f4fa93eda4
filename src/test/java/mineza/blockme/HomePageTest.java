/*
 * Checks the home page end to end: names typed there reach the two-player game's greetings, and
 * each computer difficulty button starts GameBoardAI with its own number. The started intents are
 * taken from Robolectric's record rather than launched, except the two-player one, which is built
 * into a real GameBoard so its toasts can be read.
 */
package mineza.blockme;

import static mineza.blockme.BoardTouch.draw;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void namesReachTheGreetingAndEachButtonStartsItsGame() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        ((EditText) home.findViewById(R.id.blue_player_name)).setText("Ann");
        ((EditText) home.findViewById(R.id.red_player_name)).setText("Bob");
        home.findViewById(R.id.two_player_btn).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GameBoard.class.getName(), started.getComponent().getClassName());
        GameBoard game = Robolectric.buildActivity(GameBoard.class, started).setup().get();
        BoardView view = (BoardView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // BoardView's state is static, so reset keeps earlier tests' boards and turns from
        // changing which greeting shows.
        view.reset();
        draw(view);
        assertEquals("Hi, Ann you color is Blue.\nAll the best", ShadowToast.getTextOfLatestToast());
        // Blue's first placement passes the turn to red, whose greeting appears after the next
        // draw.
        BoardTouch.tap(view, BoardView.columnEdges, BoardView.rowEdges, 2, 3);
        draw(view);
        assertEquals("Hi, Bob you color is Red.\nAll the best", ShadowToast.getTextOfLatestToast());

        int[] buttons = {R.id.easy_difficulty_btn, R.id.hard_difficulty_btn};
        // getNextStartedActivity takes each recorded intent off the queue, so each pass checks
        // only the game started by that pass's click.
        for (int difficulty = 1; difficulty <= 2; difficulty++) {
            home.findViewById(R.id.computer_btn).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById(buttons[difficulty - 1]).performClick();
            started = shadowOf(home).getNextStartedActivity();
            assertEquals(GameBoardAI.class.getName(), started.getComponent().getClassName());
            assertEquals(difficulty, started.getIntExtra("difficulty", 0));
        }
    }
}
