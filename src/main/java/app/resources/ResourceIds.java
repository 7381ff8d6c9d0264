/*
 * Defines a fixed table of int arrays and a set of small int constants between 0 and 62 whose
 * names mark them as indexes. The arrays are blank static finals: each is declared without a value
 * and filled exactly once by the static initializer at the bottom of the class. The INDEX
 * constants are compile-time constants, so they exist without that initializer running. The class
 * declares no methods and nothing here reads one member through another. Any pairing of an INDEX
 * value with a STYLEABLE array is made by the code that reads them.
 */
package app.resources;

/**
 * Only static members are declared, so an instance would carry no state. No constructor is
 * declared, which means the compiler supplies a public no-argument one. Being final, the class
 * cannot be subclassed, so every STYLEABLE and INDEX name resolves to the declaration in this
 * class.
 */
public final class ResourceIds {
    /**
     * A blank final with no initializer. Java requires it to be assigned exactly once before the
     * static block finishes, so a new STYLEABLE field must also get an assignment in that block or
     * the class does not compile. Once assigned it holds 21 entries, so valid reads are positions
     * 0 through 20 and any other position throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_A;
    
    /**
     * Two entries once initialized, so only positions 0 and 1 can be read. final fixes which array
     * the field points to, not what the array holds. Any code that writes an element changes it
     * for every reader, because all readers share this one array object.
     */
    public static final int[] STYLEABLE_A1;
    
    /**
     * A constant variable: a static final int with a constant initializer. The compiler copies the
     * value into each class that uses it, so editing the number here has no effect on
     * already-compiled callers until they are rebuilt. Reading it also never triggers the static
     * block, because no field access reaches this class at run time.
     */
    public static final int INDEX_A2 = 0;
    
    /**
     * Same two values as STYLEABLE_D3, but a separate array built by its own new-expression. A ==
     * comparison of the two fields is false, and writing into one leaves the other unchanged. Code
     * that needs to compare them has to check contents, for example with Arrays.equals.
     */
    public static final int[] STYLEABLE_A3;
    
    public static final int INDEX_A4 = 7;
    
    public static final int INDEX_A5 = 11;
    
    public static final int INDEX_A6 = 1;
    
    /**
     * INDEX_A0 through INDEX_H0 rise by one, from 30 up to 37, in letter order. The value is a
     * plain number, so reading position 30 succeeds only on an array of at least 31 entries.
     * STYLEABLE_A1, with two entries, would throw on it.
     */
    public static final int INDEX_A0 = 30;
    
    /**
     * Assigned second in the static block. Java runs static initializer statements in source
     * order, so this array is built after STYLEABLE_A and STYLEABLE_A1. Because all arrays are
     * built before initialization completes, that order matters only if code inside the block were
     * to read another array.
     */
    public static final int[] STYLEABLE_B;
    
    /**
     * Shares a long run of consecutive values with STYLEABLE_y1, STYLEABLE_u2 and STYLEABLE_z1,
     * yet each array is built separately. The shared run sits at different positions in each one,
     * because the entries before it differ in number. A position that is right for this array
     * therefore does not carry over to those three.
     */
    public static final int[] STYLEABLE_B1;
    
    public static final int INDEX_B2 = 1;
    
    public static final int INDEX_B3 = 0;
    
    public static final int INDEX_B4 = 8;
    
    public static final int INDEX_B5 = 12;
    
    /**
     * Counting from INDEX_A5 at 11, the uppercase constants ending in 5 rise by one per letter: B5
     * is 12 and C5 is 13, up to Z5 at 36. Inserting or renumbering one changes the run for every
     * later letter.
     */
    public static final int INDEX_B0 = 31;
    
    public static final int INDEX_B6 = 2;
    
    /**
     * Seven entries, so positions 0 through 6. Read on this array, INDEX_C2 (2) and INDEX_C3 (1)
     * land inside it, while INDEX_C4 (9) falls past the end and throws.
     */
    public static final int[] STYLEABLE_C;
    
    public static final int[] STYLEABLE_C1;
    
    public static final int INDEX_C2 = 2;
    
    public static final int INDEX_C3 = 1;
    
    public static final int INDEX_C4 = 9;
    
    public static final int INDEX_C5 = 13;
    
    public static final int INDEX_C0 = 32;
    
    /**
     * Holds 30 entries, so position 29 is the last valid one. Its first two values are far smaller
     * than the rest, and the list keeps ascending order across that jump. The small values
     * therefore sit at positions 0 and 1 and the large ones from 2 onward.
     */
    public static final int[] STYLEABLE_C6;
    
    public static final int INDEX_D0 = 33;
    
    /**
     * Nine entries, positions 0 through 8; only the first is from the smaller number range. Like
     * the other array fields, it is null until the static block reaches its assignment, and no
     * code outside the block can observe that interval.
     */
    public static final int[] STYLEABLE_D;
    
    public static final int[] STYLEABLE_D1;
    
    public static final int INDEX_D2 = 3;
    
    /**
     * Same contents as STYLEABLE_A3, built as a separate object; see the note on that field about
     * identity versus contents.
     */
    public static final int[] STYLEABLE_D3;
    
    public static final int[] STYLEABLE_D4;
    
    public static final int[] STYLEABLE_D6;
    
    public static final int INDEX_D5 = 14;
    
    /**
     * Eleven entries. Its last three values match STYLEABLE_o2 in the same order. So position 8
     * here holds the value that position 0 holds in STYLEABLE_o2, position 9 matches o2's position
     * 1, and position 10 matches o2's position 2.
     */
    public static final int[] STYLEABLE_E;
    
