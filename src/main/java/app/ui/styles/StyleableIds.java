/*
 * Holds 170 fixed int arrays, attrIds001 through attrIds170, each written as a list of hexadecimal
 * literals, with no methods that read or change them. The arrays are built once, when the class is
 * initialized on first access to any of its fields, and every caller then shares those same array
 * objects. The fields are final, but the array elements are not, so a write such as attrIds001[0]
 * = x from any code changes what every later reader sees. Each non-empty array lists its values in
 * strictly ascending numeric order, so no array repeats a value, and four of the arrays are empty.
 */
package app.ui.styles;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but an instance would carry no state because every member is
 * static.
 */
public final class StyleableIds
{
    /**
     * Holds 29 values. Its run 0x7f03010f through 0x7f030114 appears again, unbroken, in
     * attrIds160, and 0x7f03014f is the one value that attrIds053 skips between 0x7f03014e and
     * 0x7f030150. Code that reads an element by position depends on this order, because inserting
     * a value while keeping the ascending order moves every later element up one index.
     */
    public static final int[] attrIds001 = new int[] {
        0x7f030064,
        0x7f03006b,
        0x7f03006c,
        0x7f03010f,
        0x7f030110,
        0x7f030111,
        0x7f030112,
        0x7f030113,
        0x7f030114,
        0x7f03014f,
        0x7f030182,
        0x7f030183,
        0x7f0301b9,
        0x7f030233,
        0x7f03023a,
        0x7f030240,
        0x7f030241,
        0x7f030244,
        0x7f030251,
        0x7f030263,
        0x7f0302df,
        0x7f030338,
        0x7f030366,
        0x7f03036d,
        0x7f03036e,
        0x7f030441,
        0x7f030444,
        0x7f0304a6,
        0x7f0304b0
    };

    /**
     * Its single value also heads attrIds051 and attrIds085. It is still a separate array object,
     * so writing to this element leaves those two arrays unchanged.
     */
    public static final int[] attrIds002 = new int[] {
        0x010100b3
    };

    /**
     * 0x0101013f also appears in attrIds034, attrIds046, attrIds047, attrIds049, attrIds143 and
     * attrIds161. Changing it here affects none of them, because each array literal creates its
     * own storage.
     */
    public static final int[] attrIds003 = new int[] { 0x0101013f };

    /**
     * Has length zero, so a loop over it runs no times, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. attrIds076, attrIds077 and attrIds078 are also empty. Each
     * `new int[] { }` is a distinct object, so == tells them apart even though Arrays.equals
     * treats all four as equal.
     */
    public static final int[] attrIds004 = new int[] { };

    /**
     * Of its six values, five also appear in attrIds001 in the same relative order: 0x7f030064,
     * 0x7f03006b, 0x7f030233, 0x7f030444 and 0x7f0304b0. Only 0x7f0300e8 is absent from that
     * larger array.
     */
    public static final int[] attrIds005 = new int[] {
        0x7f030064,
        0x7f03006b,
        0x7f0300e8,
        0x7f030233,
        0x7f030444,
        0x7f0304b0
    };

    /**
     * Both values sit just past runs that other arrays cover. attrIds058 ends at 0x7f0301e8, one
     * below 0x7f0301e9, and attrIds039 holds 0x7f030256, one below 0x7f030257.
     */
    public static final int[] attrIds006 = new int[] {
        0x7f0301e9,
        0x7f030257
    };

    /**
     * Three consecutive values. attrIds019 jumps straight from 0x7f030022 to 0x7f03004d, so none
     * of these three appear there.
     */
    public static final int[] attrIds007 = new int[] {
        0x7f030023,
        0x7f030024,
        0x7f030025
    };

    /**
     * Of its eight values, 0x010100f2 comes first because it is numerically below every value that
     * starts with 0x7f03. The same value appears in attrIds151 and attrIds168. The pairs
     * 0x7f03009a–0x7f03009b and 0x7f0302c6–0x7f0302c7 are each consecutive.
     */
    public static final int[] attrIds008 = new int[] {
        0x010100f2,
        0x7f03009a,
        0x7f03009b,
        0x7f0302c6,
        0x7f0302c7,
        0x7f030334,
        0x7f0303f6,
        0x7f0303f8
    };

    /**
     * Holds the same six values in the same order as attrIds145, but as its own object. Writing to
     * an element of one leaves the other as it was, and == between the two is false while
     * Arrays.equals is true.
     */
    public static final int[] attrIds009 = new int[] {
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
    };

    /**
     * 0x01010199 also heads attrIds011 and is the only value in attrIds146. 0x010100d0 also
     * appears in attrIds046, attrIds049, attrIds067, attrIds105, attrIds106, attrIds144,
     * attrIds163 and attrIds168.
     */
    public static final int[] attrIds010 = new int[] {
        0x010100d0,
        0x01010199
    };

    /**
     * 0x01010199 comes first, followed by the three consecutive values 0x01010449 through
     * 0x0101044b. The ascending order places it first because 0x199 is less than 0x449 in the low
     * bits.
     */
    public static final int[] attrIds011 = new int[] {
        0x01010199,
        0x01010449,
        0x0101044a,
        0x0101044b
    };

    /**
     * Holds eight values. 0x7f0301b9 recurs more often than any other single value checked here,
     * appearing in attrIds001, attrIds012, attrIds029, attrIds030, attrIds059, attrIds061,
     * attrIds093, attrIds115 and attrIds142. 0x010100d4, at index 0, also heads attrIds093,
     * attrIds115 and attrIds166.
     */
    public static final int[] attrIds012 = new int[] {
        0x010100d4,
        0x0101048f,
        0x01010540,
        0x7f0301b9,
        0x7f0301ea,
        0x7f0302bc,
        0x7f0302bd,
        0x7f03043b
    };

    /**
     * Holds four values and skips 0x7f030437 between 0x7f030436 and 0x7f030438. That skipped value
     * appears in attrIds097.
     */
    public static final int[] attrIds013 = new int[] {
        0x7f030435,
        0x7f030436,
        0x7f030438,
        0x7f030439
    };

    /**
     * The values 0x7f0302b6 through 0x7f0302bd are spread across several arrays. 0x7f0302b6 is in
     * attrIds134, 0x7f0302b7 and 0x7f0302b8 are in attrIds051, 0x7f0302b9 is in attrIds047, the
     * next two are in this array, and 0x7f0302bc and 0x7f0302bd are in attrIds012.
     */
    public static final int[] attrIds014 = new int[] {
        0x7f0302ba,
        0x7f0302bb
    };

    /**
     * Holds one value beginning 0x0101 followed by three beginning 0x7f03. The last two,
     * 0x7f0304a4 and 0x7f0304a5, are consecutive.
     */
    public static final int[] attrIds015 = new int[] {
        0x01010119,
        0x7f03042c,
        0x7f0304a4,
        0x7f0304a5
    };

    /**
     * Follows the same pattern as attrIds015, with one 0x0101 value first. It is followed by the
     * consecutive run 0x7f0304a0 through 0x7f0304a2. 0x01010142 appears again in attrIds149.
     */
    public static final int[] attrIds016 = new int[] {
        0x01010142,
        0x7f0304a0,
        0x7f0304a1,
        0x7f0304a2
    };

    /**
     * All seven values begin 0x0101. 0x01010034, at index 0, also heads attrIds018, attrIds036,
     * attrIds102, attrIds153, attrIds157 and attrIds161.
     */
    public static final int[] attrIds017 = new int[] {
        0x01010034,
        0x0101016d,
        0x0101016e,
        0x0101016f,
        0x01010170,
        0x01010392,
        0x01010393
    };

    /**
     * Holds 21 values. Its last four, 0x7f03021f, 0x7f030228, 0x7f030474 and 0x7f030490, are also
     * the last four of attrIds154, in the same order. A value inserted before them would change
     * their indices here but not in attrIds154.
     */
    public static final int[] attrIds018 = new int[] {
        0x01010034,
        0x7f03005e,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f030062,
        0x7f0301a9,
        0x7f0301aa,
        0x7f0301ab,
        0x7f0301ac,
        0x7f0301ae,
        0x7f0301af,
        0x7f0301b0,
        0x7f0301b1,
        0x7f030209,
        0x7f03021f,
        0x7f030228,
        0x7f030279,
        0x7f0302bf,
        0x7f030474,
        0x7f030490
    };

