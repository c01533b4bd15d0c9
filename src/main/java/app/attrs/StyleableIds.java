/*
 * Holds fixed tables of integer ids as public static final int arrays, with no methods and no
 * other state. The arrays are built once, when the class is first initialized, and are then shared
 * by every reader of the fields. Within each array the ids are strictly ascending, so no array
 * repeats a value. The same id often appears in several arrays, some arrays repeat others in whole
 * or in part, and five arrays are empty. Final fixes only which array a field points to: elements
 * stay writable through an index, and any write is seen by every reader of that field.
 */
package app.attrs;

// Arrays of attribute resource ids, one per styleable.
public final class StyleableIds {

   /**
    * Has 29 entries, all in the larger numeric range used in this file. The six-value run
    * 2130903297 to 2130903302 also appears unchanged in attrIdSet139. Inserting an id in sorted
    * place shifts the index of every later entry by one.
    */
   public static final int[] attrIdSet1 = new int[] {
      2130903105,
      2130903112,
      2130903113,
      2130903297,
      2130903298,
      2130903299,
      2130903300,
      2130903301,
      2130903302,
      2130903341,
      2130903359,
      2130903360,
      2130903391,
      2130903510,
      2130903518,
      2130903524,
      2130903525,
      2130903529,
      2130903540,
      2130903562,
      2130903678,
      2130903797,
      2130903843,
      2130903850,
      2130903851,
      2130903954,
      2130903958,
      2130904074,
      2130904088
   };

   /**
    * Has a single entry, so index 0 is the only valid position and any other index throws
    * ArrayIndexOutOfBoundsException. The same id is the first entry of attrIdSet44, attrIdSet72
    * and attrIdSet105.
    */
   public static final int[] attrIdSet2 = new int[] {
      16842931
   };

   /**
    * Has a single entry. The same id is the first entry of attrIdSet27 and also appears in
    * attrIdSet39, attrIdSet40 and attrIdSet42.
    */
   public static final int[] attrIdSet3 = new int[] {
      16843071
   };

   /**
    * Has length zero, so a loop over it runs no iterations. attrIdSet14, attrIdSet64, attrIdSet65
    * and attrIdSet66 have the same contents, but each initializer creates its own array, so
    * comparing any two of them with == gives false.
    */
   public static final int[] attrIdSet4 = new int[] {};

   /**
    * Five of its six entries also appear in attrIdSet1. The exception is 2130903233, which sits at
    * index 2.
    */
   public static final int[] attrIdSet5 = new int[] {
      2130903105,
      2130903112,
      2130903233,
      2130903510,
      2130903958,
      2130904088
   };

   /**
    * Has two entries, which do not appear together in any other array here.
    */
   public static final int[] attrIdSet6 = new int[] {
      2130903418,
      2130903546
   };

   /**
    * Begins with one id from the smaller numeric range and then has seven from the larger range.
    * It contains the consecutive pair 2130903667 and 2130903668.
    */
   public static final int[] attrIdSet7 = new int[] {
      16842994,
      2130903166,
      2130903169,
      2130903667,
      2130903668,
      2130903793,
      2130903903,
      2130903911
   };

   /**
    * Holds the same six values, in the same order, as attrIdSet128. Because the two are separate
    * array objects, writing an element of one leaves the other unchanged.
    */
   public static final int[] attrIdSet8 = new int[] {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
   };

   /**
    * Its second entry, 16843161, is also the first entry of attrIdSet10 and the only entry of
    * attrIdSet129.
    */
   public static final int[] attrIdSet9 = new int[] {
      16842960,
      16843161
   };

   /**
    * After 16843161 it lists the consecutive run 16843849 to 16843851.
    */
   public static final int[] attrIdSet10 = new int[] {
      16843161,
      16843849,
      16843850,
      16843851
   };

   /**
    * Has three smaller-range ids followed by six larger-range ids. Among them is the consecutive
    * run 2130903656 to 2130903658.
    */
   public static final int[] attrIdSet11 = new int[] {
      16842964,
      16843919,
      16844096,
      2130903391,
      2130903419,
      2130903656,
      2130903657,
      2130903658,
      2130903944
   };

   /**
    * Forms two consecutive pairs, 2130903935 and 2130903936, then 2130903940 and 2130903941, with
    * a gap of three values between them.
    */
   public static final int[] attrIdSet12 = new int[] {
      2130903935,
      2130903936,
      2130903940,
      2130903941
   };

   /**
    * Holds the three consecutive values 2130903653 to 2130903655.
    */
   public static final int[] attrIdSet13 = new int[] {
      2130903653,
      2130903654,
      2130903655
   };

   /**
    * Has length zero, like attrIdSet4. Its length is 0, and any index access throws.
    */
   public static final int[] attrIdSet14 = new int[] {};

   /**
    * Ends with the consecutive pair 2130904071 and 2130904072, which come after one smaller-range
    * id and 2130903924.
    */
   public static final int[] attrIdSet15 = new int[] {
      16843033,
      2130903924,
      2130904071,
      2130904072
   };

   /**
    * Its first entry, 16843074, also appears in attrIdSet131. The remaining three entries are the
    * run 2130904067 to 2130904069.
    */
   public static final int[] attrIdSet16 = new int[] {
      16843074,
      2130904067,
      2130904068,
      2130904069
   };

   /**
    * Uses only smaller-range ids. It holds the run 16843117 to 16843120 and the pair 16843666 and
    * 16843667.
    */
   public static final int[] attrIdSet17 = new int[] {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
   };

   /**
    * Has 22 entries. Its first entry, 16842804, also opens attrIdSet29, attrIdSet90, attrIdSet118,
    * attrIdSet119, attrIdSet138 and attrIdSet140. Its last four entries are the same values that
    * end attrIdSet135.
    */
   public static final int[] attrIdSet18 = new int[] {
      16842804,
      2130903098,
      2130903099,
      2130903100,
      2130903101,
      2130903102,
      2130903372,
      2130903373,
      2130903374,
      2130903375,
      2130903377,
      2130903378,
      2130903379,
      2130903380,
      2130903395,
      2130903451,
      2130903487,
      2130903496,
      2130903588,
      2130903660,
      2130904000,
      2130904049
   };

