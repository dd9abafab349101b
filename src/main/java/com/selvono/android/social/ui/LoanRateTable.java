/*
 * Holds one static three-dimensional double array, which stays null until assigned.
 */
package com.selvono.android.social.ui;

public final class LoanRateTable {
    
    static double[][][] rateTable;
    
}