    /**
     * At 125 values, this is the longest array here. Two values beginning 0x0101 come first and
     * all the rest begin 0x7f03. Its opening run 0x7f030000 through 0x7f03001e skips 0x7f03000d,
     * and then it jumps to 0x7f030022. The skipped 0x7f03000d, 0x7f03001f and 0x7f030021 appear in
     * attrIds106, 0x7f030020 appears in attrIds142, and 0x7f030023 through 0x7f030025 make up
     * attrIds007.
     */
    public static final int[] attrIds019 = new int[] {
        0x01010057,
        0x010100ae,
        0x7f030000,
        0x7f030001,
        0x7f030002,
        0x7f030003,
        0x7f030004,
        0x7f030005,
        0x7f030006,
        0x7f030007,
        0x7f030008,
        0x7f030009,
        0x7f03000a,
        0x7f03000b,
        0x7f03000c,
        0x7f03000e,
        0x7f03000f,
        0x7f030010,
        0x7f030011,
        0x7f030012,
        0x7f030013,
        0x7f030014,
        0x7f030015,
        0x7f030016,
        0x7f030017,
        0x7f030018,
        0x7f030019,
        0x7f03001a,
        0x7f03001b,
        0x7f03001c,
        0x7f03001d,
        0x7f03001e,
        0x7f030022,
        0x7f03004d,
        0x7f03004e,
        0x7f03004f,
        0x7f030050,
        0x7f03005d,
        0x7f030082,
        0x7f030093,
        0x7f030094,
        0x7f030095,
        0x7f030096,
        0x7f030097,
        0x7f03009d,
        0x7f03009e,
        0x7f0300b2,
        0x7f0300bb,
        0x7f0300f0,
        0x7f0300f1,
        0x7f0300f2,
        0x7f0300f3,
        0x7f0300f4,
        0x7f0300f5,
        0x7f0300f6,
        0x7f0300fd,
        0x7f0300fe,
        0x7f030105,
        0x7f03011e,
        0x7f03017f,
        0x7f030180,
        0x7f030181,
        0x7f030184,
        0x7f030186,
        0x7f0301b3,
        0x7f0301b4,
        0x7f0301b6,
        0x7f0301b7,
        0x7f0301b8,
        0x7f030240,
        0x7f03024f,
        0x7f0302c2,
        0x7f0302c3,
        0x7f0302c4,
        0x7f0302c5,
        0x7f0302c8,
        0x7f0302c9,
        0x7f0302ca,
        0x7f0302cb,
        0x7f0302cc,
        0x7f0302cd,
        0x7f0302ce,
        0x7f0302cf,
        0x7f0302d0,
        0x7f030350,
        0x7f030351,
        0x7f030352,
        0x7f030365,
        0x7f030367,
        0x7f030378,
        0x7f03037a,
        0x7f03037b,
        0x7f03037c,
        0x7f0303da,
        0x7f0303db,
        0x7f0303dc,
        0x7f0303dd,
        0x7f030415,
        0x7f030416,
        0x7f030453,
        0x7f03047f,
        0x7f030481,
        0x7f030482,
        0x7f030483,
        0x7f030485,
        0x7f030486,
        0x7f030487,
        0x7f030488,
        0x7f03048b,
        0x7f03048c,
        0x7f0304b7,
        0x7f0304b8,
        0x7f0304b9,
        0x7f0304ba,
        0x7f0304f0,
        0x7f0304f9,
        0x7f0304fa,
        0x7f0304fb,
        0x7f0304fc,
        0x7f0304fd,
        0x7f0304fe,
        0x7f0304ff,
        0x7f030500,
        0x7f030501,
        0x7f030502
    };

    /**
     * Of the group attrIds021 through attrIds025, only attrIds023 and attrIds025 contain this
     * single value.
     */
    public static final int[] attrIds020 = new int[] { 0x7f030037 };

    /**
     * Every one of its 14 values is also in attrIds022. That array adds nine more: 0x7f03002e,
     * 0x7f030036, 0x7f03003e through 0x7f030042, 0x7f030044 and 0x7f030048. 14 + 9 gives its 23.
     */
    public static final int[] attrIds021 = new int[] {
        0x7f030026,
        0x7f030027,
        0x7f03002b,
        0x7f03002c,
        0x7f03002d,
        0x7f030033,
        0x7f030034,
        0x7f030038,
        0x7f030039,
        0x7f03003a,
        0x7f03003b,
        0x7f03003c,
        0x7f030049,
        0x7f03004a
    };

    /**
     * Holds 23 values and contains all of attrIds021. attrIds024 holds every value here plus
     * 0x7f030028, 0x7f030043 and 0x7f030045, and 23 + 3 gives its 26 elements.
     */
    public static final int[] attrIds022 = new int[] {
        0x7f030026,
        0x7f030027,
        0x7f03002b,
        0x7f03002c,
        0x7f03002d,
        0x7f03002e,
        0x7f030033,
        0x7f030034,
        0x7f030036,
        0x7f030038,
        0x7f030039,
        0x7f03003a,
        0x7f03003b,
        0x7f03003c,
        0x7f03003e,
        0x7f03003f,
        0x7f030040,
        0x7f030041,
        0x7f030042,
        0x7f030044,
        0x7f030048,
        0x7f030049,
        0x7f03004a
    };

    /**
     * Holds 30 values, all of which also appear in attrIds025. That array adds 0x7f030028,
     * 0x7f03002b, 0x7f030043 and 0x7f030045, and 30 + 4 = 34. Unlike attrIds021 and attrIds022, it
     * has the run 0x7f03002f through 0x7f030032 but not 0x7f03002b.
     */
    public static final int[] attrIds023 = new int[] {
        0x7f030026,
        0x7f030027,
        0x7f030029,
        0x7f03002c,
        0x7f03002d,
        0x7f03002e,
        0x7f03002f,
        0x7f030030,
        0x7f030031,
        0x7f030032,
        0x7f030033,
        0x7f030034,
        0x7f030035,
        0x7f030036,
        0x7f030037,
        0x7f030038,
        0x7f030039,
        0x7f03003a,
        0x7f03003b,
        0x7f03003c,
        0x7f03003d,
        0x7f030042,
        0x7f030044,
        0x7f030046,
        0x7f030047,
        0x7f030048,
        0x7f030049,
        0x7f03004a,
        0x7f03004b,
        0x7f03004c
    };

    /**
     * Holds 26 values, equal to attrIds022 plus three. It is not a subset of attrIds025, because
     * it includes 0x7f03003e through 0x7f030041, and attrIds025 goes straight from 0x7f03003d to
     * 0x7f030042.
     */
    public static final int[] attrIds024 = new int[] {
        0x7f030026,
        0x7f030027,
        0x7f030028,
        0x7f03002b,
        0x7f03002c,
        0x7f03002d,
        0x7f03002e,
        0x7f030033,
        0x7f030034,
        0x7f030036,
        0x7f030038,
        0x7f030039,
        0x7f03003a,
        0x7f03003b,
        0x7f03003c,
        0x7f03003e,
        0x7f03003f,
        0x7f030040,
        0x7f030041,
        0x7f030042,
        0x7f030043,
        0x7f030044,
        0x7f030045,
        0x7f030048,
        0x7f030049,
        0x7f03004a
    };

    /**
     * At 34 values, this is the largest of the group that starts at attrIds021. It contains every
     * value of attrIds020, attrIds021 and attrIds023, but not all of attrIds022 or attrIds024,
     * since it has nothing from 0x7f03003e to 0x7f030041.
     */
    public static final int[] attrIds025 = new int[] {
        0x7f030026,
        0x7f030027,
        0x7f030028,
        0x7f030029,
        0x7f03002b,
        0x7f03002c,
        0x7f03002d,
        0x7f03002e,
        0x7f03002f,
        0x7f030030,
        0x7f030031,
        0x7f030032,
        0x7f030033,
        0x7f030034,
        0x7f030035,
        0x7f030036,
        0x7f030037,
        0x7f030038,
        0x7f030039,
        0x7f03003a,
        0x7f03003b,
        0x7f03003c,
        0x7f03003d,
        0x7f030042,
        0x7f030043,
        0x7f030044,
        0x7f030045,
        0x7f030046,
        0x7f030047,
        0x7f030048,
        0x7f030049,
        0x7f03004a,
        0x7f03004b,
        0x7f03004c
    };

    /**
     * Holds seven scattered values. 0x7f030065, at index 0, also appears at index 1 of attrIds133.
     */
    public static final int[] attrIds026 = new int[] {
        0x7f030065,
        0x7f03006f,
        0x7f030071,
        0x7f030242,
        0x7f030318,
        0x7f03033f,
        0x7f0304ef
    };

    /**
     * Holds nine consecutive values, 0x7f0300d0 through 0x7f0300d8. 0x0d8 − 0x0d0 = 8, and adding
     * one gives the length.
     */
    public static final int[] attrIds027 = new int[] {
        0x7f0300d0,
        0x7f0300d1,
        0x7f0300d2,
        0x7f0300d3,
        0x7f0300d4,
        0x7f0300d5,
        0x7f0300d6,
        0x7f0300d7,
        0x7f0300d8
    };

    /**
     * 0x01010139 comes before the eight values that begin 0x7f03. 0x7f0304db also appears in
     * attrIds139.
     */
    public static final int[] attrIds028 = new int[] {
        0x01010139,
        0x7f030238,
        0x7f030252,
        0x7f030321,
        0x7f0303ef,
        0x7f0303f1,
        0x7f0304db,
        0x7f0304de,
        0x7f0304e0
    };

    /**
     * Holds eleven values. Its last three are exactly the three values of attrIds073. 0x7f03006d,
     * at index 0, also appears in attrIds030, attrIds031, attrIds061, attrIds093, attrIds142,
     * attrIds161 and attrIds166.
     */
    public static final int[] attrIds029 = new int[] {
        0x7f03006d,
        0x7f0301b9,
        0x7f0301f5,
        0x7f0301f6,
        0x7f0301f7,
        0x7f0301f8,
        0x7f0301f9,
        0x7f03023b,
        0x7f03034a,
        0x7f03034c,
        0x7f03034d
    };

    /**
     * Holds twelve values. It starts with the same two values as attrIds029, 0x7f03006d and
     * 0x7f0301b9. Its last value, 0x7f03031f, also appears in attrIds115 and attrIds160.
     */
    public static final int[] attrIds030 = new int[] {
        0x7f03006d,
        0x7f0301b9,
        0x7f03025b,
        0x7f03025e,
        0x7f030260,
        0x7f030261,
        0x7f030264,
        0x7f030270,
        0x7f030271,
        0x7f030272,
        0x7f030278,
        0x7f03031f
    };

    /**
     * Holds thirteen values. Its last two, 0x7f0303e9 and 0x7f0303ec, are the whole of attrIds100.
     * The same pair also appears in attrIds036, attrIds061, attrIds093, attrIds097, attrIds115,
     * attrIds136 and attrIds156.
     */
    public static final int[] attrIds031 = new int[] {
        0x01010440,
        0x7f03006d,
        0x7f030078,
        0x7f030079,
        0x7f03007a,
        0x7f03007b,
        0x7f03007c,
        0x7f03007e,
        0x7f03007f,
        0x7f030080,
        0x7f03022e,
        0x7f0303e9,
        0x7f0303ec
    };