    public static final int[] STYLEABLE_E1;
    
    public static final int[] STYLEABLE_E2;
    
    public static final int INDEX_E3 = 0;
    
    /**
     * Holds 22 entries: five from the smaller range at positions 0 to 4, then 17 larger ones at
     * positions 5 to 21.
     */
    public static final int[] STYLEABLE_E4;
    
    public static final int INDEX_E5 = 15;
    
    public static final int INDEX_E0 = 34;
    
    public static final int[] STYLEABLE_E6;
    
    public static final int[] STYLEABLE_F;
    
    public static final int[] STYLEABLE_F1;
    
    public static final int INDEX_F3 = 1;
    
    /**
     * A single entry, so position 0 is the only valid read and any index of 1 or more throws.
     */
    public static final int[] STYLEABLE_F2;
    
    public static final int[] STYLEABLE_F4;
    
    public static final int[] STYLEABLE_F6;
    
    public static final int INDEX_F5 = 16;
    
    public static final int INDEX_F0 = 35;
    
    public static final int[] STYLEABLE_G;
    
    public static final int INDEX_G0 = 36;
    
    public static final int[] STYLEABLE_G1;
    
    public static final int INDEX_G2 = 0;
    
    public static final int[] STYLEABLE_G3;
    
    public static final int[] STYLEABLE_G4;
    
    public static final int INDEX_G5 = 17;
    
    public static final int[] STYLEABLE_G6;
    
    /**
     * Two entries. Its first value is also the only entry of STYLEABLE_a2, so reading position 0
     * of either array yields the same number.
     */
    public static final int[] STYLEABLE_H1;
    
    public static final int[] STYLEABLE_H2;
    
    /**
     * Many INDEX constants hold 0, among them INDEX_A2, INDEX_B3, INDEX_E3, INDEX_G2, INDEX_H3 and
     * INDEX_H4. A value alone therefore cannot show which constant it came from, and code must not
     * switch on these values expecting distinct cases.
     */
    public static final int INDEX_H = 0;
    
    public static final int INDEX_H3 = 0;
    
    public static final int INDEX_H4 = 0;
    
    public static final int INDEX_H5 = 18;
    
    public static final int INDEX_H0 = 37;
    
    public static final int[] STYLEABLE_H6;
    
    public static final int INDEX_I = 1;
    
    public static final int INDEX_I1 = 0;
    
    public static final int INDEX_I2 = 0;
    
    public static final int INDEX_I3 = 1;
    
    public static final int INDEX_I4 = 1;
    
    /**
     * Three entries, positions 0 to 2. The second and third values also appear side by side in
     * several other arrays here, such as STYLEABLE_H2 and STYLEABLE_K1, but at other positions.
     */
    public static final int[] STYLEABLE_I6;
    
    public static final int INDEX_I5 = 19;
    
    public static final int INDEX_I0 = 39;
    
    public static final int INDEX_J = 2;
    
    public static final int INDEX_J1 = 1;
    
    public static final int INDEX_J2 = 1;
    
    /**
     * Three entries. It matches STYLEABLE_N3 at positions 1 and 2 but differs at position 0.
     */
    public static final int[] STYLEABLE_J3;
    
    public static final int INDEX_J4 = 2;
    
    public static final int INDEX_J5 = 20;
    
    public static final int INDEX_J0 = 40;
    
    public static final int[] STYLEABLE_J6;
    
    public static final int INDEX_K = 3;
    
    public static final int INDEX_K2 = 2;
    
    /**
     * Seventeen entries, positions 0 through 16, with exactly one value from the smaller range at
     * position 0.
     */
    public static final int[] STYLEABLE_K1;
    
    public static final int INDEX_K3 = 0;
    
    public static final int INDEX_K4 = 3;
    
    public static final int[] STYLEABLE_K6;
    
    public static final int INDEX_K5 = 21;
    
    /**
     * Seven entries, positions 0 through 6. Despite sharing the letter-and-digit pattern of the
     * INDEX names around it, this field is an array, so the compiler rejects it wherever an int is
     * expected.
     */
    public static final int[] STYLEABLE_L0;
    
    public static final int INDEX_K0 = 41;
    
    /**
     * INDEX_L2 through INDEX_L4 (3, 1, 4) fit inside a seven-entry array such as STYLEABLE_L0, but
     * the shown code does not tie these constants to that array.
     */
    public static final int INDEX_L2 = 3;
    
    public static final int INDEX_L3 = 1;
    
    public static final int INDEX_L4 = 4;
    
    public static final int INDEX_L5 = 22;
    
    public static final int INDEX_L = 4;
    
    public static final int INDEX_L1 = 0;
    
    public static final int INDEX_M = 5;
    
    public static final int INDEX_M3 = 2;
    
    public static final int INDEX_M1 = 1;
    
    public static final int INDEX_M2 = 4;
    
    public static final int INDEX_M4 = 5;
    
    public static final int INDEX_M5 = 23;
    
    /**
     * INDEX_M0 holds 0, breaking the climb of the uppercase constants ending in 0 that reached 41
     * at INDEX_K0. The trailing digit alone does not predict a value's range.
     */
    public static final int INDEX_M0 = 0;
    
    public static final int[] STYLEABLE_N3;
    
    public static final int INDEX_N4 = 6;
    
    public static final int INDEX_N1 = 2;
    
    public static final int INDEX_N5 = 24;
    
    public static final int INDEX_N2 = 5;
    
    public static final int INDEX_N = 6;
    
    public static final int INDEX_N0 = 1;
    
    public static final int INDEX_O3 = 0;
    