   /**
    * Is the largest array in the file, and ends with the ten consecutive ids 2130904138 to
    * 2130904147. Its opening run jumps from 2130903052 to 2130903054. The skipped 2130903053 is
    * found in attrIdSet94.
    */
   public static final int[] attrIdSet19 = new int[] {
      16842839,
      16842926,
      2130903040,
      2130903041,
      2130903042,
      2130903043,
      2130903044,
      2130903045,
      2130903046,
      2130903047,
      2130903048,
      2130903049,
      2130903050,
      2130903051,
      2130903052,
      2130903054,
      2130903055,
      2130903056,
      2130903057,
      2130903058,
      2130903059,
      2130903060,
      2130903061,
      2130903062,
      2130903063,
      2130903064,
      2130903065,
      2130903066,
      2130903067,
      2130903068,
      2130903069,
      2130903070,
      2130903071,
      2130903072,
      2130903076,
      2130903078,
      2130903079,
      2130903080,
      2130903081,
      2130903096,
      2130903139,
      2130903158,
      2130903159,
      2130903160,
      2130903161,
      2130903162,
      2130903170,
      2130903171,
      2130903187,
      2130903198,
      2130903247,
      2130903248,
      2130903249,
      2130903251,
      2130903252,
      2130903253,
      2130903254,
      2130903273,
      2130903275,
      2130903285,
      2130903312,
      2130903356,
      2130903357,
      2130903358,
      2130903362,
      2130903367,
      2130903384,
      2130903385,
      2130903388,
      2130903389,
      2130903390,
      2130903524,
      2130903538,
      2130903663,
      2130903664,
      2130903665,
      2130903666,
      2130903669,
      2130903670,
      2130903671,
      2130903672,
      2130903673,
      2130903674,
      2130903675,
      2130903676,
      2130903677,
      2130903821,
      2130903822,
      2130903823,
      2130903842,
      2130903844,
      2130903855,
      2130903857,
      2130903858,
      2130903859,
      2130903877,
      2130903878,
      2130903879,
      2130903880,
      2130903921,
      2130903922,
      2130903965,
      2130904023,
      2130904025,
      2130904026,
      2130904027,
      2130904029,
      2130904030,
      2130904031,
      2130904032,
      2130904038,
      2130904039,
      2130904091,
      2130904092,
      2130904094,
      2130904095,
      2130904129,
      2130904138,
      2130904139,
      2130904140,
      2130904141,
      2130904142,
      2130904143,
      2130904144,
      2130904145,
      2130904146,
      2130904147
   };

   /**
    * Has twelve entries, including the run 2130903119 to 2130903121 and the closing pair
    * 2130904127 and 2130904128.
    */
   public static final int[] attrIdSet20 = new int[] {
      2130903106,
      2130903116,
      2130903117,
      2130903119,
      2130903120,
      2130903121,
      2130903526,
      2130903527,
      2130903734,
      2130903803,
      2130904127,
      2130904128
   };

   /**
    * Has one smaller-range id at index 0, followed by eight larger-range ids.
    */
   public static final int[] attrIdSet21 = new int[] {
      16843065,
      2130903515,
      2130903541,
      2130903745,
      2130903896,
      2130903898,
      2130904103,
      2130904106,
      2130904111
   };

   /**
    * Has seventeen entries. It holds the seven-value run 2130903437 to 2130903443. It also has
    * 2130903814, 2130903816 and 2130903817, which appear together in attrIdSet24 and attrIdSet61.
    */
   public static final int[] attrIdSet22 = new int[] {
      2130903077,
      2130903114,
      2130903391,
      2130903437,
      2130903438,
      2130903439,
      2130903440,
      2130903441,
      2130903442,
      2130903443,
      2130903519,
      2130903742,
      2130903796,
      2130903814,
      2130903816,
      2130903817,
      2130903865
   };

   /**
    * Has three entries: one smaller-range id followed by two larger-range ids.
    */
   public static final int[] attrIdSet23 = new int[] {
      16843072,
      2130903289,
      2130903556
   };

   /**
    * Has 24 entries. Indices 14 through 20 hold, in order, exactly the seven values of
    * attrIdSet61. Its first five entries match the first five of attrIdSet122.
    */
   public static final int[] attrIdSet24 = new int[] {
      16843039,
      16843040,
      16843840,
      2130903114,
      2130903128,
      2130903129,
      2130903130,
      2130903131,
      2130903132,
      2130903134,
      2130903135,
      2130903136,
      2130903137,
      2130903504,
      2130903683,
      2130903684,
      2130903685,
      2130903814,
      2130903816,
      2130903817,
      2130903820,
      2130903883,
      2130903891,
      2130903895
   };

   /**
    * Has a single entry, which appears in no other array in this file.
    */
   public static final int[] attrIdSet25 = new int[] {
      2130903082
   };

   /**
    * Has two entries, 2130903854 and 2130903894.
    */
   public static final int[] attrIdSet26 = new int[] {
      2130903854,
      2130903894
   };

   /**
    * Starts with 16843071 and 16843072. It holds 2130903303, 2130903304, 2130903306, 2130903307
    * and 2130903309. attrIdSet121 lists the same run but also fills in the gaps 2130903305 and
    * 2130903308.
    */
   public static final int[] attrIdSet27 = new int[] {
      16843071,
      16843072,
      2130903174,
      2130903175,
      2130903176,
      2130903178,
      2130903179,
      2130903180,
      2130903303,
      2130903304,
      2130903306,
      2130903307,
      2130903309
   };

   /**
    * Pairs one smaller-range id with the consecutive run 2130903184 to 2130903186.
    */
   public static final int[] attrIdSet28 = new int[] {
      16843016,
      2130903184,
      2130903185,
      2130903186
   };

   /**
    * Has 42 entries, seven of them from the smaller range. It ends with 2130904040 and 2130904050,
    * just after the pair 2130903883 and 2130903891 that attrIdSet87 holds on its own.
    */
   public static final int[] attrIdSet29 = new int[] {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130903190,
      2130903191,
      2130903195,
      2130903196,
      2130903199,
      2130903200,
      2130903201,
      2130903203,
      2130903204,
      2130903205,
      2130903206,
      2130903207,
      2130903208,
      2130903209,
      2130903214,
      2130903215,
      2130903216,
      2130903218,
      2130903226,
      2130903227,
      2130903228,
      2130903229,
      2130903230,
      2130903231,
      2130903232,
      2130903407,
      2130903516,
      2130903530,
      2130903534,
      2130903867,
      2130903883,
      2130903891,
      2130903900,
      2130904040,
      2130904050
   };