    /**
     * Its single value, 0x7f030051, sits between 0x7f030050 in attrIds019 and 0x7f030052 in
     * attrIds044.
     */
    public static final int[] attrIds032 = new int[] { 0x7f030051 };

    public static final int[] attrIds033 = new int[] {
        0x7f030377,
        0x7f0303ee
    };

    /**
     * Holds thirteen values. Five of them, 0x7f030115, 0x7f030116, 0x7f030118, 0x7f030119 and
     * 0x7f03011b, are also in attrIds136, which additionally fills the gaps with 0x7f030117 and
     * 0x7f03011a.
     */
    public static final int[] attrIds034 = new int[] {
        0x0101013f,
        0x01010140,
        0x7f0300a1,
        0x7f0300a2,
        0x7f0300a3,
        0x7f0300a5,
        0x7f0300a6,
        0x7f0300a7,
        0x7f030115,
        0x7f030116,
        0x7f030118,
        0x7f030119,
        0x7f03011b
    };

    /**
     * Holds eight consecutive values, 0x7f0300a9 through 0x7f0300b0. 0x0b0 − 0x0a9 = 7, and adding
     * one gives 8.
     */
    public static final int[] attrIds035 = new int[] {
        0x7f0300a9,
        0x7f0300aa,
        0x7f0300ab,
        0x7f0300ac,
        0x7f0300ad,
        0x7f0300ae,
        0x7f0300af,
        0x7f0300b0
    };

    /**
     * Holds 42 values, with the seven beginning 0x0101 first. 0x7f0300b5 and 0x7f0300b9 also
     * appear in attrIds097, and 0x7f0303f3 also appears in attrIds059 and attrIds061.
     */
    public static final int[] attrIds036 = new int[] {
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7f0300b5,
        0x7f0300b6,
        0x7f0300b9,
        0x7f0300ba,
        0x7f0300bc,
        0x7f0300bd,
        0x7f0300be,
        0x7f0300c0,
        0x7f0300c1,
        0x7f0300c2,
        0x7f0300c3,
        0x7f0300c4,
        0x7f0300c5,
        0x7f0300c6,
        0x7f0300cb,
        0x7f0300cc,
        0x7f0300cd,
        0x7f0300cf,
        0x7f0300e1,
        0x7f0300e2,
        0x7f0300e3,
        0x7f0300e4,
        0x7f0300e5,
        0x7f0300e6,
        0x7f0300e7,
        0x7f0301c4,
        0x7f030239,
        0x7f030245,
        0x7f030249,
        0x7f0303a0,
        0x7f0303e9,
        0x7f0303ec,
        0x7f0303f3,
        0x7f03048d,
        0x7f030491
    };

    /**
     * Holds seven values. 0x7f0303de and 0x7f0303fa also appear in attrIds094, which swaps this
     * array's other members for 0x7f0300b3.
     */
    public static final int[] attrIds037 = new int[] {
        0x7f0300b4,
        0x7f0300c7,
        0x7f0300c8,
        0x7f0300c9,
        0x7f0303de,
        0x7f0303f9,
        0x7f0303fa
    };

    /**
     * Holds twenty values: 17 consecutive values from 0x7f030135 to 0x7f030145, then 0x7f030371,
     * 0x7f030372 and 0x7f030374. attrIds086 ends with the same three. The values between them,
     * 0x7f03036f, 0x7f030370 and 0x7f030373, form attrIds120.
     */
    public static final int[] attrIds038 = new int[] {
        0x7f030135,
        0x7f030136,
        0x7f030137,
        0x7f030138,
        0x7f030139,
        0x7f03013a,
        0x7f03013b,
        0x7f03013c,
        0x7f03013d,
        0x7f03013e,
        0x7f03013f,
        0x7f030140,
        0x7f030141,
        0x7f030142,
        0x7f030143,
        0x7f030144,
        0x7f030145,
        0x7f030371,
        0x7f030372,
        0x7f030374
    };

    /**
     * 0x7f030254 is the one value skipped between 0x7f030253 and 0x7f030255, and it appears in
     * attrIds087.
     */
    public static final int[] attrIds039 = new int[] {
        0x7f030253,
        0x7f030255,
        0x7f030256
    };

    /**
     * Holds two values, with 0x7f0300de and 0x7f0300df between them. Those appear in attrIds041
     * and attrIds103.
     */
    public static final int[] attrIds040 = new int[] {
        0x7f0300dd,
        0x7f0300e0
    };

    /**
     * 0x7f030310, at index 1, is also the only value of attrIds123.
     */
    public static final int[] attrIds041 = new int[] {
        0x7f0300de,
        0x7f030310,
        0x7f0303df
    };

    /**
     * Holds seventeen values, including the consecutive run 0x7f0301ec through 0x7f0301f2.
     * 0x7f0304a6 also appears in attrIds001 and attrIds160.
     */
    public static final int[] attrIds042 = new int[] {
        0x7f0300ec,
        0x7f0300ed,
        0x7f03011c,
        0x7f0301ec,
        0x7f0301ed,
        0x7f0301ee,
        0x7f0301ef,
        0x7f0301f0,
        0x7f0301f1,
        0x7f0301f2,
        0x7f03031b,
        0x7f0303c2,
        0x7f0303c4,
        0x7f03043c,
        0x7f0304a6,
        0x7f0304a7,
        0x7f0304b6
    };

    /**
     * Holds two consecutive values, 0x7f030281 and 0x7f030282.
     */
    public static final int[] attrIds043 = new int[] {
        0x7f030281,
        0x7f030282
    };

    /**
     * 0x010101a5 also heads attrIds070. The one 0x7f03 value sorts last even though it is the
     * smallest in the low bits, because its high bytes are larger.
     */
    public static final int[] attrIds044 = new int[] {
        0x010101a5,
        0x0101031f,
        0x7f030052
    };

    /**
     * 0x7f03009f also appears at index 0 of both attrIds098 and attrIds099.
     */
    public static final int[] attrIds045 = new int[] {
        0x01010107,
        0x7f030098,
        0x7f03009f,
        0x7f0300a0
    };

    /**
     * Holds 110 values. Within its 0x7f03 runs it skips 0x7f030218, between 0x7f030217 and
     * 0x7f030219, and 0x7f0302ad, between 0x7f0302ac and 0x7f0302ae. 0x7f0302ad appears in
     * attrIds051. Its last value, 0x7f0304f1, is also the last value of attrIds122.
     */
    public static final int[] attrIds046 = new int[] {
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f030055,
        0x7f030073,
        0x7f030074,
        0x7f030075,
        0x7f0300b1,
        0x7f03010a,
        0x7f03010b,
        0x7f0301a8,
        0x7f03020b,
        0x7f03020c,
        0x7f03020d,
        0x7f03020e,
        0x7f03020f,
        0x7f030210,
        0x7f030211,
        0x7f030212,
        0x7f030213,
        0x7f030214,
        0x7f030215,
        0x7f030216,
        0x7f030217,
        0x7f030219,
        0x7f03021a,
        0x7f03021b,
        0x7f03021c,
        0x7f03021d,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f03029f,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f0302a8,
        0x7f0302a9,
        0x7f0302aa,
        0x7f0302ab,
        0x7f0302ac,
        0x7f0302ae,
        0x7f0302af,
        0x7f0302b0,
        0x7f0302b1,
        0x7f0302b2,
        0x7f0302b3,
        0x7f0302b4,
        0x7f0302b5,
        0x7f03032e,
        0x7f03032f,
        0x7f030358,
        0x7f03035f,
        0x7f0304e4,
        0x7f0304e6,
        0x7f0304f1
    };

    /**
     * Holds 91 values. It shares the 0x7f030283 to 0x7f0302b5 run of attrIds046, with the same gap
     * at 0x7f0302ad, and adds 0x7f03027b before it and 0x7f0302b9 after it. Its 0x010100d5 through
     * 0x010100d9 are also the first five values of attrIds054.
     */
    public static final int[] attrIds047 = new int[] {
        0x010100c4,
        0x010100d5,
        0x010100d6,
        0x010100d7,
        0x010100d8,
        0x010100d9,
        0x010100dc,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010103b3,
        0x010103b4,
        0x01010440,
        0x7f030073,
        0x7f030074,
        0x7f030075,
        0x7f0300b1,
        0x7f030107,
        0x7f03010a,
        0x7f03010b,
        0x7f03020b,
        0x7f03020c,
        0x7f03020d,
        0x7f03020e,
        0x7f03020f,
        0x7f030210,
        0x7f030211,
        0x7f030212,
        0x7f030213,
        0x7f030214,
        0x7f030215,
        0x7f030216,
        0x7f030217,
        0x7f030219,
        0x7f03021a,
        0x7f03021b,
        0x7f03021c,
        0x7f03021d,
        0x7f03027b,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f03029f,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f0302a8,
        0x7f0302a9,
        0x7f0302aa,
        0x7f0302ab,
        0x7f0302ac,
        0x7f0302ae,
        0x7f0302af,
        0x7f0302b0,
        0x7f0302b1,
        0x7f0302b2,
        0x7f0302b3,
        0x7f0302b4,
        0x7f0302b5,
        0x7f0302b9
    };

    /**
     * Holds two values, 0x7f03010d and 0x7f030363.
     */
    public static final int[] attrIds048 = new int[] {
        0x7f03010d,
        0x7f030363
    };

