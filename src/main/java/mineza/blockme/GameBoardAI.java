package mineza.blockme;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen against the computer. The Intent's "difficulty" is 1 for Easy and 2 for Hard, the
 * values that BoardView2's Restart sets.
 */
public class GameBoardAI extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoardView2 boardView = new BoardView2(this, getIntent().getIntExtra("difficulty", 1));
        // The turn flags are static, so each game starts fresh, as Restart does.
        boardView.reset();
        setContentView(boardView);
    }
}
