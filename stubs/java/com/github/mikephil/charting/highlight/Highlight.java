// Stand-in for MPAndroidChart's Highlight: the selection handed to the listener (which reads nothing of it).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
