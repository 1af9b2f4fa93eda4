package mineza.blockme.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stores the player names in shared preferences.
 */
public class PlayerPrefs {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public Context context;

    public PlayerPrefs(Context c) {
        this.context = c;
        // Each new instance replaces the static fields, so all instances use the last one's
        // preferences.
        prefs = this.context.getSharedPreferences("Blockme", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getBluePlayer(){
        return prefs.getString("blue_player", "Blue Player");
    }

    public void setBluePlayer(String b){
        editor.putString("blue_player", b);
        // commit writes synchronously before returning.
        editor.commit();
        Log.i("BM", "In Save Value");
    }

    public String getRedPlayer(){
        return prefs.getString("red_player", "Red Player");
    }

    public void setRedPlayer(String r){
        editor.putString("red_player", r);
        editor.commit();
        Log.i("BM", "In Save Value");
    }
}
