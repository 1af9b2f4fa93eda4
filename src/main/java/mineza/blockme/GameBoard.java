package mineza.blockme;

import android.app.Activity;
import android.os.Bundle;

/**
 * The two-player screen: its whole content is the board.
 */
public class GameBoard extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new BoardView(this));
    }
}
