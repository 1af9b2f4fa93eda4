/*
 * Finds the empty cells that touch a given color's pieces on a grid of strings with 10 rows and 14
 * columns, where null means empty, and picks one of them either at random or by nearness to a
 * target cell. Both picking methods copy the caller's grid, pass the copy to collectNeighbors, and
 * then read the static openCount it set to learn how many rows of the returned table are filled.
 * collectNeighbors marks each found cell with "c" in the grid it scans, so a cell that touches
 * several pieces is listed once. Results come back as a 1x2 table of row and column, or 21, 21
 * when no cell touches the color.
 */
package mineza.blockme.board;

import java.util.Random;

/**
 * Finds open cells next to a player's pieces on the 10 x 14 board.
 */

public class Board {

    /**
     * Set by each collectNeighbors call to the number of filled rows in the table it returns. The
     * field is static, so every Board shares it, and a caller must read it right after the call
     * that set it, before another call resets it.
     */
    public static int openCount = 0;
    public static int stepCount = 0;
    /**
     * These are the grid sizes used as loop bounds, and the loop ints are compared to them as
     * floats. The copies and edge tests below use the literal sizes 10, 14, 9 and 13, so these
     * values must agree with them.
     */
    public static float columns = 14;
    public static float rows = 10;

    /**
     * Returns one empty cell touching the color, chosen at random with each found cell equally
     * likely, as {row, column} in a 1x2 table.
     */
    public int[][] pickRandomNeighbor (String[][] myGameArray, String color){
        // The grid is copied so the "c" marks left by collectNeighbors never reach the caller.
        // Copying the references is enough, because marking replaces array slots rather than
        // changing any string.
        String[][] inArray = new String[10][14];
        for(int i = 0; i < rows; i++){
            for(int j =0 ; j < columns; j++){
                inArray[i][j] = myGameArray[i][j];
            }
        }
        int [][] inTable = collectNeighbors(inArray, color);
        int [][] finalTable = new int[1][2];
        int n = 0;
        Random randomGenerator = new Random();
        // Random.nextInt throws when its bound is 0, so the empty case is handled on its own. With
        // openCount 10, n falls in 0 to 9, which are exactly the filled rows of inTable.
        if(openCount > 0){
            n = randomGenerator.nextInt(openCount);
            finalTable[0][0] = inTable[n][0];
            finalTable[0][1] = inTable[n][1];

        }else{
            // 21 marks that no open cell was found
            finalTable[0][0] =21;
            finalTable[0][1] =21;
        }
        return finalTable;
    }
    /**
     * Returns the open cell next to a piece of the given color that is closest to
     * (targetRow, targetColumn), measured as row distance plus column distance. Returns 21, 21 when
     * no open cell exists. The caller's board is copied and not changed.
     */
    public int[][] findNearestNeighbor (String[][] myGameArray, String color,int targetRow, int targetColumn){
        // This is the same copy as in pickRandomNeighbor and keeps the caller's grid free of "c"
        // marks.
        String[][] inArray = new String[10][14];
        for(int i = 0; i < rows; i++){
            for(int j =0 ; j < columns; j++){
                inArray[i][j] = myGameArray[i][j];
            }
        }
        int [][] inTable = collectNeighbors(inArray, color);
        int [][] nearestTable = new int[1][2];
        // The minimum starts from the first table row. When nothing was found, this reads the zero
        // row, which the openCount check below then ignores.
        int northV = inTable[0][0] - targetRow;
        int eastV = inTable[0][1] - targetColumn;
        northV = Math.abs(northV);
        eastV = Math.abs(eastV);
        int minDistance = northV + eastV;
        stepCount = 0;
        int nearestIndex = 0;

        // keeps the open cell with the smallest Manhattan distance to the target
        for(int i = 1; i < openCount; i++){
            northV = inTable[i][0] - targetRow;
            eastV = inTable[i][1] - targetColumn;
            northV = Math.abs(northV);
            eastV = Math.abs(eastV);
            // The test uses <=, so on a tie the later entry wins. Entries follow the row-major
            // order of the pieces and then each piece's fixed neighbor order. Example: cells (2,3)
            // and (4,5) with target (4,4) give distances 2+1=3 and 0+1=1, so (4,5) is returned.
            if ((northV + eastV) <= minDistance){
                minDistance = (northV + eastV);
                nearestIndex = i;

            }
        }
        // nearestIndex only means something when at least one cell was found. Otherwise the 21
        // marker is returned, as in pickRandomNeighbor.
        if(openCount > 0){
            nearestTable[0][0] = inTable[nearestIndex][0];
            nearestTable[0][1] = inTable[nearestIndex][1];
        }else{
            nearestTable[0][0] =21;
            nearestTable[0][1] =21;
        }
        return nearestTable;
    }

