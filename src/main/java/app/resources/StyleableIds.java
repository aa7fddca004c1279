/*
 * Holds a fixed table of integers for other code to read: named int constants with literal values,
 * and named int arrays that the static block fills once, in declaration order, when the class is
 * initialized. No method here reads, combines or changes any of them, so all behaviour comes from
 * callers that look values up by field name. The scalar constants are small, repeat often and
 * range from 0 to 71. Each array's entries are large values that rise from the start of the list
 * to its end. Every reader shares the same array objects.
 */
package app.resources;

public final class StyleableIds {

    /**
     * A0 is static final with a literal value, so it is a compile-time constant. javac copies 23
     * into every class that reads A0, so a changed value reaches a caller only when that caller is
     * recompiled. Reading such a constant also does not start this class's static block, unlike
     * reading any of the arrays.
     */
    public static final int A0 = 23;
    /**
     * Values repeat across names. A2, A4, B1, D3, D4 and others below all hold 0, and A0 and A7
     * both hold 23. A value alone therefore cannot be traced back to one name, and a switch that
     * uses two equal constants as case labels fails to compile.
     */
    public static final int A2 = 0;
    public static final int A3 = 20;
    public static final int A4 = 0;
    public static final int A5 = 2;
    public static final int A6 = 15;
    public static final int A7 = 23;
    public static final int B1 = 0;
    public static final int B3 = 21;
    public static final int B4 = 1;
    public static final int B5 = 3;
    public static final int B6 = 16;
    public static final int B7 = 24;
    public static final int C1 = 1;
    public static final int C5 = 4;
    public static final int C6 = 17;
    public static final int C7 = 25;
    public static final int D3 = 0;
    public static final int D4 = 0;
    public static final int D5 = 5;
    public static final int D6 = 18;
    public static final int D7 = 26;
    public static final int E0 = 3;
    public static final int E1 = 0;
    public static final int E3 = 1;
    public static final int E4 = 1;
    public static final int E5 = 6;
    public static final int E6 = 19;
    public static final int E7 = 27;
    public static final int F1 = 1;
    public static final int F2 = 0;
    public static final int F3 = 2;
    public static final int F5 = 7;
    public static final int F6 = 20;
    public static final int F7 = 28;
    /**
     * G is an int holding 0, while g, declared below, is an int array. Java names are
     * case-sensitive, so these are separate fields, and using one where the other is expected
     * fails to compile because the types differ.
     */
    public static final int G = 0;
    public static final int G1 = 2;
    public static final int G2 = 1;
    public static final int G3 = 3;
    public static final int G5 = 8;
    public static final int G6 = 21;
    public static final int G7 = 29;
    public static final int H = 1;
    public static final int H0 = 0;
    public static final int H2 = 2;
    public static final int H4 = 0;
    public static final int H5 = 9;
    public static final int H6 = 22;
    public static final int H7 = 30;
    public static final int I = 2;
    public static final int I0 = 1;
    public static final int I1 = 0;
    public static final int I3 = 1;
    public static final int I4 = 1;
    public static final int I6 = 23;
    public static final int I7 = 31;
    public static final int J = 3;
    public static final int J0 = 3;
    public static final int J1 = 1;
    public static final int J3 = 2;
    public static final int J4 = 2;
    public static final int J6 = 24;
    public static final int J7 = 32;
    public static final int K = 4;
    public static final int K0 = 4;
    public static final int K1 = 2;
    public static final int K3 = 3;
    public static final int K5 = 2;
    public static final int K6 = 25;
    public static final int K7 = 33;
    /**
     * L (5) and l (0) are both ints. Unlike G and g, a mix-up between them still compiles and
     * silently yields the other value.
     */
    public static final int L = 5;
    public static final int L0 = 5;
    public static final int L1 = 3;
    public static final int L3 = 4;
    public static final int L4 = 0;
    public static final int L5 = 3;
    public static final int L6 = 26;
    public static final int L7 = 34;
    public static final int M = 6;
    public static final int M0 = 6;
    public static final int M1 = 4;
    public static final int M3 = 6;
    public static final int M4 = 1;
    public static final int M5 = 4;
    public static final int M7 = 35;
    public static final int N = 7;
    public static final int N0 = 7;
    public static final int N1 = 5;
    public static final int N3 = 7;
    public static final int N4 = 2;
    public static final int N5 = 5;
    public static final int N6 = 0;
    public static final int N7 = 36;
    public static final int O = 8;
    public static final int O0 = 8;
    public static final int O1 = 6;
    public static final int O3 = 8;
    public static final int O5 = 6;
    public static final int O6 = 1;
    public static final int O7 = 37;
    public static final int P = 9;
    public static final int P0 = 9;
    public static final int P1 = 7;
    public static final int P3 = 9;
    public static final int P6 = 2;
    public static final int P7 = 38;
    public static final int Q = 10;
    public static final int Q0 = 10;
    public static final int Q1 = 8;
    public static final int Q4 = 0;
    public static final int Q6 = 3;
    public static final int Q7 = 39;
    public static final int R = 11;
    public static final int R0 = 11;
    public static final int R1 = 9;
    public static final int R3 = 0;
    public static final int R4 = 1;
    public static final int R6 = 4;
    public static final int R7 = 40;
    public static final int S0 = 12;
    public static final int S1 = 10;
    public static final int S3 = 1;
    public static final int S4 = 2;
    public static final int S5 = 0;
    public static final int S6 = 5;
    public static final int S7 = 41;
    /**
     * T is 1 while T0 is 13 and T1 is 11. A name with and without a trailing digit are unrelated
     * fields with unrelated values, so no value can be worked out from a neighbouring name.
     */
    public static final int T = 1;
    public static final int T0 = 13;
    public static final int T1 = 11;
    public static final int T3 = 2;
    public static final int T4 = 3;
    public static final int T5 = 1;
    public static final int T6 = 6;
    public static final int T7 = 42;
    public static final int U = 2;
    public static final int U0 = 14;
    public static final int U1 = 12;
    public static final int U3 = 3;
    public static final int U4 = 4;
    public static final int U5 = 2;
    public static final int U6 = 7;
    public static final int U7 = 43;
    public static final int V = 3;
    public static final int V0 = 15;
    public static final int V1 = 13;
    public static final int V3 = 4;
    public static final int V5 = 3;
    public static final int V6 = 8;
    public static final int V7 = 44;
    public static final int W = 4;
    public static final int W0 = 16;
    public static final int W1 = 14;
    public static final int W3 = 5;
    public static final int W5 = 4;
    public static final int W6 = 9;
    public static final int W7 = 45;
    public static final int X = 5;
    public static final int X0 = 17;
    public static final int X1 = 15;
    public static final int X3 = 6;
    public static final int X5 = 5;
    public static final int X6 = 10;
    public static final int X7 = 46;
    public static final int Y = 6;
    public static final int Y0 = 18;
    public static final int Y1 = 16;
    public static final int Y3 = 7;
    public static final int Y5 = 6;
    public static final int Y6 = 12;
    public static final int Y7 = 47;
    public static final int Z = 7;
    public static final int Z0 = 19;
    public static final int Z1 = 17;
    public static final int Z3 = 8;
    public static final int Z5 = 7;
    public static final int Z6 = 14;
    public static final int Z7 = 48;
    /**
     * Lower-case a0 is a different field from upper-case A0, and their values differ (8 against
     * 23).
     */
    public static final int a0 = 8;
    public static final int a1 = 20;
    public static final int a2 = 18;
    public static final int a4 = 9;
    public static final int a6 = 8;
    public static final int a8 = 49;
    public static final int b1 = 21;
    public static final int b2 = 19;
    public static final int b3 = 0;
    public static final int b6 = 9;
    public static final int b7 = 0;
    public static final int b8 = 50;
    public static final int c1 = 22;
    public static final int c2 = 20;
    public static final int c3 = 1;
    public static final int c4 = 0;
    public static final int c8 = 51;
    public static final int d1 = 23;
    public static final int d2 = 21;
    public static final int d3 = 2;
    public static final int d4 = 1;
    public static final int d7 = 0;
    public static final int d8 = 52;
    public static final int e0 = 0;
    public static final int e1 = 24;
    public static final int e2 = 22;
    public static final int e3 = 3;
    public static final int e4 = 2;
    public static final int e7 = 1;
    public static final int e8 = 53;
    public static final int f0 = 1;
    public static final int f1 = 25;
    public static final int f2 = 23;
    public static final int f3 = 4;
    public static final int f4 = 3;
    public static final int f7 = 2;
    public static final int f8 = 54;
    public static final int g0 = 2;
    public static final int g1 = 26;
    public static final int g3 = 5;
    public static final int g4 = 4;
    public static final int g7 = 3;
    public static final int g8 = 55;
    public static final int h0 = 3;
    public static final int h1 = 27;
    public static final int h2 = 0;
    public static final int h4 = 5;
    public static final int h7 = 4;
    public static final int h8 = 56;
    public static final int i0 = 4;
    public static final int i1 = 28;
    public static final int i2 = 1;
    public static final int i3 = 0;
    public static final int i4 = 6;
    public static final int i7 = 5;
    public static final int i8 = 57;
    public static final int j0 = 5;
    public static final int j1 = 29;
    public static final int j3 = 1;
    public static final int j4 = 7;
    public static final int j7 = 6;
    public static final int j8 = 58;
    public static final int k0 = 6;
    public static final int k1 = 30;
    public static final int k3 = 2;
    public static final int k4 = 11;
    public static final int k7 = 7;
    public static final int k8 = 59;
    public static final int l = 0;
    public static final int l0 = 7;
    public static final int l1 = 31;
    public static final int l3 = 3;
    public static final int l4 = 12;
    public static final int l6 = 0;
    public static final int l7 = 8;
    /**
     * The names ending in 8 climb by one per letter from a8 at 49 to k8 at 59, then jump to 62 at
     * l8. Because of that gap, these values cannot be computed from letter positions and must be
     * read from the declarations.
     */
    public static final int l8 = 62;
    public static final int m = 1;
    public static final int m0 = 8;
    public static final int m1 = 32;
    public static final int m3 = 4;
    public static final int m6 = 1;
    public static final int m7 = 9;
    public static final int m8 = 63;
    public static final int n = 2;
    public static final int n0 = 9;
    public static final int n1 = 33;
    public static final int n3 = 5;
    public static final int n4 = 0;
    public static final int n6 = 2;
    public static final int n7 = 10;
    public static final int n8 = 64;
    public static final int o = 3;
    public static final int o0 = 10;
    public static final int o1 = 34;
    public static final int o3 = 6;
    public static final int o4 = 1;
    public static final int o5 = 0;
    public static final int o6 = 3;
    public static final int o7 = 11;
    public static final int o8 = 65;
    public static final int p = 4;
    public static final int p0 = 11;
    public static final int p1 = 35;
    public static final int p3 = 7;
    public static final int p4 = 2;
    public static final int p6 = 4;
    public static final int p7 = 12;
    public static final int p8 = 66;
    public static final int q = 5;
    public static final int q0 = 12;
    public static final int q1 = 36;
    public static final int q3 = 8;
    public static final int q4 = 3;
    public static final int q6 = 5;
    public static final int q7 = 13;
    public static final int q8 = 67;
    public static final int r = 6;
    public static final int r0 = 13;
    public static final int r1 = 37;
    public static final int r3 = 9;
    public static final int r4 = 4;
    public static final int r6 = 6;
    public static final int r7 = 14;
    public static final int r8 = 68;
    public static final int s = 7;
    public static final int s0 = 14;
    public static final int s1 = 39;
    public static final int s3 = 10;
    public static final int s4 = 6;
    public static final int s6 = 7;
    public static final int s7 = 15;
    public static final int s8 = 69;
    public static final int t = 8;
    public static final int t0 = 15;
    public static final int t1 = 40;
    public static final int t3 = 11;
    public static final int t4 = 7;
    public static final int t6 = 8;
    public static final int t7 = 16;
    public static final int t8 = 70;
    public static final int u0 = 16;
    public static final int u1 = 41;
    public static final int u3 = 12;
    public static final int u4 = 8;
    public static final int u5 = 0;
    public static final int u6 = 9;
    public static final int u7 = 17;
    /**
     * At 71, u8 is the largest scalar constant in this table. Used as a position, it is in range
     * only for arrays of at least 72 entries; c7 below has exactly 72, which makes 71 its last
     * valid index.
     */
    public static final int u8 = 71;
    public static final int v0 = 17;
    public static final int v3 = 13;
    public static final int v4 = 9;
    public static final int v6 = 10;
    public static final int v7 = 18;
    /**
     * w, w2 and w8 all hold 0, and x, x2 and x8 all hold 1. Equal values under different names are
     * normal in this table.
     */
    public static final int w = 0;
    public static final int w0 = 18;
    public static final int w2 = 0;
    public static final int w3 = 14;
    public static final int w4 = 10;
    public static final int w6 = 11;
    public static final int w7 = 19;
    public static final int w8 = 0;
    public static final int x = 1;
    public static final int x0 = 19;
    public static final int x1 = 0;
    public static final int x2 = 1;
    public static final int x3 = 15;
    public static final int x6 = 12;
    public static final int x7 = 20;
    public static final int x8 = 1;
    public static final int y = 2;
    public static final int y0 = 20;
    public static final int y1 = 1;
    public static final int y3 = 16;
    public static final int y5 = 0;
    public static final int y6 = 13;
    public static final int y7 = 21;
    public static final int y8 = 2;
    public static final int z0 = 21;
    public static final int z1 = 2;
    public static final int z3 = 19;
    public static final int z5 = 1;
    public static final int z6 = 14;
    public static final int z7 = 22;
    /**
     * These are blank final arrays: each gets its one value in the static block. The compiler
     * rejects the class if any is left unassigned or assigned twice, so deleting an assignment
     * without deleting its declaration breaks the build. final fixes only the reference; elements
     * stay writable, and since every reader shares one instance, a write by one caller is seen by
     * all.
     */
    public static final int[] a;
    public static final int[] b;
    public static final int[] c;
    public static final int[] d;
    public static final int[] e;
    public static final int[] f;
    public static final int[] g;
    public static final int[] h;
    public static final int[] i;
    public static final int[] j;
    public static final int[] k;
    public static final int[] u;
    public static final int[] v;
    public static final int[] z;
    public static final int[] A;
    public static final int[] B;
    public static final int[] C;
    public static final int[] D;
    public static final int[] E;
    public static final int[] F;
    public static final int[] S;
    public static final int[] b0;
    public static final int[] c0;
    public static final int[] d0;
    public static final int[] B0;
    public static final int[] C0;
    public static final int[] D0;
    public static final int[] F0;
    public static final int[] G0;
    public static final int[] v1;
    public static final int[] w1;
    public static final int[] A1;
    public static final int[] D1;
    public static final int[] H1;
    public static final int[] g2;
    public static final int[] j2;
    public static final int[] k2;
    public static final int[] l2;
    public static final int[] m2;
    public static final int[] n2;
    public static final int[] o2;
    public static final int[] p2;
    public static final int[] q2;
    public static final int[] r2;
    public static final int[] s2;
    public static final int[] t2;
    public static final int[] u2;
    public static final int[] v2;
    public static final int[] y2;
    public static final int[] z2;
    public static final int[] B2;
    public static final int[] C2;
    public static final int[] D2;
    public static final int[] E2;
    public static final int[] I2;
    public static final int[] J2;
    public static final int[] K2;
    public static final int[] L2;
    public static final int[] M2;
    public static final int[] N2;
    public static final int[] O2;
    public static final int[] P2;
    public static final int[] Q2;
    public static final int[] R2;
    public static final int[] S2;
    public static final int[] T2;
    public static final int[] U2;
    public static final int[] V2;
    public static final int[] W2;
    public static final int[] X2;
    public static final int[] Y2;
    public static final int[] Z2;
    public static final int[] a3;
    public static final int[] h3;
    public static final int[] C3;
    public static final int[] H3;
    public static final int[] Q3;
    public static final int[] b4;
    public static final int[] m4;
    public static final int[] x4;
    public static final int[] y4;
    public static final int[] z4;
    public static final int[] C4;
    public static final int[] F4;
    public static final int[] G4;
    public static final int[] K4;
    public static final int[] O4;
    public static final int[] P4;
    public static final int[] V4;
    public static final int[] W4;
    public static final int[] X4;
    public static final int[] Y4;
    public static final int[] Z4;
    public static final int[] a5;
    public static final int[] b5;
    public static final int[] c5;
    public static final int[] d5;
    public static final int[] e5;
    public static final int[] f5;
    public static final int[] g5;
    public static final int[] h5;
    public static final int[] i5;
    public static final int[] j5;
    public static final int[] k5;
    public static final int[] l5;
    public static final int[] m5;
    public static final int[] n5;
    public static final int[] p5;
    public static final int[] q5;
    public static final int[] r5;
    public static final int[] s5;
    public static final int[] t5;
    public static final int[] v5;
    public static final int[] w5;
    public static final int[] x5;
    public static final int[] I5;
    public static final int[] J5;
    public static final int[] P5;
    public static final int[] Q5;
    public static final int[] R5;
    public static final int[] c6;
    public static final int[] d6;
    public static final int[] e6;
    public static final int[] f6;
    public static final int[] g6;
    public static final int[] h6;
    public static final int[] i6;
    public static final int[] j6;
    public static final int[] k6;
    public static final int[] M6;
    public static final int[] a7;
    public static final int[] c7;
    public static final int[] v8;
    public static final int[] z8;
    public static final int[] A8;
    public static final int[] B8;
    public static final int[] C8;
    public static final int[] D8;
    public static final int[] E8;
    public static final int[] F8;
    public static final int[] G8;
    public static final int[] H8;