    /**
     * Holds 112 values and matches attrIds046 except that it adds 0x010101b5, 0x010101b6 and
     * 0x7f03015b and lacks 0x7f0304f1. Tracing the lengths gives 110 − 1 + 3 = 112. Any code that
     * uses one array's indices for the other would shift after index 12, where 0x010101b5 is
     * inserted.
     */
    public static final int[] attrIds049 = new int[] {
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010101b5,
        0x010101b6,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f030055,
        0x7f030073,
        0x7f030074,
        0x7f030075,
        0x7f0300b1,
        0x7f03010a,
        0x7f03010b,
        0x7f03015b,
        0x7f0301a8,
        0x7f03020b,
        0x7f03020c,
        0x7f03020d,
        0x7f03020e,
        0x7f03020f,
        0x7f030210,
        0x7f030211,
        0x7f030212,
        0x7f030213,
        0x7f030214,
        0x7f030215,
        0x7f030216,
        0x7f030217,
        0x7f030219,
        0x7f03021a,
        0x7f03021b,
        0x7f03021c,
        0x7f03021d,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f03029f,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f0302a8,
        0x7f0302a9,
        0x7f0302aa,
        0x7f0302ab,
        0x7f0302ac,
        0x7f0302ae,
        0x7f0302af,
        0x7f0302b0,
        0x7f0302b1,
        0x7f0302b2,
        0x7f0302b3,
        0x7f0302b4,
        0x7f0302b5,
        0x7f03032e,
        0x7f03032f,
        0x7f030358,
        0x7f03035f,
        0x7f0304e4,
        0x7f0304e6
    };

    /**
     * Holds two values, 0x7f030275 and 0x7f03043a.
     */
    public static final int[] attrIds050 = new int[] {
        0x7f030275,
        0x7f03043a
    };

    /**
     * Holds seven values. Its 0x7f0302ad is the value skipped inside the long runs of attrIds046,
     * attrIds047, attrIds049 and attrIds082.
     */
    public static final int[] attrIds051 = new int[] {
        0x010100b3,
        0x7f03027e,
        0x7f03027f,
        0x7f030280,
        0x7f0302ad,
        0x7f0302b7,
        0x7f0302b8
    };

    /**
     * Holds five consecutive values, 0x7f0304b1 through 0x7f0304b5. attrIds001 holds the value
     * just before the run, 0x7f0304b0, and attrIds042 holds the one just after, 0x7f0304b6.
     */
    public static final int[] attrIds052 = new int[] {
        0x7f0304b1,
        0x7f0304b2,
        0x7f0304b3,
        0x7f0304b4,
        0x7f0304b5
    };

    /**
     * Holds nine values and skips 0x7f03014f between 0x7f03014e and 0x7f030150. That skipped value
     * is in attrIds001.
     */
    public static final int[] attrIds053 = new int[] {
        0x7f03005c,
        0x7f030149,
        0x7f03014a,
        0x7f03014b,
        0x7f03014c,
        0x7f03014d,
        0x7f03014e,
        0x7f030150,
        0x7f030151
    };

    /**
     * Holds 25 values. In its 0x7f03 range it skips 0x7f03018e through 0x7f030193 and 0x7f03019c,
     * which are exactly the seven values of attrIds055. attrIds169 overlaps it in eleven values
     * and adds 0x7f0301a1 and 0x7f0301a4.
     */
    public static final int[] attrIds054 = new int[] {
        0x010100d5,
        0x010100d6,
        0x010100d7,
        0x010100d8,
        0x010100d9,
        0x7f030188,
        0x7f030189,
        0x7f03018a,
        0x7f03018b,
        0x7f03018c,
        0x7f03018d,
        0x7f030194,
        0x7f030195,
        0x7f030196,
        0x7f030197,
        0x7f030198,
        0x7f030199,
        0x7f03019a,
        0x7f03019b,
        0x7f03019d,
        0x7f03019e,
        0x7f03019f,
        0x7f0301a0,
        0x7f0301a2,
        0x7f0301a3
    };

    /**
     * Its seven values fill the gaps of attrIds054. Merging the two in order gives an unbroken run
     * from 0x7f030188 to 0x7f03019d.
     */
    public static final int[] attrIds055 = new int[] {
        0x7f03018e,
        0x7f03018f,
        0x7f030190,
        0x7f030191,
        0x7f030192,
        0x7f030193,
        0x7f03019c
    };

    /**
     * Holds 31 values. Between 0x7f03015c and 0x7f03017e it skips 0x7f030163, 0x7f03016a,
     * 0x7f03016b, 0x7f03016d, 0x7f03016e and 0x7f03017c, which are exactly the six values of
     * attrIds138.
     */
    public static final int[] attrIds056 = new int[] {
        0x010100f4,
        0x010100f5,
        0x7f03015c,
        0x7f03015d,
        0x7f03015e,
        0x7f03015f,
        0x7f030160,
        0x7f030161,
        0x7f030162,
        0x7f030164,
        0x7f030165,
        0x7f030166,
        0x7f030167,
        0x7f030168,
        0x7f030169,
        0x7f03016c,
        0x7f03016f,
        0x7f030170,
        0x7f030171,
        0x7f030172,
        0x7f030173,
        0x7f030174,
        0x7f030175,
        0x7f030176,
        0x7f030177,
        0x7f030178,
        0x7f030179,
        0x7f03017a,
        0x7f03017b,
        0x7f03017d,
        0x7f03017e
    };

    /**
     * Holds eight scattered values, all beginning 0x7f03.
     */
    public static final int[] attrIds057 = new int[] {
        0x7f03005a,
        0x7f03005b,
        0x7f030072,
        0x7f0300ef,
        0x7f0301ad,
        0x7f03022d,
        0x7f030414,
        0x7f030494
    };

    /**
     * Holds 29 consecutive values, 0x7f0301cc through 0x7f0301e8. 0x1e8 − 0x1cc = 0x1c, which is
     * 28, and adding one gives 29.
     */
    public static final int[] attrIds058 = new int[] {
        0x7f0301cc,
        0x7f0301cd,
        0x7f0301ce,
        0x7f0301cf,
        0x7f0301d0,
        0x7f0301d1,
        0x7f0301d2,
        0x7f0301d3,
        0x7f0301d4,
        0x7f0301d5,
        0x7f0301d6,
        0x7f0301d7,
        0x7f0301d8,
        0x7f0301d9,
        0x7f0301da,
        0x7f0301db,
        0x7f0301dc,
        0x7f0301dd,
        0x7f0301de,
        0x7f0301df,
        0x7f0301e0,
        0x7f0301e1,
        0x7f0301e2,
        0x7f0301e3,
        0x7f0301e4,
        0x7f0301e5,
        0x7f0301e6,
        0x7f0301e7,
        0x7f0301e8
    };

    /**
     * Holds six values. 0x7f0303f7 is the one value that attrIds008 skips between 0x7f0303f6 and
     * 0x7f0303f8. 0x7f0303f3 also appears in attrIds036 and attrIds061.
     */
    public static final int[] attrIds059 = new int[] {
        0x7f0300eb,
        0x7f0301b9,
        0x7f0301f3,
        0x7f030239,
        0x7f0303f3,
        0x7f0303f7
    };

    /**
     * Holds two consecutive values. The first is also the single value of attrIds062.
     */
    public static final int[] attrIds060 = new int[] {
        0x7f030076,
        0x7f030077
    };

    /**
     * Holds 25 values. 0x0101000e, at index 0, also appears in attrIds105, attrIds106, attrIds139
     * and attrIds156. The run 0x7f0301fa through 0x7f030203 is consecutive, ten values long.
     */
    public static final int[] attrIds061 = new int[] {
        0x0101000e,
        0x7f03006d,
        0x7f03006e,
        0x7f030081,
        0x7f0301b9,
        0x7f0301c4,
        0x7f0301fa,
        0x7f0301fb,
        0x7f0301fc,
        0x7f0301fd,
        0x7f0301fe,
        0x7f0301ff,
        0x7f030200,
        0x7f030201,
        0x7f030202,
        0x7f030203,
        0x7f030239,
        0x7f030243,
        0x7f03031a,
        0x7f03036c,
        0x7f0303a0,
        0x7f0303e9,
        0x7f0303ec,
        0x7f0303f3,
        0x7f0304ec
    };

    /**
     * Its single value equals attrIds060[0], but this is a separate array, so the two can diverge
     * if either is written to.
     */
    public static final int[] attrIds062 = new int[] { 0x7f030076 };

    /**
     * Holds two values, 0x7f03026c and 0x7f0302c0.
     */
    public static final int[] attrIds063 = new int[] {
        0x7f03026c,
        0x7f0302c0
    };

    /**
     * Holds seven consecutive values, 0x7f030220 through 0x7f030226. attrIds065 continues the run
     * with 0x7f030227 through 0x7f030229.
     */
    public static final int[] attrIds064 = new int[] {
        0x7f030220,
        0x7f030221,
        0x7f030222,
        0x7f030223,
        0x7f030224,
        0x7f030225,
        0x7f030226
    };

    /**
     * Five values beginning 0x0101 come before five beginning 0x7f03, in ascending order.
     */
    public static final int[] attrIds065 = new int[] {
        0x01010532,
        0x01010533,
        0x0101053f,
        0x0101056f,
        0x01010570,
        0x7f03021e,
        0x7f030227,
        0x7f030228,
        0x7f030229,
        0x7f0304eb
    };

    /**
     * 0x01010109, at index 0, also heads attrIds133.
     */
    public static final int[] attrIds066 = new int[] {
        0x01010109,
        0x01010200,
        0x7f03022b
    };

    /**
     * Holds three values. attrIds068 has the same first and last values without the middle
     * 0x010100d0, so index 1 refers to different values in the two arrays.
     */
    public static final int[] attrIds067 = new int[] {
        0x01010003,
        0x010100d0,
        0x010100d1
    };