    public static final int INDEX_O5 = 25;
    
    public static final int INDEX_O = 7;
    
    public static final int INDEX_O0 = 2;
    
    public static final int INDEX_O1 = 3;
    
    public static final int INDEX_O2 = 6;
    
    public static final int INDEX_O4 = 7;
    
    public static final int INDEX_P1 = 4;
    
    public static final int INDEX_P0 = 3;
    
    public static final int INDEX_P = 8;
    
    public static final int INDEX_P3 = 1;
    
    /**
     * Five entries, positions 0 through 4. Its last value is also the last entry of STYLEABLE_C6.
     */
    public static final int[] STYLEABLE_P4;
    
    public static final int INDEX_P5 = 26;
    
    public static final int INDEX_P2 = 7;
    
    public static final int INDEX_Q = 9;
    
    public static final int INDEX_Q1 = 5;
    
    public static final int INDEX_Q3 = 2;
    
    public static final int[] STYLEABLE_Q4;
    
    public static final int INDEX_Q5 = 27;
    
    public static final int INDEX_Q2 = 8;
    
    public static final int INDEX_Q0 = 4;
    
    public static final int INDEX_R1 = 6;
    
    public static final int INDEX_R2 = 9;
    
    public static final int[] STYLEABLE_R3;
    
    /**
     * Six entries, identical in value and order to STYLEABLE_h. The two remain distinct objects,
     * so a change made through one field is not seen through the other.
     */
    public static final int[] STYLEABLE_R4;
    
    public static final int INDEX_R5 = 28;
    
    public static final int INDEX_R0 = 5;
    
    public static final int INDEX_R = 10;
    
    public static final int INDEX_S1 = 7;
    
    public static final int INDEX_S2 = 10;
    
    public static final int[] STYLEABLE_S3;
    
    public static final int[] STYLEABLE_S4;
    
    public static final int INDEX_S5 = 29;
    
    public static final int INDEX_S0 = 6;
    
    public static final int INDEX_S = 11;
    
    /**
     * A single entry, so only position 0 is valid. The static block allocates a fresh one-element
     * array for it like any other.
     */
    public static final int[] STYLEABLE_T;
    
    public static final int[] STYLEABLE_T0;
    
    public static final int INDEX_T3 = 0;
    
    public static final int[] STYLEABLE_T4;
    
    public static final int INDEX_T5 = 30;
    
    public static final int INDEX_T2 = 11;
    
    public static final int INDEX_T1 = 8;
    
    /**
     * Thirteen entries, positions 0 through 12.
     */
    public static final int[] STYLEABLE_U;
    
    public static final int[] STYLEABLE_U0;
    
    public static final int INDEX_U1 = 9;
    
    public static final int[] STYLEABLE_U3;
    
    public static final int[] STYLEABLE_U4;
    
    public static final int INDEX_U5 = 31;
    
    public static final int INDEX_U2 = 12;
    
    /**
     * Holds 42 entries, positions 0 through 41. Seven smaller values fill positions 0 to 6, and
     * position 7 onward holds the larger ones.
     */
    public static final int[] STYLEABLE_V;
    
    public static final int INDEX_V2 = 13;
    
    public static final int[] STYLEABLE_V3;
    
    public static final int[] STYLEABLE_V4;
    
    public static final int INDEX_V5 = 32;
    
    public static final int INDEX_V0 = 0;
    
    public static final int INDEX_V1 = 10;
    
    public static final int INDEX_W2 = 14;
    
    public static final int[] STYLEABLE_W3;
    
    public static final int[] STYLEABLE_W4;
    
    public static final int INDEX_W1 = 11;
    
    public static final int INDEX_W5 = 33;
    
    public static final int INDEX_W0 = 1;
    
    public static final int INDEX_W = 0;
    
    /**
     * Three entries. Its middle value is also the only entry of STYLEABLE_j4.
     */
    public static final int[] STYLEABLE_X0;
    
    public static final int[] STYLEABLE_X3;
    
    /**
     * Holds 26 entries. The first 23 are consecutive numbers, then the run skips one value and
     * ends with three more consecutive values. So position 22 holds the first value plus 22, and
     * position 23 holds the first value plus 24.
     */
    public static final int[] STYLEABLE_X4;
    
    public static final int INDEX_X5 = 34;
    
    public static final int INDEX_X1 = 12;
    
    public static final int INDEX_X2 = 15;
    
    public static final int INDEX_X = 1;
    
    public static final int[] STYLEABLE_Y3;
    
    /**
     * Sixteen entries: twelve smaller values at positions 0 to 11, and four larger ones at 12 to
     * 15.
     */
    public static final int[] STYLEABLE_Y4;
    
    public static final int INDEX_Y5 = 35;
    
    public static final int INDEX_Y2 = 16;
    
    public static final int INDEX_Y1 = 15;
    
    public static final int INDEX_Y0 = 0;
    
    public static final int INDEX_Y = 2;
    
    public static final int[] STYLEABLE_Z3;
    
    public static final int INDEX_Z4 = 0;
    
    public static final int INDEX_Z5 = 36;
    
    public static final int INDEX_Z2 = 19;
    
    public static final int INDEX_Z1 = 16;
    
    public static final int INDEX_Z0 = 1;
    
    public static final int INDEX_Z = 3;
    
    /**
     * Twenty-nine entries, positions 0 through 28, none from the smaller range.
     */
    public static final int[] STYLEABLE_a;
    
    public static final int INDEX_a0 = 4;
    
    public static final int INDEX_a1 = 2;
    
    public static final int[] STYLEABLE_a2;
    
    public static final int INDEX_a3 = 20;
    
