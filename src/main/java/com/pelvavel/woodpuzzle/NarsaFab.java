/*
 * Builds game pieces of type Narsa from a small set of fixed cell masks, and maps a mask or a
 * colour back to the piece's numeric id. ber turns a code into one of 19 builders. Each builder
 * fills a width-by-height grid of 0 and 1 values, creates the piece through narsaBer with the
 * palette colour and id for that shape, and then hands the grid to the piece's quy method. top
 * does the reverse lookup, from a size and a grid to the same id, while rangiNechchi and rangBer
 * convert between palette entries and indices. All methods share the public, mutable static fields
 * URTA and ranglar, so changing either one affects every piece built afterwards.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class NarsaFab {
    /**
     * Offset added to both the x and y of each position that narsaBer builds, before the half-size
     * shift is subtracted.
     */
    public static float URTA=2;

    /**
     * Palette indexed by piece id: entry k is the colour that builder k uses, and k is the id that
     * top returns for that builder's mask. Index 0 holds null and no builder uses it. Rows that
     * are turned forms of one shape, such as 2 and 3 or 12 to 15, have equal components but are
     * separate objects, so rangiNechchi can still tell them apart.
     */
    public static Color[] ranglar={
            null,                                                      //0
            new Color(152f/255f, 220f/255f, 85f/255f,1),               //1
            new Color(237f/255f, 149f/255f, 74f/255f,1),               //2
            new Color(237f/255f, 149f/255f, 74f/255f,1),               //3
            new Color(255f/255f, 198f/255f, 62f/255f,1),               //4
            new Color(255f/255f, 198f/255f, 62f/255f,1),               //5
            new Color(126f/255f, 142f/255f, 213f/255f,1),              //6
            new Color(231f/255f, 106f/255f, 130f/255f,1),               //7
            new Color(231f/255f, 106f/255f, 130f/255f,1),              //8
            new Color(220f/255f, 101f/255f, 85f/255f,1),                //9
            new Color(220f/255f, 101f/255f, 85f/255f,1),               //10
            new Color(77f/255f, 213f/255f, 176f/255f,1),               //11
            new Color(89f/255f, 203f/255f, 134f/255f,1),               //12
            new Color(89f/255f, 203f/255f, 134f/255f,1),               //13
            new Color(89f/255f, 203f/255f, 134f/255f,1),               //14
            new Color(89f/255f, 203f/255f, 134f/255f,1),               //15
            new Color(92f/255f, 190f/255f, 228f/255f,1),               //16
            new Color(92f/255f, 190f/255f, 228f/255f,1),               //17
            new Color(92f/255f, 190f/255f, 228f/255f,1),               //18
            new Color(92f/255f, 190f/255f, 228f/255f,1)                //19
    };
    /**
     * Returns a new piece for code x, with x+1 choosing the builder. Codes 0 to 18 map one to one
     * onto ids 1 to 19. Codes 19 to 32 reuse the builders for ids 1 to 8, then 4 and 5, then 12 to
     * 15, so the same shape can be produced by more than one code. Example: x=27 becomes case 28,
     * which builds id 4, a two-cell bar along the width.
     */
    public static Narsa ber(int x, Vector2 pastagiJoyi, Vector2 pos){
        Narsa narsa;
        switch (x+1){
            case 1: case 20:
                narsa=element1(pastagiJoyi,pos);
                break;
            case 2: case 21:
                narsa=element2(pastagiJoyi,pos);
                break;
            case 3: case 22:
                narsa=element3(pastagiJoyi,pos);
                break;
            case 4: case 23: case 28:
                narsa=element4(pastagiJoyi,pos);
                break;
            case 5: case 24: case 29:
                narsa=element5(pastagiJoyi,pos);
                break;
            case 6:  case 25:
                narsa=element6(pastagiJoyi,pos);
                break;
            case 7:  case 26:
                narsa=element7(pastagiJoyi,pos);
                break;
            case 8: case 27:
                narsa=element8(pastagiJoyi,pos);
                break;
            case 9:
                narsa=element9(pastagiJoyi,pos);
                break;
            case 10:
                narsa=element10(pastagiJoyi,pos);
                break;
            case 11:
                narsa=element11(pastagiJoyi,pos);
                break;
            case 12: case 30:
                narsa=element12(pastagiJoyi,pos);
                break;
            case 13: case 31:
                narsa=element13(pastagiJoyi,pos);
                break;
            case 14: case 32:
                narsa=element14(pastagiJoyi,pos);
                break;
            case 15: case 33:
                narsa=element15(pastagiJoyi,pos);
                break;
            case 16:
                narsa=element16(pastagiJoyi,pos);
                break;
            case 17:
                narsa=element17(pastagiJoyi,pos);
                break;
            case 18:
                narsa=element18(pastagiJoyi,pos);
                break;
            case 19:
                narsa=element19(pastagiJoyi,pos);
                break;
            // Any x outside 0 to 32 reaches this branch and throws an unchecked exception whose
            // message includes x+1, so callers must keep codes within that range.
            default:
                throw new RuntimeException("Unaqa elemant yuq"+(x+1));
        }
        return narsa;
    }
    /**
     * Creates the piece with its colour, its id nechhi and two new position vectors, and only
     * reads the caller's pastagiJoyi and pos. Each x is moved by URTA and then back by half of
     * width times Katak.PASTDA_ALFA, and each y is treated the same way using height. Example: for
     * width 2, x becomes pos.x plus 2 minus one PASTDA_ALFA. narsaBer does not call quy; every
     * builder does that right afterwards.
     */
    public static Narsa narsaBer(Color rang, Vector2 pastagiJoyi, Vector2 pos, int width, int height, int nechhi){
       Narsa narsa=new Narsa(rang,new Vector2
               (pastagiJoyi.x+URTA-width*Katak.PASTDA_ALFA/2,pastagiJoyi.y+URTA-height*Katak.PASTDA_ALFA/2),
               new Vector2(pos.x+URTA-width*Katak.PASTDA_ALFA/2,pos.y+URTA-height*Katak.PASTDA_ALFA/2),nechhi);
       return narsa;
    }
    /**
     * Compares by reference, not by value: it returns the index of the exact Color object stored
     * in ranglar, so a new Color with matching components gives 0. Example: passing ranglar[3]
     * returns 3, not 2, even though both rows have the same RGBA. A null argument matches the null
     * at index 0.
     */
    public static int rangiNechchi(Color rang){
        for(int i=0;i<ranglar.length;i++){
            if(rang==ranglar[i]){
                return i;
            }
        }
        // 0 serves as the not-found result, and it is also the index that holds null.
        return 0;
    }
    /**
     * Reads the array without a check, so index 0 gives null and any index outside 0 to 19 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Color rangBer(int i){
        return ranglar[i];
    }
    /**
     * Id 1: a fully filled two-by-two square.
     */
    private static Narsa element1(Vector2 pastagiJoyi,Vector2 pos) {
        int width=2;
        int height = 2;
        // The first index runs along the width and the second along the height, so a cell is
        // userY[x][y]. Cells that are not set stay 0 by Java's array default, and only cells set
        // to 1 belong to the shape. Every builder below uses this layout and the same
        // create-then-quy order.
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[1][0] = 1;
        userY[1][1] = 1;


        // The palette index and the id passed as nechhi are the same number here and in every
        // builder, and top returns this same id for this mask.
        Narsa narsa=narsaBer(ranglar[1],pastagiJoyi,pos,width,height,1);
        // The mask array is created new on each call, so no two pieces built here receive the same
        // array.
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 2: three cells in a row along the width.
     */
    private static Narsa element2(Vector2 pastagiJoyi,Vector2 pos) {
        int width=3;
        int height = 1;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[1][0] = 1;
        userY[2][0] = 1;

        Narsa narsa=narsaBer(ranglar[2],pastagiJoyi,pos,width,height,2);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 3: the same three cells placed along the height, the turned form of id 2.
     */
    private static Narsa element3(Vector2 pastagiJoyi,Vector2 pos) {
        int width=1;
        int height = 3;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[0][2] = 1;

        Narsa narsa=narsaBer(ranglar[3],pastagiJoyi,pos,width,height,3);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 4: two cells along the width.
     */
    private static Narsa element4(Vector2 pastagiJoyi,Vector2 pos) {
        int width=2;
        int height = 1;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[1][0] = 1;
        Narsa narsa=narsaBer(ranglar[4],pastagiJoyi,pos,width,height,4);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 5: two cells along the height.
     */
    private static Narsa element5(Vector2 pastagiJoyi,Vector2 pos) {
        int width=1;
        int height = 2;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;

        Narsa narsa=narsaBer(ranglar[5],pastagiJoyi,pos,width,height,5);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 6: a single cell.
     */
    private static  Narsa element6(Vector2 pastagiJoyi,Vector2 pos) {
        int width=1;
        int height = 1;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        Narsa narsa=narsaBer(ranglar[6],pastagiJoyi,pos,width,height,6);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 7: four cells along the width; id 8 is the same bar placed along the height.
     */
    private  static Narsa element7(Vector2 pastagiJoyi,Vector2 pos) {
        int width=4;
        int height = 1;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[1][0] = 1;
        userY[2][0] = 1;
        userY[3][0] = 1;
        Narsa narsa=narsaBer(ranglar[7],pastagiJoyi,pos,width,height,7);
        narsa.quy(userY,width,height);
        return narsa;
    }

    private  static Narsa element8(Vector2 pastagiJoyi,Vector2 pos) {
        int width=1;
        int height = 4;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[0][2] = 1;
        userY[0][3] = 1;
        Narsa narsa=narsaBer(ranglar[8],pastagiJoyi,pos,width,height,8);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 9: five cells along the width.
     */
    private static Narsa element9(Vector2 pastagiJoyi,Vector2 pos) {
        int width=5;
        int height = 1;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[1][0] = 1;
        userY[2][0] = 1;
        userY[3][0] = 1;
        userY[4][0] = 1;
        Narsa narsa=narsaBer(ranglar[9],pastagiJoyi,pos,width,height,9);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 10: five cells along the height.
     */
    private static Narsa element10(Vector2 pastagiJoyi,Vector2 pos) {
        int width=1;
        int height = 5;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[0][2] = 1;
        userY[0][3] = 1;
        userY[0][4] = 1;
        Narsa narsa=narsaBer(ranglar[10],pastagiJoyi,pos,width,height,10);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 11: a fully filled three-by-three square of nine cells.
     */
    private static Narsa element11(Vector2 pastagiJoyi,Vector2 pos) {
        int width=3;
        int height = 3;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[0][2] = 1;
        userY[1][0] = 1;
        userY[1][1] = 1;
        userY[1][2] = 1;
        userY[2][0] = 1;
        userY[2][1] = 1;
        userY[2][2] = 1;
        Narsa narsa=narsaBer(ranglar[11],pastagiJoyi,pos,width,height,11);
        narsa.quy(userY,width,height);
        return narsa;
    }

    /**
     * Id 12: a two-by-two box with cell [1][0] left empty, giving a three-cell corner. Ids 13 to
     * 15 each leave out a different one of the four cells.
     */
    private static Narsa element12(Vector2 pastagiJoyi,Vector2 pos) {
        int width=2;
        int height = 2;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[1][1] = 1;
        Narsa narsa=narsaBer(ranglar[12],pastagiJoyi,pos,width,height,12);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 13: the empty cell is [1][1].
     */
    private static Narsa element13(Vector2 pastagiJoyi,Vector2 pos) {
        int width=2;
        int height = 2;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[1][0] = 1;
        Narsa narsa=narsaBer(ranglar[13],pastagiJoyi,pos,width,height,13);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 14: the empty cell is [0][0].
     */
    private static Narsa element14(Vector2 pastagiJoyi,Vector2 pos) {
        int width=2;
        int height =2;
        int[][] userY = new int[width][height];

        userY[0][1] = 1;
        userY[1][0] = 1;
        userY[1][1] = 1;
        Narsa narsa=narsaBer(ranglar[14],pastagiJoyi,pos,width,height,14);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 15: the empty cell is [0][1].
     */
    private static Narsa element15(Vector2 pastagiJoyi,Vector2 pos) {
        int width=2;
        int height = 2;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[1][0] = 1;
        userY[1][1] = 1;
        Narsa narsa=narsaBer(ranglar[15],pastagiJoyi,pos,width,height,15);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 16: a five-cell corner in a three-by-three box, made of column x=0 plus row y=2, which
     * meet at [0][2].
     */
    private static Narsa element16(Vector2 pastagiJoyi,Vector2 pos) {
        int width=3;
        int height = 3;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[0][2] = 1;
        userY[1][2] = 1;
        userY[2][2] = 1;
        Narsa narsa=narsaBer(ranglar[16],pastagiJoyi,pos,width,height,16);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 17: row y=2 plus column x=2, which meet at [2][2].
     */
    private static Narsa element17(Vector2 pastagiJoyi,Vector2 pos) {
        int width=3;
        int height = 3;
        int[][] userY = new int[width][height];

        userY[0][2] = 1;
        userY[1][2] = 1;
        userY[2][0] = 1;
        userY[2][1] = 1;
        userY[2][2] = 1;
        Narsa narsa=narsaBer(ranglar[17],pastagiJoyi,pos,width,height,17);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 18: row y=0 plus column x=2, which meet at [2][0].
     */
    private static Narsa element18(Vector2 pastagiJoyi,Vector2 pos) {
        int width=3;
        int height = 3;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[1][0] = 1;
        userY[2][0] = 1;
        userY[2][1] = 1;
        userY[2][2] = 1;
        Narsa narsa=narsaBer(ranglar[18],pastagiJoyi,pos,width,height,18);
        narsa.quy(userY,width,height);
        return narsa;
    }


    /**
     * Id 19: column x=0 plus row y=0, which meet at [0][0].
     */
    private static Narsa element19(Vector2 pastagiJoyi,Vector2 pos) {
        int width=3;
        int height = 3;
        int[][] userY = new int[width][height];

        userY[0][0] = 1;
        userY[0][1] = 1;
        userY[0][2] = 1;
        userY[1][0] = 1;
        userY[2][0] = 1;
        Narsa narsa=narsaBer(ranglar[19],pastagiJoyi,pos,width,height,19);
        narsa.quy(userY,width,height);
        return narsa;
    }
    /**
     * Returns the id of the builder whose mask exactly matches the x by y window of array, or 0 if
     * none does. The guarded blocks are tried in id order. Example: x=2, y=2 with array
     * {{1,1},{0,1}}. The full-square block fails at [1][0], where it finds 0 and expects 1. The
     * next block's mask has [1][0] empty and matches, so the result is 12.
     */
    public static int top(int x,int y,int [][]array){
        // Each block runs only when x and y equal that shape's size. It rebuilds the same mask its
        // builder uses and falls through to the next block on a mismatch, so blocks for other
        // sizes are skipped at once.
        if (x==2&&y==2){
            int xx=2;
            int yy=2;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[1][0] = 1;
            narca[1][1] = 1;
            boolean otsun=true;
            // The labelled break leaves both loops at the first differing cell, so otsun stays
            // true only if every cell in the window matches.
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    // array must be at least x by y, or this read throws. Cells outside the window
                    // are never read, and any value other than 0 or 1 counts as a mismatch.
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  1;
            }
        }
        if (x==3&&y==1){
            int xx=3;
            int yy=1;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[1][0] = 1;
            narca[2][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  2;
            }
        }
        if (x==1&&y==3){
            int xx=1;
            int yy=3;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[0][2] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  3;
            }
        }
        if (x==2&&y==1){
            int xx=2;
            int yy=1;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[1][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  4;
            }
        }
        if (x==1&&y==2){
            int xx=1;
            int yy=2;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  5;
            }
        }
        if (x==1&&y==1){
            int xx=1;
            int yy=1;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return 6;
            }
        }
        if (x==4&&y==1){
            int xx=4;
            int yy=1;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[1][0] = 1;
            narca[2][0] = 1;
            narca[3][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  7;
            }
        }
        // From here on the sizes are taken from x and y themselves; the guard makes them equal to
        // the literals used in the earlier blocks.
        if (x==1&&y==4){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[0][2] = 1;
            narca[0][3] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  8;
            }
        }
        if (x==5&&y==1){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[1][0] = 1;
            narca[2][0] = 1;
            narca[3][0] = 1;
            narca[4][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  9;
            }
        }
        if (x==1&&y==5){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[0][2] = 1;
            narca[0][3] = 1;
            narca[0][4] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  10;
            }
        }
        if (x==3&&y==3){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[0][2] = 1;
            narca[1][0] = 1;
            narca[1][1] = 1;
            narca[1][2] = 1;
            narca[2][0] = 1;
            narca[2][1] = 1;
            narca[2][2] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  11;
            }
        }
        // This is the second of five two-by-two blocks; the full square was tried first. The five
        // masks all differ, so at most one of them can match and the order of the blocks does not
        // change the result.
        if (x==2&&y==2){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[1][1] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  12;
            }
        }
        if (x==2&&y==2){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[1][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  13;
            }
        }
        if (x==2&&y==2){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][1] = 1;
            narca[1][0] = 1;
            narca[1][1] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  14;
            }
        }
        if (x==2&&y==2){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[1][0] = 1;
            narca[1][1] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  15;
            }
        }
        // These four five-cell corners share the three-by-three size with the full square tried
        // earlier. A three-by-three grid that fits none of them, such as one with only the centre
        // cell set, continues on to return 0.
        if (x==3&&y==3){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[0][2] = 1;
            narca[1][2] = 1;
            narca[2][2] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  16;
            }
        }
        if (x==3&&y==3){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][2] = 1;
            narca[1][2] = 1;
            narca[2][0] = 1;
            narca[2][1] = 1;
            narca[2][2] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  17;
            }
        }
        if (x==3&&y==3){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[1][0] = 1;
            narca[2][0] = 1;
            narca[2][1] = 1;
            narca[2][2] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  18;
            }
        }
        if (x==3&&y==3){
            int xx=x;
            int yy=y;
            int[][] narca = new int[xx][yy];
            narca[0][0] = 1;
            narca[0][1] = 1;
            narca[0][2] = 1;
            narca[1][0] = 1;
            narca[2][0] = 1;
            boolean otsun=true;
            tashqi:
            for (int i = 0; i < xx; i++) {
                for (int j = 0; j < yy; j++) {
                    if (array[i][j] != narca[i][j]) {
                        otsun=false;
                        break tashqi;
                    }
                }
            }
            if (otsun){
                return  19;
            }
        }
        // 0 means no known shape was found: either the size fits no builder, such as 2 by 3, or
        // the cell pattern is one no builder makes. No builder uses 0 as an id, and ranglar[0] is
        // null.
        return 0;
    }

}
