/*
 * Holds two kinds of static data and no methods: int index constants, every one between 0 and 73,
 * and int arrays of ids. A value is fetched by reading one of the arrays at one of the index
 * positions. Nothing in this class ties a constant to an array, and the same id often sits at a
 * different position in different arrays. The class is abstract and every member is static, so it
 * is never instantiated, and each array is built once when the class is initialised and is then
 * the same object for every reader.
 */
package app.resources;

/**
 * Styleable attribute indexes and the attribute id arrays they index into.
 */
public abstract class StyleableAttrs {

    /**
     * Each index constant is a compile-time constant, so the compiler copies its value into every
     * class that reads it. Changing a number here has no effect on already-compiled readers until
     * they are rebuilt as well. No constant is checked against an array length; a position past
     * the end of an array fails only when the read happens, with ArrayIndexOutOfBoundsException.
     */
    public static final int indexA = 6;
    public static final int indexA0 = 15;
    public static final int indexA1 = 39;
    /**
     * Names ending in 2 form short runs: indexA2 and indexB2 are 1 and 2, indexR2 to indexT2 are 0
     * to 2, and indexY2 and indexZ2 are 0 and 1. A value of 2 needs an array of at least three
     * entries, so it cannot be used on a two-entry array such as attrIdsPair, whose only valid
     * positions are 0 and 1.
     */
    public static final int indexA2 = 1;
    public static final int indexA4 = 5;
    /**
     * indexA6 = 7, indexB6 = 8 and indexC6 = 9 equal indexT6, indexU6 and indexV6 further down.
     * Equal numbers under different names are common in this class and say nothing about which
     * array either name goes with.
     */
    public static final int indexA6 = 7;
    public static final int indexA7 = 14;
    /**
     * Names ending in 8 form the longest run: indexLa8 = 22 up through indexLz8 = 47, then indexA8
     * = 48 here, indexB8 = 49, indexC8 = 50 and so on, one per letter.
     */
    public static final int indexA8 = 48;
    /**
     * indexA through indexU step by one, from 6 up to 26, starting right after indexLz = 5.
     * indexLu to indexLz supply 0 to 5, so between them these names cover every value from 0
     * through 26.
     */
    public static final int indexB = 7;
    public static final int indexB0 = 16;
    public static final int indexB1 = 40;
    public static final int indexB2 = 2;
    /**
     * indexB3 through indexE3 hold 0 to 3, then indexG3 starts over at 1. A value of 0 reads the
     * first entry, which exists in every array here except emptyIdSet and emptyIdSetN; on those
     * two even 0 throws.
     */
    public static final int indexB3 = 0;
    public static final int indexB4 = 6;
    public static final int indexB6 = 8;
    public static final int indexB8 = 49;
    public static final int indexC = 8;
    public static final int indexC0 = 17;
    public static final int indexC1 = 41;
    public static final int indexC3 = 1;
    public static final int indexC6 = 9;
    /**
     * indexC7 = 0 stands apart from the main run of names ending in 7, which begins again at
     * indexE7 = 0.
     */
    public static final int indexC7 = 0;
    public static final int indexC8 = 50;
    public static final int indexD = 9;
    public static final int indexD0 = 18;
    public static final int indexD3 = 2;
    /**
     * indexD4, indexE4 and indexF4 hold 0, 1 and 2, then indexH4 to indexJ4 repeat 0, 1 and 2. Any
     * array read with the largest of these needs at least three entries.
     */
    public static final int indexD4 = 0;
    public static final int indexD8 = 51;
    public static final int indexE = 10;
    public static final int indexE0 = 19;
    public static final int indexE3 = 3;
    public static final int indexE4 = 1;
    /**
     * From indexE7 = 0 the names ending in 7 rise one per letter without a gap: indexF7 = 1,
     * indexG7 = 2, up to indexZ7 = 21.
     */
    public static final int indexE7 = 0;
    public static final int indexE8 = 52;
    public static final int indexF = 11;
    public static final int indexF0 = 20;
    public static final int indexF4 = 2;
    /**
     * indexF5, indexJ5, indexM5 and indexQ5 are all 0, and only after indexQ5 do the names ending
     * in 5 climb, from indexR5 = 1 to indexZ5 = 9.
     */
    public static final int indexF5 = 0;
    public static final int indexF7 = 1;
    public static final int indexF8 = 53;
    public static final int indexG = 12;
    public static final int indexG0 = 21;
    public static final int indexG1 = 0;
    public static final int indexG3 = 1;
    public static final int indexG7 = 2;
    public static final int indexG8 = 54;
    public static final int indexH = 13;
    /**
     * indexH0 skips 22. The names ending in 0 from indexLh0 = 0 through indexLz0 = 14, then
     * indexA0 = 15 up to indexG0 = 21, rise by one, and indexH0 jumps to 23, so no name in that
     * run holds 22.
     */
    public static final int indexH0 = 23;
    public static final int indexH1 = 1;
    public static final int indexH3 = 2;
    public static final int indexH4 = 0;
    public static final int indexH7 = 3;
    public static final int indexH8 = 55;
    public static final int indexI = 14;
    public static final int indexI3 = 3;
    public static final int indexI4 = 1;
    public static final int indexI7 = 4;
    public static final int indexI8 = 56;
    public static final int indexJ = 15;
    /**
     * indexJ1, indexK1 and indexL1 hold 0, 1 and 2, right after indexG1 and indexH1 hold 0 and 1.
     * Names ending in 1 climb past 2 only in the run from indexLa1 onward.
     */
    public static final int indexJ1 = 0;
    public static final int indexJ3 = 4;
    public static final int indexJ4 = 2;
    public static final int indexJ5 = 0;
    public static final int indexJ7 = 5;
    public static final int indexJ8 = 57;
    public static final int indexK = 16;
    public static final int indexK1 = 1;
    public static final int indexK3 = 5;
    public static final int indexK7 = 6;
    public static final int indexK8 = 58;
    public static final int indexL = 17;
    public static final int indexL1 = 2;
    public static final int indexL3 = 7;
    public static final int indexL7 = 7;
    public static final int indexL8 = 59;
    public static final int indexM = 18;
    /**
     * The values ending in 0 start over here. indexM0 and indexP0 are 0, indexQ0 is 1, indexR0 is
     * 3 with no name holding 2, and indexS0 through indexZ0 run from 4 to 11.
     */
    public static final int indexM0 = 0;
    public static final int indexM3 = 8;
    public static final int indexM4 = 0;
    public static final int indexM5 = 0;
    /**
     * indexM6 = 0 opens the run of names ending in 6 that climbs one per letter: indexN6 = 1,
     * indexO6 = 2, up to indexZ6 = 13.
     */
    public static final int indexM6 = 0;
    public static final int indexM7 = 8;
    public static final int indexM8 = 60;
    public static final int indexN = 19;
    public static final int indexN3 = 9;
    public static final int indexN4 = 1;
    public static final int indexN6 = 1;
    public static final int indexN7 = 9;
    public static final int indexN8 = 61;
    public static final int indexO = 20;
    public static final int indexO3 = 10;
    public static final int indexO4 = 2;
    public static final int indexO6 = 2;
    public static final int indexO7 = 10;
    /**
     * indexO8 jumps from indexN8 = 61 to 64, so no name ending in 8 holds 62 or 63. From here the
     * run climbs again by one per letter up to indexX8 = 73.
     */
    public static final int indexO8 = 64;
    public static final int indexP = 21;
    public static final int indexP0 = 0;
    public static final int indexP4 = 3;
    public static final int indexP6 = 3;
    public static final int indexP7 = 11;
    public static final int indexP8 = 65;
    public static final int indexQ = 22;
    public static final int indexQ0 = 1;
    /**
     * indexQ3 drops back to 0 after indexO3 = 10, and indexR3 to indexZ3 then run from 1 to 9 one
     * per letter.
     */
    public static final int indexQ3 = 0;
    public static final int indexQ4 = 4;
    public static final int indexQ5 = 0;
    public static final int indexQ6 = 4;
    public static final int indexQ7 = 12;
    public static final int indexQ8 = 66;
    public static final int indexR = 23;
    public static final int indexR0 = 3;
    public static final int indexR2 = 0;
    public static final int indexR3 = 1;
    public static final int indexR5 = 1;
    public static final int indexR6 = 5;
    public static final int indexR7 = 13;
    public static final int indexR8 = 67;
    public static final int indexS = 24;
    public static final int indexS0 = 4;
    public static final int indexS2 = 1;
    public static final int indexS3 = 2;
    public static final int indexS5 = 2;
    public static final int indexS6 = 6;
    public static final int indexS7 = 14;
    public static final int indexS8 = 68;
    public static final int indexT = 25;
    public static final int indexT0 = 5;
    public static final int indexT2 = 2;
    public static final int indexT3 = 3;
    public static final int indexT5 = 3;
    public static final int indexT6 = 7;
    public static final int indexT7 = 15;
    public static final int indexT8 = 69;
    public static final int indexU = 26;
    public static final int indexU0 = 6;
    public static final int indexU3 = 4;
    public static final int indexU5 = 4;
    public static final int indexU6 = 8;
    public static final int indexU7 = 16;
    public static final int indexU8 = 70;
    public static final int indexV0 = 7;
    public static final int indexV3 = 5;
    public static final int indexV5 = 5;
    public static final int indexV6 = 9;
    public static final int indexV7 = 17;
    public static final int indexV8 = 71;
    /**
     * indexW through indexZ hold 1 to 4, a run with no name at 0 and none for the letter V. They
     * overlap in value with indexLv to indexLy, which also hold 1 to 4.
     */
    public static final int indexW = 1;
    public static final int indexW0 = 8;
    public static final int indexW3 = 6;
    public static final int indexW5 = 6;
    public static final int indexW6 = 10;
    public static final int indexW7 = 18;
    public static final int indexW8 = 72;
    public static final int indexX = 2;
    public static final int indexX0 = 9;
    public static final int indexX3 = 7;
    public static final int indexX5 = 7;
    public static final int indexX6 = 11;
    public static final int indexX7 = 19;
    /**
     * indexX8 = 73 is the largest value among all these constants. Reading at this position needs
     * an array of at least 74 entries; attrIdsD7, with nine entries on its first row, eight on
     * each of the next eight rows and one on its last, holds exactly 74, so 73 is its last valid
     * position.
     */
    public static final int indexX8 = 73;
    public static final int indexY = 3;
    public static final int indexY0 = 10;
    public static final int indexY2 = 0;
    public static final int indexY3 = 8;
    public static final int indexY5 = 8;
    public static final int indexY6 = 12;
    public static final int indexY7 = 20;
    public static final int indexZ = 4;
    public static final int indexZ0 = 11;
    public static final int indexZ2 = 1;
    public static final int indexZ3 = 9;
    public static final int indexZ5 = 9;
    public static final int indexZ6 = 13;
    public static final int indexZ7 = 21;
    /**
     * indexZ8 = 0 breaks the run of names ending in 8, which otherwise holds values from 22 to 73,
     * and reads the first entry of any non-empty array.
     */
    public static final int indexZ8 = 0;
    /**
     * indexLa0 through indexLe0 hold 5 to 9; the other names ending in 0 that start with L begin
     * again at indexLh0 = 0.
     */
    public static final int indexLa0 = 5;
    public static final int indexLa1 = 12;
    public static final int indexLa3 = 2;
    public static final int indexLa7 = 14;
    public static final int indexLa8 = 22;
    public static final int indexLa9 = 1;
    public static final int indexLb0 = 6;
    /**
     * indexLa1 = 12 through indexLz1 = 37 rise by exactly one per letter, twenty-six names with no
     * gap, and the run goes on at indexA1 = 39, so no name ending in 1 holds 38.
     */
    public static final int indexLb1 = 13;
    public static final int indexLb2 = 0;
    public static final int indexLb3 = 3;
    public static final int indexLb5 = 0;
    public static final int indexLb6 = 0;
    public static final int indexLb7 = 15;
    public static final int indexLb8 = 23;
    public static final int indexLb9 = 2;
    public static final int indexLc0 = 7;
    public static final int indexLc1 = 14;
    public static final int indexLc2 = 1;
    public static final int indexLc3 = 4;
    public static final int indexLc4 = 0;
    public static final int indexLc5 = 1;
    public static final int indexLc6 = 1;
    public static final int indexLc7 = 16;
    public static final int indexLc8 = 24;
    public static final int indexLd0 = 8;
    public static final int indexLd1 = 15;
    public static final int indexLd3 = 5;
    public static final int indexLd4 = 1;
    public static final int indexLd5 = 2;
    public static final int indexLd6 = 2;
    public static final int indexLd7 = 17;
    public static final int indexLd8 = 25;
    public static final int indexLe0 = 9;
    public static final int indexLe1 = 16;
    public static final int indexLe2 = 0;
    public static final int indexLe3 = 6;
    public static final int indexLe4 = 2;
    public static final int indexLe5 = 3;
    public static final int indexLe6 = 3;
    public static final int indexLe7 = 18;
    public static final int indexLe8 = 26;
    public static final int indexLf1 = 17;
    public static final int indexLf2 = 1;
    public static final int indexLf4 = 3;
    public static final int indexLf5 = 4;
    public static final int indexLf6 = 4;
    public static final int indexLf7 = 19;
    public static final int indexLf8 = 27;
    public static final int indexLg1 = 18;
    public static final int indexLg2 = 2;
    public static final int indexLg3 = 0;
    public static final int indexLg4 = 4;
    public static final int indexLg6 = 5;
    public static final int indexLg7 = 20;
    public static final int indexLg8 = 28;
    /**
     * indexLh0 = 0 starts the longest run of names ending in 0: one per letter up to indexLz0 =
     * 14, then on through indexA0 = 15.
     */
    public static final int indexLh0 = 0;
    public static final int indexLh1 = 19;
    public static final int indexLh2 = 3;
    public static final int indexLh3 = 1;
    public static final int indexLh4 = 6;
    public static final int indexLh5 = 0;
    public static final int indexLh6 = 6;
    public static final int indexLh7 = 21;
    public static final int indexLh8 = 29;
    public static final int indexLi0 = 1;
    public static final int indexLi1 = 20;
    public static final int indexLi2 = 4;
    public static final int indexLi3 = 2;
    public static final int indexLi4 = 7;
    public static final int indexLi5 = 1;
    /**
     * indexLi6 = 9 follows indexLh6 = 6, so no name in this run holds 7 or 8; the run starts again
     * at indexLl6 = 2 and then at indexLt6 = 0.
     */
    public static final int indexLi6 = 9;
    public static final int indexLi7 = 22;
    public static final int indexLi8 = 30;
    public static final int indexLj0 = 2;
    public static final int indexLj1 = 21;
    public static final int indexLj2 = 5;
    public static final int indexLj3 = 3;
    public static final int indexLj4 = 8;
    public static final int indexLj5 = 2;
    public static final int indexLj6 = 10;
    public static final int indexLj7 = 23;
    public static final int indexLj8 = 31;
    public static final int indexLk1 = 22;
    public static final int indexLk2 = 6;
    public static final int indexLk3 = 4;
    public static final int indexLk4 = 9;
    public static final int indexLk5 = 3;
    public static final int indexLk7 = 24;
    public static final int indexLk8 = 32;
    public static final int indexLl0 = 0;
    public static final int indexLl1 = 23;
    public static final int indexLl2 = 7;
    public static final int indexLl3 = 5;
    public static final int indexLl4 = 10;
    public static final int indexLl5 = 4;
    public static final int indexLl6 = 2;
    public static final int indexLl7 = 25;
    public static final int indexLl8 = 33;
    public static final int indexLm0 = 1;
    public static final int indexLm1 = 24;
    public static final int indexLm2 = 8;
    public static final int indexLm3 = 6;
    public static final int indexLm5 = 5;
    public static final int indexLm6 = 3;
    public static final int indexLm7 = 26;
    public static final int indexLm8 = 34;
    public static final int indexLn0 = 2;
    public static final int indexLn1 = 25;
    public static final int indexLn2 = 9;
    public static final int indexLn3 = 7;
    public static final int indexLn5 = 6;
    public static final int indexLn6 = 4;
    public static final int indexLn8 = 35;
    public static final int indexLo0 = 3;
    public static final int indexLo1 = 26;
    public static final int indexLo2 = 10;
    public static final int indexLo3 = 8;
    public static final int indexLo5 = 7;
    public static final int indexLo6 = 5;
    /**
     * indexLo7 = 0 restarts the names ending in 7 after indexLa7 = 14 to indexLm7 = 26. From here
     * they rise one per letter up to indexLy7 = 10, and indexLz7 then holds 12.
     */
    public static final int indexLo7 = 0;
    public static final int indexLo8 = 36;
    public static final int indexLp0 = 4;
    public static final int indexLp1 = 27;
    public static final int indexLp2 = 11;
    public static final int indexLp3 = 9;
    public static final int indexLp4 = 0;
    public static final int indexLp5 = 8;
    public static final int indexLp6 = 6;
    public static final int indexLp7 = 1;
    public static final int indexLp8 = 37;
    public static final int indexLq0 = 5;
    public static final int indexLq1 = 28;
    public static final int indexLq2 = 12;
    public static final int indexLq3 = 10;
    public static final int indexLq4 = 1;
    public static final int indexLq5 = 9;
    public static final int indexLq7 = 2;
    public static final int indexLq8 = 38;
    public static final int indexLr0 = 6;
    public static final int indexLr1 = 29;
    /**
     * indexLr2 = 15 follows indexLq2 = 12, so no name holds 13 or 14 in this run.
     */
    public static final int indexLr2 = 15;
    public static final int indexLr3 = 11;
    public static final int indexLr5 = 10;
    public static final int indexLr7 = 3;
    public static final int indexLr8 = 39;
    public static final int indexLs0 = 7;
    public static final int indexLs1 = 30;
    public static final int indexLs2 = 16;
    public static final int indexLs3 = 12;
    public static final int indexLs4 = 0;
    public static final int indexLs5 = 11;
    public static final int indexLs7 = 4;
    public static final int indexLs8 = 40;
    public static final int indexLt0 = 8;
    public static final int indexLt1 = 31;
    public static final int indexLt3 = 13;
    public static final int indexLt4 = 1;
    public static final int indexLt5 = 12;
    public static final int indexLt6 = 0;
    public static final int indexLt7 = 5;
    public static final int indexLt8 = 41;
    /**
     * indexLu = 0 begins the plain run that goes on through indexLz = 5 and then indexA = 6 up to
     * indexU = 26.
     */
    public static final int indexLu = 0;
    public static final int indexLu0 = 9;
    public static final int indexLu1 = 32;
    public static final int indexLu2 = 0;
    public static final int indexLu3 = 14;
    public static final int indexLu5 = 13;
    public static final int indexLu6 = 1;
    public static final int indexLu7 = 6;
    public static final int indexLu8 = 42;
    public static final int indexLv = 1;
    public static final int indexLv0 = 10;
    public static final int indexLv1 = 33;
    public static final int indexLv3 = 15;
    public static final int indexLv4 = 0;
    public static final int indexLv5 = 14;
    public static final int indexLv6 = 2;
    public static final int indexLv7 = 7;
    public static final int indexLv8 = 43;
    public static final int indexLw = 2;
    public static final int indexLw0 = 11;
    public static final int indexLw1 = 34;
    public static final int indexLw3 = 16;
    public static final int indexLw4 = 1;
    public static final int indexLw5 = 15;
    public static final int indexLw6 = 3;
    public static final int indexLw7 = 8;
    public static final int indexLw8 = 44;
    public static final int indexLx = 3;
    public static final int indexLx0 = 12;
    public static final int indexLx1 = 35;
    /**
     * indexLx3 = 19 follows indexLw3 = 16, leaving 17 and 18 unused; indexLy3 and indexLz3 then
     * continue at 20 and 21.
     */
    public static final int indexLx3 = 19;
    public static final int indexLx4 = 2;
    public static final int indexLx6 = 4;
    public static final int indexLx7 = 9;
    public static final int indexLx8 = 45;
    public static final int indexLy = 4;
    public static final int indexLy0 = 13;
    public static final int indexLy1 = 36;
    public static final int indexLy3 = 20;
    public static final int indexLy4 = 3;
    public static final int indexLy6 = 5;
    public static final int indexLy7 = 10;
    public static final int indexLy8 = 46;
    public static final int indexLz = 5;
    public static final int indexLz0 = 14;
    public static final int indexLz1 = 37;
    public static final int indexLz2 = 0;
    public static final int indexLz3 = 21;
    public static final int indexLz4 = 4;
    public static final int indexLz6 = 6;
    /**
     * indexLz7 = 12 follows indexLy7 = 10, so no name ending in 7 holds 11.
     */
    public static final int indexLz7 = 12;
    public static final int indexLz8 = 47;