    /**
     * Every member is static, so an instance carries no state of its own. Creating one neither
     * copies nor resets the tables, and the static block still runs only once per class loader.
     */
    public StyleableIds() {}

    static {
        // These assignments run once, top to bottom, at class initialization, which the first read
        // of any array field starts. Reading an inlined int constant does not start it. Each
        // non-empty list below rises strictly from first to last entry, so
        // java.util.Arrays.binarySearch can locate a value in it. An edit that breaks the order
        // makes such searches return wrong results. For example, a has 29 entries with valid
        // indices 0 to 28, and 2130969010 sits at index 12.
        a = new int[] { 2130968687, 2130968694, 2130968695, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968959, 2130968978, 2130968979, 2130969010, 2130969127, 2130969135, 2130969141, 2130969142, 2130969146, 2130969165, 2130969187, 2130969310, 2130969438, 2130969486, 2130969493, 2130969494, 2130969613, 2130969617, 2130969748, 2130969762};
        // A one-entry list: index 0 is its only valid position, and any other index throws
        // ArrayIndexOutOfBoundsException.
        b = new int[] { 16842931};
        c = new int[] { 16843071};
        // d and z each get their own empty array. Their length is 0, loops over them run zero
        // times and index 0 throws. d == z is false, yet Arrays.equals(d, z) is true.
        d = new int[0];
        // Values recur across lists at different positions. 2130968687 is first in both a and e,
        // but 2130969617 is index 26 in a and index 4 in e, so a position found in one list does
        // not in general carry over to another.
        e = new int[] { 2130968687, 2130968694, 2130968836, 2130969127, 2130969617, 2130969762};
        f = new int[] { 2130969037, 2130969171};
        g = new int[] { 16842994, 2130968751, 2130968754, 2130969299, 2130969300, 2130969434, 2130969557, 2130969565};
        // h and e6 hold the same six values in the same order but are separate objects. == between
        // them is false, and a write into one leaves the other unchanged.
        h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        i = new int[] { 16842960, 16843161};
        j = new int[] { 16843161, 16843849, 16843850, 16843851};
        // Lists mix two bands of values. Those near 16.8 million come first and those near 2.13
        // billion follow, as the rising order requires. Every value here is below
        // Integer.MAX_VALUE, so each fits an int without overflow or a negative sign.
        k = new int[] { 16842964, 16843919, 16844096, 2130969010, 2130969038, 2130969288, 2130969289, 2130969290, 2130969603};
        u = new int[] { 2130969594, 2130969595, 2130969599, 2130969600};
        v = new int[] { 2130969284, 2130969285, 2130969286};
        // z is this int array; Z above is the int 7.
        z = new int[0];
        A = new int[] { 16843033, 2130969583, 2130969745, 2130969746};
        B = new int[] { 16843074, 2130969741, 2130969742, 2130969743};
        C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        D = new int[] { 16842804, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968991, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969014, 2130969070, 2130969106, 2130969115, 2130969213, 2130969292, 2130969660, 2130969715};
        // E is the longest list in this block. Adding or removing one value shifts the index of
        // every later entry, so any position recorded for an E value must be recounted after an
        // edit.
        E = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968659, 2130968660, 2130968661, 2130968662, 2130968679, 2130968724, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968756, 2130968757, 2130968783, 2130968794, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968856, 2130968875, 2130968877, 2130968888, 2130968930, 2130968975, 2130968976, 2130968977, 2130968981, 2130968986, 2130969003, 2130969004, 2130969007, 2130969008, 2130969009, 2130969141, 2130969159, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969463, 2130969464, 2130969465, 2130969485, 2130969487, 2130969501, 2130969503, 2130969504, 2130969505, 2130969530, 2130969531, 2130969532, 2130969533, 2130969575, 2130969576, 2130969625, 2130969683, 2130969685, 2130969686, 2130969687, 2130969689, 2130969690, 2130969691, 2130969692, 2130969703, 2130969704, 2130969765, 2130969766, 2130969768, 2130969769, 2130969805, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828};
        F = new int[] { 2130968688, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130969143, 2130969144, 2130969366, 2130969444, 2130969803, 2130969804};
        S = new int[] { 16843065, 2130969132, 2130969166, 2130969378, 2130969550, 2130969552, 2130969777, 2130969780, 2130969785};
        b0 = new int[] { 2130968619, 2130968696, 2130969010, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969136, 2130969374, 2130969437, 2130969456, 2130969458, 2130969459, 2130969515};
        c0 = new int[] { 16843072, 2130968906, 2130969181};
        d0 = new int[] { 16843039, 16843040, 16843840, 2130968696, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968719, 2130969122, 2130969315, 2130969316, 2130969317, 2130969456, 2130969458, 2130969459, 2130969462, 2130969537, 2130969545, 2130969549};
        B0 = new int[] { 2130968663};
        C0 = new int[] { 2130969500, 2130969548};
        D0 = new int[] { 16843071, 16843072, 2130968760, 2130968761, 2130968762, 2130968764, 2130968765, 2130968766, 2130968921, 2130968922, 2130968924, 2130968925, 2130968927};
        F0 = new int[] { 16843016, 2130968780, 2130968781, 2130968782};
        G0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968786, 2130968787, 2130968791, 2130968792, 2130968795, 2130968796, 2130968797, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968814, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969026, 2130969133, 2130969147, 2130969151, 2130969517, 2130969537, 2130969545, 2130969554, 2130969705, 2130969720};
        v1 = new int[] { 2130968785, 2130968806, 2130968807, 2130968808, 2130969534, 2130969566, 2130969567};
        w1 = new int[] { 2130969167, 2130969169, 2130969170};
        A1 = new int[] { 2130968825, 2130968828};
        D1 = new int[] { 2130968826, 2130969346, 2130969535};
        H1 = new int[] { 2130968840, 2130968841, 2130968842, 2130968928, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969055, 2130969117, 2130969369, 2130969524, 2130969526, 2130969604, 2130969748, 2130969750, 2130969751, 2130969758, 2130969761, 2130969764};
        g2 = new int[] { 2130969222, 2130969223};
        j2 = new int[] { 16843173, 16843551, 16844359, 2130968664, 2130969209};
        k2 = new int[] { 16843015, 2130968748, 2130968758, 2130968759};
        // l2, m2, o2 and T2 share long runs of values but are not copies of one another. Entries
        // that look alike cannot be matched across them by position, and each index has to be
        // counted in its own list.
        l2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968667, 2130968670, 2130968705, 2130968706, 2130968707, 2130968779, 2130968910, 2130968911, 2130968990, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969287, 2130969428, 2130969429, 2130969471, 2130969478, 2130969483, 2130969495, 2130969496, 2130969497, 2130969788, 2130969790, 2130969792, 2130969810};
        m2 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968705, 2130968706, 2130968707, 2130968779, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968907, 2130968910, 2130968911, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969216, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969283, 2130969287};
        n2 = new int[] { 2130968913, 2130969482};
        // o2 holds values l2 lacks, such as 2130968576 and 2130968974, and skips values l2 has,
        // such as 2130969242 and 2130969265. Counting positions by analogy with l2 therefore gives
        // wrong indices.
        o2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968576, 2130968667, 2130968670, 2130968705, 2130968706, 2130968707, 2130968779, 2130968910, 2130968911, 2130968974, 2130968990, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969287, 2130969428, 2130969429, 2130969471, 2130969478, 2130969483, 2130969497, 2130969790, 2130969792};
        p2 = new int[] { 2130969208, 2130969602};
        q2 = new int[] { 16842931, 2130969219, 2130969220, 2130969221, 2130969270, 2130969280, 2130969281};
        r2 = new int[] { 2130968677, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960, 2130968961, 2130968962, 2130969376};
        s2 = new int[] { 2130968675, 2130968676, 2130968704, 2130968848, 2130968995, 2130969121, 2130969574, 2130969726};
        // t2's single value also appears in other lists at various positions: index 12 in a, index
        // 3 in k and index 2 in b0.
        t2 = new int[] { 2130969010};
        u2 = new int[] { 2130968839, 2130969010, 2130969048, 2130969049, 2130969133, 2130969554, 2130969558};
        v2 = new int[] { 2130968708, 2130968709};
        y2 = new int[] { 16842766, 2130968696, 2130968697, 2130968723, 2130969010, 2130969026, 2130969063, 2130969064, 2130969133, 2130969145, 2130969368, 2130969492, 2130969517, 2130969537, 2130969545, 2130969554, 2130969799};
        // z2 holds only the first value of v2. Index 0 means the same value in both, while index 1
        // exists only in v2.
        z2 = new int[] { 2130968708};
        B2 = new int[] { 2130969198, 2130969293};
        C2 = new int[] { 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113};
        D2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969105, 2130969114, 2130969115, 2130969116, 2130969797};
        E2 = new int[] { 16843017, 16843264, 2130969119};
        // J2 is I2 without its middle value, so 16842961 is index 2 in I2 but index 1 in J2.
        I2 = new int[] { 16842755, 16842960, 16842961};
        J2 = new int[] { 16842755, 16842961};
        K2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        L2 = new int[] { 16843173, 16844052};
        M2 = new int[] { 2130968666, 2130968720, 2130968742, 2130968929, 2130968950, 2130969160, 2130969161, 2130969162, 2130969163, 2130969454, 2130969519, 2130969520, 2130969521, 2130969812};
        N2 = new int[] { 2130969315, 2130969316, 2130969317, 2130969456, 2130969458, 2130969459, 2130969462};
        O2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968952, 2130969120, 2130969428, 2130969430, 2130969788, 2130969790, 2130969792};
        // P2 and R2 each hold 21 entries and agree on the first 16. P2 ends with 2130969814 to
        // 2130969818, while R2 ends with 2130969813 to 2130969817. So 2130969814 is index 16 in P2
        // but index 17 in R2.
        P2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968952, 2130969120, 2130969428, 2130969430, 2130969790, 2130969792, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818};
        Q2 = new int[] { 2130968952, 2130968990, 2130969120, 2130969206, 2130969430, 2130969471, 2130969473, 2130969474, 2130969475, 2130969476, 2130969568, 2130969790};
        R2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968952, 2130969120, 2130969428, 2130969430, 2130969790, 2130969792, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817};
        S2 = new int[] { 2130969120, 2130969430, 2130969431, 2130969432, 2130969446, 2130969448, 2130969449, 2130969794, 2130969795, 2130969796, 2130969807, 2130969808, 2130969809};
        T2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968705, 2130968706, 2130968707, 2130968779, 2130968910, 2130968911, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969287, 2130969367, 2130969371, 2130969377, 2130969381};
        U2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968979, 2130968984, 2130969372, 2130969553};
        V2 = new int[] { 16842931, 16842996, 16842997, 16843137};
        W2 = new int[] { 2130969164, 2130969168};
        X2 = new int[] { 16843436, 16843437};
        Y2 = new int[] { 2130968689, 2130968690, 2130968691, 2130968692};
        Z2 = new int[] { 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323};
        a3 = new int[] { 16843296, 16843916, 2130969561, 2130969562, 2130969563, 2130969564};
        h3 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968696, 2130968697, 2130968938, 2130969010, 2130969146, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969517, 2130969537, 2130969545, 2130969605, 2130969606, 2130969763};
        C3 = new int[] { 16842766, 2130968784, 2130969534, 2130969567};
        H3 = new int[] { 16843277, 2130968963, 2130968964, 2130968965, 2130968966, 2130969443, 2130969502, 2130969829, 2130969830, 2130969831};
        Q3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969179, 2130969191, 2130969192, 2130969199, 2130969200, 2130969204};
        b4 = new int[] { 16843237, 2130968763, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130969517, 2130969537, 2130969545, 2130969596, 2130969605, 2130969606};
        m4 = new int[] { 16843015, 2130968748, 2130968750, 2130968752, 2130968753, 2130968758, 2130968778, 2130968793, 2130969027, 2130969034, 2130969801};
        x4 = new int[] { 2130969597, 2130969598};
        y4 = new int[] { 2130968980, 2130968982, 2130968983, 2130968985, 2130969214};
        z4 = new int[] { 2130968758, 2130969801};
        // The pair held by C4 also appears side by side in many other lists, such as G0, d0, y2
        // and R5, at a different position in each.
        C4 = new int[] { 2130969537, 2130969545};
        F4 = new int[] { 2130969729, 2130969730, 2130969731, 2130969781, 2130969782, 2130969783};
        // G4 and K4 differ only in their first entry. Their second and third values sit at the
        // same indices, 1 and 2, in both.
        G4 = new int[] { 16843958, 16844159, 2130969292};
        K4 = new int[] { 16842804, 16844159, 2130969292};
        O4 = new int[] { 2130968827, 2130969207};
        P4 = new int[] { 2130969311, 2130969313, 2130969437, 2130969614, 2130969749};
        V4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        W4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968665, 2130968914, 2130969152, 2130969153, 2130969445, 2130969551, 2130969771};
        X4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969491, 2130969607};
        Y4 = new int[] { 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387};
        Z4 = new int[] { 2130968667, 2130968670, 2130968990, 2130969427, 2130969429, 2130969471, 2130969495, 2130969496, 2130969497, 2130969790};
        a5 = new int[] { 2130969447, 2130969450};
        b5 = new int[] { 2130968673, 2130968951, 2130969216, 2130969388, 2130969428, 2130969555};
        c5 = new int[] { 2130968967, 2130969217};
        d5 = new int[] { 2130969657, 2130969658, 2130969659};
        e5 = new int[] { 16843093, 16843097, 16843173, 2130969314, 2130969537};
        f5 = new int[] { 2130968696, 2130969010, 2130969177, 2130969178, 2130969183, 2130969184, 2130969188, 2130969189, 2130969190, 2130969202, 2130969203, 2130969204, 2130969212, 2130969373};
        g5 = new int[] { 2130969126, 2130969186, 2130969375, 2130969456, 2130969462};
        // h5 repeats several values from f5, such as 2130969010, 2130969183 and 2130969373, but
        // starts with lower-band values. Shared values therefore fall later in h5: 2130969010 is
        // index 1 in f5 but index 8 in h5.
        h5 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968726, 2130968982, 2130968983, 2130969001, 2130969010, 2130969126, 2130969178, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969201, 2130969204, 2130969205, 2130969373, 2130969537, 2130969545, 2130969608, 2130969609, 2130969610, 2130969611, 2130969772};
        i5 = new int[] { 2130968824, 2130969656};
        j5 = new int[] { 2130968678, 2130968987, 2130968988, 2130968989, 2130969291, 2130969363, 2130969370, 2130969433, 2130969441, 2130969452, 2130969518, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969773, 2130969774, 2130969775};
        k5 = new int[] { 16843126, 16843465, 2130969453};
        l5 = new int[] { 2130969593};
        m5 = new int[] { 16842972, 16843551, 2130969258, 2130969428, 2130969810};
        n5 = new int[] { 2130969346};
        p5 = new int[] { 2130969379, 2130969802};
        q5 = new int[] { 2130969455, 2130969461};
        r5 = new int[] { 16842948, 16842987, 16842993, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969218, 2130969516, 2130969573, 2130969584};
        s5 = new int[] { 2130969172};
        t5 = new int[] { 2130968715};
        v5 = new int[] { 16842804, 16843087, 16843088, 2130968968, 2130968970, 2130969010, 2130969118, 2130969134, 2130969437, 2130969605, 2130969606, 2130969747};
        w5 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968668, 2130968669, 2130968680, 2130968829, 2130968905, 2130968969, 2130969123, 2130969126, 2130969134, 2130969154, 2130969215, 2130969498, 2130969499, 2130969527, 2130969528, 2130969529, 2130969612, 2130969621, 2130969800, 2130969811};
        x5 = new int[] { 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943};
        I5 = new int[] { 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969537, 2130969545, 2130969605, 2130969606};
        J5 = new int[] { 16843039, 16843040, 16843840, 2130968696, 2130968710, 2130968932, 2130969537, 2130969545};
        P5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969124, 2130969125, 2130969210, 2130969211, 2130969380, 2130969727, 2130969728, 2130969732, 2130969733, 2130969734, 2130969738, 2130969739, 2130969740, 2130969744, 2130969777, 2130969778, 2130969779, 2130969784};
        Q5 = new int[] { 2130969570, 2130969571, 2130969572};
        R5 = new int[] { 16843039, 2130968613, 2130968671, 2130968693, 2130968696, 2130968697, 2130969010, 2130969364, 2130969537, 2130969545};
        c6 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969486};
        d6 = new int[] { 16842960, 2130968912};
        e6 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        f6 = new int[] { 16843161};
        g6 = new int[] { 2130968971};
        h6 = new int[] { 16843044, 16843045, 16843074, 2130969556, 2130969577, 2130969623, 2130969624, 2130969626, 2130969735, 2130969736, 2130969737, 2130969776, 2130969786, 2130969787};
        i6 = new int[] { 2130969801};
        j6 = new int[] { 16842754, 16842994, 16843087};
        // k6 has 27 closely spaced values, but gaps such as the missing 2130969649 and 2130969652
        // mean an entry's index cannot be found by subtracting the first value.
        k6 = new int[] { 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969650, 2130969651, 2130969653, 2130969654, 2130969655};
        M6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969106, 2130969115, 2130969660, 2130969715};
        a7 = new int[] { 2130969710};
        // c7 has 72 entries, so its indices run from 0 to 71, and 71 is the largest value any
        // scalar constant above holds.
        c7 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969039, 2130969128, 2130969129, 2130969130, 2130969131, 2130969137, 2130969138, 2130969139, 2130969140, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969537, 2130969545, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969618, 2130969619, 2130969620};
        v8 = new int[] { 16842804, 2130969024, 2130969025};
        z8 = new int[] { 16842927, 16843072, 2130968749, 2130968837, 2130968838, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130969310, 2130969312, 2130969365, 2130969373, 2130969435, 2130969436, 2130969486, 2130969613, 2130969615, 2130969616, 2130969748, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969759, 2130969760};
        A8 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968696};
        B8 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969788};
        C8 = new int[] { 16842960, 2130968686, 2130968908, 2130968909, 2130969005, 2130969217, 2130969425, 2130969471, 2130969585, 2130969789, 2130969791};
        D8 = new int[] { 2130968912, 2130969511, 2130969512, 2130969513, 2130969514};
        E8 = new int[] { 16842752, 16842970, 2130969457, 2130969460, 2130969725};
        F8 = new int[] { 16842964, 2130968696, 2130968697};
        G8 = new int[] { 16842948};
        // This is the last assignment of the block. Once it completes, class initialization is
        // finished and every array field above holds its list.
        H8 = new int[] { 16842960, 16842994, 16842995};
    }
}