    public static final int[] attrIds068 = new int[] {
        0x01010003,
        0x010100d1
    };

    /**
     * All twelve values begin 0x0101. 0x01010510 through 0x01010513 form a consecutive run of
     * four.
     */
    public static final int[] attrIds069 = new int[] {
        0x0101019d,
        0x0101019e,
        0x010101a1,
        0x010101a2,
        0x010101a3,
        0x010101a4,
        0x01010201,
        0x0101020b,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513
    };

    /**
     * Holds two values. The first also heads attrIds044.
     */
    public static final int[] attrIds070 = new int[] {
        0x010101a5,
        0x01010514
    };

    /**
     * Three values beginning 0x0101 are followed by a single 0x7f030187.
     */
    public static final int[] attrIds071 = new int[] {
        0x010100e0,
        0x01010129,
        0x010103a5,
        0x7f030187
    };

    /**
     * Holds nine values. 0x7f0303a1 through 0x7f0303a3 are consecutive and lie just before the run
     * that attrIds140 starts at 0x7f0303a4.
     */
    public static final int[] attrIds072 = new int[] {
        0x7f030054,
        0x7f030092,
        0x7f03011d,
        0x7f030146,
        0x7f030348,
        0x7f0303a1,
        0x7f0303a2,
        0x7f0303a3,
        0x7f0304f3
    };

    /**
     * Its three values are the last three of attrIds029, in the same order.
     */
    public static final int[] attrIds073 = new int[] {
        0x7f03034a,
        0x7f03034c,
        0x7f03034d
    };

    /**
     * Holds eighteen values. The first twelve are 0x0101031f, the run 0x01010320 through
     * 0x01010328, then 0x010103fa and 0x01010440. Dropping 0x0101031f from those twelve leaves
     * exactly attrIds162.
     */
    public static final int[] attrIds074 = new int[] {
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f030148,
        0x7f03022c,
        0x7f03032e,
        0x7f030330,
        0x7f0304e4,
        0x7f0304e6
    };

    /**
     * Holds twenty values and matches attrIds080 in its first sixteen. Only the last four differ:
     * here they are 0x7f0304f5 through 0x7f0304f8, and there they are 0x7f0304f4 through
     * 0x7f0304f7. So the same index from 16 to 19 gives values that differ by one.
     */
    public static final int[] attrIds075 = new int[] {
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f030148,
        0x7f03022c,
        0x7f03032e,
        0x7f030330,
        0x7f0304e4,
        0x7f0304e6,
        0x7f0304f5,
        0x7f0304f6,
        0x7f0304f7,
        0x7f0304f8
    };

    /**
     * This is the first of three adjacent empty arrays, attrIds076 to attrIds078. A caller must
     * check length before indexing any of them.
     */
    public static final int[] attrIds076 = new int[] { };

    public static final int[] attrIds077 = new int[] { };

    public static final int[] attrIds078 = new int[] { };

    /**
     * Holds twelve values. 0x7f03035a through 0x7f03035d are consecutive, and 0x7f0304e4 also ends
     * attrIds109.
     */
    public static final int[] attrIds079 = new int[] {
        0x7f030148,
        0x7f0301a8,
        0x7f03022c,
        0x7f030273,
        0x7f030330,
        0x7f030358,
        0x7f03035a,
        0x7f03035b,
        0x7f03035c,
        0x7f03035d,
        0x7f0303fb,
        0x7f0304e4
    };

    /**
     * Twenty values that match attrIds075 except for the final run, which here starts one lower at
     * 0x7f0304f4.
     */
    public static final int[] attrIds080 = new int[] {
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f030148,
        0x7f03022c,
        0x7f03032e,
        0x7f030330,
        0x7f0304e4,
        0x7f0304e6,
        0x7f0304f4,
        0x7f0304f5,
        0x7f0304f6,
        0x7f0304f7
    };

    /**
     * Holds ten values, including 0x7f030330 through 0x7f030332 and 0x7f0304e8 through 0x7f0304ea
     * as consecutive runs.
     */
    public static final int[] attrIds081 = new int[] {
        0x7f03022c,
        0x7f030330,
        0x7f030331,
        0x7f030332,
        0x7f030341,
        0x7f030343,
        0x7f030344,
        0x7f0304e8,
        0x7f0304e9,
        0x7f0304ea
    };

    /**
     * Holds 68 values. Its run from 0x7f030283 to 0x7f0302b5 skips both 0x7f0302a2, which appears
     * in attrIds122, and 0x7f0302ad, which appears in attrIds051. That makes it two shorter than
     * the same run in attrIds046 and one shorter than in attrIds047.
     */
    public static final int[] attrIds082 = new int[] {
        0x010100c4,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x010103b5,
        0x010103b6,
        0x7f030073,
        0x7f030074,
        0x7f030075,
        0x7f0300b1,
        0x7f03010a,
        0x7f03010b,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f03029f,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f0302a8,
        0x7f0302a9,
        0x7f0302aa,
        0x7f0302ab,
        0x7f0302ac,
        0x7f0302ae,
        0x7f0302af,
        0x7f0302b0,
        0x7f0302b1,
        0x7f0302b2,
        0x7f0302b3,
        0x7f0302b4,
        0x7f0302b5,
        0x7f030319,
        0x7f03031d,
        0x7f030320,
        0x7f030324
    };

    /**
     * Holds fourteen consecutive values, 0x7f0302d1 through 0x7f0302de. 0x2de − 0x2d1 = 13, and
     * adding one gives 14. attrIds019 ends its own run at 0x7f0302d0, just before this one.
     */
    public static final int[] attrIds083 = new int[] {
        0x7f0302d1,
        0x7f0302d2,
        0x7f0302d3,
        0x7f0302d4,
        0x7f0302d5,
        0x7f0302d6,
        0x7f0302d7,
        0x7f0302d8,
        0x7f0302d9,
        0x7f0302da,
        0x7f0302db,
        0x7f0302dc,
        0x7f0302dd,
        0x7f0302de
    };

    /**
     * Holds nine values. 0x01010126 through 0x01010128 are consecutive.
     */
    public static final int[] attrIds084 = new int[] {
        0x010100af,
        0x010100c4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7f030183,
        0x7f030185,
        0x7f03031e,
        0x7f0303f2
    };

    /**
     * Holds four values that all begin 0x0101. The first is also the single value of attrIds002.
     */
    public static final int[] attrIds085 = new int[] {
        0x010100b3,
        0x010100f4,
        0x010100f5,
        0x01010181
    };

    /**
     * Holds seventeen values: fourteen consecutive values from 0x7f0302e1 to 0x7f0302ee, then the
     * three that also end attrIds038.
     */
    public static final int[] attrIds086 = new int[] {
        0x7f0302e1,
        0x7f0302e2,
        0x7f0302e3,
        0x7f0302e4,
        0x7f0302e5,
        0x7f0302e6,
        0x7f0302e7,
        0x7f0302e8,
        0x7f0302e9,
        0x7f0302ea,
        0x7f0302eb,
        0x7f0302ec,
        0x7f0302ed,
        0x7f0302ee,
        0x7f030371,
        0x7f030372,
        0x7f030374
    };

    /**
     * Holds two values, 0x7f030250 and 0x7f030254.
     */
    public static final int[] attrIds087 = new int[] {
        0x7f030250,
        0x7f030254
    };

    /**
     * Holds two consecutive values, 0x010102ac and 0x010102ad.
     */
    public static final int[] attrIds088 = new int[] {
        0x010102ac,
        0x010102ad
    };

    /**
     * 0x7f03024d and 0x7f03024e are consecutive. attrIds019 holds the next value, 0x7f03024f.
     */
    public static final int[] attrIds089 = new int[] {
        0x7f0300d9,
        0x7f03024d,
        0x7f03024e
    };

    /**
     * Holds four consecutive values, 0x7f030066 through 0x7f030069.
     */
    public static final int[] attrIds090 = new int[] {
        0x7f030066,
        0x7f030067,
        0x7f030068,
        0x7f030069
    };

    /**
     * Holds five consecutive values, 0x7f0302f9 through 0x7f0302fd. They continue the run that
     * attrIds121 ends at 0x7f0302f8.
     */
    public static final int[] attrIds091 = new int[] {
        0x7f0302f9,
        0x7f0302fa,
        0x7f0302fb,
        0x7f0302fc,
        0x7f0302fd
    };

    /**
     * Its single value also sits at index 2 of attrIds132.
     */
    public static final int[] attrIds092 = new int[] { 0x01010220 };

    /**
     * Holds 21 values. Indices 1 through 4 hold 0x010101b7 through 0x010101ba, which are also the
     * first four values of attrIds096.
     */
    public static final int[] attrIds093 = new int[] {
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7f03006d,
        0x7f03006e,
        0x7f030125,
        0x7f0301b9,
        0x7f030244,
        0x7f030246,
        0x7f030247,
        0x7f030248,
        0x7f03024a,
        0x7f03024b,
        0x7f0303a0,
        0x7f0303e9,
        0x7f0303ec,
        0x7f03043d,
        0x7f03043e
    };

    /**
     * Shares 0x7f0303de and 0x7f0303fa with attrIds037. It differs by starting with 0x7f0300b3
     * instead of that array's other five values.
     */
    public static final int[] attrIds094 = new int[] {
        0x7f0300b3,
        0x7f0303de,
        0x7f0303fa
    };

    /**
     * Holds ten values, ending with the consecutive 0x7f030503 through 0x7f030505.
     */
    public static final int[] attrIds095 = new int[] {
        0x0101020d,
        0x7f030152,
        0x7f030153,
        0x7f030154,
        0x7f030155,
        0x7f03033e,
        0x7f030379,
        0x7f030503,
        0x7f030504,
        0x7f030505
    };

