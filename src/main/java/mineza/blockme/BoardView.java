/*
 * Runs a two-player blocking game on a 10 by 14 grid drawn in a custom Android view. A touch is
 * mapped to a cell through the edge lists that onDraw rebuilds, written into the shared static
 * cells array as a blue "x" or red "y", and then the view is invalidated so the next onDraw paints
 * it. After one free placement each, a new mark must touch one of the mover's own marks in any of
 * eight directions. After each such move the opponent is tested with isBlocked, and a win or draw
 * dialog offers share, restart or leaving. Whenever moveCount reaches a multiple of 5, placeBombs
 * turns one mark of each colour into a bomb, which onDraw steps through three stages before
 * clearing the cell.
 */
package mineza.blockme;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

import mineza.blockme.player.PlayerPrefs;

/**
 * The game state lives in static fields, so every BoardView instance shares it and it outlives a
 * single view; reset is what puts it back to a fresh game.
 */
public class BoardView extends View {
    /**
     * Cell hit by the last touch: cellX is the first cells index (horizontal position, 0 to 9) and
     * cellY the second (vertical position, 0 to 13).
     */
    public static int cellX;
    public static int cellY;
    public GameBoard board;
    public PlayerPrefs player;

//    Board size in cells
    public static float columns = 14;
    /**
     * These floats serve as loop bounds over cells and as divisors in onDraw, where columns (14)
     * divides the height and rows (10) divides the width, so the screen shows 10 cells across and
     * 14 down, matching the [10][14] array whose first index is horizontal.
     */
    public static float rows = 10;

    /**
     * True while blue ("x") is to move; each accepted move flips it, and onDraw uses it to pick
     * the grid line colour and the greeting.
     */
    public static boolean blueTurn = true;
    /**
     * True only until each player has placed one mark anywhere; red's first placement clears it,
     * and after that moves must chain to an own mark.
     */
    public static boolean placementPhase = true;
    public static int occupiedCount = 0;
    /**
     * Starts at 1 and rises by one per accepted move; when it hits a multiple of 5, which is after
     * moves 4, 9, 14 and so on, bombs are placed.
     */
    public static int moveCount=1;

    /**
     * Pixel positions of the vertical (columnEdges) and horizontal (rowEdges) grid lines, rebuilt
     * by each onDraw and read by touch handling; both lists are empty until the first draw.
     */
    public static ArrayList<Float> columnEdges = new ArrayList<>();
    public static ArrayList<Float> rowEdges = new ArrayList<>();
//    "x" = blue mark, "y" = red mark, "a"/"b"/"c" = stages of an exploding bomb
    public static String[][] cells = new String[10][14];

    /**
     * Pixel bounds of the last touched cell, filled from findCellBounds in onTouchEvent.
     */
    float rowTop, rowBottom;
    float colLeft, colRight;
    public String tag = "BM";
    /**
     * Shared by every drawing call, so each draw sets the colour it needs before using it.
     */
    Paint paint;
    /**
     * Images for the two visible bomb stages "a" and "b"; onDraw decodes them again on every draw.
     */
    Bitmap initialBomb;
    Bitmap finalBomb;
    /**
     * Keeps the GameBoard for dialogs, resources, sharing and finishing, and reads the player
     * names through a PlayerPrefs built on it.
     */
    public BoardView(GameBoard gm) {

        super(gm);
        board = gm;
        paint = new Paint();
        player = new PlayerPrefs(gm);
    }