   /**
    * Shares 2130903881 and 2130903913 with attrIdSet79. It also includes the run 2130903210 to
    * 2130903212.
    */
   public static final int[] attrIdSet30 = new int[] {
      2130903189,
      2130903210,
      2130903211,
      2130903212,
      2130903881,
      2130903912,
      2130903913
   };

   /**
    * Has three entries. 2130903543 is left out of its run, and that value appears in attrIdSet73.
    */
   public static final int[] attrIdSet31 = new int[] {
      2130903542,
      2130903544,
      2130903545
   };

   /**
    * Has two entries, 2130903222 and 2130903225.
    */
   public static final int[] attrIdSet32 = new int[] {
      2130903222,
      2130903225
   };

   /**
    * Its first entry is 2130903223. Its middle entry, 2130903714, is the only entry of
    * attrIdSet112.
    */
   public static final int[] attrIdSet33 = new int[] {
      2130903223,
      2130903714,
      2130903882
   };

   /**
    * Has three entries. Only the first, 2130903236, is below 2130903500.
    */
   public static final int[] attrIdSet34 = new int[] {
      2130903236,
      2130903502,
      2130903509
   };

   /**
    * Has 24 entries, including the eight-value run 2130903421 to 2130903428. Its 2130904074 also
    * appears in attrIdSet1 and attrIdSet139.
    */
   public static final int[] attrIdSet35 = new int[] {
      2130903238,
      2130903239,
      2130903240,
      2130903310,
      2130903421,
      2130903422,
      2130903423,
      2130903424,
      2130903425,
      2130903426,
      2130903427,
      2130903428,
      2130903436,
      2130903498,
      2130903737,
      2130903871,
      2130903873,
      2130903945,
      2130904074,
      2130904076,
      2130904077,
      2130904084,
      2130904087,
      2130904090
   };

   /**
    * Holds the consecutive pair 2130903597 and 2130903598.
    */
   public static final int[] attrIdSet36 = new int[] {
      2130903597,
      2130903598
   };

   /**
    * Starts with 16843173, which also opens attrIdSet59 and attrIdSet102, followed by two more
    * smaller-range ids and two larger-range ids.
    */
   public static final int[] attrIdSet37 = new int[] {
      16843173,
      16843551,
      16844359,
      2130903083,
      2130903584
   };

   /**
    * Has the same first two entries as attrIdSet83. Its last entry, 2130903173, is not in
    * attrIdSet83.
    */
   public static final int[] attrIdSet38 = new int[] {
      16843015,
      2130903163,
      2130903172,
      2130903173
   };

   /**
    * Has 110 entries. It shares the long run from 2130903599 to 2130903649 with attrIdSet40,
    * attrIdSet42 and attrIdSet70. That run skips 2130903641, a value found in attrIdSet44.
    */
   public static final int[] attrIdSet39 = new int[] {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130903088,
      2130903123,
      2130903124,
      2130903125,
      2130903183,
      2130903293,
      2130903371,
      2130903467,
      2130903468,
      2130903469,
      2130903470,
      2130903471,
      2130903472,
      2130903473,
      2130903474,
      2130903475,
      2130903476,
      2130903477,
      2130903478,
      2130903479,
      2130903481,
      2130903482,
      2130903483,
      2130903484,
      2130903485,
      2130903599,
      2130903600,
      2130903601,
      2130903602,
      2130903603,
      2130903604,
      2130903605,
      2130903606,
      2130903607,
      2130903608,
      2130903609,
      2130903610,
      2130903611,
      2130903612,
      2130903613,
      2130903614,
      2130903615,
      2130903616,
      2130903617,
      2130903618,
      2130903619,
      2130903620,
      2130903621,
      2130903622,
      2130903623,
      2130903624,
      2130903625,
      2130903626,
      2130903627,
      2130903628,
      2130903629,
      2130903630,
      2130903631,
      2130903632,
      2130903633,
      2130903634,
      2130903635,
      2130903636,
      2130903637,
      2130903638,
      2130903639,
      2130903640,
      2130903642,
      2130903643,
      2130903644,
      2130903645,
      2130903646,
      2130903647,
      2130903648,
      2130903649,
      2130903787,
      2130903788,
      2130903829,
      2130903836,
      2130904115,
      2130904117,
      2130904130
   };

   /**
    * Has 91 entries and uses the same long run as attrIdSet39. It ends with 2130903652, which no
    * other array here contains. It also includes 2130903290 and 2130903591.
    */
   public static final int[] attrIdSet40 = new int[] {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843840,
      2130903123,
      2130903124,
      2130903125,
      2130903183,
      2130903290,
      2130903293,
      2130903467,
      2130903468,
      2130903469,
      2130903470,
      2130903471,
      2130903472,
      2130903473,
      2130903474,
      2130903475,
      2130903476,
      2130903477,
      2130903478,
      2130903479,
      2130903481,
      2130903482,
      2130903483,
      2130903484,
      2130903485,
      2130903591,
      2130903599,
      2130903600,
      2130903601,
      2130903602,
      2130903603,
      2130903604,
      2130903605,
      2130903606,
      2130903607,
      2130903608,
      2130903609,
      2130903610,
      2130903611,
      2130903612,
      2130903613,
      2130903614,
      2130903615,
      2130903616,
      2130903617,
      2130903618,
      2130903619,
      2130903620,
      2130903621,
      2130903622,
      2130903623,
      2130903624,
      2130903625,
      2130903626,
      2130903627,
      2130903628,
      2130903629,
      2130903630,
      2130903631,
      2130903632,
      2130903633,
      2130903634,
      2130903635,
      2130903636,
      2130903637,
      2130903638,
      2130903639,
      2130903640,
      2130903642,
      2130903643,
      2130903644,
      2130903645,
      2130903646,
      2130903647,
      2130903648,
      2130903649,
      2130903652
   };

   /**
    * Has two entries, 2130903295 and 2130903840.
    */
   public static final int[] attrIdSet41 = new int[] {
      2130903295,
      2130903840
   };