    /**
     * Holds ten values. Its first four match indices 1 to 4 of attrIds093, so the same value sits
     * one index lower here.
     */
    public static final int[] attrIds096 = new int[] {
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7f03025c,
        0x7f030265,
        0x7f030266,
        0x7f03026d,
        0x7f03026e,
        0x7f030272
    };

    /**
     * Holds twelve values. Its 0x7f030437 is the one skipped by attrIds013, and it ends with the
     * same pair as attrIds093 and attrIds136.
     */
    public static final int[] attrIds097 = new int[] {
        0x010101e5,
        0x7f0300a4,
        0x7f0300b5,
        0x7f0300b7,
        0x7f0300b8,
        0x7f0300b9,
        0x7f0303a0,
        0x7f0303e9,
        0x7f0303ec,
        0x7f030437,
        0x7f03043d,
        0x7f03043e
    };

    /**
     * Has the same two values in the same order as attrIds099. The two are distinct objects, so
     * they can only be told apart by reference, not by contents.
     */
    public static final int[] attrIds098 = new int[] {
        0x7f03009f,
        0x7f0304ed
    };

    public static final int[] attrIds099 = new int[] {
        0x7f03009f,
        0x7f0304ed
    };

    /**
     * This pair appears as a subsequence in eight other arrays, listed at attrIds031.
     */
    public static final int[] attrIds100 = new int[] {
        0x7f0303e9,
        0x7f0303ec
    };

    /**
     * Differs from attrIds102 only at index 0, 0x010104b6 against 0x01010034. Indices 1 and 2 hold
     * the same values in both.
     */
    public static final int[] attrIds101 = new int[] {
        0x010104b6,
        0x0101057f,
        0x7f0302bf
    };

    public static final int[] attrIds102 = new int[] {
        0x01010034,
        0x0101057f,
        0x7f0302bf
    };

    /**
     * Holds two values, 0x7f0300df and 0x7f030274.
     */
    public static final int[] attrIds103 = new int[] {
        0x7f0300df,
        0x7f030274
    };

    /**
     * Holds a single value, 0x7f030337.
     */
    public static final int[] attrIds104 = new int[] { 0x7f030337 };

    /**
     * All six values begin 0x0101. attrIds106 contains the first five, but in place of 0x010101e0
     * it has 0x010101e1 onward.
     */
    public static final int[] attrIds105 = new int[] {
        0x0101000e,
        0x010100d0,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e0
    };

    /**
     * Holds 23 values, including 0x7f03000d, 0x7f03001f and 0x7f030021, which attrIds019 skips.
     */
    public static final int[] attrIds106 = new int[] {
        0x01010002,
        0x0101000e,
        0x010100d0,
        0x01010106,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e1,
        0x010101e2,
        0x010101e3,
        0x010101e4,
        0x010101e5,
        0x0101026f,
        0x7f03000d,
        0x7f03001f,
        0x7f030021,
        0x7f030053,
        0x7f03010e,
        0x7f03024a,
        0x7f03024b,
        0x7f030340,
        0x7f0303f0,
        0x7f0304bc
    };

    /**
     * Seven values beginning 0x0101, with 0x0101012c through 0x01010131 consecutive, are followed
     * by two values beginning 0x7f03.
     */
    public static final int[] attrIds107 = new int[] {
        0x010100ae,
        0x0101012c,
        0x0101012d,
        0x0101012e,
        0x0101012f,
        0x01010130,
        0x01010131,
        0x7f03036b,
        0x7f03043f
    };

    /**
     * Holds six consecutive values, 0x7f030325 through 0x7f03032a. attrIds082 ends at 0x7f030324,
     * just before them.
     */
    public static final int[] attrIds108 = new int[] {
        0x7f030325,
        0x7f030326,
        0x7f030327,
        0x7f030328,
        0x7f030329,
        0x7f03032a
    };

    /**
     * Holds six values. 0x7f030055, at index 0, also appears in attrIds046 and attrIds049.
     */
    public static final int[] attrIds109 = new int[] {
        0x7f030055,
        0x7f0301a8,
        0x7f03032d,
        0x7f03032f,
        0x7f030358,
        0x7f0304e4
    };

    /**
     * Holds two values, 0x7f030342 and 0x7f030345.
     */
    public static final int[] attrIds110 = new int[] {
        0x7f030342,
        0x7f030345
    };

    /**
     * Holds six values. 0x7f03027b also appears in attrIds047.
     */
    public static final int[] attrIds111 = new int[] {
        0x7f030058,
        0x7f030147,
        0x7f03027b,
        0x7f03032b,
        0x7f03032e,
        0x7f0303f4
    };

    /**
     * 0x7f03027c, at index 1, also appears in attrIds163.
     */
    public static final int[] attrIds112 = new int[] {
        0x7f030156,
        0x7f03027c
    };

    /**
     * Holds three consecutive values. Together with 0x7f030470 in attrIds116 and the end of
     * attrIds152 at 0x7f03046f, they extend an unbroken run.
     */
    public static final int[] attrIds113 = new int[] {
        0x7f030471,
        0x7f030472,
        0x7f030473
    };

    /**
     * Holds two consecutive values, 0x7f03033a and 0x7f03033b.
     */
    public static final int[] attrIds114 = new int[] {
        0x7f03033a,
        0x7f03033b
    };

    /**
     * Holds 23 values. Its run 0x7f030265 through 0x7f03026b is consecutive, and it ends with the
     * same pair as attrIds100.
     */
    public static final int[] attrIds115 = new int[] {
        0x010100d4,
        0x010100dd,
        0x0101011f,
        0x7f0301b9,
        0x7f030232,
        0x7f03025b,
        0x7f03025d,
        0x7f03025f,
        0x7f030260,
        0x7f030261,
        0x7f030262,
        0x7f030265,
        0x7f030266,
        0x7f030267,
        0x7f030268,
        0x7f030269,
        0x7f03026a,
        0x7f03026b,
        0x7f03026f,
        0x7f030272,
        0x7f03031f,
        0x7f0303e9,
        0x7f0303ec
    };

    /**
     * Holds two values. 0x7f030470 sits between the end of attrIds152 and the start of attrIds113.
     */
    public static final int[] attrIds116 = new int[] {
        0x7f0300dc,
        0x7f030470
    };

    /**
     * Holds twelve values, opening with the consecutive run 0x7f0301a5 through 0x7f0301a7 and
     * ending with 0x7f0304bd through 0x7f0304bf.
     */
    public static final int[] attrIds117 = new int[] {
        0x7f0301a5,
        0x7f0301a6,
        0x7f0301a7,
        0x7f0302be,
        0x7f030315,
        0x7f03031c,
        0x7f030333,
        0x7f03033c,
        0x7f030346,
        0x7f0304bd,
        0x7f0304be,
        0x7f0304bf
    };

    /**
     * Holds three values. 0x01010176 also appears in attrIds143.
     */
    public static final int[] attrIds118 = new int[] {
        0x01010176,
        0x010102c9,
        0x7f030347
    };

    /**
     * Holds a single value, 0x7f030434.
     */
    public static final int[] attrIds119 = new int[] { 0x7f030434 };

    /**
     * Its three values are the ones attrIds038 and attrIds086 skip between 0x7f03036f and
     * 0x7f030374.
     */
    public static final int[] attrIds120 = new int[] {
        0x7f03036f,
        0x7f030370,
        0x7f030373
    };

    /**
     * Holds ten consecutive values, 0x7f0302ef through 0x7f0302f8. 0x2f8 − 0x2ef = 9, and adding
     * one gives 10.
     */
    public static final int[] attrIds121 = new int[] {
        0x7f0302ef,
        0x7f0302f0,
        0x7f0302f1,
        0x7f0302f2,
        0x7f0302f3,
        0x7f0302f4,
        0x7f0302f5,
        0x7f0302f6,
        0x7f0302f7,
        0x7f0302f8
    };

    /**
     * Holds five values. 0x7f0302a2 is the one value attrIds082 skips in its long run, and
     * 0x7f0304f1 is the last value of attrIds046.
     */
    public static final int[] attrIds122 = new int[] {
        0x010100dc,
        0x0101031f,
        0x7f0302a2,
        0x7f03032e,
        0x7f0304f1
    };

    /**
     * Its single value also sits at index 1 of attrIds041.
     */
    public static final int[] attrIds123 = new int[] { 0x7f030310 };

    /**
     * Holds seven consecutive values, 0x7f03037d through 0x7f030383. attrIds019 ends at 0x7f03037c
     * just before them, and attrIds128 starts at 0x7f030384 just after.
     */
    public static final int[] attrIds124 = new int[] {
        0x7f03037d,
        0x7f03037e,
        0x7f03037f,
        0x7f030380,
        0x7f030381,
        0x7f030382,
        0x7f030383
    };

    /**
     * Holds two values, 0x7f030322 and 0x7f0304ee.
     */
    public static final int[] attrIds125 = new int[] {
        0x7f030322,
        0x7f0304ee
    };

    /**
     * Holds two values, 0x7f030349 and 0x7f03034f.
     */
    public static final int[] attrIds126 = new int[] {
        0x7f030349,
        0x7f03034f
    };

    /**
     * Holds twelve values. 0x7f030204 through 0x7f030208 are consecutive.
     */
    public static final int[] attrIds127 = new int[] {
        0x010100c4,
        0x010100eb,
        0x010100f1,
        0x7f030204,
        0x7f030205,
        0x7f030206,
        0x7f030207,
        0x7f030208,
        0x7f03027d,
        0x7f03039f,
        0x7f030413,
        0x7f03042d
    };