    public static final int[] STYLEABLE_a4;
    
    public static final int INDEX_a5 = 1;
    
    /**
     * Counting from INDEX_a6 at 37, the lowercase constants ending in 6 rise by one per letter
     * through p6 at 52, then resume at q6 with 55 and climb to x6 at 62. That makes 62 the largest
     * INDEX value in the class.
     */
    public static final int INDEX_a6 = 37;
    
    public static final int[] STYLEABLE_b;
    
    public static final int INDEX_b2 = 0;
    
    public static final int[] STYLEABLE_b1;
    
    public static final int[] STYLEABLE_b3;
    
    public static final int[] STYLEABLE_b4;
    
    public static final int INDEX_b5 = 2;
    
    public static final int INDEX_b0 = 5;
    
    public static final int INDEX_b6 = 38;
    
    public static final int[] STYLEABLE_c;
    
    public static final int INDEX_c1 = 0;
    
    public static final int[] STYLEABLE_c2;
    
    public static final int INDEX_c3 = 0;
    
    public static final int[] STYLEABLE_c4;
    
    public static final int INDEX_c5 = 3;
    
    public static final int INDEX_c6 = 39;
    
    public static final int INDEX_c0 = 6;
    
    /**
     * Assigned a zero-length array, not null. Reading its length gives 0 and loops over it run
     * zero times, but reading any position, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_d;
    
    public static final int INDEX_d5 = 4;
    
    public static final int INDEX_d6 = 40;
    
    public static final int INDEX_d2 = 3;
    
    public static final int INDEX_d1 = 1;
    
    public static final int INDEX_d0 = 7;
    
    public static final int INDEX_d3 = 1;
    
    public static final int[] STYLEABLE_d4;
    
    public static final int[] STYLEABLE_e;
    
    public static final int INDEX_e6 = 41;
    
    public static final int INDEX_e5 = 5;
    
    public static final int INDEX_e3 = 2;
    
    public static final int INDEX_e0 = 8;
    
    public static final int INDEX_e1 = 2;
    
    public static final int INDEX_e2 = 5;
    
    public static final int[] STYLEABLE_e4;
    
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] STYLEABLE_f;
    
    public static final int INDEX_f0 = 9;
    
    public static final int INDEX_f1 = 3;
    
    public static final int INDEX_f5 = 6;
    
    public static final int[] STYLEABLE_f2;
    
    public static final int[] STYLEABLE_f3;
    
    public static final int[] STYLEABLE_f4;
    
    public static final int INDEX_f6 = 42;
    
    public static final int[] STYLEABLE_g;
    
    public static final int INDEX_g0 = 10;
    
    public static final int INDEX_g1 = 4;
    
    public static final int[] STYLEABLE_g2;
    
    public static final int INDEX_g3 = 1;
    
    public static final int[] STYLEABLE_g4;
    
    public static final int INDEX_g5 = 7;
    
    public static final int INDEX_g6 = 43;
    
    /**
     * Same six values as STYLEABLE_R4, held in its own array object.
     */
    public static final int[] STYLEABLE_h;
    
    public static final int INDEX_h0 = 11;
    
    public static final int INDEX_h1 = 5;
    
    public static final int INDEX_h3 = 2;
    
    public static final int[] STYLEABLE_h2;
    
    public static final int[] STYLEABLE_h4;
    
    public static final int INDEX_h6 = 44;
    
    public static final int INDEX_h5 = 8;
    
    public static final int[] STYLEABLE_i;
    
    public static final int INDEX_i0 = 12;
    
    public static final int INDEX_i2 = 0;
    
    public static final int INDEX_i1 = 6;
    
    public static final int[] STYLEABLE_i4;
    
    public static final int INDEX_i3 = 3;
    
    public static final int INDEX_i5 = 9;
    
    public static final int INDEX_i6 = 45;
    
    public static final int[] STYLEABLE_j;
    
    public static final int INDEX_j0 = 13;
    
    public static final int INDEX_j1 = 7;
    
    public static final int INDEX_j2 = 1;
    
    public static final int INDEX_j3 = 4;
    
    public static final int[] STYLEABLE_j4;
    
    public static final int INDEX_j5 = 10;
    
    public static final int INDEX_j6 = 46;
    
    public static final int[] STYLEABLE_k;
    
    public static final int INDEX_k0 = 14;
    
    public static final int INDEX_k1 = 8;
    
    public static final int INDEX_k2 = 2;
    
    public static final int INDEX_k4 = 0;
    
    public static final int INDEX_k3 = 6;
    
    public static final int INDEX_k5 = 12;
    
    public static final int INDEX_k6 = 47;
    
    /**
     * Holds 0, the first position of any non-empty array. Applied to STYLEABLE_d, it would still
     * throw, because that array is empty.
     */
    public static final int INDEX_l = 0;
    
    public static final int INDEX_l0 = 15;
    
    public static final int INDEX_l1 = 9;
    
    public static final int[] STYLEABLE_l2;
    
    public static final int INDEX_l3 = 7;
    
    public static final int[] STYLEABLE_l4;
    
    public static final int INDEX_l5 = 14;
    
    public static final int INDEX_l6 = 48;
    
    public static final int INDEX_m0 = 16;
    
    public static final int INDEX_m = 1;
    
    public static final int INDEX_m1 = 10;
    
    public static final int[] STYLEABLE_m2;
    
    public static final int INDEX_m3 = 8;
    
    public static final int[] STYLEABLE_m4;
    
    public static final int[] STYLEABLE_m5;
    
    public static final int INDEX_m6 = 49;
    
    public static final int INDEX_n = 2;
    