    /**
     * Collects the empty cells next to the cells of the given color and marks them with "c"
     * in the passed array; openCount holds the number of cells found.
     */
    public int[][] collectNeighbors (String[][] getMyGameArray, String checkColor){

       // The table has 140 rows, which is 10 x 14. Each found cell is marked and so recorded once,
       // so the count can never exceed the number of cells.
       int[][] openArray = new int[140][2];
        // Resets the shared count. Rows of openArray at index openCount and above stay all zero.
        openCount = 0;
        for(int i =0; i < rows; i++){
            for(int j = 0; j < columns; j++){
                // Only cells equal to checkColor act as pieces. Empty cells and cells already
                // marked "c" are skipped here, so a marked cell does not add its own neighbors.
                if(getMyGameArray[i][j] != null && getMyGameArray[i][j].equals(checkColor)){
                    // Interior cells are away from all four edges, so all eight neighbors are in
                    // bounds. Example: pieces at (5,5) and (5,6) on an empty grid add 7 cells for
                    // (5,5). For (5,6) they add only (5,7), (6,7) and (4,7), since the rest are
                    // the piece or already "c", giving openCount 10.
                    if (i != 0 && j != 0 && i != 9 && j != 13) {
                        if (getMyGameArray[i][j + 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j + 1;
                            // Marking the cell non-null stops a later piece from adding it again.
                            // Each branch below repeats this step: check for null, record the
                            // cell, mark it, count it.
                            getMyGameArray[i][j + 1] = new String("c");
                            openCount++;
                        }

                        if (getMyGameArray[i][j - 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i][j - 1] = new String("c");
                            openCount++;
                        }

                        if (getMyGameArray[i + 1][j] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i + 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i - 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j + 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i + 1][j + 1] = new String("c");
                            openCount++;
                        }

                        if (getMyGameArray[i - 1][j - 1] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i - 1][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j - 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i + 1][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j + 1] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i - 1][j + 1] = new String("c");
                            openCount++;
                        }
                    }else if(i == 0 && j == 0){
                        if (getMyGameArray[i][j + 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i][j + 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j + 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i + 1][j + 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i + 1][j] = new String("c");
                            openCount++;
                        }
                    }else if (i == 9 &&  j == 13){
                        if (getMyGameArray[i][j - 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i - 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j - 1] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i - 1][j - 1] = new String("c");
                            openCount++;
                        }
                    }else if(i == 9 &&  j == 0){
                        if (getMyGameArray[i][j + 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i][j + 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i - 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j + 1] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i - 1][j + 1] = new String("c");
                            openCount++;
                        }
                    }else if(i == 0 &&  j == 13){
                        if (getMyGameArray[i][j - 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i + 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j - 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i + 1][j - 1] = new String("c");
                            openCount++;
                        }
                    }else if((i > 0 || i < 9) && j == 0){
                        if (getMyGameArray[i][j + 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i][j + 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i + 1][j] = new String("c");
                            openCount++;
                        }

                        if (getMyGameArray[i - 1][j] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i - 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j + 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i + 1][j + 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j + 1] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i - 1][j + 1] = new String("c");
                            openCount++;
                        }
                    }else if((i > 0 || i < 9) && j == 13){
                        if (getMyGameArray[i][j - 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i][j - 1] = new String("c");
                            openCount++;
                        }

                        if (getMyGameArray[i + 1][j] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i + 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i - 1][j] = new String("c");
                            openCount++;
                        }

                        if (getMyGameArray[i + 1][j - 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i + 1][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i - 1][j - 1] == null) {
                            openArray[openCount][0] = i - 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i - 1][j - 1] = new String("c");
                            openCount++;
                        }
                    }else if((j > 0 || j < 13) && i == 0){
                        if (getMyGameArray[i][j + 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i][j + 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i][j - 1] == null) {
                            openArray[openCount][0] = i;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j;
                            getMyGameArray[i + 1][j] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j - 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j - 1;
                            getMyGameArray[i + 1][j - 1] = new String("c");
                            openCount++;
                        }
                        if (getMyGameArray[i + 1][j + 1] == null) {
                            openArray[openCount][0] = i + 1;
                            openArray[openCount][1] = j + 1;
                            getMyGameArray[i + 1][j + 1] = new String("c");
                            openCount++;
                        }
                    }else if((j > 0 || j < 13) && i == 9){
                            if (getMyGameArray[i][j + 1] == null) {
                                openArray[openCount][0] = i;
                                openArray[openCount][1] = j + 1;
                                getMyGameArray[i][j + 1] = new String("c");
                                openCount++;
                            }

                            if (getMyGameArray[i][j - 1] == null) {
                                openArray[openCount][0] = i;
                                openArray[openCount][1] = j - 1;
                                getMyGameArray[i][j - 1] = new String("c");
                                openCount++;
                            }
                            if (getMyGameArray[i - 1][j] == null) {
                                openArray[openCount][0] = i - 1;
                                openArray[openCount][1] = j;
                                getMyGameArray[i - 1][j] = new String("c");
                                openCount++;
                            }

                            if (getMyGameArray[i - 1][j - 1] == null) {
                                openArray[openCount][0] = i - 1;
                                openArray[openCount][1] = j - 1;
                                getMyGameArray[i - 1][j - 1] = new String("c");
                                openCount++;
                            }
                            if (getMyGameArray[i - 1][j + 1] == null) {
                                openArray[openCount][0] = i - 1;
                                openArray[openCount][1] = j + 1;
                                getMyGameArray[i - 1][j + 1] = new String("c");
                                openCount++;
                            }
                        }
                    }
                }
            }

        // A fresh table is made on each call. Callers read only its first openCount rows; the rows
        // after them are zero and must not be taken as cell (0,0).
        return openArray;
    }
}
