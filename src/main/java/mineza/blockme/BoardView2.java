/*
 * Runs a game on a 10 by 14 grid, a human (blue, x) against the computer (red, y), and handles its
 * touches, moves, win and draw checks and periodic bombs. A touch is mapped to a cell through the
 * edge lists that each onDraw rebuilds. The first touch places x anywhere and a random y follows;
 * after that each x must touch another x, and two seconds later computerMove asks Board for a y
 * cell. After each placement, isBlocked on the opponent decides a win or a loss, and filledCount
 * from the last draw decides a draw. Every fifth moveCount, placeBombs marks one x and one y,
 * which onDraw clears over three draws; most state is static and shared, and reset returns it to
 * the opening phase.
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
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.ArrayList;
import java.util.Random;

import mineza.blockme.board.Board;
import mineza.blockme.player.PlayerPrefs;

public class BoardView2 extends View {
    public String marker="BM";
    Paint paint;
    /**
     * Cell of the latest touch, or of the computer's latest move once computerMove runs; the first
     * index runs along the x axis and the second along y. Hard mode passes it to
     * findNearestNeighbor.
     */
    public static int row;
    public static int col;
    /**
     * The height holds 14 cells and the width holds rowCount's 10, matching board's [10][14],
     * whose first index is the x position.
     */
    public static float columnCount = 14;
    public static float rowCount = 10;
    public GameBoardAI gameActivity;
    public PlayerPrefs playerNames;
    /**
     * True while blue may touch, false while the computer's move is pending; onDraw also uses it
     * to pick the grid colour.
     */
    public static boolean blueTurn = true;
    /**
     * True during the opening phase, when blue's first piece may go anywhere and every draw shows
     * a greeting toast.
     */
    public static boolean showTurnHint = true;
    /**
     * Starts at 1 and goes up after each regular blue or computer placement; the two opening
     * pieces don't count. A bomb round follows each multiple of 5. Example: blue makes it 2,
     * computer 3, blue 4, and the computer's 5 triggers bombs.
     */
    public static int moveCount = 1;
    /**
     * Recounted on every onDraw (x, y and bomb stages a and b), so while a move is being checked
     * it still holds the count from the last draw, before that move.
     */
    public static int filledCount = 0;
    /**
     * null is empty, x is blue and y is the computer; a, b and c are the stages of a bombed cell
     * and count as occupied for moves and neighbour checks.
     */
    public String[][] board = new String[10][14];
    /**
     * Pixel positions of the grid lines, rebuilt in onDraw: columnEdges holds the x positions, one
     * per rowCount cell plus one, and rowEdges the y positions.
     */
    public static ArrayList<Float> columnEdges = new ArrayList<>();
    public static ArrayList<Float> rowEdges = new ArrayList<>();
    float touchXStart, touchXEnd;
    float touchYStart, touchYEnd;
    Bitmap initialBombBitmap, finalBombBitmap;

    /**
     * Shared across every instance, as are the other static fields. Constructing a new view
     * replaces difficulty for all of them.
     */
    public static int difficulty = 0;

    /**
     * The context must be the GameBoardAI activity, which the dialogs, resources and finish() rely
     * on.
     */
    public BoardView2(GameBoardAI context, int passedDifficulty) {
        super(context);
        gameActivity = context;
        difficulty = passedDifficulty;
        paint = new Paint();
        playerNames = new PlayerPrefs(context);
    }

    /**
     * Only assigned in the Restart difficulty handlers; loadAd uses it, so loadAd must not run
     * before one of them.
     */
    private g interstitialAd;

    private void loadAd() {
        c_2 adRequest = new c_2.a().b(c_2.a_4).a();
        interstitialAd.a(adRequest);
    }

    /**
     * Lands on a random empty cell. It hands the turn back to blue and clears showTurnHint, which
     * ends the opening phase.
     */
    public void placeRandomPiece() {
        Random rand = new Random();
        int rowLim, colLim;
        // Retries random cells until one is empty; at its call after blue's first piece, 139 of
        // the 140 cells are free, so it ends almost at once.
        do {
            rowLim = rand.nextInt(10);
            colLim = rand.nextInt(14);
        } while (board[rowLim][colLim] != null);
        board[rowLim][colLim] = "y";
        blueTurn = true;
        showTurnHint = false;

        invalidate();
    }

    /**
     * The dialog can't be cancelled, so the player must choose Share, Restart or Home Page, and
     * each choice resets the shared state before leaving or replaying.
     */
    public void showEndDialog(String title, String msg) {
        AlertDialog.Builder gameEndDialog = new AlertDialog.Builder(gameActivity);
        gameEndDialog.setTitle(title);
        gameEndDialog.setMessage(msg)
                .setCancelable(false).setPositiveButton("Share", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_TEXT, (title.equals("Win") ? "I have just Won" : "I have just played") + " Block me(Strategic) game\n You can also download by the following link\nhttps://play.google.com/store/apps/details?id=com.example.blockgame");

                gameActivity.startActivity(Intent.createChooser(sendIntent, "Share"));

                // reset runs after the chooser is started, and finish then closes the game screen.
                reset();
                gameActivity.finish();
            }
        }).setNeutralButton("Restart", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // get ai selection
                View viewAISelector = LayoutInflater.from(gameActivity)
                        .inflate(R.layout.aiselection, null);

                AlertDialog.Builder aiSelectionDialog = new AlertDialog.Builder(gameActivity);
                aiSelectionDialog.setView(viewAISelector);
                final AlertDialog alertDialogSelector = aiSelectionDialog.create();
                // Easy sets difficulty 1, for which computerMove uses pickRandomNeighbor; hard
                // sets 2, for which it uses findNearestNeighbor.
                Button easyButton = viewAISelector.findViewById(R.id.easy_difficulty_btn);
                easyButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // set difficulty for easy
                        difficulty = 1;

                        alertDialogSelector.dismiss();
                        // load ad & reset game
                        interstitialAd = new g(gameActivity);
                        interstitialAd.a(gameActivity.getString(R.string.interstitial_ad_unit_id));

                        interstitialAd.a(new a_2() {
                            @Override
                            public void c() {
                                // loading another ad in background
                                loadAd();
                                reset();
                                invalidate();
                            }
                        });
                        loadAd();

                        // Puts the game back in its opening phase with an empty board; the chosen
                        // difficulty is kept.
                        reset();
                        invalidate();
                    }
                });
                Button hardButton = viewAISelector.findViewById(R.id.hard_difficulty_btn);
                hardButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // set difficulty for hard
                        difficulty = 2;
                        alertDialogSelector.dismiss();
                        // load ad & reset game
                        interstitialAd = new g(gameActivity);
                        interstitialAd.a(gameActivity.getString(R.string.interstitial_ad_unit_id));

                        interstitialAd.a(new a_2() {
                            @Override
                            public void c() {
                                // loading another ad in background
                                loadAd();
                                reset();
                                invalidate();
                            }
                        });
                        loadAd();

                        reset();
                        invalidate();
                    }
                });
                // The game stays in its ended state until one of the two difficulty buttons is
                // pressed.
                alertDialogSelector.show();
            }
        }).setNegativeButton("Home Page", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // reset runs before finish so the static state is cleared for the next game view.
                reset();
                gameActivity.finish();
            }
        });
        gameEndDialog.show();

    }

    /**
     * True when any of the up to eight cells around (row, col) is null. Each branch lists only
     * neighbours inside the 10 by 14 board, so no index goes out of range. Example: (0, 5) is on
     * the row 0 edge and checks five cells. Bomb stages are non-null, so they don't count as
     * empty.
     */
    public boolean hasEmptyNeighbor(int row, int col) {
        boolean hasEmpty = false;
        // interior cells first, then corners and edges
        if (row != 0 && col != 0 && row != 9 && col != 13) {
            if (
                    board[row][col + 1] == null ||
                            board[row][col - 1] == null ||
                            board[row + 1][col] == null ||
                            board[row - 1][col] == null ||
                            board[row + 1][col + 1] == null ||
                            board[row - 1][col - 1] == null ||
                            board[row + 1][col - 1] == null ||
                            board[row - 1][col + 1] == null
                    )
                hasEmpty = true;

        } else if (row == 0 && col == 0) {
            if (
                    board[row][col + 1] == null ||
                            board[row + 1][col] == null ||
                            board[row + 1][col + 1] == null
                    )
                hasEmpty = true;
        } else if (row == 9 && col == 13) {
            if (
                    board[row][col - 1] == null ||
                            board[row - 1][col] == null ||
                            board[row - 1][col - 1] == null
                    )
                hasEmpty = true;

        } else if (row == 9 && col == 0) {
            if (
                    board[row][col + 1] == null ||
                            board[row - 1][col] == null ||
                            board[row - 1][col + 1] == null
                    )
                hasEmpty = true;

        } else if (row == 0 && col == 13) {
            if (
                    board[row][col - 1] == null ||
                            board[row + 1][col] == null ||
                            board[row + 1][col - 1] == null
                    )
                hasEmpty = true;

        } else if (col == 0 || col == 13) {
            if (col == 0) {
                if (
                        board[row][col + 1] == null ||
                                board[row + 1][col] == null ||
                                board[row - 1][col] == null ||
                                board[row + 1][col + 1] == null ||
                                board[row - 1][col + 1] == null
                        )
                    hasEmpty = true;
            } else if (col == 13) {
                if (
                        board[row][col - 1] == null ||
                                board[row + 1][col] == null ||
                                board[row - 1][col] == null ||
                                board[row + 1][col - 1] == null ||
                                board[row - 1][col - 1] == null
                        )
                    hasEmpty = true;
            }

        } else if (row == 0 || row == 9) {
            if (row == 0) {
                if (
                        board[row][col + 1] == null ||
                                board[row][col - 1] == null ||
                                board[row + 1][col] == null ||
                                board[row + 1][col - 1] == null ||
                                board[row + 1][col + 1] == null
                        )
                    hasEmpty = true;
            } else if (row == 9) {
                if (
                        board[row][col + 1] == null ||
                                board[row][col - 1] == null ||
                                board[row - 1][col] == null ||
                                board[row - 1][col - 1] == null ||
                                board[row - 1][col + 1] == null
                        )
                    hasEmpty = true;
            }
        }
        return hasEmpty;
    }

    /**
     * False as soon as one of player's cells touches an empty cell, true only when none does. The
     * scan stops at the first such cell.
     */
    public boolean isBlocked(String player) { // returns true when no movement left, in which case the other player wins
        boolean blocked = true;
        scan:
        for (int i = 0; i < rowCount; i++)
            for (int j = 0; j < columnCount; j++) {
                // Only cells holding player are tested; empty, opponent and bomb cells are
                // skipped.
                if (board[i][j] == null || !board[i][j].equals(player)) {
                    // do nothing
                } else {
                    if (hasEmptyNeighbor(i, j)) {
                        blocked = false;
                        break scan;
                    }
                }
            }

        return blocked;
    }

    /**
     * True when a surrounding cell holds player, using the same edge-aware branches as
     * hasEmptyNeighbor. Cells are compared with ==, which matches because every x and y written to
     * board is a string literal, and equal literals are one interned instance.
     */
    public boolean isAdjacentTo(String player, int row, int col) {
        boolean isAdjacent = false;
        // interior cells first, then corners and edges
        if (row != 0 && col != 0 && row != 9 && col != 13) {
            if (
                    board[row][col + 1] == player ||
                            board[row][col - 1] == player ||
                            board[row + 1][col] == player ||
                            board[row - 1][col] == player ||
                            board[row + 1][col + 1] == player ||
                            board[row - 1][col - 1] == player ||
                            board[row + 1][col - 1] == player ||
                            board[row - 1][col + 1] == player
                    )
                isAdjacent = true;

        } else if (row == 0 && col == 0) {
            if (
                    board[row][col + 1] == player ||
                            board[row + 1][col] == player ||
                            board[row + 1][col + 1] == player
                    )
                isAdjacent = true;
        } else if (row == 9 && col == 13) {
            if (
                    board[row][col - 1] == player ||
                            board[row - 1][col] == player ||
                            board[row - 1][col - 1] == player
                    )
                isAdjacent = true;

        } else if (row == 9 && col == 0) {
            if (
                    board[row][col + 1] == player ||
                            board[row - 1][col] == player ||
                            board[row - 1][col + 1] == player
                    )
                isAdjacent = true;

        } else if (row == 0 && col == 13) {
            if (
                    board[row][col - 1] == player ||
                            board[row + 1][col] == player ||
                            board[row + 1][col - 1] == player
                    )
                isAdjacent = true;

        } else if (col == 0 || col == 13) {
            if (col == 0) {
                if (
                        board[row][col + 1] == player ||
                                board[row + 1][col] == player ||
                                board[row - 1][col] == player ||
                                board[row + 1][col + 1] == player ||
                                board[row - 1][col + 1] == player
                        )
                    isAdjacent = true;
            } else if (col == 13) {
                if (
                        board[row][col - 1] == player ||
                                board[row + 1][col] == player ||
                                board[row - 1][col] == player ||
                                board[row + 1][col - 1] == player ||
                                board[row - 1][col - 1] == player
                        )
                    isAdjacent = true;
            }

        } else if (row == 0 || row == 9) {
            if (row == 0) {
                if (
                        board[row][col + 1] == player ||
                                board[row][col - 1] == player ||
                                board[row + 1][col] == player ||
                                board[row + 1][col - 1] == player ||
                                board[row + 1][col + 1] == player
                        )
                    isAdjacent = true;
            } else if (row == 9) {
                if (
                        board[row][col + 1] == player ||
                                board[row][col - 1] == player ||
                                board[row - 1][col] == player ||
                                board[row - 1][col - 1] == player ||
                                board[row - 1][col + 1] == player
                        )
                    isAdjacent = true;
            }
        }
        return isAdjacent;
    }

    /**
     * Returns {lower edge, upper edge, cell index} for the first edge greater than value. A value
     * at or past the last edge counts as in the last cell. With an empty list, as before the first
     * draw, all three stay 0 and cell 0 is reported.
     */
    public float[] findCellBounds(ArrayList<Float> list, float value) {
        // Example: with edges 1, 101, ..., 1001 and value 250, the first edge above 250 is 301 at
        // index 3, giving {201, 301, 2}.
        float[] bounds = new float[3];
        int size = list.size();

        // finding range of touch
        for (int currentArrayListPosition = 0; currentArrayListPosition < size; currentArrayListPosition++) {

            // Because of the clamp, the first edge (1) is never the first greater one, so position
            // - 1 never drops below 0. A value at or beyond the last edge falls into the last
            // cell.
            if (value <= 5.0f) value = 5.0f;
            if (value >= list.get(size - 1)) value = list.get(size - 1) - 1.0f;
            if (list.get(currentArrayListPosition) > value) {

                bounds[0] = list.get(currentArrayListPosition - 1);
                bounds[1] = list.get(currentArrayListPosition);
                bounds[2] = currentArrayListPosition - 1;
                break;
            }
        }

        return bounds;
    }

    /**
     * Runs when the two-second timer started after blue's move finishes.
     */
    public void computerMove() {
        Board boardAi = new Board();

        int[][] aiPos;
        // Any difficulty other than 1, including the initial 0, takes the hard path, which
        // searches from the static row and col of blue's last touch.
        if (difficulty == 1) {
            // easy
            aiPos = boardAi.pickRandomNeighbor(board, "y");
        } else {
            // hard
            aiPos = boardAi.findNearestNeighbor(board, "y", row, col);
        }
        // If the first value is 21, or the chosen cell isn't next to a y, nothing is placed and
        // blueTurn stays false.
        if (aiPos[0][0] != 21) { // got valid position
            row = aiPos[0][0];
            col = aiPos[0][1];
            if (isAdjacentTo("y", row, col)) {
                board[row][col] = "y";
                // check if no movement left
                if (filledCount + 1 < columnCount * rowCount) {
                    if (isBlocked("x")) { // true means no movement for him, so lost
                        showEndDialog("Lost", "Oh! You lost.\n try again for a win");
                    }
                } else { // filledcount + 1 == 140, so board full for draw case
                    showEndDialog("Its Draw", "You are great!\nIts a Draw");
                }

                // bomb coming
                moveCount++;
                // placeBombs marks one x cell and one y cell, whichever side just moved.
                if (moveCount % 5 == 0) {
                    showToast("Bomb Coming for y.");
                    placeBombs();
                }
                // On the redraw the grid turns blue again and touches are accepted.
                blueTurn = true;
                invalidate();
            }
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * filledCount is not cleared here because the next onDraw recounts it. The edges are cleared,
     * so touches before that draw map to cell 0.
     */
    public void reset() {
        blueTurn = true;
        showTurnHint = true;
        moveCount = 1;
        rowEdges.clear();
        columnEdges.clear();

        board = new String[10][14];
        invalidate();
    }

    /**
     * Collects the coordinates of every x and every y, picks one of each at random and sets it to
     * a, which starts the three-draw bomb cycle in onDraw. nextInt needs a positive bound, so at
     * least one x and one y must be on the board. The 70 slots per colour are half of the 140
     * cells.
     */
    public void placeBombs() {
        // find x and y block positions
        int[][] yBlocksPos = new int[70][2];
        int[][] xBlocksPos = new int[70][2];
        int yCountBlock = 0;
        int xCountBlock = 0;
        for (int i = 0; i < rowCount; i++)
            for (int j = 0; j < columnCount; j++) {
                if (board[i][j] == null) {
                    // do nothing
                } else {
                    if (board[i][j].equals("x")) {
                        // add to xBlockPos
                        xBlocksPos[xCountBlock][0] = i;
                        xBlocksPos[xCountBlock][1] = j;
                        xCountBlock++;
                    } else if (board[i][j].equals("y")) {
                        // add to yBlockPos
                        yBlocksPos[yCountBlock][0] = i;
                        yBlocksPos[yCountBlock][1] = j;
                        yCountBlock++;
                    }
                }
            }
        Random rand = new Random();
        int randomNumber = rand.nextInt(xCountBlock);
        board[xBlocksPos[randomNumber][0]][xBlocksPos[randomNumber][1]] = "a"; // destroy random block

        rand = new Random();
        randomNumber = rand.nextInt(yCountBlock);
        board[yBlocksPos[randomNumber][0]][yBlocksPos[randomNumber][1]] = "a"; // destroy random block

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both bitmaps are decoded again on every draw.
        initialBombBitmap = BitmapFactory.decodeResource(gameActivity.getResources(), R.drawable.intial_bomb);

        finalBombBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.final_bomb);

        paint.setColor(Color.WHITE);
        canvas.drawPaint(paint);

        // show turn hint
        if (showTurnHint)
            if (blueTurn) {
                // Shown on every draw while showTurnHint is set, which lasts until the computer's
                // random opening piece.
                Toast.makeText(getContext(), "Hi, " + playerNames.getBluePlayer() + " you will be BLUE.\n    All the best", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getContext(), "Hi, " + playerNames.getRedPlayer() + " you will be RED.\n    All the best", Toast.LENGTH_SHORT).show();

            }

        // Color set for grid based on turn
        if (blueTurn) paint.setColor(Color.BLUE);
        else paint.setColor(Color.RED);


        // The height is split into columnCount (14) cells and the width into rowCount (10), each
        // less 2 pixels. Example: a 1002 by 1402 canvas gives cellWidth 100 and cellHeight 100.
        float cellHeight = (canvas.getHeight() - 2) / columnCount;
        float cellWidth = (canvas.getWidth() - 2) / rowCount;

        // Clear previous edges
        rowEdges.clear();
        columnEdges.clear();

        // Draw Grid
        paint.setStrokeWidth(4);
        // width grid
        int i = 0;
        // Example: a width of 1002 gives x edges 1, 101, ..., 1001, eleven in all, which bound the
        // 10 cells of the first board index.
        for (float f = 1; f < canvas.getWidth(); f += cellWidth) {
            columnEdges.add(i, f);
            i++;
            canvas.drawLine(f, 1, f, canvas.getHeight() - 1, paint);
        }
        // height grid
        i = 0;
        // The test is <= here, so an edge exactly at the height is kept; a height of 1402 gives
        // edges 1 to 1401, fifteen values for 14 cells.
        for (float f = 1; f <= canvas.getHeight(); f += cellHeight) {
            rowEdges.add(i, f);
            i++;
            canvas.drawLine(1, f, canvas.getWidth() - 1, f, paint);
        }

        // Count filled cells and draw them
        filledCount = 0;
        // rowIndex picks the x edges and columnIndex the y edges, matching how onTouchEvent sets
        // row from x and col from y.
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                if (board[rowIndex][columnIndex] == null) { // do nothing
                } else if (board[rowIndex][columnIndex].equals("x")) {
                    filledCount++;
                    // blue rect with 5 offset
                    paint.setColor(Color.BLUE);
                    paint.setStrokeWidth(0);
                    // The rectangle is inset 5 pixels inside the cell so the grid lines stay
                    // visible.
                    canvas.drawRect(columnEdges.get(rowIndex) + 5, rowEdges.get(columnIndex) + 5, columnEdges.get(rowIndex + 1) - 5, rowEdges.get(columnIndex + 1) - 5, paint);
                } else if (board[rowIndex][columnIndex].equals("y")) {
                    filledCount++;
                    // red rect
                    paint.setColor(Color.RED);
                    canvas.drawRect(columnEdges.get(rowIndex) + 5, rowEdges.get(columnIndex) + 5, columnEdges.get(rowIndex + 1) - 5, rowEdges.get(columnIndex + 1) - 5, paint);
                } else if (board[rowIndex][columnIndex].equals("a")) {

                    // Each draw moves a bombed cell on one stage: a shows the first bomb image and
                    // becomes b, b shows the second and becomes c, and c is painted white and
                    // becomes null. A cell therefore needs three draws to free up, and only a and
                    // b count toward filledCount.
                    paint.setColor(Color.BLACK);
                    RectF destRect = new RectF(columnEdges.get(rowIndex) + 5, rowEdges.get(columnIndex) + 5, columnEdges.get(rowIndex + 1) - 5, rowEdges.get(columnIndex + 1) - 5);
                    canvas.drawBitmap(initialBombBitmap, null, destRect, null);
                    board[rowIndex][columnIndex] = "b";
                    filledCount++;
                } else if (board[rowIndex][columnIndex].equals("b")) { // do next bomb state
                    paint.setColor(Color.DKGRAY);
                    RectF destRect = new RectF(columnEdges.get(rowIndex) + 5, rowEdges.get(columnIndex) + 5, columnEdges.get(rowIndex + 1) - 5, rowEdges.get(columnIndex + 1) - 5);
                    canvas.drawBitmap(finalBombBitmap, null, destRect, null);
                    board[rowIndex][columnIndex] = "c";
                    filledCount++;
                } else if (board[rowIndex][columnIndex].equals("c")) { // do next bomb state and clear state
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(columnEdges.get(rowIndex) + 5, rowEdges.get(columnIndex) + 5, columnEdges.get(rowIndex + 1) - 5, rowEdges.get(columnIndex + 1) - 5, paint);
                    board[rowIndex][columnIndex] = null;
                }
            }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is handled, and every event returns true so the view keeps receiving
        // the gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // get touched x co-ordinate
            float xCoord = motionEvent.getX();

            float[] rangeX = findCellBounds(columnEdges, xCoord);
            touchXStart = rangeX[0];
            touchXEnd = rangeX[1];
            // The x position sets the first board index and the y position the second.
            row = (int) rangeX[2];

            // get touched y co-ordinate from same motion event
            float yCoord = motionEvent.getY();
            float[] rangeY = findCellBounds(rowEdges, yCoord);
            touchYStart = rangeY[0];
            touchYEnd = rangeY[1];
            col = (int) rangeY[2];

            // Bomb stages are non-null, so they are refused here like pieces.
            if (board[row][col] == null) {
                // Opening phase: blue's first piece may go anywhere, and the computer's piece is
                // then placed at random at once, which ends the phase.
                if (showTurnHint) {
                    // process if first come
                    if (blueTurn) {
                        board[row][col] = "x";
                        blueTurn = false;
                        invalidate();
                        // now placed a random place piece by computer for y
                        placeRandomPiece();
                    }
                } else {
                    // Touches made while the computer is thinking (blueTurn false) do nothing.
                    if (blueTurn) {
                        // if touched on empty gird
                        if (isAdjacentTo("x", row, col)) { // if allowed to move here
                            board[row][col] = "x"; // show x in stored board

                            // check if no movement left
                            boolean gameOver = true;
                            // gameOver starts true so that the full-board draw also skips the
                            // computer's turn below.
                            if (filledCount + 1 < columnCount * rowCount) {
                                gameOver = isBlocked("y");
                                if (gameOver) { // true means no movement for him, so win
                                    showEndDialog("Win", "Congrats " + playerNames.getBluePlayer() + " you Won.");
                                }
                            } else { // last block left
                                showEndDialog("Its Draw", "You both (" + playerNames.getBluePlayer() + " and " + playerNames.getRedPlayer() + ") are great!\nIts a Draw");
                            }

                            // bomb coming
                            moveCount++;
                            if (moveCount % 5 == 0) {
                                showToast("Bomb Coming for x.");
                                placeBombs();
                            }

                            // Set before the game-over return, so once a game ends blue can't keep
                            // placing behind the dialog.
                            blueTurn = false;
                            invalidate();
                            // computer making move after 2 seconds, unless the game has ended
                            if (gameOver) return true;
                            showToast("Computer Thinking.");
                            (new CountDownTimer(2000, 1) {

                                // Ticks every 1 ms with an empty onTick; only onFinish after 2000
                                // ms matters, when computerMove places y.
                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    computerMove();
                                }
                            }).start();
                        } else {
                            // not next to an own block
                            Toast.makeText(getContext(), "Not Valid. Only chain move are allowed.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                // show toast saying not empty
                showToast("Not Valid. Only empty box can be filled.");
            }
            return true;
        }
        return true;
    }
}