   /**
    * Has 112 entries. Compared with attrIdSet39, it adds 16843189, 16843190 and 2130903355, and it
    * drops the final 2130904130. So 110 plus 3 minus 1 gives its length of 112.
    */
   public static final int[] attrIdSet42 = new int[] {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130903088,
      2130903123,
      2130903124,
      2130903125,
      2130903183,
      2130903293,
      2130903355,
      2130903371,
      2130903467,
      2130903468,
      2130903469,
      2130903470,
      2130903471,
      2130903472,
      2130903473,
      2130903474,
      2130903475,
      2130903476,
      2130903477,
      2130903478,
      2130903479,
      2130903481,
      2130903482,
      2130903483,
      2130903484,
      2130903485,
      2130903599,
      2130903600,
      2130903601,
      2130903602,
      2130903603,
      2130903604,
      2130903605,
      2130903606,
      2130903607,
      2130903608,
      2130903609,
      2130903610,
      2130903611,
      2130903612,
      2130903613,
      2130903614,
      2130903615,
      2130903616,
      2130903617,
      2130903618,
      2130903619,
      2130903620,
      2130903621,
      2130903622,
      2130903623,
      2130903624,
      2130903625,
      2130903626,
      2130903627,
      2130903628,
      2130903629,
      2130903630,
      2130903631,
      2130903632,
      2130903633,
      2130903634,
      2130903635,
      2130903636,
      2130903637,
      2130903638,
      2130903639,
      2130903640,
      2130903642,
      2130903643,
      2130903644,
      2130903645,
      2130903646,
      2130903647,
      2130903648,
      2130903649,
      2130903787,
      2130903788,
      2130903829,
      2130903836,
      2130904115,
      2130904117
   };

   /**
    * Has two entries, 2130903583 and 2130903943.
    */
   public static final int[] attrIdSet43 = new int[] {
      2130903583,
      2130903943
   };

   /**
    * Starts with the same single id as attrIdSet2. It contains 2130903641, the value left out of
    * the long runs in attrIdSet39, attrIdSet40, attrIdSet42 and attrIdSet70.
    */
   public static final int[] attrIdSet44 = new int[] {
      16842931,
      2130903594,
      2130903595,
      2130903596,
      2130903641,
      2130903650,
      2130903651
   };

   /**
    * Lists 2130903335 to 2130903340 and then 2130903342 and 2130903343. The skipped 2130903341 is
    * an entry of attrIdSet1.
    */
   public static final int[] attrIdSet45 = new int[] {
      2130903095,
      2130903335,
      2130903336,
      2130903337,
      2130903338,
      2130903339,
      2130903340,
      2130903342,
      2130903343
   };

   /**
    * Has eight larger-range entries, beginning with the pair 2130903093 and 2130903094.
    */
   public static final int[] attrIdSet46 = new int[] {
      2130903093,
      2130903094,
      2130903122,
      2130903246,
      2130903376,
      2130903503,
      2130903920,
      2130904052
   };

   /**
    * Holds one id that also appears in several other arrays, among them attrIdSet1, attrIdSet11,
    * attrIdSet22, attrIdSet48 and attrIdSet105.
    */
   public static final int[] attrIdSet47 = new int[] {
      2130903391
   };

   /**
    * Has seven entries, with 2130903391 at index 1 and the pair 2130903429 and 2130903430 at
    * indices 2 and 3.
    */
   public static final int[] attrIdSet48 = new int[] {
      2130903237,
      2130903391,
      2130903429,
      2130903430,
      2130903516,
      2130903900,
      2130903904
   };

   /**
    * Holds 2130903126 and 2130903127. The first of these is the only entry of attrIdSet51.
    */
   public static final int[] attrIdSet49 = new int[] {
      2130903126,
      2130903127
   };

   /**
    * Has seventeen entries and starts with 16842766. That id also opens attrIdSet79, attrIdSet93,
    * attrIdSet123 and attrIdSet137, and is the second entry of attrIdSet94.
    */
   public static final int[] attrIdSet50 = new int[] {
      16842766,
      2130903114,
      2130903115,
      2130903138,
      2130903391,
      2130903407,
      2130903444,
      2130903445,
      2130903516,
      2130903528,
      2130903736,
      2130903849,
      2130903867,
      2130903883,
      2130903891,
      2130903900,
      2130904123
   };

   /**
    * Has a single entry, the same value as index 0 of attrIdSet49.
    */
   public static final int[] attrIdSet51 = new int[] {
      2130903126
   };

   /**
    * Has two entries, 2130903573 and 2130903661.
    */
   public static final int[] attrIdSet52 = new int[] {
      2130903573,
      2130903661
   };

   /**
    * Holds the seven consecutive values 2130903488 to 2130903494, so entry i equals 2130903488
    * plus i. For example, index 3 is 2130903491.
    */
   public static final int[] attrIdSet53 = new int[] {
      2130903488,
      2130903489,
      2130903490,
      2130903491,
      2130903492,
      2130903493,
      2130903494
   };