    /**
     * Holds twenty values and skips exactly 0x7f03038b and 0x7f030396 from the range 0x7f030384 to
     * 0x7f030399. Those two skipped values make up attrIds129, and 20 + 2 = 22, the size of that
     * range.
     */
    public static final int[] attrIds128 = new int[] {
        0x7f030384,
        0x7f030385,
        0x7f030386,
        0x7f030387,
        0x7f030388,
        0x7f030389,
        0x7f03038a,
        0x7f03038c,
        0x7f03038d,
        0x7f03038e,
        0x7f03038f,
        0x7f030390,
        0x7f030391,
        0x7f030392,
        0x7f030393,
        0x7f030394,
        0x7f030395,
        0x7f030397,
        0x7f030398,
        0x7f030399
    };

    /**
     * Holds the two values that attrIds128 skips.
     */
    public static final int[] attrIds129 = new int[] {
        0x7f03038b,
        0x7f030396
    };

    /**
     * Holds a single value, 0x7f030258.
     */
    public static final int[] attrIds130 = new int[] { 0x7f030258 };

    /**
     * Holds a single value, 0x7f03007d, which attrIds031 skips between 0x7f03007c and 0x7f03007e.
     */
    public static final int[] attrIds131 = new int[] { 0x7f03007d };

    /**
     * Holds seventeen values. 0x7f0303d8 and 0x7f0303d9 lie between the end of attrIds170 and the
     * 0x7f0303da run in attrIds019.
     */
    public static final int[] attrIds132 = new int[] {
        0x010100da,
        0x0101011f,
        0x01010220,
        0x01010264,
        0x7f0300e1,
        0x7f030106,
        0x7f030157,
        0x7f03022f,
        0x7f03024c,
        0x7f03027a,
        0x7f030375,
        0x7f030376,
        0x7f0303d8,
        0x7f0303d9,
        0x7f030440,
        0x7f030448,
        0x7f0304f2
    };

    /**
     * Holds seventeen values, including 0x7f030125 through 0x7f030129 and the nine consecutive
     * values 0x7f0303e0 through 0x7f0303e8.
     */
    public static final int[] attrIds133 = new int[] {
        0x01010109,
        0x7f030065,
        0x7f030125,
        0x7f030126,
        0x7f030127,
        0x7f030128,
        0x7f030129,
        0x7f03022a,
        0x7f0303e0,
        0x7f0303e1,
        0x7f0303e2,
        0x7f0303e3,
        0x7f0303e4,
        0x7f0303e5,
        0x7f0303e6,
        0x7f0303e7,
        0x7f0303e8
    };

    /**
     * Its single value, 0x7f0302b6, is the one directly after the run that attrIds046 and
     * attrIds049 end at 0x7f0302b5.
     */
    public static final int[] attrIds134 = new int[] { 0x7f0302b6 };

    /**
     * Holds ten values in two runs of five, 0x7f030120 to 0x7f030124 and 0x7f03012a to 0x7f03012e.
     * The five values between the runs appear in attrIds133.
     */
    public static final int[] attrIds135 = new int[] {
        0x7f030120,
        0x7f030121,
        0x7f030122,
        0x7f030123,
        0x7f030124,
        0x7f03012a,
        0x7f03012b,
        0x7f03012c,
        0x7f03012d,
        0x7f03012e
    };

    /**
     * Holds eleven values. It has the full run 0x7f030115 through 0x7f03011b, of which attrIds034
     * holds five.
     */
    public static final int[] attrIds136 = new int[] {
        0x7f030115,
        0x7f030116,
        0x7f030117,
        0x7f030118,
        0x7f030119,
        0x7f03011a,
        0x7f03011b,
        0x7f0303e9,
        0x7f0303ec,
        0x7f03043d,
        0x7f03043e
    };

    /**
     * Holds three values, 0x7f03009c, 0x7f030101 and 0x7f0303c1.
     */
    public static final int[] attrIds137 = new int[] {
        0x7f03009c,
        0x7f030101,
        0x7f0303c1
    };

    /**
     * Its six values are the ones attrIds056 skips in its 0x7f03015c to 0x7f03017e range.
     */
    public static final int[] attrIds138 = new int[] {
        0x7f030163,
        0x7f03016a,
        0x7f03016b,
        0x7f03016d,
        0x7f03016e,
        0x7f03017c
    };

    /**
     * Holds 42 values. 0x7f0303fc through 0x7f03040e form a 19-value run, since 0x40e − 0x3fc =
     * 18.
     */
    public static final int[] attrIds139 = new int[] {
        0x0101000e,
        0x01010024,
        0x010100af,
        0x01010146,
        0x010102de,
        0x010102df,
        0x7f030230,
        0x7f030231,
        0x7f030276,
        0x7f030277,
        0x7f0303fc,
        0x7f0303fd,
        0x7f0303fe,
        0x7f0303ff,
        0x7f030400,
        0x7f030401,
        0x7f030402,
        0x7f030403,
        0x7f030404,
        0x7f030405,
        0x7f030406,
        0x7f030407,
        0x7f030408,
        0x7f030409,
        0x7f03040a,
        0x7f03040b,
        0x7f03040c,
        0x7f03040d,
        0x7f03040e,
        0x7f030495,
        0x7f030496,
        0x7f030497,
        0x7f030498,
        0x7f030499,
        0x7f03049d,
        0x7f03049e,
        0x7f03049f,
        0x7f0304a3,
        0x7f0304db,
        0x7f0304dc,
        0x7f0304dd,
        0x7f0304df
    };

    /**
     * Holds 29 consecutive values, 0x7f0303a4 through 0x7f0303c0, since 0x3c0 − 0x3a4 = 28, and
     * adding one gives 29.
     */
    public static final int[] attrIds140 = new int[] {
        0x7f0303a4,
        0x7f0303a5,
        0x7f0303a6,
        0x7f0303a7,
        0x7f0303a8,
        0x7f0303a9,
        0x7f0303aa,
        0x7f0303ab,
        0x7f0303ac,
        0x7f0303ad,
        0x7f0303ae,
        0x7f0303af,
        0x7f0303b0,
        0x7f0303b1,
        0x7f0303b2,
        0x7f0303b3,
        0x7f0303b4,
        0x7f0303b5,
        0x7f0303b6,
        0x7f0303b7,
        0x7f0303b8,
        0x7f0303b9,
        0x7f0303ba,
        0x7f0303bb,
        0x7f0303bc,
        0x7f0303bd,
        0x7f0303be,
        0x7f0303bf,
        0x7f0303c0
    };

    /**
     * Holds three consecutive values, 0x7f030410 through 0x7f030412.
     */
    public static final int[] attrIds141 = new int[] {
        0x7f030410,
        0x7f030411,
        0x7f030412
    };

    /**
     * Holds eight values. 0x7f030020 is one of the values attrIds019 skips.
     */
    public static final int[] attrIds142 = new int[] {
        0x0101011f,
        0x7f030020,
        0x7f030056,
        0x7f03006a,
        0x7f03006d,
        0x7f03006e,
        0x7f0301b9,
        0x7f030316
    };

    /**
     * Holds 27 values: six beginning 0x0101, then 0x7f030366, then the twenty consecutive values
     * 0x7f030418 to 0x7f03042b. That gives 6 + 1 + 20 = 27.
     */
    public static final int[] attrIds143 = new int[] {
        0x010100b2,
        0x0101013f,
        0x01010140,
        0x01010176,
        0x0101017b,
        0x01010262,
        0x7f030366,
        0x7f030418,
        0x7f030419,
        0x7f03041a,
        0x7f03041b,
        0x7f03041c,
        0x7f03041d,
        0x7f03041e,
        0x7f03041f,
        0x7f030420,
        0x7f030421,
        0x7f030422,
        0x7f030423,
        0x7f030424,
        0x7f030425,
        0x7f030426,
        0x7f030427,
        0x7f030428,
        0x7f030429,
        0x7f03042a,
        0x7f03042b
    };

    /**
     * 0x7f03010c, at index 1, also heads attrIds164.
     */
    public static final int[] attrIds144 = new int[] {
        0x010100d0,
        0x7f03010c
    };

    /**
     * Holds the same contents as attrIds009. A write to one is not seen through the other.
     */
    public static final int[] attrIds145 = new int[] {
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
    };

    /**
     * Its single value is shared with attrIds010 and attrIds011.
     */
    public static final int[] attrIds146 = new int[] { 0x01010199 };

    /**
     * Holds a single value, 0x7f030158.
     */
    public static final int[] attrIds147 = new int[] { 0x7f030158 };

    /**
     * Two values beginning 0x0101 are followed by eight consecutive values, 0x7f030449 to
     * 0x7f030450, since 0x450 − 0x449 = 7, and adding one gives 8.
     */
    public static final int[] attrIds148 = new int[] {
        0x010100af,
        0x01010106,
        0x7f030449,
        0x7f03044a,
        0x7f03044b,
        0x7f03044c,
        0x7f03044d,
        0x7f03044e,
        0x7f03044f,
        0x7f030450
    };

    /**
     * Holds fourteen values. 0x01010142 also heads attrIds016.
     */
    public static final int[] attrIds149 = new int[] {
        0x01010124,
        0x01010125,
        0x01010142,
        0x7f0303f5,
        0x7f030417,
        0x7f030451,
        0x7f030452,
        0x7f030454,
        0x7f03049a,
        0x7f03049b,
        0x7f03049c,
        0x7f0304da,
        0x7f0304e1,
        0x7f0304e2
    };

    /**
     * Its single value is also index 1 of attrIds098 and attrIds099.
     */
    public static final int[] attrIds150 = new int[] { 0x7f0304ed };