    public static final int[] STYLEABLE_n2;
    
    public static final int INDEX_n3 = 9;
    
    public static final int INDEX_n1 = 11;
    
    public static final int[] STYLEABLE_n4;
    
    public static final int INDEX_n5 = 0;
    
    public static final int INDEX_n6 = 50;
    
    public static final int INDEX_n0 = 17;
    
    public static final int INDEX_o = 3;
    
    public static final int INDEX_o0 = 18;
    
    public static final int INDEX_o1 = 12;
    
    /**
     * Three entries, equal to the last three of STYLEABLE_E; see the note there for how the
     * positions line up.
     */
    public static final int[] STYLEABLE_o2;
    
    public static final int[] STYLEABLE_o3;
    
    public static final int[] STYLEABLE_o4;
    
    /**
     * The longest run of larger values in one array in this group: three smaller values at
     * positions 0 to 2 are followed by many larger ones in ascending order.
     */
    public static final int[] STYLEABLE_o5;
    
    public static final int INDEX_o6 = 51;
    
    public static final int INDEX_p = 4;
    
    public static final int INDEX_p0 = 19;
    
    public static final int INDEX_p1 = 13;
    
    public static final int[] STYLEABLE_p2;
    
    public static final int INDEX_p3 = 0;
    
    public static final int[] STYLEABLE_p4;
    
    public static final int INDEX_p5 = 0;
    
    public static final int INDEX_p6 = 52;
    
    public static final int INDEX_q4 = 0;
    
    /**
     * Twenty entries whose first sixteen match STYLEABLE_s2 position by position. From position 16
     * they diverge: here position 16 holds 2130969599, while in STYLEABLE_s2 it holds 2130969598.
     * A read at 16 therefore returns different numbers from the two arrays.
     */
    public static final int[] STYLEABLE_q2;
    
    public static final int INDEX_q1 = 14;
    
    public static final int INDEX_q6 = 55;
    
    public static final int INDEX_q = 5;
    
    public static final int INDEX_q0 = 20;
    
    public static final int INDEX_q5 = 1;
    
    public static final int INDEX_q3 = 1;
    
    public static final int[] STYLEABLE_r2;
    
    public static final int INDEX_r3 = 2;
    
    public static final int[] STYLEABLE_r4;
    
    public static final int INDEX_r5 = 2;
    
    public static final int INDEX_r6 = 56;
    
    public static final int INDEX_r0 = 21;
    
    public static final int INDEX_r1 = 15;
    
    public static final int INDEX_r = 6;
    
    public static final int INDEX_s = 7;
    
    public static final int INDEX_s0 = 22;
    
    public static final int INDEX_s1 = 16;
    
    /**
     * Twenty entries, sharing positions 0 to 15 with STYLEABLE_q2. Its last four values are one
     * lower than q2's last four.
     */
    public static final int[] STYLEABLE_s2;
    
    public static final int INDEX_s3 = 3;
    
    public static final int INDEX_s5 = 3;
    
    public static final int[] STYLEABLE_s4;
    
    public static final int INDEX_s6 = 57;
    
    public static final int[] STYLEABLE_t;
    
    public static final int INDEX_t0 = 23;
    
    public static final int INDEX_t4 = 0;
    
    public static final int[] STYLEABLE_t1;
    
    public static final int INDEX_u1 = 0;
    
    public static final int[] STYLEABLE_t2;
    
    public static final int INDEX_t5 = 4;
    
    public static final int INDEX_t6 = 58;
    
