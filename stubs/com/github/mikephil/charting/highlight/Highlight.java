// Stand-in for MPAndroidChart's Highlight, which no registry serves: the app uses it only as a
// parameter type.
package com.github.mikephil.charting.highlight;

/**
 * Has no fields here, unlike the library's Highlight, which records the highlighted x, y and data
 * set index.
 */
public class Highlight {
}