    /**
     * Holds three values that all begin 0x0101.
     */
    public static final int[] attrIds151 = new int[] {
        0x01010002,
        0x010100f2,
        0x0101014f
    };

    /**
     * Holds 26 values spanning 0x7f030455 to 0x7f03046f, skipping only 0x7f03046c. The span has
     * 0x46f − 0x455 + 1 = 27 values, and one fewer is 26.
     */
    public static final int[] attrIds152 = new int[] {
        0x7f030455,
        0x7f030456,
        0x7f030457,
        0x7f030458,
        0x7f030459,
        0x7f03045a,
        0x7f03045b,
        0x7f03045c,
        0x7f03045d,
        0x7f03045e,
        0x7f03045f,
        0x7f030460,
        0x7f030461,
        0x7f030462,
        0x7f030463,
        0x7f030464,
        0x7f030465,
        0x7f030466,
        0x7f030467,
        0x7f030468,
        0x7f030469,
        0x7f03046a,
        0x7f03046b,
        0x7f03046d,
        0x7f03046e,
        0x7f03046f
    };

    /**
     * Holds six values: 0x01010034, then the consecutive run 0x7f0304d5 to 0x7f0304d9, which
     * begins right after attrIds158 ends at 0x7f0304d4.
     */
    public static final int[] attrIds153 = new int[] {
        0x01010034,
        0x7f0304d5,
        0x7f0304d6,
        0x7f0304d7,
        0x7f0304d8,
        0x7f0304d9
    };

    /**
     * Holds sixteen values. Its last four match the last four of attrIds018.
     */
    public static final int[] attrIds154 = new int[] {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f03021f,
        0x7f030228,
        0x7f030474,
        0x7f030490
    };

    /**
     * Holds a single value, 0x7f03048e.
     */
    public static final int[] attrIds155 = new int[] { 0x7f03048e };

    /**
     * Holds 63 values, the second-longest array after attrIds019 among those that begin with
     * 0x0101 values. It includes the runs 0x7f030087 to 0x7f030091, 0x7f0301bc to 0x7f0301c1 and
     * 0x7f0301c5 to 0x7f0301cb.
     */
    public static final int[] attrIds156 = new int[] {
        0x0101000e,
        0x0101009a,
        0x01010150,
        0x7f030087,
        0x7f030088,
        0x7f030089,
        0x7f03008a,
        0x7f03008b,
        0x7f03008c,
        0x7f03008d,
        0x7f03008e,
        0x7f03008f,
        0x7f030090,
        0x7f030091,
        0x7f03012f,
        0x7f030130,
        0x7f030131,
        0x7f030132,
        0x7f030133,
        0x7f030134,
        0x7f0301bc,
        0x7f0301bd,
        0x7f0301be,
        0x7f0301bf,
        0x7f0301c0,
        0x7f0301c1,
        0x7f0301c5,
        0x7f0301c6,
        0x7f0301c7,
        0x7f0301c8,
        0x7f0301c9,
        0x7f0301ca,
        0x7f0301cb,
        0x7f0301eb,
        0x7f030234,
        0x7f030235,
        0x7f030236,
        0x7f030237,
        0x7f03023c,
        0x7f03023d,
        0x7f03023e,
        0x7f03023f,
        0x7f030353,
        0x7f030354,
        0x7f030355,
        0x7f030356,
        0x7f030357,
        0x7f030360,
        0x7f030361,
        0x7f030362,
        0x7f030368,
        0x7f030369,
        0x7f03036a,
        0x7f0303e9,
        0x7f0303ec,
        0x7f03042f,
        0x7f030430,
        0x7f030431,
        0x7f030432,
        0x7f030433,
        0x7f030445,
        0x7f030446,
        0x7f030447
    };

    /**
     * Holds three values. 0x7f0301c2 and 0x7f0301c3 fall exactly in the gap between two runs in
     * attrIds156.
     */
    public static final int[] attrIds157 = new int[] {
        0x01010034,
        0x7f0301c2,
        0x7f0301c3
    };

    /**
     * Holds sixteen values from 0x7f0304c0 to 0x7f0304d4. The span has 21 values, and it skips
     * five: 0x7f0304c1, 0x7f0304c5, 0x7f0304cb, 0x7f0304d2 and 0x7f0304d3.
     */
    public static final int[] attrIds158 = new int[] {
        0x7f0304c0,
        0x7f0304c2,
        0x7f0304c3,
        0x7f0304c4,
        0x7f0304c6,
        0x7f0304c7,
        0x7f0304c8,
        0x7f0304c9,
        0x7f0304ca,
        0x7f0304cc,
        0x7f0304cd,
        0x7f0304ce,
        0x7f0304cf,
        0x7f0304d0,
        0x7f0304d1,
        0x7f0304d4
    };

    /**
     * Its five values are exactly the ones attrIds158 skips. Merging the two arrays in order gives
     * the full 21-value run from 0x7f0304c0 to 0x7f0304d4.
     */
    public static final int[] attrIds159 = new int[] {
        0x7f0304c1,
        0x7f0304c5,
        0x7f0304cb,
        0x7f0304d2,
        0x7f0304d3
    };

    /**
     * Holds thirty values. It shares the 0x7f03010f to 0x7f030114 run and 0x7f0304a6 with
     * attrIds001, and it ends with the consecutive 0x7f0304a8 through 0x7f0304af.
     */
    public static final int[] attrIds160 = new int[] {
        0x010100af,
        0x01010140,
        0x7f030099,
        0x7f0300e9,
        0x7f0300ea,
        0x7f03010f,
        0x7f030110,
        0x7f030111,
        0x7f030112,
        0x7f030113,
        0x7f030114,
        0x7f0302df,
        0x7f0302e0,
        0x7f030317,
        0x7f03031f,
        0x7f030335,
        0x7f030336,
        0x7f030366,
        0x7f030441,
        0x7f030442,
        0x7f030443,
        0x7f0304a6,
        0x7f0304a8,
        0x7f0304a9,
        0x7f0304aa,
        0x7f0304ab,
        0x7f0304ac,
        0x7f0304ad,
        0x7f0304ae,
        0x7f0304af
    };

    /**
     * Six values beginning 0x0101 come before the one value beginning 0x7f03, 0x7f03006d.
     */
    public static final int[] attrIds161 = new int[] {
        0x01010034,
        0x010100d5,
        0x010100f6,
        0x0101013f,
        0x01010140,
        0x0101014f,
        0x7f03006d
    };

    /**
     * All eleven values begin 0x0101. It equals attrIds074's first twelve values with 0x0101031f
     * removed.
     */
    public static final int[] attrIds162 = new int[] {
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440
    };

    /**
     * Holds eleven values. 0x010100d0 comes first, and 0x7f03027c also appears in attrIds112.
     */
    public static final int[] attrIds163 = new int[] {
        0x010100d0,
        0x7f030063,
        0x7f030108,
        0x7f030109,
        0x7f0301b5,
        0x7f03027c,
        0x7f03032c,
        0x7f030358,
        0x7f03042e,
        0x7f0304e3,
        0x7f0304e5
    };

    /**
     * 0x7f03010c is followed by four consecutive values, 0x7f03039b to 0x7f03039e.
     */
    public static final int[] attrIds164 = new int[] {
        0x7f03010c,
        0x7f03039b,
        0x7f03039c,
        0x7f03039d,
        0x7f03039e
    };

    /**
     * Its first value, 0x01010000, is the lowest value in any array here. It comes before
     * 0x010100da and three values beginning 0x7f03.
     */
    public static final int[] attrIds165 = new int[] {
        0x01010000,
        0x010100da,
        0x7f03034b,
        0x7f03034e,
        0x7f030492
    };

    /**
     * Holds three values: 0x010100d4, then the consecutive pair 0x7f03006d and 0x7f03006e.
     */
    public static final int[] attrIds166 = new int[] {
        0x010100d4,
        0x7f03006d,
        0x7f03006e
    };

    /**
     * Its single value also heads attrIds046, attrIds047, attrIds049, attrIds082 and attrIds127.
     */
    public static final int[] attrIds167 = new int[] { 0x010100c4 };

    /**
     * Holds three values. 0x010100f2 and 0x010100f3 are consecutive.
     */
    public static final int[] attrIds168 = new int[] {
        0x010100d0,
        0x010100f2,
        0x010100f3
    };

    /**
     * Holds thirteen values. Eleven of them are shared with attrIds054, and it adds 0x7f0301a1 and
     * 0x7f0301a4, which that array skips.
     */
    public static final int[] attrIds169 = new int[] {
        0x7f030188,
        0x7f03018d,
        0x7f030194,
        0x7f030198,
        0x7f030199,
        0x7f03019a,
        0x7f03019d,
        0x7f03019f,
        0x7f0301a0,
        0x7f0301a1,
        0x7f0301a2,
        0x7f0301a3,
        0x7f0301a4
    };

    /**
     * Holds nineteen consecutive values, 0x7f0303c5 through 0x7f0303d7, since 0x3d7 − 0x3c5 = 18,
     * and adding one gives 19. The run continues in attrIds132 with 0x7f0303d8 and 0x7f0303d9,
     * then in attrIds019 with 0x7f0303da onward.
     */
    public static final int[] attrIds170 = new int[] {
        0x7f0303c5,
        0x7f0303c6,
        0x7f0303c7,
        0x7f0303c8,
        0x7f0303c9,
        0x7f0303ca,
        0x7f0303cb,
        0x7f0303cc,
        0x7f0303cd,
        0x7f0303ce,
        0x7f0303cf,
        0x7f0303d0,
        0x7f0303d1,
        0x7f0303d2,
        0x7f0303d3,
        0x7f0303d4,
        0x7f0303d5,
        0x7f0303d6,
        0x7f0303d7
    };
}
