/*
 * Gathers the views of a chart screen into final fields so screen code can reach them directly: a
 * root layout, a toolbar, a LineChart, four text labels, a spinner, a progress bar and a
 * LinearLayout container.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ChartLayoutBinding {
    public final ConstraintLayout root;

    public final TextView valueLabel;

    public final TextView unitLabel;

    public final TextView titleLabel;

    public final TextView noteLabel;

    public final MaterialToolbar toolbar;

    public final LineChart chart;

    public final ProgressBar progressBar;

    public final AppCompatSpinner spinner;

    public final LinearLayout container;

    /**
     * The first four TextView arguments map in order to valueLabel, unitLabel, titleLabel and
     * noteLabel, so callers must pass them in that order.
     */
    public ChartLayoutBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, MaterialToolbar materialToolbar, LineChart lineChart, MaterialCardView materialCardView, TextView textView5, AppCompatSpinner appCompatSpinner, ProgressBar progressBar, MaterialCardView materialCardView2, TextView textView6, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.valueLabel = textView;
        this.unitLabel = textView2;
        this.titleLabel = textView3;
        this.noteLabel = textView4;
        this.toolbar = materialToolbar;
        this.chart = lineChart;
        this.container = linearLayout;
        this.spinner = appCompatSpinner;
        this.progressBar = progressBar;
    }
}