   /**
    * Has five smaller-range ids followed by five larger-range ids. The larger ones include the run
    * 2130903495 to 2130903497.
    */
   public static final int[] attrIdSet54 = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903486,
      2130903495,
      2130903496,
      2130903497,
      2130904122
   };

   /**
    * Has three entries, two from the smaller range and then 2130903500.
    */
   public static final int[] attrIdSet55 = new int[] {
      16843017,
      16843264,
      2130903500
   };

   /**
    * Is attrIdSet57 with 16842960 inserted between its two values, which moves 16842961 from index
    * 1 to index 2.
    */
   public static final int[] attrIdSet56 = new int[] {
      16842755,
      16842960,
      16842961
   };

   /**
    * Has two entries, both also present in attrIdSet56.
    */
   public static final int[] attrIdSet57 = new int[] {
      16842755,
      16842961
   };

   /**
    * Uses only smaller-range ids. It includes the runs 16843169 to 16843172 and 16844048 to
    * 16844051.
    */
   public static final int[] attrIdSet58 = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
   };

   /**
    * Its second entry, 16844052, is one above the last entry of attrIdSet58.
    */
   public static final int[] attrIdSet59 = new int[] {
      16843173,
      16844052
   };

   /**
    * Has nine entries, with the run 2130903868 to 2130903870 just before the last value,
    * 2130904132.
    */
   public static final int[] attrIdSet60 = new int[] {
      2130903085,
      2130903157,
      2130903311,
      2130903332,
      2130903812,
      2130903868,
      2130903869,
      2130903870,
      2130904132
   };

   /**
    * Every entry also appears in attrIdSet24, in the same order.
    */
   public static final int[] attrIdSet61 = new int[] {
      2130903683,
      2130903684,
      2130903685,
      2130903814,
      2130903816,
      2130903817,
      2130903820
   };

   /**
    * Has eighteen entries. It opens with the ten consecutive ids 16843551 to 16843560, and its
    * entries at indices 1 to 11 equal attrIdSet141 in order.
    */
   public static final int[] attrIdSet62 = new int[] {
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130903334,
      2130903501,
      2130903787,
      2130903789,
      2130904115,
      2130904117
   };

   /**
    * Has twenty entries. Its first sixteen match attrIdSet68 position for position. Its last four
    * are 2130904134 to 2130904137, one higher than attrIdSet68's last four.
    */
   public static final int[] attrIdSet63 = new int[] {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130903334,
      2130903501,
      2130903787,
      2130903789,
      2130904115,
      2130904117,
      2130904134,
      2130904135,
      2130904136,
      2130904137
   };

   /**
    * Has length zero, like attrIdSet4, but is a separate array object.
    */
   public static final int[] attrIdSet64 = new int[] {};

   /**
    * Has length zero, like attrIdSet4, but is a separate array object.
    */
   public static final int[] attrIdSet65 = new int[] {};

   /**
    * Has length zero, like attrIdSet4, but is a separate array object.
    */
   public static final int[] attrIdSet66 = new int[] {};

   /**
    * Has twelve larger-range entries, including the run 2130903831 to 2130903834.
    */
   public static final int[] attrIdSet67 = new int[] {
      2130903334,
      2130903371,
      2130903501,
      2130903581,
      2130903789,
      2130903829,
      2130903831,
      2130903832,
      2130903833,
      2130903834,
      2130903914,
      2130904115
   };

   /**
    * Ends with 2130904133 to 2130904136, where attrIdSet63 ends one value higher. The other
    * sixteen entries of the two arrays are the same.
    */
   public static final int[] attrIdSet68 = new int[] {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130903334,
      2130903501,
      2130903787,
      2130903789,
      2130904115,
      2130904117,
      2130904133,
      2130904134,
      2130904135,
      2130904136
   };

   /**
    * Has ten entries, ending with the run 2130904119 to 2130904121.
    */
   public static final int[] attrIdSet69 = new int[] {
      2130903501,
      2130903789,
      2130903790,
      2130903791,
      2130903805,
      2130903807,
      2130903808,
      2130904119,
      2130904120,
      2130904121
   };

   /**
    * Has 67 entries. Its copy of the long run shared with attrIdSet39 skips both 2130903630 and
    * 2130903641. It ends with four ids that the other long arrays do not have.
    */
   public static final int[] attrIdSet70 = new int[] {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130903123,
      2130903124,
      2130903125,
      2130903183,
      2130903293,
      2130903599,
      2130903600,
      2130903601,
      2130903602,
      2130903603,
      2130903604,
      2130903605,
      2130903606,
      2130903607,
      2130903608,
      2130903609,
      2130903610,
      2130903611,
      2130903612,
      2130903613,
      2130903614,
      2130903615,
      2130903616,
      2130903617,
      2130903618,
      2130903619,
      2130903620,
      2130903621,
      2130903622,
      2130903623,
      2130903624,
      2130903625,
      2130903626,
      2130903627,
      2130903628,
      2130903629,
      2130903631,
      2130903632,
      2130903633,
      2130903634,
      2130903635,
      2130903636,
      2130903637,
      2130903638,
      2130903639,
      2130903640,
      2130903642,
      2130903643,
      2130903644,
      2130903645,
      2130903646,
      2130903647,
      2130903648,
      2130903649,
      2130903735,
      2130903739,
      2130903744,
      2130903748
   };

   /**
    * Has nine entries, including the smaller-range run 16843046 to 16843048.
    */
   public static final int[] attrIdSet71 = new int[] {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130903360,
      2130903365,
      2130903740,
      2130903899
   };

   /**
    * Has four smaller-range entries, starting with the same id as attrIdSet2.
    */
   public static final int[] attrIdSet72 = new int[] {
      16842931,
      16842996,
      16842997,
      16843137
   };

   /**
    * Has two entries, 2130903539 and 2130903543.
    */
   public static final int[] attrIdSet73 = new int[] {
      2130903539,
      2130903543
   };

   /**
    * Holds the consecutive pair 16843436 and 16843437.
    */
   public static final int[] attrIdSet74 = new int[] {
      16843436,
      16843437
   };

   /**
    * Holds the four consecutive values 2130903107 to 2130903110.
    */
   public static final int[] attrIdSet75 = new int[] {
      2130903107,
      2130903108,
      2130903109,
      2130903110
   };

   /**
    * Holds the six consecutive values 2130903686 to 2130903691.
    */
   public static final int[] attrIdSet76 = new int[] {
      2130903686,
      2130903687,
      2130903688,
      2130903689,
      2130903690,
      2130903691
   };

   /**
    * Has two smaller-range ids followed by the run 2130903907 to 2130903910.
    */
   public static final int[] attrIdSet77 = new int[] {
      16843296,
      16843916,
      2130903907,
      2130903908,
      2130903909,
      2130903910
   };

   /**
    * Has 22 entries. Indices 1 to 4 hold 16843191 to 16843194, the same four values that open
    * attrIdSet81. It also contains 2130903320, the value missing from the run in attrIdSet120.
    */
   public static final int[] attrIdSet78 = new int[] {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130903114,
      2130903115,
      2130903320,
      2130903391,
      2130903529,
      2130903531,
      2130903532,
      2130903533,
      2130903535,
      2130903536,
      2130903867,
      2130903883,
      2130903891,
      2130903946,
      2130903947,
      2130904089
   };

   /**
    * Has four entries: 16842766, then 2130903188, 2130903881 and 2130903913.
    */
   public static final int[] attrIdSet79 = new int[] {
      16842766,
      2130903188,
      2130903881,
      2130903913
   };

   /**
    * Has ten entries. It ends with 2130904148 to 2130904150, and 2130904150 is the largest value
    * in the file.
    */
   public static final int[] attrIdSet80 = new int[] {
      16843277,
      2130903344,
      2130903345,
      2130903346,
      2130903347,
      2130903802,
      2130903856,
      2130904148,
      2130904149,
      2130904150
   };

   /**
    * Has ten entries. Its first four, 16843191 to 16843194, also appear in attrIdSet78.
    */
   public static final int[] attrIdSet81 = new int[] {
      16843191,
      16843192,
      16843193,
      16843194,
      2130903554,
      2130903566,
      2130903567,
      2130903574,
      2130903575,
      2130903579
   };

   /**
    * Has thirteen entries, including the run 2130903192 to 2130903195 and the closing pair
    * 2130903946 and 2130903947.
    */
   public static final int[] attrIdSet82 = new int[] {
      16843237,
      2130903177,
      2130903190,
      2130903192,
      2130903193,
      2130903194,
      2130903195,
      2130903867,
      2130903883,
      2130903891,
      2130903937,
      2130903946,
      2130903947
   };

   /**
    * Has eleven entries. The two entries of attrIdSet86 sit at index 5 and index 10.
    */
   public static final int[] attrIdSet83 = new int[] {
      16843015,
      2130903163,
      2130903165,
      2130903167,
      2130903168,
      2130903172,
      2130903182,
      2130903197,
      2130903408,
      2130903415,
      2130904125
   };

   /**
    * Holds the consecutive pair 2130903938 and 2130903939.
    */
   public static final int[] attrIdSet84 = new int[] {
      2130903938,
      2130903939
   };

   /**
    * Has five entries. 2130903363 and 2130903364 also appear in attrIdSet105.
    */
   public static final int[] attrIdSet85 = new int[] {
      2130903361,
      2130903363,
      2130903364,
      2130903366,
      2130903589
   };

   /**
    * Both of its values also appear in attrIdSet83. Its second value, 2130904125, is the only
    * entry of attrIdSet132.
    */
   public static final int[] attrIdSet86 = new int[] {
      2130903172,
      2130904125
   };

   /**
    * Holds a pair that appears together in many larger arrays here, including attrIdSet29,
    * attrIdSet105, attrIdSet121 and attrIdSet137.
    */
   public static final int[] attrIdSet87 = new int[] {
      2130903883,
      2130903891
   };

   /**
    * Holds two runs of three, 2130904055 to 2130904057 and 2130904107 to 2130904109.
    */
   public static final int[] attrIdSet88 = new int[] {
      2130904055,
      2130904056,
      2130904057,
      2130904107,
      2130904108,
      2130904109
   };

   /**
    * Differs from attrIdSet90 only in its first entry.
    */
   public static final int[] attrIdSet89 = new int[] {
      16843958,
      16844159,
      2130903660
   };

   /**
    * Its first entry, 16842804, is smaller than attrIdSet89's first entry, so the order of the two
    * arrays stays the same.
    */
   public static final int[] attrIdSet90 = new int[] {
      16842804,
      16844159,
      2130903660
   };

   /**
    * Has two entries, 2130903224 and 2130903582.
    */
   public static final int[] attrIdSet91 = new int[] {
      2130903224,
      2130903582
   };

   /**
    * Has five larger-range entries, ending with 2130904075.
    */
   public static final int[] attrIdSet92 = new int[] {
      2130903679,
      2130903681,
      2130903796,
      2130903955,
      2130904075
   };

   /**
    * Uses only smaller-range ids. It shares its first five with attrIdSet94, but has 16843232
    * where attrIdSet94 continues with 16843233.
    */
   public static final int[] attrIdSet93 = new int[] {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232
   };

   /**
    * Has 23 entries: thirteen from the smaller range and ten from the larger range. It includes
    * 2130903053, which is left out of attrIdSet19.
    */
   public static final int[] attrIdSet94 = new int[] {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130903053,
      2130903073,
      2130903075,
      2130903084,
      2130903296,
      2130903535,
      2130903536,
      2130903804,
      2130903897,
      2130904097
   };

   /**
    * Includes the six consecutive ids 16843052 to 16843057, and ends with two larger-range ids.
    */
   public static final int[] attrIdSet95 = new int[] {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130903848,
      2130903948
   };

   /**
    * Holds the six consecutive values 2130903749 to 2130903754.
    */
   public static final int[] attrIdSet96 = new int[] {
      2130903749,
      2130903750,
      2130903751,
      2130903752,
      2130903753,
      2130903754
   };

   /**
    * Has six larger-range entries, all of them also found in attrIdSet39.
    */
   public static final int[] attrIdSet97 = new int[] {
      2130903088,
      2130903371,
      2130903786,
      2130903788,
      2130903829,
      2130904115
   };

   /**
    * Has two entries, 2130903806 and 2130903809.
    */
   public static final int[] attrIdSet98 = new int[] {
      2130903806,
      2130903809
   };

   /**
    * Has six entries. Its 2130903591 also appears in attrIdSet40.
    */
   public static final int[] attrIdSet99 = new int[] {
      2130903091,
      2130903333,
      2130903591,
      2130903755,
      2130903787,
      2130903901
   };

   /**
    * Has two entries. The second, 2130903592, also appears in attrIdSet142.
    */
   public static final int[] attrIdSet100 = new int[] {
      2130903348,
      2130903592
   };

   /**
    * Holds the three consecutive values 2130903997 to 2130903999.
    */
   public static final int[] attrIdSet101 = new int[] {
      2130903997,
      2130903998,
      2130903999
   };

   /**
    * Has three smaller-range ids followed by two larger-range ids.
    */
   public static final int[] attrIdSet102 = new int[] {
      16843093,
      16843097,
      16843173,
      2130903682,
      2130903883
   };

   /**
    * Has fourteen larger-range entries, including the run 2130903563 to 2130903565.
    */
   public static final int[] attrIdSet103 = new int[] {
      2130903114,
      2130903391,
      2130903552,
      2130903553,
      2130903558,
      2130903559,
      2130903563,
      2130903564,
      2130903565,
      2130903577,
      2130903578,
      2130903579,
      2130903587,
      2130903741
   };

   /**
    * Has five entries. Its 2130903814 and 2130903820 also appear in attrIdSet61.
    */
   public static final int[] attrIdSet104 = new int[] {
      2130903508,
      2130903561,
      2130903743,
      2130903814,
      2130903820
   };

   /**
    * Has 35 entries, four of them from the smaller range. It contains the run 2130903566 to
    * 2130903572.
    */
   public static final int[] attrIdSet105 = new int[] {
      16842931,
      16842964,
      16842973,
      16843039,
      2130903141,
      2130903363,
      2130903364,
      2130903382,
      2130903391,
      2130903508,
      2130903553,
      2130903555,
      2130903557,
      2130903558,
      2130903559,
      2130903560,
      2130903565,
      2130903566,
      2130903567,
      2130903568,
      2130903569,
      2130903570,
      2130903571,
      2130903572,
      2130903576,
      2130903579,
      2130903580,
      2130903741,
      2130903883,
      2130903891,
      2130903949,
      2130903950,
      2130903951,
      2130903952,
      2130904098
   };

   /**
    * Has two entries, 2130903221 and 2130903996.
    */
   public static final int[] attrIdSet106 = new int[] {
      2130903221,
      2130903996
   };

   /**
    * Has twelve entries, opening and closing with runs of three.
    */
   public static final int[] attrIdSet107 = new int[] {
      2130903368,
      2130903369,
      2130903370,
      2130903659,
      2130903731,
      2130903738,
      2130903792,
      2130903800,
      2130903810,
      2130904099,
      2130904100,
      2130904101
   };

   /**
    * Has three entries. Its first, 16843126, also appears in attrIdSet126.
    */
   public static final int[] attrIdSet108 = new int[] {
      16843126,
      16843465,
      2130903811
   };

   /**
    * Has a single entry.
    */
   public static final int[] attrIdSet109 = new int[] {
      2130903934
   };

   /**
    * Has a single entry.
    */
   public static final int[] attrIdSet110 = new int[] {
      2130903103
   };

   /**
    * Every one of its five entries also appears in attrIdSet39.
    */
   public static final int[] attrIdSet111 = new int[] {
      16842972,
      16843551,
      2130903630,
      2130903787,
      2130904130
   };

   /**
    * Has a single entry, the same as the middle entry of attrIdSet33.
    */
   public static final int[] attrIdSet112 = new int[] {
      2130903714
   };

   /**
    * Has two entries, 2130903746 and 2130904126.
    */
   public static final int[] attrIdSet113 = new int[] {
      2130903746,
      2130904126
   };

   /**
    * Has two entries, 2130903813 and 2130903819.
    */
   public static final int[] attrIdSet114 = new int[] {
      2130903813,
      2130903819
   };

   /**
    * Has twelve entries, including the five consecutive ids 2130903446 to 2130903450.
    */
   public static final int[] attrIdSet115 = new int[] {
      16842948,
      16842987,
      16842993,
      2130903446,
      2130903447,
      2130903448,
      2130903449,
      2130903450,
      2130903593,
      2130903866,
      2130903919,
      2130903925
   };

   /**
    * Has a single entry.
    */
   public static final int[] attrIdSet116 = new int[] {
      2130903547
   };

   /**
    * Has a single entry.
    */
   public static final int[] attrIdSet117 = new int[] {
      2130903133
   };

   /**
    * Has twelve entries. It opens with 16842804 and has 16843087 and 16843088 at indices 1 and 2.
    */
   public static final int[] attrIdSet118 = new int[] {
      16842804,
      16843087,
      16843088,
      2130903349,
      2130903351,
      2130903391,
      2130903499,
      2130903517,
      2130903796,
      2130903946,
      2130903947,
      2130904073
   };

   /**
    * Has 27 entries, including the run 2130903874 to 2130903876.
    */
   public static final int[] attrIdSet119 = new int[] {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130903086,
      2130903087,
      2130903097,
      2130903226,
      2130903288,
      2130903350,
      2130903505,
      2130903508,
      2130903517,
      2130903537,
      2130903590,
      2130903852,
      2130903853,
      2130903874,
      2130903875,
      2130903876,
      2130903953,
      2130903962,
      2130904124,
      2130904131
   };

   /**
    * Lists 2130903315 to 2130903325 but skips 2130903320. That value appears in attrIdSet78.
    */
   public static final int[] attrIdSet120 = new int[] {
      2130903315,
      2130903316,
      2130903317,
      2130903318,
      2130903319,
      2130903321,
      2130903322,
      2130903323,
      2130903324,
      2130903325
   };

   /**
    * Holds the full run 2130903303 to 2130903309, followed by four ids that are also in
    * attrIdSet82.
    */
   public static final int[] attrIdSet121 = new int[] {
      2130903303,
      2130903304,
      2130903305,
      2130903306,
      2130903307,
      2130903308,
      2130903309,
      2130903883,
      2130903891,
      2130903946,
      2130903947
   };

   /**
    * Has eight entries, and its first five equal the first five of attrIdSet24.
    */
   public static final int[] attrIdSet122 = new int[] {
      16843039,
      16843040,
      16843840,
      2130903114,
      2130903128,
      2130903314,
      2130903883,
      2130903891
   };

   /**
    * Has 23 entries: five smaller-range ids and then eighteen larger-range ids.
    */
   public static final int[] attrIdSet123 = new int[] {
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130903506,
      2130903507,
      2130903585,
      2130903586,
      2130903747,
      2130904053,
      2130904054,
      2130904058,
      2130904059,
      2130904060,
      2130904064,
      2130904065,
      2130904066,
      2130904070,
      2130904103,
      2130904104,
      2130904105,
      2130904110
   };

   /**
    * Holds the three consecutive values 2130903916 to 2130903918.
    */
   public static final int[] attrIdSet124 = new int[] {
      2130903916,
      2130903917,
      2130903918
   };

   /**
    * Has ten entries, ending with the same pair that attrIdSet87 holds.
    */
   public static final int[] attrIdSet125 = new int[] {
      16843039,
      2130903074,
      2130903089,
      2130903111,
      2130903114,
      2130903115,
      2130903391,
      2130903732,
      2130903883,
      2130903891
   };

   /**
    * Has four smaller-range ids followed by 2130903843.
    */
   public static final int[] attrIdSet126 = new int[] {
      16842930,
      16843126,
      16843131,
      16843362,
      2130903843
   };

   /**
    * Has two entries. Its second entry, 2130903294, is also the first entry of attrIdSet143.
    */
   public static final int[] attrIdSet127 = new int[] {
      16842960,
      2130903294
   };

   /**
    * Holds the same six values as attrIdSet74, in a separate array.
    */
   public static final int[] attrIdSet128 = new int[] {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
   };

   /**
    * Has a single entry, also found in attrIdSet9 and attrIdSet10.
    */
   public static final int[] attrIdSet129 = new int[] {
      16843161
   };

   /**
    * Has a single entry.
    */
   public static final int[] attrIdSet130 = new int[] {
      2130903352
   };

   /**
    * Has fourteen entries, including the run 2130904061 to 2130904063.
    */
   public static final int[] attrIdSet131 = new int[] {
      16843044,
      16843045,
      16843074,
      2130903902,
      2130903923,
      2130903963,
      2130903964,
      2130903966,
      2130904061,
      2130904062,
      2130904063,
      2130904102,
      2130904112,
      2130904113
   };

   /**
    * Has a single entry, also present in attrIdSet83 and attrIdSet86.
    */
   public static final int[] attrIdSet132 = new int[] {
      2130904125
   };

   /**
    * Has three entries, all from the smaller range.
    */
   public static final int[] attrIdSet133 = new int[] {
      16842754,
      16842994,
      16843087
   };

   /**
    * Has 27 entries between 2130903967 and 2130903995. That span covers 29 values, and two of
    * them, 2130903989 and 2130903992, are left out.
    */
   public static final int[] attrIdSet134 = new int[] {
      2130903967,
      2130903968,
      2130903969,
      2130903970,
      2130903971,
      2130903972,
      2130903973,
      2130903974,
      2130903975,
      2130903976,
      2130903977,
      2130903978,
      2130903979,
      2130903980,
      2130903981,
      2130903982,
      2130903983,
      2130903984,
      2130903985,
      2130903986,
      2130903987,
      2130903988,
      2130903990,
      2130903991,
      2130903993,
      2130903994,
      2130903995
   };

   /**
    * Has sixteen entries. The last four match the last four of attrIdSet18.
    */
   public static final int[] attrIdSet135 = new int[] {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130903487,
      2130903496,
      2130904000,
      2130904049
   };

   /**
    * Has a single entry.
    */
   public static final int[] attrIdSet136 = new int[] {
      2130904044
   };

   /**
    * Has seven smaller-range ids and then long larger-range runs, such as the eleven values
    * 2130903146 to 2130903156.
    */
   public static final int[] attrIdSet137 = new int[] {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130903146,
      2130903147,
      2130903148,
      2130903149,
      2130903150,
      2130903151,
      2130903152,
      2130903153,
      2130903154,
      2130903155,
      2130903156,
      2130903326,
      2130903327,
      2130903328,
      2130903329,
      2130903330,
      2130903331,
      2130903397,
      2130903398,
      2130903399,
      2130903400,
      2130903401,
      2130903402,
      2130903403,
      2130903404,
      2130903409,
      2130903410,
      2130903411,
      2130903412,
      2130903413,
      2130903414,
      2130903416,
      2130903417,
      2130903420,
      2130903511,
      2130903512,
      2130903513,
      2130903514,
      2130903520,
      2130903521,
      2130903522,
      2130903523,
      2130903824,
      2130903825,
      2130903826,
      2130903827,
      2130903828,
      2130903837,
      2130903838,
      2130903839,
      2130903845,
      2130903846,
      2130903847,
      2130903883,
      2130903891,
      2130903927,
      2130903928,
      2130903929,
      2130903930,
      2130903931,
      2130903932,
      2130903933,
      2130903959,
      2130903960,
      2130903961
   };

   /**
    * Has three entries. Its first entry, 16842804, also opens attrIdSet18.
    */
   public static final int[] attrIdSet138 = new int[] {
      16842804,
      2130903405,
      2130903406
   };

   /**
    * Has thirty entries, including the run 2130903297 to 2130903302 that also appears in
    * attrIdSet1.
    */
   public static final int[] attrIdSet139 = new int[] {
      16842927,
      16843072,
      2130903164,
      2130903234,
      2130903235,
      2130903297,
      2130903298,
      2130903299,
      2130903300,
      2130903301,
      2130903302,
      2130903678,
      2130903680,
      2130903733,
      2130903741,
      2130903794,
      2130903795,
      2130903843,
      2130903954,
      2130903956,
      2130903957,
      2130904074,
      2130904078,
      2130904079,
      2130904080,
      2130904081,
      2130904082,
      2130904083,
      2130904085,
      2130904086
   };

   /**
    * Has seven smaller-range ids followed by one larger-range id, 2130903114.
    */
   public static final int[] attrIdSet140 = new int[] {
      16842804,
      16842904,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130903114
   };

   /**
    * Uses only smaller-range ids and equals attrIdSet62 with its first entry dropped.
    */
   public static final int[] attrIdSet141 = new int[] {
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840
   };

   /**
    * Has eleven entries, with one smaller-range id at index 0.
    */
   public static final int[] attrIdSet142 = new int[] {
      16842960,
      2130903104,
      2130903291,
      2130903292,
      2130903386,
      2130903592,
      2130903784,
      2130903829,
      2130903926,
      2130904114,
      2130904116
   };

   /**
    * Has five entries. After 2130903294 come the four consecutive values 2130903861 to 2130903864.
    */
   public static final int[] attrIdSet143 = new int[] {
      2130903294,
      2130903861,
      2130903862,
      2130903863,
      2130903864
   };

   /**
    * Its first entry, 16842752, is the smallest value in the file.
    */
   public static final int[] attrIdSet144 = new int[] {
      16842752,
      16842970,
      2130903815,
      2130903818,
      2130904051
   };

   /**
    * Has three entries, all of which also appear in attrIdSet78.
    */
   public static final int[] attrIdSet145 = new int[] {
      16842964,
      2130903114,
      2130903115
   };

   /**
    * Has a single entry. The same id is the first entry of attrIdSet39, attrIdSet40 and
    * attrIdSet70.
    */
   public static final int[] attrIdSet146 = new int[] {
      16842948
   };

   /**
    * Has three entries, all from the smaller range, with 16842994 and 16842995 at indices 1 and 2.
    */
   public static final int[] attrIdSet147 = new int[] {
      16842960,
      16842994,
      16842995
   };

}
