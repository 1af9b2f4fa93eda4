package mineza.blockme;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Draws a board view as the screen would, taps its cells, and checks its neighbour rules. */
public class BoardTouch {

    /** One cell in the middle, on each edge and in each corner of the 10 x 14 board. */
    public static final int[][] PLACES = {{4, 6}, {0, 6}, {9, 6}, {4, 0}, {4, 13}, {0, 0}, {9, 13}, {9, 0}, {0, 13}};

    /** The cells around [row][col] that lie on the board, as "row,col". */
    public static Set<String> neighbours(int row, int col) {
        Set<String> cells = new HashSet<>();
        for (int i = row - 1; i <= row + 1; i++) {
            for (int j = col - 1; j <= col + 1; j++) {
                if (i >= 0 && i < 10 && j >= 0 && j < 14 && !(i == row && j == col)) cells.add(i + "," + j);
            }
        }
        return cells;
    }

    /**
     * For an "x" on each of PLACES with one neighbour left empty and "y" on the rest, that neighbour
     * touches "x" and "x" is not blocked; with all of them "y", it is.
     */
    static void checkNeighbourRules(Consumer<String[][]> use, BiPredicate<Integer, Integer> touchesX, BooleanSupplier xBlocked) {
        for (int[] place : PLACES) {
            Set<String> around = neighbours(place[0], place[1]);
            for (String open : around) {
                String[][] grid = new String[10][14];
                grid[place[0]][place[1]] = "x";
                for (String cell : around) {
                    String[] at = cell.split(",");
                    grid[Integer.parseInt(at[0])][Integer.parseInt(at[1])] = cell.equals(open) ? null : "y";
                }
                use.accept(grid);
                String[] at = open.split(",");
                assertEquals(open, true, touchesX.test(Integer.parseInt(at[0]), Integer.parseInt(at[1])));
                assertEquals(open, false, xBlocked.getAsBoolean());
                grid[Integer.parseInt(at[0])][Integer.parseInt(at[1])] = "y";
                assertEquals(open, true, xBlocked.getAsBoolean());
            }
        }
    }

    static int count(String[][] grid, String mark) {
        int n = 0;
        for (String[] column : grid) {
            for (String cell : column) {
                if (mark.equals(cell)) n++;
            }
        }
        return n;
    }

    static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Taps the middle of cell [i][j], i across the screen and j down. */
    static void tap(View view, ArrayList<Float> columnEdges, ArrayList<Float> rowEdges, int i, int j) {
        float x = (columnEdges.get(i) + columnEdges.get(i + 1)) / 2;
        float y = (rowEdges.get(j) + rowEdges.get(j + 1)) / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
