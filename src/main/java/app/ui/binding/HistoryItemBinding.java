/*
 * Binds the views of a history card. bind looks up eight child views by id under a
 * MaterialCardView root and hands them to the constructor. The constructor keeps the root, the
 * bpm, date, title and notes labels, the history RecyclerView and the delete button. A lookup that
 * finds nothing stops binding with an exception naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalsaro.virtuosity.R;

import com.google.android.material.card.MaterialCardView;

public final class HistoryItemBinding {
    public final MaterialCardView root;

    public final RecyclerView historyData;

    public final TextView bpmLabel;

    public final TextView dateLabel;

    public final TextView titleLabel;

    public final TextView notesLabel;

    public final ImageButton deleteButton;

    /**
     * Parameter positions follow the lookup order in bind. textView is header_bpm, textView4 is
     * history_date, textView5 is history_title and textView6 is notes_data, and they are stored as
     * bpmLabel, dateLabel, titleLabel and notesLabel.
     */
    public HistoryItemBinding(MaterialCardView materialCardView, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, TextView textView4, ImageButton imageButton, TextView textView5, TextView textView6) {
        this.root = materialCardView;
        this.bpmLabel = textView;
        this.historyData = recyclerView;
        this.dateLabel = textView4;
        this.deleteButton = imageButton;
        this.titleLabel = textView5;
        this.notesLabel = textView6;
    }

    //methods
    public static HistoryItemBinding bind(View view) {
        // tracks the view id to report if a lookup fails
        int missingId = R.id.header_bpm;
        // Each lookup sets missingId first and is nested under the previous success, so the first
        // absent view ends the chain. Example: if header_notes is absent, missingId holds
        // header_notes when control falls through to the throw.
        TextView textView = (TextView) view.findViewById(R.id.header_bpm);
        if (textView != null) {
            missingId = R.id.header_exercise;
            TextView textView2 = (TextView) view.findViewById(R.id.header_exercise);
            if (textView2 != null) {
                missingId = R.id.header_notes;
                TextView textView3 = (TextView) view.findViewById(R.id.header_notes);
                if (textView3 != null) {
                    missingId = R.id.history_data;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.history_data);
                    if (recyclerView != null) {
                        missingId = R.id.history_date;
                        TextView textView4 = (TextView) view.findViewById(R.id.history_date);
                        if (textView4 != null) {
                            missingId = R.id.history_delete_btn;
                            ImageButton imageButton = (ImageButton) view.findViewById(R.id.history_delete_btn);
                            if (imageButton != null) {
                                missingId = R.id.history_title;
                                TextView textView5 = (TextView) view.findViewById(R.id.history_title);
                                if (textView5 != null) {
                                    missingId = R.id.notes_data;
                                    TextView textView6 = (TextView) view.findViewById(R.id.notes_data);
                                    if (textView6 != null) {
                                        // The root itself is cast to MaterialCardView, so a layout
                                        // whose top view has another type fails here with a
                                        // ClassCastException rather than with the missing-view
                                        // exception.
                                        return new HistoryItemBinding((MaterialCardView) view, textView, textView2, textView3, recyclerView, textView4, imageButton, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