    public static final int INDEX_t3 = 4;
    
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] STYLEABLE_u;
    
    public static final int[] STYLEABLE_u2;
    
    public static final int INDEX_u4 = 1;
    
    public static final int INDEX_u5 = 5;
    
    public static final int INDEX_u3 = 5;
    
    public static final int INDEX_u6 = 59;
    
    public static final int INDEX_u0 = 24;
    
    public static final int INDEX_v6 = 60;
    
    public static final int INDEX_v4 = 2;
    
    public static final int[] STYLEABLE_v2;
    
    public static final int INDEX_v5 = 6;
    
    public static final int INDEX_v3 = 6;
    
    public static final int INDEX_v0 = 25;
    
    public static final int INDEX_v1 = 1;
    
    public static final int INDEX_v = 0;
    
    /**
     * Three entries; its second value also heads STYLEABLE_q2 and STYLEABLE_s2.
     */
    public static final int[] STYLEABLE_w1;
    
    public static final int[] STYLEABLE_w2;
    
    public static final int INDEX_w3 = 7;
    
    public static final int INDEX_w5 = 7;
    
    public static final int INDEX_w6 = 61;
    
    public static final int INDEX_w0 = 26;
    
    public static final int INDEX_w4 = 3;
    
    public static final int INDEX_w = 1;
    
    public static final int[] STYLEABLE_x;
    
    public static final int[] STYLEABLE_x1;
    
    public static final int[] STYLEABLE_x2;
    
    public static final int INDEX_x3 = 8;
    
    public static final int INDEX_x5 = 8;
    
    public static final int INDEX_x6 = 62;
    
    public static final int INDEX_x4 = 4;
    
    public static final int INDEX_x0 = 27;
    
    /**
     * Four entries. Its first value also appears at position 2 of STYLEABLE_U4.
     */
    public static final int[] STYLEABLE_y;
    
    public static final int INDEX_y5 = 9;
    
    public static final int[] STYLEABLE_y1;
    
    public static final int INDEX_y3 = 9;
    
    public static final int[] STYLEABLE_y2;
    
    public static final int INDEX_y4 = 5;
    
    public static final int[] STYLEABLE_y6;
    
    public static final int INDEX_y0 = 28;
    
    /**
     * Seven entries; only position 0 shares a value with the arrays STYLEABLE_A and STYLEABLE_V.
     */
    public static final int[] STYLEABLE_z;
    
    public static final int INDEX_z5 = 10;
    
    public static final int INDEX_z4 = 6;
    
    /**
     * Mostly the same long run found in STYLEABLE_B1 and STYLEABLE_y1, but with a different set of
     * smaller values in front. Indexes computed for those arrays do not line up with this one.
     */
    public static final int[] STYLEABLE_z1;
    
    public static final int[] STYLEABLE_z2;
    
    public static final int[] STYLEABLE_z3;
    
    /**
     * Holds 0, like many other INDEX constants; see the note on INDEX_H.
     */
    public static final int INDEX_z6 = 0;
    
    /**
     * Closes the lowercase constants ending in 0, which rise by one per letter from INDEX_a0 at 4
     * up to this 29. Giving any one of them a new value breaks that letter-to-number step for
     * anything that relies on it.
     */
    public static final int INDEX_z0 = 29;
    
    static {
        // The static block below is the only place the array fields get their contents. The JVM
        // runs it once, when the class is first initialized, and threads that touch the class
        // meanwhile wait until it finishes. An exception thrown here would leave the class
        // unusable, and later uses would fail with NoClassDefFoundError.
        STYLEABLE_A = new int[]{16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130968915, 2130968974, 2130968996, 2130969004, 2130969106, 2130969180, 2130969499, 2130969527};
        STYLEABLE_A1 = new int[]{2130968831, 2130969348};
        STYLEABLE_A3 = new int[]{2130968721, 2130969591};
        STYLEABLE_B = new int[]{16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968636, 2130968687, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720, 2130968732, 2130968741, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968803, 2130968804, 2130968811, 2130968848, 2130968894, 2130968895, 2130968896, 2130968900, 2130968902, 2130968918, 2130968919, 2130968921, 2130968922, 2130968923, 2130969030, 2130969063, 2130969183, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969329, 2130969330, 2130969331, 2130969354, 2130969356, 2130969368, 2130969370, 2130969371, 2130969372, 2130969397, 2130969398, 2130969399, 2130969400, 2130969429, 2130969430, 2130969465, 2130969510, 2130969512, 2130969513, 2130969514, 2130969516, 2130969517, 2130969518, 2130969519, 2130969522, 2130969523, 2130969562, 2130969563, 2130969564, 2130969565, 2130969594, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614};
        STYLEABLE_B1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968669, 2130968670, 2130968671, 2130968731, 2130968828, 2130968829, 2130968892, 2130968906, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969288, 2130969289, 2130969337, 2130969344, 2130969581, 2130969583};
        STYLEABLE_C = new int[]{2130968644, 2130968654, 2130968656, 2130969032, 2130969246, 2130969304, 2130969593};
        STYLEABLE_C1 = new int[]{2130969102, 2130969447};
        STYLEABLE_C6 = new int[]{16842927, 16843072, 2130968715, 2130968783, 2130968784, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969199, 2130969200, 2130969245, 2130969270, 2130969296, 2130969297, 2130969355, 2130969454, 2130969455, 2130969456, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559};
        STYLEABLE_D = new int[]{16843065, 2130969020, 2130969067, 2130969275, 2130969408, 2130969410, 2130969572, 2130969575, 2130969577};
        STYLEABLE_D1 = new int[]{16842931, 2130969113, 2130969114, 2130969115, 2130969160, 2130969169, 2130969170};
        STYLEABLE_D3 = new int[]{2130968721, 2130969591};
        STYLEABLE_D4 = new int[]{2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130969403, 2130969406, 2130969450, 2130969451};
        STYLEABLE_D6 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
        STYLEABLE_E = new int[]{2130968652, 2130968924, 2130968957, 2130968958, 2130968960, 2130968961, 2130968962, 2130969023, 2130969323, 2130969325, 2130969326};
        STYLEABLE_E1 = new int[]{2130968635, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878};
        STYLEABLE_E2 = new int[]{2130969201, 2130969202, 2130969203, 2130969204, 2130969205};
        STYLEABLE_E4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969012, 2130969013, 2130969103, 2130969104, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969541, 2130969542, 2130969543, 2130969547, 2130969572, 2130969573, 2130969574, 2130969576};
        STYLEABLE_E6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
        STYLEABLE_F = new int[]{2130968652, 2130968924, 2130969076, 2130969079, 2130969081, 2130969082, 2130969085, 2130969097, 2130969098, 2130969099, 2130969105, 2130969270};
        STYLEABLE_F1 = new int[]{2130968633, 2130968634, 2130968657, 2130968789, 2130968911, 2130969008, 2130969428, 2130969532};
        STYLEABLE_F2 = new int[]{16843296};
        STYLEABLE_F4 = new int[]{2130969424, 2130969425, 2130969426};
        STYLEABLE_F6 = new int[]{16842960, 2130968642, 2130968826, 2130968827, 2130968920, 2130969111, 2130969286, 2130969337, 2130969434, 2130969580, 2130969582};
        STYLEABLE_G = new int[]{16843840, 2130968652, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969009, 2130969403, 2130969406};
        STYLEABLE_G1 = new int[]{2130968785, 2130968924, 2130968955, 2130969021, 2130969412, 2130969416};
        STYLEABLE_G3 = new int[]{2130969403, 2130969406};
        STYLEABLE_G4 = new int[]{16843039, 2130968612, 2130968628, 2130968649, 2130968652, 2130968653, 2130968924, 2130969244};
        STYLEABLE_G6 = new int[]{2130968830, 2130969374, 2130969375, 2130969376, 2130969377};
        STYLEABLE_H1 = new int[]{2130968672, 2130968673};
        STYLEABLE_H2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968855, 2130968924, 2130969052, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059, 2130969379, 2130969403, 2130969406, 2130969450, 2130969451};
        STYLEABLE_H6 = new int[]{16842752, 16842970, 2130969324, 2130969327, 2130969530};
        STYLEABLE_I6 = new int[]{16842964, 2130968652, 2130968653};
        STYLEABLE_J3 = new int[]{16843958, 16844159, 2130969180};
        STYLEABLE_J6 = new int[]{16842948};
        STYLEABLE_K1 = new int[]{16842766, 2130968652, 2130968653, 2130968686, 2130968924, 2130968935, 2130968963, 2130968968, 2130969021, 2130969033, 2130969248, 2130969363, 2130969379, 2130969403, 2130969406, 2130969412, 2130969590};
        STYLEABLE_K6 = new int[]{16842960, 16842994, 16842995};
        STYLEABLE_L0 = new int[]{2130968734, 2130968753, 2130968754, 2130968755, 2130969401, 2130969418, 2130969419};
        STYLEABLE_N3 = new int[]{16842804, 16844159, 2130969180};
        STYLEABLE_P4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969355};
        STYLEABLE_Q4 = new int[]{16842960, 2130968830};
        STYLEABLE_R3 = new int[]{2130968773, 2130969101};
        STYLEABLE_R4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_S3 = new int[]{2130969298};
        STYLEABLE_S4 = new int[]{16843161};
        STYLEABLE_T = new int[]{2130968622};
        STYLEABLE_T0 = new int[]{2130969068, 2130969070, 2130969071};
        STYLEABLE_T4 = new int[]{2130968889};
        STYLEABLE_U = new int[]{16843071, 16843072, 2130968723, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968839, 2130968840, 2130968842, 2130968843, 2130968845};
        STYLEABLE_U0 = new int[]{2130968771, 2130968774};
        STYLEABLE_U3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_U4 = new int[]{16843044, 16843045, 16843074, 2130969414, 2130969431, 2130969463, 2130969464, 2130969466, 2130969538, 2130969539, 2130969540, 2130969571, 2130969578, 2130969579};
        STYLEABLE_V = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968735, 2130968736, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968935, 2130969021, 2130969053, 2130969057, 2130969379, 2130969403, 2130969406, 2130969412, 2130969524, 2130969528};
        STYLEABLE_V3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968611, 2130968613, 2130968624, 2130968832, 2130969058, 2130969059, 2130969305, 2130969409, 2130969567};
        STYLEABLE_V4 = new int[]{2130969591};
        STYLEABLE_W3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969362, 2130969452};
        STYLEABLE_W4 = new int[]{16842754, 16842994, 16843087};
        STYLEABLE_X0 = new int[]{2130968772, 2130969224, 2130969402};
        STYLEABLE_X3 = new int[]{2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284};
        STYLEABLE_X4 = new int[]{2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969491, 2130969492, 2130969493};
        STYLEABLE_Y3 = new int[]{2130968626, 2130968906, 2130969287, 2130969289, 2130969337, 2130969581};
        STYLEABLE_Y4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968996, 2130969004, 2130969499, 2130969527};
        STYLEABLE_Z3 = new int[]{2130969307, 2130969310};
        STYLEABLE_a = new int[]{2130968643, 2130968650, 2130968651, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968876, 2130968898, 2130968899, 2130968924, 2130969015, 2130969022, 2130969030, 2130969031, 2130969052, 2130969066, 2130969084, 2130969199, 2130969299, 2130969355, 2130969364, 2130969365, 2130969454, 2130969457, 2130969550, 2130969560};
        STYLEABLE_a2 = new int[]{2130968672};
        STYLEABLE_a4 = new int[]{2130968630, 2130968868, 2130969109, 2130969285, 2130969288, 2130969413};
        STYLEABLE_b = new int[]{16842931};
        STYLEABLE_b1 = new int[]{2130968786, 2130968787, 2130968846, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969249, 2130969384, 2130969386, 2130969449, 2130969550, 2130969551, 2130969561};
        STYLEABLE_b3 = new int[]{2130968733, 2130969401, 2130969419};
        STYLEABLE_b4 = new int[]{2130968886, 2130969111};
        STYLEABLE_c = new int[]{16843071};
        STYLEABLE_c2 = new int[]{16842927, 16842948, 2130968885, 2130969093, 2130969110, 2130969181, 2130969603};
        STYLEABLE_c4 = new int[]{2130969496, 2130969497, 2130969498};
        // An empty array, unlike every other assignment in this block, which all list at least one
        // value.
        STYLEABLE_d = new int[0];
        STYLEABLE_d4 = new int[]{16842964, 16842973, 16843039, 2130968924, 2130969014, 2130969076, 2130969078, 2130969080, 2130969081, 2130969082, 2130969083, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969096, 2130969099, 2130969270, 2130969403, 2130969406};
        STYLEABLE_e = new int[]{2130968643, 2130968650, 2130968782, 2130969015, 2130969457, 2130969560};
        STYLEABLE_e4 = new int[]{2130968769, 2130969494};
        STYLEABLE_f = new int[]{2130968945, 2130969072};
        STYLEABLE_f2 = new int[]{2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002};
        STYLEABLE_f3 = new int[]{16843277, 2130968881, 2130968882, 2130968883, 2130968884, 2130969302, 2130969369, 2130969615, 2130969616, 2130969617};
        STYLEABLE_f4 = new int[]{2130968903, 2130968904, 2130968905, 2130969179, 2130969243, 2130969250, 2130969293, 2130969301, 2130969311, 2130969568, 2130969569, 2130969570};
        STYLEABLE_g = new int[]{16842994, 2130968716, 2130968717, 2130969187, 2130969188, 2130969294, 2130969415, 2130969417};
        STYLEABLE_g2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968995, 2130969003, 2130969004, 2130969005, 2130969588};
        STYLEABLE_g4 = new int[]{16843126, 16843465, 2130969320};
        STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_h2 = new int[]{16843017, 16843264, 2130969006};
        STYLEABLE_h4 = new int[]{2130969441};
        STYLEABLE_i = new int[]{16842960, 16843161};
        STYLEABLE_i4 = new int[]{16842972, 16843551, 2130969149, 2130969288, 2130969595};
        STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
        STYLEABLE_j4 = new int[]{2130969224};
        STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130968924, 2130968946, 2130969177, 2130969178, 2130969448};
        STYLEABLE_l2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        STYLEABLE_l4 = new int[]{2130969276, 2130969592};
        STYLEABLE_m2 = new int[]{16843173, 16844052};
        STYLEABLE_m4 = new int[]{2130969322, 2130969328};
        STYLEABLE_m5 = new int[]{2130969525};
        STYLEABLE_n2 = new int[]{2130968625, 2130968708, 2130968847, 2130968867, 2130969321, 2130969380, 2130969381, 2130969382, 2130969597};
        STYLEABLE_n4 = new int[]{16842948, 16842987, 16842993, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130969112, 2130969378, 2130969427, 2130969433};
        STYLEABLE_o2 = new int[]{2130969323, 2130969325, 2130969326};
        STYLEABLE_o3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969077, 2130969086, 2130969087, 2130969094, 2130969095, 2130969099};
        STYLEABLE_o4 = new int[]{2130969073};
        STYLEABLE_o5 = new int[]{16842766, 16842906, 16843088, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968947, 2130969016, 2130969017, 2130969018, 2130969019, 2130969026, 2130969027, 2130969028, 2130969029, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969345, 2130969346, 2130969347, 2130969359, 2130969360, 2130969361, 2130969403, 2130969406, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969458, 2130969459, 2130969460};
        STYLEABLE_p2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968869, 2130969007, 2130969288, 2130969290, 2130969581, 2130969583};
        STYLEABLE_p4 = new int[]{2130968679};
        STYLEABLE_q2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968869, 2130969007, 2130969288, 2130969290, 2130969581, 2130969583, 2130969599, 2130969600, 2130969601, 2130969602};
        STYLEABLE_r2 = new int[]{2130968869, 2130968906, 2130969007, 2130969100, 2130969290, 2130969337, 2130969339, 2130969340, 2130969341, 2130969342, 2130969422, 2130969581};
        STYLEABLE_r4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968775, 2130968824, 2130968888, 2130969010, 2130969060, 2130969108, 2130969366, 2130969367, 2130969395, 2130969396, 2130969453, 2130969461, 2130969596};
        STYLEABLE_s2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968869, 2130969007, 2130969288, 2130969290, 2130969581, 2130969583, 2130969598, 2130969599, 2130969600, 2130969601};
        STYLEABLE_s4 = new int[]{2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860};
        STYLEABLE_t = new int[]{2130969442, 2130969443, 2130969445, 2130969446};
        STYLEABLE_t1 = new int[]{2130969116, 2130969117};
        STYLEABLE_t2 = new int[]{2130969007, 2130969290, 2130969291, 2130969292, 2130969306, 2130969308, 2130969309, 2130969585, 2130969586, 2130969587};
        STYLEABLE_u = new int[]{2130969173, 2130969174};
        STYLEABLE_u2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968669, 2130968670, 2130968671, 2130968731, 2130968828, 2130968829, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969247, 2130969251, 2130969274, 2130969278};
        STYLEABLE_v2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968899, 2130968901, 2130969269, 2130969411};
        STYLEABLE_w1 = new int[]{16843173, 16843551, 2130968623};
        STYLEABLE_w2 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_x = new int[]{16843033, 2130969432, 2130969548, 2130969549};
        STYLEABLE_x1 = new int[]{16843015, 2130968714, 2130968721, 2130968722};
        STYLEABLE_x2 = new int[]{2130969065, 2130969069};
        STYLEABLE_y = new int[]{16843074, 2130969544, 2130969545, 2130969546};
        STYLEABLE_y1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968669, 2130968670, 2130968671, 2130968731, 2130968828, 2130968829, 2130968906, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969288, 2130969289, 2130969337, 2130969344, 2130969581, 2130969583, 2130969595};
        STYLEABLE_y2 = new int[]{16843436, 16843437};
        STYLEABLE_y6 = new int[]{16842804, 2130968933, 2130968934};
        STYLEABLE_z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        STYLEABLE_z1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968669, 2130968670, 2130968671, 2130968731, 2130968825, 2130968828, 2130968829, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969109, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969172};
        STYLEABLE_z2 = new int[]{2130968645, 2130968646, 2130968647, 2130968648};
        // The last assignment; once it runs, all array fields are non-null. Twelve entries, with
        // only the first from the smaller range.
        STYLEABLE_z3 = new int[]{16843237, 2130968726, 2130968735, 2130968737, 2130968738, 2130968739, 2130969379, 2130969403, 2130969406, 2130969444, 2130969450, 2130969451};
    }
}