    //    function to reset the array and assign the default values to the variables
    public void reset(){
        // Prepares the board for a new game. moveCount starts again at 1, occupiedCount keeps its
        // value until the next onDraw, and the edge lists are refilled by that draw.
        blueTurn = true;
        placementPhase = true;
        moveCount = 1;
        rowEdges.clear();
        columnEdges.clear();
        // A new array starts every cell as null, meaning empty, so any marks and bomb stages from
        // the old game are gone.
        cells = new String[10][14];
    }

//    function to check if the user can move or not
    public boolean hasEmptyNeighbour(int x1, int y1){
        // Returns true if any neighbour that lies on the board is null (empty). Because x1 runs 0
        // to 9 and y1 runs 0 to 13, an interior cell checks eight neighbours, a corner three and a
        // side five. Example: at corner (0, 0) only (0, 1), (1, 0) and (1, 1) are checked.
        boolean hasEmpty = false;

        // Interior cell: neither coordinate is on a border, so all eight neighbours exist and can
        // be indexed directly.
        if (x1 != 0 && y1 != 0 && x1 != 9 && y1 != 13)
        {
            if (cells[x1][(y1 + 1)] == null || cells[x1][(y1 - 1)] == null || cells[(x1 + 1)][y1] == null || cells[(x1 - 1)][y1] == null
                    || cells[(x1 + 1)][(y1 + 1)] == null || cells[(x1 - 1)][(y1 - 1)] == null || cells[(x1 + 1)][(y1 - 1)] == null
                    || cells[(x1 - 1)][(y1 + 1)] == null)
            {
                hasEmpty = true;
            }
        }
        else
        {
            // The border cases split into four corners and then four sides, and each one indexes
            // only neighbours that exist for that position.
            if (x1 == 0  && y1 == 0 ){
                if (cells[x1][(y1 + 1)] == null  || cells[(x1 + 1)][y1] == null ||(cells[(x1 + 1)][(y1 + 1)]) == null)
                {
                    hasEmpty = true;
                }
            }

            else if (x1 == 9 && y1 == 13) {

                if (cells[x1][(y1 - 1)] == null  || cells[(x1 - 1)][y1] == null ||  cells[(x1 - 1)][(y1 - 1)] == null)
                {
                    hasEmpty = true;
                }

            }

            else if (x1 == 9 && y1 == 0 ){
                if(cells[(x1 - 1)][y1]  ==  null  ||  cells[(x1 - 1)][(y1 + 1)] == null ||  cells[x1][(y1 + 1)] == null)
                {
                    hasEmpty = true;
                }

            }
            else if (x1 == 0 &&  y1 == 13 ){
                if (cells[x1][(y1 - 1)]  ==  null ||  cells[(x1 + 1)][y1]  ==  null ||  cells[(x1 + 1)][(y1 - 1)]  ==  null)
                {
                    hasEmpty = true;
                }
            }

//             first block check

            else if (x1 > 0  && x1 < 9 && y1 == 0 ){
                // Side with y1 = 0: the three neighbours at y1 - 1 would fall off the board, so
                // five remain.
                if (cells[x1][(y1 + 1)] == null   || cells[(x1 + 1)][y1] == null ||  cells[(x1 - 1)][y1] == null ||  cells[(x1 + 1)][(y1 +
                        1)] == null ||cells[(x1 - 1)][(y1 + 1)]== null){
                    hasEmpty = true;
                }

            }

//             secondblock check

            else if (x1 > 0  && x1 < 9 && y1 == 13) {

                // Side with y1 = 13: the three neighbours at y1 + 1 are left out.
                if (cells[x1][(y1 - 1)] == null ||   cells[(x1 + 1)][y1] == null   ||  cells[(x1 - 1)][y1] == null   ||  cells[(x1 + 1)][(y1 -
                        1)] == null  ||  cells[(x1 - 1)][(y1 - 1)] == null)
                {
                    hasEmpty = true;
                }

            }

//             thirdblock check

            else if (x1 == 0   && y1 > 0  && y1 < 13 ){
                // Side with x1 = 0: the three neighbours at x1 - 1 are left out.
                if (cells[x1][(y1 + 1)] == null   ||  cells[(x1 + 1)][y1] == null  || cells[x1][(y1 - 1)] == null   ||   cells[(x1 + 1)][(y1 + 1)] == null   ||cells[(x1 + 1)][(y1 - 1)] == null)
                {
                    hasEmpty = true;
                }

            }

//             fourthblock check

            else if (x1 == 9 && y1 > 0     && y1 < 13 ){
                // Side with x1 = 9: the three neighbours at x1 + 1 are left out.
                if (cells[(x1 - 1)][y1] == null  || cells[x1][(y1 - 1)] == null ||    cells[(x1 - 1)][(y1 + 1)] == null  ||  cells[x1][(y1 + 1)] == null   ||   cells[(x1 - 1)][(y1 - 1)] == null)
                {
                    hasEmpty = true;
                }
            }

        }

        return hasEmpty;

    }

//    function to check whether none of the given player's marks has an empty neighbour
    public boolean isBlocked(String type){
        // Scans every cell, and the first mark of type that still has an empty neighbour shows the
        // player can move, so the scan ends with false. If no such mark is found, including when
        // type has no marks at all, the result is true.
        for (int i = 0; i < rows; i++){
            for ( int j = 0; j < columns; j++){
                // The null test comes first because empty cells are null.
                if ((BoardView.cells[i][j] != null) && (BoardView.cells[i][j].equals(type)) && hasEmptyNeighbour(i, j)){
                    return false;
                }
            }
        }
        return true;
    }

//    function to check if the user can make a chain move or not
    public boolean hasNeighbour(String color, int x1, int y1){
        // Uses the same border split as hasEmptyNeighbour, but a neighbour counts when it holds
        // color. The test uses == on references; the marks onTouchEvent stores and the color
        // passed in are all string literals, which Java interns, so equal marks are the same
        // object. Bomb stages "a", "b" and "c" never match, so a mark turned into a bomb no longer
        // lets its owner chain from it.
        boolean found = false;

        if (x1 != 0 && y1 != 0 && x1 != 9 && y1 != 13){
            if (cells[x1][(y1 + 1)] == color || cells[x1][(y1 - 1)] == color || cells[(x1 + 1)][y1] == color || cells[(x1 - 1)][y1] == color
                    || cells[(x1 + 1)][(y1 + 1)] == color || cells[(x1 - 1)][(y1 - 1)] == color || cells[(x1 + 1)][(y1 - 1)] == color
                    || cells[(x1 - 1)][(y1 + 1)] == color){
                found = true;
            }
        }
        else
        {

            if (x1 == 0  && y1 == 0 ){
                if (cells[x1][(y1 + 1)] == color  || cells[(x1 + 1)][y1] == color ||(cells[(x1 + 1)][(y1 + 1)]) == color){
                    found = true;
                }
            }

            else if (x1 == 9 && y1 == 13) {

                if (cells[x1][(y1 - 1)] == color  || cells[(x1 - 1)][y1] == color ||  cells[(x1 - 1)][(y1 - 1)] == color){
                    found = true;
                }

            }

            else if (x1 == 9 && y1 == 0 ){
                if(cells[(x1 - 1)][y1] == color  ||  cells[(x1 - 1)][(y1 + 1)] == color ||  cells[x1][(y1 + 1)] == color){
                    found = true;
                }

            }
            else if (x1 == 0 &&  y1 == 13 ){
                if (       cells[x1][(y1 - 1)] == color   ||   cells[(x1 + 1)][y1] == color  ||  cells[(x1 + 1)][(y1 - 1)] == color){
                    found = true;
                }
            }

//             first block check
            else if ((x1 > 0)  && (x1 < 9) && y1 == 0 ){
                if (cells[x1][(y1 + 1)] == color    || cells[(x1 + 1)][y1] == color ||  cells[(x1 - 1)][y1] == color ||  cells[(x1 + 1)][(y1 +
                        1)] == color ||cells[(x1 - 1)][(y1 + 1)]== color){
                    found = true;
                }

            }

//             secondblock check

            else if ((x1 > 0)  && (x1 < 9) && y1 == 13) {

                if (cells[x1][(y1 - 1)] == color ||   cells[(x1 + 1)][y1] == color   ||  cells[(x1 - 1)][y1] == color   ||  cells[(x1 + 1)][(y1 -
                        1)] == color  ||  cells[(x1 - 1)][(y1 - 1)] == color){
                    found = true;
                }

            }

//             thirdblock check

            else if (x1 == 0   && y1 > 0    && y1 < 13 ){
                if (cells[x1][(y1 + 1)] == color   ||  cells[(x1 + 1)][y1] == color  || cells[x1][(y1 - 1)] == color   ||   cells[(x1 + 1)][(y1 + 1)] == color   ||cells[(x1 + 1)][(y1 - 1)] == color){
                    found = true;
                }

            }

//             fourth block check

            else if (x1 == 9 && y1 > 0     && y1 < 13 ){
                if (      cells[(x1 - 1)][y1] == color  || cells[x1][(y1 - 1)] == color ||    cells[(x1 - 1)][(y1 + 1)] == color  ||  cells[x1][(y1 + 1)] == color   ||   cells[(x1 - 1)][(y1 - 1)] == color){
                    found = true;
                }
            }

        }

        return found;
    }

//    function to find the cell edges
    public float [] findCellBounds(ArrayList<Float> edges, float point){
        // Returns {lower edge, upper edge, cell index} for the first edge greater than point.
        // Example: edges 1, 101, 201, 301 and point 250 give {201, 301, 2}. A point at or past the
        // last edge counts as in the last cell.
        float[] bounds = new float[3];
        int size = edges.size();

        for (int i = 0; i < size; i++){
            // The clamp keeps the point inside the grid. A touch at 2 becomes 5, and with edges 1,
            // 101, ... that gives {1, 101, 0}. A touch past the last edge becomes that edge minus
            // one, so some edge is still greater.
            if (point <=5){
                point = 5;
            }
            if (point >= edges.get(size - 1)){
                point = edges.get(size - 1) - 1;
            }
            // edges.get(0) is 1 from onDraw, which is never above the clamped point, so a match
            // has i of at least 1 and i - 1 is a valid index.
            if (edges.get(i) > point){
                bounds[0] = edges.get(i - 1);
                bounds[1] = edges.get(i);
                bounds[2] = i-1;
                break;
            }
        }
        // With an empty list, as before the first draw, the loop does not run and all three values
        // stay 0, so the touch maps to cell 0.
        return bounds;
    }

//    Function to place the bomb
    public void placeBombs(){
        // Collects the coordinates of every blue and red mark in scan order; each list has room
        // for 70 entries, half of the 140 cells.
        int[][] yAr = new int[70][2];
        int[][] xAr = new int[70][2];

        int yi = 0;
        int xi = 0;

        for (int i = 0; i < rows; i++){
            for (int j = 0; j < columns; j++){
                if (cells[i][j] != null){
                    if (cells[i][j].equals("x")){
                        xAr[xi][0] = i;
                        xAr[xi][1] = j;
                        xi += 1;
                    }
                    else if (cells[i][j].equals("y")){
                        yAr[yi][0] = i;
                        yAr[yi][1] = j;
                        yi += 1;
                    }
                }
            }
        }

//        Place the bomb

        Random rand = new Random();
        // Random.nextInt needs a positive bound, so this needs at least one "x" and one "y" on the
        // board. One randomly chosen mark of each colour becomes "a", the first bomb stage, which
        // the next onDraw shows and advances.
        int xPick = rand.nextInt(xi);
        cells[xAr[xPick][0]][xAr[xPick][1]] = "a";

        rand = new Random();
        int yPick = rand.nextInt(yi);
        cells[yAr[yPick][0]][yAr[yPick][1]] = "a";

    }

//    Function to make toast
    public void showToast(String statement){
        // Short-duration toast on this view's context, used for the rejection messages in
        // onTouchEvent.
        Toast t = Toast.makeText(this.getContext(), statement, Toast.LENGTH_SHORT);
        t.show();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Decodes both bomb images again on every draw, then paints the whole canvas white before
        // drawing the grid.
        super.onDraw(canvas);
        initialBomb = BitmapFactory.decodeResource(board.getResources(), R.drawable.intial_bomb);
        finalBomb = BitmapFactory.decodeResource(this.getResources(), R.drawable.final_bomb);

        paint.setColor(Color.WHITE);
        canvas.drawPaint(paint);
        // During placement each draw greets the player whose turn it is, so the toast appears
        // again whenever the view redraws.
        if (placementPhase){
            if (blueTurn) {
                Toast.makeText(this.getContext(), "Hi, " + player.getBluePlayer() + " you color is Blue.\nAll the best", Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(this.getContext(), "Hi, " + player.getRedPlayer() + " you color is Red.\nAll the best", Toast.LENGTH_SHORT).show();
            }
        }
        // Grid lines take the colour of the player to move.
        if (blueTurn) {
            paint.setColor(Color.BLUE);
        }
        else{
            paint.setColor(Color.RED);
        }
        // Cell size comes from the canvas minus a 1-pixel margin on each side. Example: a 1002 by
        // 1402 canvas gives cellWidth (1002 - 2) / 10 = 100 and cellHeight (1402 - 2) / 14 = 100.
        float cellHeight = (canvas.getHeight() -2)/columns;
        float cellWidth = (canvas.getWidth() -2)/rows;

        // The edges are cleared and refilled on each draw so they follow the current canvas size
        // that touches are measured against.
        rowEdges.clear();
        columnEdges.clear();
        paint.setStrokeWidth(4);
        int columnEdgeCount = 0;
        int rowEdgeCount = 0;

        // With width 1002 and cellWidth 100 this adds x = 1, 101, ..., 1001, eleven edges, so cell
        // i spans columnEdges i to i + 1.
        for (float x = 1 ; x < canvas.getWidth() ; x += cellWidth){
            columnEdges.add(columnEdgeCount , x);
            canvas.drawLine(x, 1, x, canvas.getHeight() - 1, paint);
            columnEdgeCount+=1;
        }
        // With height 1402 and cellHeight 100 this adds y = 1, 101, ..., 1401, fifteen edges, one
        // more than the 14 cells down.
        for (float y = 1; y <= canvas.getHeight(); y += cellHeight){
            rowEdges.add(rowEdgeCount , y);
            rowEdgeCount+=1;
            canvas.drawLine(1, y, canvas.getWidth() - 1, y, paint);
        }

        // occupiedCount is recounted each draw: plus one for each "x" or "y" and for each bomb
        // stage that is still filled after this draw ("a" and "b").
        occupiedCount = 0;

        // Cell (i, j) is drawn between columnEdges i and i + 1 horizontally and rowEdges j and j +
        // 1 vertically, inset by 5 pixels on each side.
        for (int i = 0; i < rows; i++){

            for (int j = 0; j < columns; j++){
                if (cells[i][j] != null){
                    if(cells[i][j].equals("x")){

                        occupiedCount +=1;
                        paint.setColor(Color.BLUE);
                        paint.setStrokeWidth(0);
                        canvas.drawRect(columnEdges.get(i) + 5, rowEdges.get(j) + 5, columnEdges.get(i + 1) - 5, rowEdges.get(j + 1) - 5, paint);
                    }

                    else if(cells[i][j].equals("y")){
                        occupiedCount +=1;
                        paint.setColor(Color.RED);
                        canvas.drawRect(columnEdges.get(i) + 5, rowEdges.get(j) + 5,columnEdges.get(i + 1) - 5, rowEdges.get(j + 1) - 5, paint);
                    }

                    else if (cells[i][j].equals("a")){

                        // Drawing also advances bomb state: "a" shows the first image and becomes
                        // "b", "b" shows the second and becomes "c", and "c" is painted white and
                        // emptied. A bomb therefore takes three draws to clear, and each
                        // invalidate from a move or a restart moves it one stage.
                        paint.setColor(Color.BLACK);
                        canvas.drawBitmap(initialBomb, null, new RectF(columnEdges.get(i) + 5, rowEdges.get(j) + 5, columnEdges.get(i + 1) - 5, rowEdges.get(j + 1) - 5), null);
                        cells[i][j] = "b";
                        occupiedCount +=1;

                    }

                    else if (cells[i][j].equals("b")){

                        paint.setColor(Color.DKGRAY);
                        canvas.drawBitmap(finalBomb, null, new RectF(columnEdges.get(i) + 5, rowEdges.get(j) + 5, columnEdges.get(i + 1) - 5, rowEdges.get(j + 1) - 5), null);
                        // Still counted as occupied, because the cell holds "c" until the next
                        // draw.
                        cells[i][j] = "c";
                        occupiedCount +=1;

                    }

                    else if (cells[i][j].equals("c")){

                        paint.setColor(Color.WHITE);
                        canvas.drawRect(columnEdges.get(i) + 5, rowEdges.get(j) + 5, columnEdges.get(i + 1) - 5, rowEdges.get(j + 1) - 5, paint);
                        // Setting null frees the cell for either player, and it is not counted in
                        // occupiedCount.
                        cells[i][j] = null;

                    }
                }
            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, so one tap makes at most one move.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            // The x coordinate is looked up in columnEdges, which gives the first cells index, and
            // y in rowEdges, which gives the second.
            float [] columnBounds = findCellBounds(columnEdges ,event.getX());
            colLeft = columnBounds[0];
            colRight = columnBounds[1];
            cellX = (int)columnBounds[2];
            float [] rowBounds = findCellBounds(rowEdges, event.getY());
            rowTop = rowBounds[0];
            rowBottom = rowBounds[1];
            cellY = (int)rowBounds[2];

            // A non-null cell, whether a mark or a bomb stage, rejects the touch with a toast.
            if (cells[cellX][cellY] == null){
                // During placement a mark may go on any empty cell: blue places, then red, and
                // red's placement ends the phase.
                if (placementPhase){
                    if (blueTurn) {
                        cells[cellX][cellY] = "x";
                        blueTurn = false;
                        moveCount += 1;
                        // Starting from 1, moveCount is 2 after blue's placement and 3 after
                        // red's, so this test does not fire during placement.
                        if (moveCount%5 == 0){
                            placeBombs();
                        }
                        // invalidate schedules onDraw, which paints the new mark and recounts
                        // occupiedCount.
                        invalidate();
                    }
                    else {
                        cells[cellX][cellY] = "y";
                        blueTurn = true;
                        placementPhase = false;
                        moveCount += 1;
                        if (moveCount%5 == 0){
                            placeBombs();
                        }
                        invalidate();
                    }
                }
                else{
                    if (blueTurn){
                        // After placement, a mark is accepted only next to one of the mover's own
                        // marks, in any of the eight directions.
                        if (hasNeighbour("x" ,cellX , cellY)){
                            cells[cellX][cellY] = "x";
                            // occupiedCount comes from the last draw and does not yet include this
                            // mark, hence the + 1. Below 140 (all cells) the opponent is checked
                            // for being blocked, otherwise the game is a draw. Red's branch does the
                            // same.
                            if (occupiedCount + 1 < 140) {
                                // Blue wins when no red mark has an empty neighbour; the check
                                // runs after blue's mark is written, so that mark counts as
                                // filling a space.
                                if (isBlocked("y")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(board);
                                    builder.setTitle("Win");
                                    // Because the dialog is not cancelable, it cannot be closed
                                    // with back or an outside touch, and the player must pick
                                    // share, restart or home page.
                                    builder.setMessage("Congrats " +player.getBluePlayer()+   " you Won.")
                                            .setCancelable(false)
                                            .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                                                // Sends the text with ACTION_SEND through a system
                                                // chooser and leaves the board state as it is.
                                                public void onClick(DialogInterface dialog, int id) {
                                                    Intent sharingIntent = new Intent();
                                                    sharingIntent.setAction(Intent.ACTION_SEND);
                                                    sharingIntent.setType("text/plain");
                                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "I have just Won Block me(Strategic) game\n You can also download by the following link\n:https://play.google.com/store/apps/details?id=com.example.otherapp");
                                                    board.startActivity(Intent.createChooser(sharingIntent, "Share"));
                                                }
                                            })
                                            .setNeutralButton("Restart", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // reset only changes the static state, so invalidate
                                                    // is needed for the view to redraw the cleared grid.
                                                    reset();
                                                    invalidate();
                                                }
                                            })
                                            .setNegativeButton("Home Page", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Resets before finish() closes the GameBoard, so a
                                                    // later board starts from a fresh static state.
                                                    reset();
                                                    board.finish();
                                                }
                                            });
                                    // show() returns at once, so the lines after it still flip the
                                    // turn, count the move and may place bombs while the dialog is
                                    // up.
                                    builder.show();
                                }
                            }
                            else {
                                // Reached when the occupiedCount from the last draw plus this mark
                                // comes to 140, which is every cell.
                                AlertDialog.Builder builder = new AlertDialog.Builder(board);
                                builder.setTitle("Its Draw");
                                builder.setMessage("You both (" + player.getBluePlayer() + " and " +player.getRedPlayer()+")" + " are great!\nIts a Draw")
                                        .setCancelable(false)
                                        .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent sharingIntent = new Intent();
                                                sharingIntent.setAction(Intent.ACTION_SEND);
                                                sharingIntent.setType("text/plain");
                                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Phew,It was a draw in Block me(Strategic) game\n You can also download by the following link\nhttps://play.google.com/store/apps/details?id=com.example.blockgame");

                                                board.startActivity(Intent.createChooser(sharingIntent, "Share"));

                                            }
                                        })
                                        .setNeutralButton("Restart", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                reset();
                                                invalidate();
                                            }
                                        })
                                        .setNegativeButton("Home Page", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                reset();
                                                board.finish();
                                            }
                                        });
                                builder.show();
                            }
                            // These lines run after a win, a draw or an ordinary move alike.
                            blueTurn = false;
                            moveCount += 1;
                            if (moveCount%5 == 0){
                                placeBombs();
                            }
                            invalidate();
                        }
                        else {
                            // An empty cell with no own neighbour is refused, and the turn does
                            // not pass.
                            Toast.makeText(this.getContext(), "Not Valid. Only chain move are allowed.", Toast.LENGTH_LONG).show();
                        }
                    }
                    else{
                        // Red's branch mirrors blue's, writing "y" and testing whether blue ("x")
                        // is blocked.
                        if (hasNeighbour("y" ,cellX , cellY)){
                            cells[cellX][cellY] = "y";
                            if (occupiedCount + 1 < 140) {
                                if (isBlocked("x")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(board);
                                    builder.setTitle("Win");
                                    builder.setMessage("Congrats " +player.getRedPlayer() +" you Won.")
                                            .setCancelable(false)
                                            .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    Intent sharingIntent = new Intent();
                                                    sharingIntent.setAction(Intent.ACTION_SEND);
                                                    sharingIntent.setType("text/plain");
                                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "I have just Won Block me(Strategic) game\n You can also download by the following link\nhttps://play.google.com/store/apps/details?id=com.example.blockgame");
                                                    board.startActivity(Intent.createChooser(sharingIntent, "Share"));
                                                    // Unlike blue's share button, this one also resets
                                                    // and closes the GameBoard right after starting the
                                                    // chooser.
                                                    reset();
                                                    board.finish();
                                                }
                                            })
                                            .setNeutralButton("Restart", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    reset();
                                                    invalidate();
                                                }
                                            })
                                            .setNegativeButton("Home Page", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    reset();
                                                    board.finish();
                                                }
                                            });
                                    builder.show();
                                }
                            }
                            else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(board);
                                builder.setTitle("Its Draw");
                                builder.setMessage("You both are great!\nIts a Draw")
                                        .setCancelable(false)
                                        .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent sharingIntent = new Intent();
                                                sharingIntent.setAction(Intent.ACTION_SEND);
                                                sharingIntent.setType("text/plain");
                                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Phew, it was a draw in Block me(Strategic game)\n You can also download by the following link\nhttps://play.google.com/store/apps/details?id=com.example.blockgame");
                                                board.startActivity(Intent.createChooser(sharingIntent, "Share"));
                                                reset();
                                                board.finish();
                                            }
                                        })
                                        .setNeutralButton("Restart", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                reset();
                                                invalidate();
                                            }
                                        })
                                        .setNegativeButton("Home Page", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                reset();
                                                board.finish();
                                            }
                                        });
                                builder.show();
                            }
                            // Hands the turn back to blue, the same way blue's branch passes it to
                            // red.
                            blueTurn = true;
                            moveCount += 1;
                            if (moveCount%5 == 0){
                                placeBombs();
                            }
                            invalidate();
                        }
                        else {
                            // Same rejection as blue's, but shown through showToast with the short
                            // duration.
                            showToast("Not Valid. Only chain move are allowed.");
                        }
                    }
                }

            }
            else{
                showToast("Not Valid. Only empty box can be filled.");
            }
        }
        // Returning true for every event, handled or not, marks it as consumed, so later events of
        // the same gesture keep coming to this view.
        return true;
    }
}