    /**
     * Holds 29 ids in ascending order, so positions 0 to 28 are valid. 2130969048 sits at position
     * 12 here, while it is at 0 in attrIdsY1 and 1 in attrIdsZ1, so a position chosen for one
     * array selects a different id in another. The six ids 2130968945 to 2130968950 take positions
     * 3 to 8 here and 5 to 10 in attrIdsC9.
     */
    public static final int[] attrIdsPrimary = new int[]{
            2130968665, 2130968672, 2130968673, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
            2130968950, 2130968992, 2130969015, 2130969016, 2130969048, 2130969174, 2130969182, 2130969190,
            2130969191, 2130969196, 2130969216, 2130969240, 2130969389, 2130969529, 2130969597, 2130969605,
            2130969606, 2130969758, 2130969762, 2130969905, 2130969919,
    };
    /**
     * Its one id, 16842931, is also the first entry of attrIdsV1, attrIdsP2 and attrIdsY5, so
     * position 0 reads the same value from all four arrays.
     */
    public static final int[] attrIdsBool = new int[]{
            16842931,
    };
    /**
     * Only position 0 is valid. Its one id, 16843071, is also the first entry of attrIdsK0Upper
     * and appears further inside attrIdsQ1, attrIdsR1, attrIdsT1, attrIdsD7 and attrIdsD9.
     */
    public static final int[] attrIdsFlags = new int[]{
            16843071,
    };
    /**
     * Has length 0, so a loop over it runs zero times and any indexed read, even at 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyIdSet = new int[0];
    /**
     * Shares four ids with attrIdsPrimary: 2130968665 and 2130968672 are at positions 0 and 1 in
     * both, but 2130969174 is at 3 here and 13 there, and 2130969762 is at 4 here and 26 there.
     */
    public static final int[] attrIdsShort = new int[]{
            2130968665, 2130968672, 2130968858, 2130969174, 2130969762, 2130969919,
    };
    /**
     * Two entries, in ascending order, so only positions 0 and 1 can be read.
     */
    public static final int[] attrIdsPair = new int[]{
            2130969077, 2130969223,
    };
    /**
     * Eight entries. Its first, 16842994, is also at position 1 in attrIdsK6Upper and attrIdsK9.
     */
    public static final int[] attrIdsGroupG = new int[]{
            16842994, 2130968758, 2130968761, 2130969377, 2130969378, 2130969524, 2130969688, 2130969708,
    };
    /**
     * Holds the same six values in the same order as attrIdsF6, but the two fields are separate
     * array objects: Arrays.equals reports them equal while == does not.
     */
    public static final int[] attrIdsGroupH = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    /**
     * Its second entry, 16843161, is the first entry of attrIdsGroupJ and the only entry of
     * attrIdsG6.
     */
    public static final int[] attrIdsGroupI = new int[]{
            16842960, 16843161,
    };
    public static final int[] attrIdsGroupJ = new int[]{
            16843161, 16843849, 16843850, 16843851,
    };
    /**
     * Nine entries, positions 0 to 8. 2130969048, shared with many other arrays here, is at
     * position 3.
     */
    public static final int[] attrIdsGroupK = new int[]{
            16842964, 16843919, 16844096, 2130969048, 2130969078, 2130969366, 2130969367, 2130969368,
            2130969748,
    };
    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrIdsGroupL = new int[]{
            2130969739, 2130969740, 2130969744, 2130969745,
    };
    /**
     * Three consecutive ids, 2130969361 to 2130969363, at positions 0 to 2.
     */
    public static final int[] attrIdsGroupM = new int[]{
            2130969361, 2130969362, 2130969363,
    };
    /**
     * A second zero-length array, a separate object from emptyIdSet; the two compare unequal with
     * == even though neither holds anything.
     */
    public static final int[] emptyIdSetN = new int[0];
    public static final int[] attrIdsGroupO = new int[]{
            16843033, 2130969727, 2130969902, 2130969903,
    };
    public static final int[] attrIdsGroupP = new int[]{
            16843074, 2130969894, 2130969895, 2130969896,
    };
    /**
     * Seven entries. Both this array and attrIdsGroupR start with 16842804, which is also the
     * first entry of attrIdsO0, attrIdsN5, attrIdsO5, attrIdsG4, attrIdsY8 and attrIdsD9.
     */
    public static final int[] attrIdsGroupQ = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };
    /**
     * Twenty-two entries: eight on each of the first two rows and six on the last, so positions 0
     * to 21 are valid.
     */
    public static final int[] attrIdsGroupR = new int[]{
            16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969033, 2130969034, 2130969035, 2130969036, 2130969052, 2130969111,
            2130969148, 2130969157, 2130969269, 2130969370, 2130969808, 2130969863,
    };
    /**
     * The largest of these arrays by far. 2130969190, which sits at position 15 in attrIdsPrimary,
     * appears here too, at a different position.
     */
    public static final int[] attrIdsGroupS = new int[]{
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968650,
            2130968715, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968763, 2130968764,
            2130968798, 2130968809, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877,
            2130968878, 2130968903, 2130968905, 2130968927, 2130968960, 2130969012, 2130969013, 2130969014,
            2130969018, 2130969023, 2130969041, 2130969042, 2130969045, 2130969046, 2130969047, 2130969190,
            2130969209, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969564, 2130969565,
            2130969566, 2130969596, 2130969598, 2130969614, 2130969616, 2130969617, 2130969618, 2130969659,
            2130969661, 2130969662, 2130969663, 2130969718, 2130969719, 2130969772, 2130969831, 2130969833,
            2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851, 2130969852,
            2130969922, 2130969923, 2130969925, 2130969926, 2130969983, 2130969998, 2130969999, 2130970000,
            2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007,
    };
    /**
     * Twenty-seven entries, positions 0 to 26.
     */
    public static final int[] attrIdsGroupT = new int[]{
            2130968648, 2130968666, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682,
            2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692, 2130969192, 2130969193, 2130969268, 2130969450, 2130969454, 2130969537,
            2130969539, 2130969980, 2130969981,
    };
    /**
     * Ten entries in ascending order, positions 0 to 9.
     */
    public static final int[] attrIdsV = new int[]{
            16843065, 2130969179, 2130969217, 2130969222, 2130969466, 2130969680, 2130969682, 2130969935,
            2130969938, 2130969945,
    };
    /**
     * Seventeen entries; 2130969048 is at position 2 here.
     */
    public static final int[] attrIdsF0 = new int[]{
            2130968619, 2130968674, 2130969048, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101, 2130969102, 2130969183, 2130969461, 2130969528, 2130969555, 2130969557, 2130969558,
            2130969628,
    };
    /**
     * Five entries; its last two, 2130969667 and 2130969675, form the same pair as the whole of
     * attrIdsR4.
     */
    public static final int[] attrIdsG0 = new int[]{
            16843072, 2130968935, 2130969234, 2130969667, 2130969675,
    };
    /**
     * Twenty-four entries. Its first five, 16843039, 16843040, 16843840, 2130968674 and
     * 2130968701, match the first five of attrIdsK6 position for position, so positions 0 to 4
     * read the same ids from both arrays.
     */
    public static final int[] attrIdsK0 = new int[]{
            16843039, 16843040, 16843840, 2130968674, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969166, 2130969397, 2130969398,
            2130969399, 2130969555, 2130969557, 2130969558, 2130969562, 2130969667, 2130969675, 2130969679,
    };
    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrIdsI0 = new int[]{
            2130968627,
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrIdsJ0 = new int[]{
            2130969612, 2130969678,
    };
    /**
     * Thirteen entries; positions 0 and 1 hold 16843071 and 16843072, the first of which is the
     * only entry of attrIdsFlags.
     */
    public static final int[] attrIdsK0Upper = new int[]{
            16843071, 16843072, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780,
            2130968951, 2130968952, 2130968954, 2130968955, 2130968957,
    };
    /**
     * Eleven ids, each one more than the last, from 2130968782 to 2130968792, at positions 0 to
     * 10.
     */
    public static final int[] attrIdsL0 = new int[]{
            2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789,
            2130968790, 2130968791, 2130968792,
    };
    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrIdsN0 = new int[]{
            16843016, 2130968795, 2130968796, 2130968797,
    };
    /**
     * Forty-two entries: nine on the first row, eight on each of the next four, and one on the
     * last, so the last valid position is 41.
     */
    public static final int[] attrIdsO0 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968801, 2130968802,
            2130968806, 2130968807, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816,
            2130968817, 2130968818, 2130968819, 2130968820, 2130968825, 2130968826, 2130968827, 2130968829,
            2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130969064,
            2130969180, 2130969197, 2130969201, 2130969637, 2130969667, 2130969675, 2130969685, 2130969853,
            2130969868,
    };
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] attrIdsD1 = new int[]{
            2130968800, 2130968821, 2130968822, 2130968823, 2130969664, 2130969709, 2130969710,
    };
    public static final int[] attrIdsE1 = new int[]{
            2130969218, 2130969220, 2130969221,
    };
    public static final int[] attrIdsF1 = new int[]{
            2130968847, 2130968850,
    };
    public static final int[] attrIdsI1 = new int[]{
            2130968848, 2130969428, 2130969665,
    };
    /**
     * Twenty-four entries, eight per row, positions 0 to 23.
     */
    public static final int[] attrIdsM1 = new int[]{
            2130968862, 2130968863, 2130968864, 2130968958, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969095, 2130969159, 2130969453, 2130969647,
            2130969649, 2130969749, 2130969905, 2130969907, 2130969908, 2130969915, 2130969918, 2130969921,
    };
    public static final int[] attrIdsN1 = new int[]{
            2130969284, 2130969285,
    };
    public static final int[] attrIdsO1 = new int[]{
            16843173, 16843551, 16844359, 2130968628, 2130969264,
    };
    public static final int[] attrIdsP1 = new int[]{
            16843015, 2130968755, 2130968765, 2130968766,
    };
    /**
     * Shares long runs with attrIdsR1, attrIdsT1 and attrIdsN2, but not position for position.
     * This array holds 2130969307 and 2130969330, which attrIdsT1 lacks, and 2130969323, which
     * attrIdsN2 lacks, so positions past those points read different ids in each.
     */
    public static final int[] attrIdsQ1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635,
            2130968696, 2130968697, 2130968698, 2130968794, 2130968940, 2130968941, 2130969027, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969146, 2130969169, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969349, 2130969365, 2130969518, 2130969519, 2130969572, 2130969580, 2130969589,
            2130969607, 2130969608, 2130969609, 2130969948, 2130969952, 2130969954, 2130969988,
    };
    /**
     * Unlike attrIdsQ1 and attrIdsT1, it holds the five consecutive ids 16842965 to 16842969 near
     * its start, which moves every later shared id to a higher position than in those arrays.
     */
    public static final int[] attrIdsR1 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968696, 2130968697, 2130968698,
            2130968794, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968937, 2130968940,
            2130968941, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969169, 2130969277, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969349, 2130969357, 2130969365,
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrIdsS1 = new int[]{
            2130968943, 2130969584,
    };
    /**
     * Positions 0 to 12 match attrIdsQ1, but here positions 13 and 14 hold 16843189 and 16843190,
     * where attrIdsQ1 has 16843551 at 13. From there on, ids the two arrays share sit at least two
     * positions later in this one.
     */
    public static final int[] attrIdsT1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968632, 2130968635, 2130968696, 2130968697, 2130968698, 2130968794, 2130968936, 2130968940,
            2130968941, 2130969010, 2130969027, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969169, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969349, 2130969365, 2130969518, 2130969519, 2130969572,
            2130969580, 2130969589, 2130969609, 2130969952, 2130969954,
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrIdsU1 = new int[]{
            2130969263, 2130969747,
    };
    /**
     * Seven entries, the first being 16842931, the lone entry of attrIdsBool.
     */
    public static final int[] attrIdsV1 = new int[]{
            16842931, 2130969280, 2130969281, 2130969283, 2130969335, 2130969347, 2130969348,
    };
    public static final int[] attrIdsW1 = new int[]{
            2130968647, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993,
            2130968994, 2130968995, 2130969463,
    };
    public static final int[] attrIdsX1 = new int[]{
            2130968643, 2130968644, 2130968693, 2130968870, 2130969032, 2130969165, 2130969717, 2130969874,
    };
    /**
     * Single entry, 2130969048, so its position here is 0.
     */
    public static final int[] attrIdsY1 = new int[]{
            2130969048,
    };
    /**
     * Seven entries; 2130969048 is at position 1 here.
     */
    public static final int[] attrIdsZ1 = new int[]{
            2130968861, 2130969048, 2130969088, 2130969089, 2130969180, 2130969685, 2130969698,
    };
    /**
     * Two entries; its first, 2130968699, is the only entry of attrIdsT2.
     */
    public static final int[] attrIdsA2 = new int[]{
            2130968699, 2130968700,
    };
    /**
     * Seventeen entries: eight on each of the first two rows and one on the last. 2130969048 is at
     * position 4.
     */
    public static final int[] attrIdsD2 = new int[]{
            16842766, 2130968674, 2130968675, 2130968714, 2130969048, 2130969064, 2130969103, 2130969104,
            2130969180, 2130969195, 2130969452, 2130969603, 2130969637, 2130969667, 2130969675, 2130969685,
            2130969972,
    };
    /**
     * Single entry, equal to position 0 of attrIdsA2.
     */
    public static final int[] attrIdsT2 = new int[]{
            2130968699,
    };
    public static final int[] attrIdsV2 = new int[]{
            2130969251, 2130969371,
    };
    /**
     * Seven consecutive ids, 2130969149 to 2130969155, at positions 0 to 6.
     */
    public static final int[] attrIdsW2 = new int[]{
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
    };
    public static final int[] attrIdsX2 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969147, 2130969156, 2130969157, 2130969158,
            2130969959,
    };
    public static final int[] attrIdsY2 = new int[]{
            16843017, 16843264, 2130969161,
    };
    /**
     * Three entries; attrIdsD2Upper holds the first and last of these, so 16842961 is at position
     * 2 here but 1 there.
     */
    public static final int[] attrIdsC2 = new int[]{
            16842755, 16842960, 16842961,
    };
    /**
     * Two entries: 16842755 at position 0 and 16842961 at position 1.
     */
    public static final int[] attrIdsD2Upper = new int[]{
            16842755, 16842961,
    };
    public static final int[] attrIdsE2 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051,
    };
    /**
     * Two entries; its first, 16843173, is also at position 0 of attrIdsO1.
     */
    public static final int[] attrIdsF2 = new int[]{
            16843173, 16844052,
    };
    public static final int[] attrIdsG2 = new int[]{
            2130968630, 2130968711, 2130968733, 2130968959, 2130968981, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969553, 2130969639, 2130969640, 2130969644, 2130969991,
    };
    public static final int[] attrIdsH2 = new int[]{
            2130969397, 2130969398, 2130969399, 2130969555, 2130969557, 2130969558, 2130969560, 2130969562,
    };
    /**
     * Nineteen entries. It starts with 16843551, 16843552 and 16843553, while attrIdsJ2 and
     * attrIdsL2 go from 16843551 straight to 16843554, so shared ids sit at different positions
     * here.
     */
    public static final int[] attrIdsI2 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968985, 2130969162, 2130969518, 2130969520, 2130969948, 2130969952,
            2130969954,
    };
    /**
     * Twenty-one entries. Positions 0 to 15 match attrIdsL2 exactly; at position 16 this array
     * holds 2130969993 and attrIdsL2 holds 2130969992, and from there each of the remaining
     * entries here is one greater than the entry at the same position in attrIdsL2.
     */
    public static final int[] attrIdsJ2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968985, 2130969162, 2130969518, 2130969520, 2130969952, 2130969954, 2130969993,
            2130969994, 2130969995, 2130969996, 2130969997,
    };
    public static final int[] attrIdsK2 = new int[]{
            2130968985, 2130969027, 2130969162, 2130969261, 2130969520, 2130969572, 2130969575, 2130969576,
            2130969577, 2130969578, 2130969711, 2130969952,
    };
    /**
     * Twenty-one entries, the same length as attrIdsJ2, with the last, 2130969996, at position 20.
     */
    public static final int[] attrIdsL2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968985, 2130969162, 2130969518, 2130969520, 2130969952, 2130969954, 2130969992,
            2130969993, 2130969994, 2130969995, 2130969996,
    };
    public static final int[] attrIdsM2 = new int[]{
            2130969162, 2130969520, 2130969521, 2130969522, 2130969540, 2130969542, 2130969543, 2130969956,
            2130969957, 2130969958, 2130969985, 2130969986, 2130969987,
    };
    /**
     * Runs through 2130969322 and then goes on to 2130969324 with no 2130969323, which attrIdsQ1
     * holds, so later positions shift by one relative to that run.
     */
    public static final int[] attrIdsN2 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968696, 2130968697, 2130968698, 2130968794, 2130968940, 2130968941, 2130969169, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969349, 2130969365, 2130969451,
            2130969456, 2130969465, 2130969469,
    };
    /**
     * Nine entries; 16842948, the lone entry of attrIdsJ9, is at position 1 here.
     */
    public static final int[] attrIdsO2 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969016, 2130969021, 2130969459, 2130969683,
    };
    public static final int[] attrIdsP2 = new int[]{
            16842931, 16842996, 16842997, 16843137,
    };
    public static final int[] attrIdsQ2 = new int[]{
            2130969215, 2130969219, 2130969944,
    };
    public static final int[] attrIdsU2 = new int[]{
            16843436, 16843437,
    };
    public static final int[] attrIdsV2Upper = new int[]{
            2130968667, 2130968668, 2130968669, 2130968670, 2130968674,
    };
    /**
     * Six consecutive ids, 2130969400 to 2130969405, at positions 0 to 5.
     */
    public static final int[] attrIdsW2Upper = new int[]{
            2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
    };
    public static final int[] attrIdsX2Upper = new int[]{
            16843296, 16843916, 2130969040, 2130969704, 2130969705, 2130969706, 2130969707,
    };
    /**
     * Twenty-two entries: nine, eight, then five per row, so positions 0 to 21 are valid.
     */
    public static final int[] attrIdsF3 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675, 2130968969,
            2130969048, 2130969196, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969637,
            2130969667, 2130969675, 2130969750, 2130969751, 2130969920,
    };
    public static final int[] attrIdsA3 = new int[]{
            16842766, 2130968799, 2130969664, 2130969710,
    };
    public static final int[] attrIdsF3Upper = new int[]{
            16843277, 2130968674, 2130968998, 2130968999, 2130969000, 2130969001, 2130969534, 2130969615,
            2130970008, 2130970009, 2130970010,
    };
    public static final int[] attrIdsP3 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969232, 2130969244, 2130969245, 2130969252,
            2130969253, 2130969258,
    };
    /**
     * Thirteen entries, positions 0 to 12.
     */
    public static final int[] attrIdsA4 = new int[]{
            16843237, 2130968777, 2130968801, 2130968803, 2130968804, 2130968805, 2130968806, 2130969637,
            2130969667, 2130969675, 2130969741, 2130969750, 2130969751,
    };
    /**
     * Eleven entries; its last, 2130969975, at position 10, is also the only entry of attrIdsJ6
     * and the second entry of attrIdsO4.
     */
    public static final int[] attrIdsB4 = new int[]{
            16843015, 2130968755, 2130968757, 2130968759, 2130968760, 2130968765, 2130968793, 2130968808,
            2130969066, 2130969073, 2130969975,
    };
    public static final int[] attrIdsM4 = new int[]{
            2130969742, 2130969743,
    };
    public static final int[] attrIdsN4 = new int[]{
            2130969017, 2130969019, 2130969020, 2130969022, 2130969270,
    };
    /**
     * Two entries, both found in attrIdsB4, at positions 0 and 1 here but 2 and 10 there.
     */
    public static final int[] attrIdsO4 = new int[]{
            2130968765, 2130969975,
    };
    /**
     * The pair 2130969667 and 2130969675, which also appears side by side in many of the larger
     * arrays below, always at a different position than here.
     */
    public static final int[] attrIdsR4 = new int[]{
            2130969667, 2130969675,
    };
    public static final int[] attrIdsU4 = new int[]{
            2130969879, 2130969880, 2130969881, 2130969882, 2130969939, 2130969940, 2130969941,
    };
    /**
     * Differs from attrIdsG4 only at position 0; positions 1 and 2 hold the same two ids in both.
     */
    public static final int[] attrIdsC4 = new int[]{
            16843958, 16844159, 2130969370,
    };
    public static final int[] attrIdsG4 = new int[]{
            16842804, 16844159, 2130969370,
    };
    public static final int[] attrIdsK4 = new int[]{
            2130968674, 2130968849, 2130969262,
    };
    public static final int[] attrIdsL4 = new int[]{
            2130969390, 2130969392, 2130969528, 2130969759, 2130969906,
    };
    public static final int[] attrIdsR4Upper = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };
    public static final int[] attrIdsS4 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968944,
            2130969202, 2130969203, 2130969538, 2130969681, 2130969928,
    };
    public static final int[] attrIdsT4 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969602, 2130969752,
    };
    /**
     * Six consecutive ids, 2130969472 to 2130969477, at positions 0 to 5.
     */
    public static final int[] attrIdsU4Upper = new int[]{
            2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477,
    };
    public static final int[] attrIdsV4 = new int[]{
            2130968632, 2130968635, 2130969027, 2130969517, 2130969519, 2130969572, 2130969607, 2130969608,
            2130969609, 2130969952,
    };
    public static final int[] attrIdsW4 = new int[]{
            2130969541, 2130969544,
    };
    public static final int[] attrIdsX4 = new int[]{
            2130968640, 2130968982, 2130969277, 2130969478, 2130969518, 2130969686,
    };
    public static final int[] attrIdsY4 = new int[]{
            2130969002, 2130969278,
    };
    public static final int[] attrIdsZ4 = new int[]{
            2130969805, 2130969806, 2130969807,
    };
    /**
     * Five entries; it holds 2130969667 at position 4 but not 2130969675, the id that follows it
     * in attrIdsR4 and most other arrays here.
     */
    public static final int[] attrIdsA5 = new int[]{
            16843093, 16843097, 16843173, 2130969396, 2130969667,
    };
    public static final int[] attrIdsG5 = new int[]{
            2130968615, 2130968674, 2130969048, 2130969230, 2130969231, 2130969236, 2130969237, 2130969241,
            2130969242, 2130969243, 2130969255, 2130969256, 2130969257, 2130969258, 2130969267, 2130969460,
    };
    public static final int[] attrIdsX5 = new int[]{
            2130969173, 2130969239, 2130969462, 2130969555, 2130969560, 2130969562, 2130969667, 2130969675,
    };
    /**
     * Thirty-six entries: four rows of eight and one of four, so positions 0 to 35 are valid.
     */
    public static final int[] attrIdsY5 = new int[]{
            16842931, 16842964, 16842973, 16843039, 2130968717, 2130969019, 2130969020, 2130969038,
            2130969048, 2130969173, 2130969231, 2130969233, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969254, 2130969256, 2130969258, 2130969259, 2130969460, 2130969667, 2130969675, 2130969753,
            2130969754, 2130969755, 2130969756, 2130969929,
    };
    public static final int[] attrIdsZ5 = new int[]{
            2130968846, 2130969803,
    };
    public static final int[] attrIdsA5Upper = new int[]{
            2130968649, 2130969024, 2130969025, 2130969026, 2130969369, 2130969447, 2130969455, 2130969523,
            2130969532, 2130969546, 2130969638, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
            2130969930, 2130969931, 2130969932,
    };
    public static final int[] attrIdsB5 = new int[]{
            16843126, 16843465, 2130969552,
    };
    public static final int[] attrIdsC5 = new int[]{
            2130969738,
    };
    public static final int[] attrIdsD5 = new int[]{
            16842972, 16843551, 2130969323, 2130969518, 2130969988,
    };
    public static final int[] attrIdsE5 = new int[]{
            2130969428,
    };
    public static final int[] attrIdsG5Upper = new int[]{
            2130969467, 2130969979,
    };
    public static final int[] attrIdsH5 = new int[]{
            2130969554, 2130969561,
    };
    public static final int[] attrIdsI5 = new int[]{
            16842948, 16842987, 16842993, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969279, 2130969635, 2130969716, 2130969728,
    };
    public static final int[] attrIdsK5 = new int[]{
            2130969224,
    };
    public static final int[] attrIdsL5 = new int[]{
            2130968706,
    };
    public static final int[] attrIdsN5 = new int[]{
            16842804, 16843087, 16843088, 2130968674, 2130969003, 2130969005, 2130969048, 2130969160,
            2130969181, 2130969528, 2130969750, 2130969751, 2130969904,
    };
    public static final int[] attrIdsO5 = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634,
            2130968651, 2130968664, 2130968674, 2130968851, 2130968934, 2130969004, 2130969167, 2130969173,
            2130969181, 2130969204, 2130969276, 2130969610, 2130969611, 2130969656, 2130969657, 2130969658,
            2130969757, 2130969768, 2130969974, 2130969989,
    };
    /**
     * Ten entries from 2130968964 to 2130968974 with 2130968969 left out, so the ids after
     * position 4 are each one more than position plus start.
     */
    public static final int[] attrIdsP5 = new int[]{
            2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971, 2130968972,
            2130968973, 2130968974,
    };
    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] attrIdsA6 = new int[]{
            2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969667,
            2130969675, 2130969750, 2130969751,
    };
    public static final int[] attrIdsK6 = new int[]{
            16843039, 16843040, 16843840, 2130968674, 2130968701, 2130968963, 2130969667, 2130969675,
    };
    /**
     * Thirty entries in ascending order: nine, eight, eight, then five per row, so positions 0 to
     * 29 are valid.
     */
    public static final int[] attrIdsQ6 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969170, 2130969171, 2130969265, 2130969266,
            2130969468, 2130969876, 2130969877, 2130969878, 2130969883, 2130969884, 2130969885, 2130969889,
            2130969890, 2130969891, 2130969892, 2130969893, 2130969897, 2130969898, 2130969899, 2130969935,
            2130969936, 2130969937, 2130969942, 2130969943, 2130969944,
    };
    public static final int[] attrIdsR6 = new int[]{
            2130969713, 2130969714, 2130969715,
    };
    public static final int[] attrIdsS6 = new int[]{
            16843039, 2130968613, 2130968637, 2130968671, 2130968674, 2130968675, 2130969048, 2130969448,
            2130969667, 2130969675,
    };
    public static final int[] attrIdsD6 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969597,
    };
    public static final int[] attrIdsE6 = new int[]{
            16842960, 2130968942,
    };
    /**
     * Same values as attrIdsGroupH, in the same order, in a separate array object.
     */
    public static final int[] attrIdsF6 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    /**
     * Single entry, 16843161, also found at position 1 of attrIdsGroupI and position 0 of
     * attrIdsGroupJ.
     */
    public static final int[] attrIdsG6 = new int[]{
            16843161,
    };
    public static final int[] attrIdsH6 = new int[]{
            2130969006,
    };
    public static final int[] attrIdsI6 = new int[]{
            16843044, 16843045, 16843074, 2130969687, 2130969720, 2130969770, 2130969771, 2130969773,
            2130969886, 2130969887, 2130969888, 2130969934, 2130969946, 2130969947,
    };
    /**
     * Single entry, 2130969975, so position 0 is the only valid read.
     */
    public static final int[] attrIdsJ6 = new int[]{
            2130969975,
    };
    public static final int[] attrIdsK6Upper = new int[]{
            16842754, 16842994, 16843087,
    };
    /**
     * Twenty-seven entries from 2130969774 to 2130969802 with 2130969796 and 2130969799 left out,
     * so positions 0 to 21 hold consecutive ids and the gaps shift everything after them.
     */
    public static final int[] attrIdsL6 = new int[]{
            2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789,
            2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969797, 2130969798,
            2130969800, 2130969801, 2130969802,
    };
    /**
     * Sixteen entries, positions 0 to 15.
     */
    public static final int[] attrIdsN7 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969148, 2130969157, 2130969808, 2130969863,
    };
    public static final int[] attrIdsB7 = new int[]{
            2130969858,
    };
    /**
     * Seventy-four entries, positions 0 to 73, the only array here long enough for the largest
     * index constant, 73.
     */
    public static final int[] attrIdsD7 = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968722, 2130968723,
            2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
            2130968732, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968983,
            2130968984, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969074,
            2130969075, 2130969079, 2130969175, 2130969176, 2130969177, 2130969178, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969581,
            2130969582, 2130969583, 2130969599, 2130969600, 2130969601, 2130969667, 2130969675, 2130969731,
            2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969765, 2130969766,
            2130969767,
    };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrIdsY8 = new int[]{
            16842804, 2130969062, 2130969063,
    };
    /**
     * Thirty entries in ascending order, positions 0 to 29.
     */
    public static final int[] attrIdsC9 = new int[]{
            16842927, 16843072, 2130968756, 2130968859, 2130968860, 2130968945, 2130968946, 2130968947,
            2130968948, 2130968949, 2130968950, 2130969389, 2130969391, 2130969449, 2130969460, 2130969526,
            2130969527, 2130969597, 2130969758, 2130969760, 2130969761, 2130969905, 2130969909, 2130969910,
            2130969911, 2130969912, 2130969913, 2130969914, 2130969916, 2130969917,
    };
    public static final int[] attrIdsD9 = new int[]{
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674, 2130969684,
    };
    /**
     * Twelve entries; unlike attrIdsI2 it starts at 16843552, so the shared ids sit one position
     * earlier here.
     */
    public static final int[] attrIdsE9 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969948,
    };
    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] attrIdsF9 = new int[]{
            16842960, 2130968657, 2130968938, 2130968939, 2130969043, 2130969278, 2130969515, 2130969572,
            2130969729, 2130969951, 2130969953,
    };
    public static final int[] attrIdsG9 = new int[]{
            2130968942, 2130969624, 2130969625, 2130969626, 2130969627,
    };
    public static final int[] attrIdsH9 = new int[]{
            16842752, 16842970, 2130969556, 2130969559, 2130969873,
    };
    public static final int[] attrIdsI9 = new int[]{
            16842964, 2130968674, 2130968675,
    };
    /**
     * Single entry, 16842948, which is also at position 0 of attrIdsQ1, attrIdsR1, attrIdsT1,
     * attrIdsN2 and attrIdsI5.
     */
    public static final int[] attrIdsJ9 = new int[]{
            16842948,
    };
    /**
     * Three entries; 16842994 at position 1 is also the first entry of attrIdsGroupG.
     */
    public static final int[] attrIdsK9 = new int[]{
            16842960, 16842994, 16842995,
    };

}
