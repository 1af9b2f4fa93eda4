/*
 * Collects the two players' names and starts either the two-player board or the board against the
 * computer. onCreate fills both name fields from PlayerPrefs, then wires the two-player button
 * straight to startGame. The computer button first opens a dialog whose Easy and Hard buttons each
 * close it and start GameBoardAI with difficulty 1 or 2. All three paths go through startGame, so
 * the names as last typed are stored before any game screen reads them.
 */
package mineza.blockme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import mineza.blockme.player.PlayerPrefs;

/**
 * The launcher: takes the players' names and starts a game for two players or one against the
 * computer, Easy (difficulty 1) or Hard (2).
 */
public class HomePage extends Activity {
    EditText bluePlayerName;
    EditText redPlayerName;
    PlayerPrefs player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);
        // The prefs object has to exist before the fields are filled, since their starting text is
        // the stored names.
        player = new PlayerPrefs(this);
        bluePlayerName = findViewById(R.id.blue_player_name);
        redPlayerName = findViewById(R.id.red_player_name);
        bluePlayerName.setText(player.getBluePlayer());
        redPlayerName.setText(player.getRedPlayer());

        findViewById(R.id.two_player_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startGame(new Intent(HomePage.this, GameBoard.class));
            }
        });
        findViewById(R.id.computer_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new selector layout and dialog are built on each tap, so the listeners below
                // always close the dialog they were made with.
                View viewAISelector = LayoutInflater.from(HomePage.this).inflate(R.layout.aiselection, null);
                final AlertDialog alertDialogSelector = new AlertDialog.Builder(HomePage.this).setView(viewAISelector).create();
                viewAISelector.findViewById(R.id.easy_difficulty_btn).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Closed before the game starts, so the selector is not still showing when
                        // the player comes back to this screen.
                        alertDialogSelector.dismiss();
                        startGame(new Intent(HomePage.this, GameBoardAI.class).putExtra("difficulty", 1));
                    }
                });
                viewAISelector.findViewById(R.id.hard_difficulty_btn).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        alertDialogSelector.dismiss();
                        startGame(new Intent(HomePage.this, GameBoardAI.class).putExtra("difficulty", 2));
                    }
                });
                alertDialogSelector.show();
            }
        });
    }

    // Saves the names that both games greet and congratulate by, then starts the game.
    void startGame(Intent intent) {
        // Stored before startActivity, so the new screen's greeting toast, which reads
        // PlayerPrefs, finds these names and not older ones.
        player.setBluePlayer(bluePlayerName.getText().toString());
        player.setRedPlayer(redPlayerName.getText().toString());
        startActivity(intent);
    }
}
