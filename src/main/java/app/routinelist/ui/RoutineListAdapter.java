/*
 * Shows the routine list as a RecyclerView of headers, routine cards, an unfinished session card
 * and a footer button, and diffs each submitted list through RoutineCardDiffCallback.
 * getItemViewType maps each item class to a number. onCreateViewHolder inflates a layout and
 * builds the binding for that number, and onBindViewHolder casts the binding back by item class,
 * so all three methods must agree on the mapping. Clicks reach the shared ExerciseCallbacks
 * through listener objects, while long clicks on routine cards go to onDeleteClick.
 */
package app.routinelist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.di.DateFormats;
import app.routinelist.ui.callbacks.ExerciseCallbacks;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.LabelBinding;

import ca.jalsaro.virtuosity.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ControlClickListener;
import unnamed.DispatchClickListener;

/**
 * Adapter of the routine list. A routine card starts its session when clicked, opens the editor
 * from its action button and asks to be deleted on a long click; the unfinished session card
 * resumes the session when clicked and discards it from its action button; the footer starts a
 * new routine.
 */
public final class RoutineListAdapter extends ListAdapter<RoutineListItem, RecyclerView.ViewHolder> {
    /**
     * Passed to every click listener built in onBindViewHolder; the adapter itself never calls it.
     */
    public final ExerciseCallbacks callbacks;
    /**
     * Called with the long-clicked routine card; it is this adapter's only path to deletion.
     */
    public final Function1<RoutineListItem.RoutineCard, Unit> onDeleteClick;

    @SuppressWarnings("unchecked")
    public RoutineListAdapter(ExerciseCallbacks callbacks, Function1<RoutineListItem.RoutineCard, Unit> onDeleteClick) {
        // ListAdapter uses this callback to work out which rows changed whenever a new list is
        // submitted.
        super(new RoutineCardDiffCallback());
        this.callbacks = callbacks;
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Routine cards and the unfinished session card share type 2, so they share recycled
        // views. For example, [header, routine, saved session, footer] gives types 0, 2, 2, 1.
        RoutineListItem item = getItem(position);
        if (item instanceof RoutineListItem.HeaderItem) {
            return 0;
        } else if (item instanceof RoutineListItem.FooterItem) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header and footer layouts must have a TextView or a Button as their root, because
        // the inflated view is cast directly and passed as both binding fields.
        if (viewType == 0) {
            TextView view = (TextView) inflater.inflate(R.layout.list_item_routine_header, parent, false);
            return new Holder(view, new LabelBinding(view, view));
        } else if (viewType == 1) {
            Button view = (Button) inflater.inflate(R.layout.list_item_routine_footer, parent, false);
            return new Holder(view, new ButtonBarBinding(view, view));
        }
        // The card layout's root must be a MaterialCardView or the cast throws; an id missing from
        // the layout leaves that binding field null.
        View view = inflater.inflate(R.layout.list_item_card, parent, false);
        return new Holder(view, new CardItemBinding((MaterialCardView) view,
                view.findViewById(R.id.card_action_button),
                view.findViewById(R.id.card_title),
                view.findViewById(R.id.card_subtitle)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoutineListItem item = getItem(position);
        // This cast matches what onCreateViewHolder built for the position's view type. A header
        // has no branch below, so nothing is bound to it.
        Object binding = ((Holder) holder).binding;
        if (item instanceof RoutineListItem.FooterItem) {
            ((ButtonBarBinding) binding).primaryButton.setOnClickListener(new DispatchClickListener(0, callbacks, item));
        } else if (item instanceof RoutineListItem.RoutineCard) {
            RoutineListItem.RoutineCard card = (RoutineListItem.RoutineCard) item;
            CardItemBinding cardBinding = (CardItemBinding) binding;
            cardBinding.titleLabel.setText(card.name);
            cardBinding.subtitleLabel.setText(card.preview);
            // Each bind replaces every text and listener on the card, because a recycled view may
            // last have shown a different item. The card itself and its action button use the same
            // listener class, with 0 and 1.
            cardBinding.root.setOnClickListener(new DispatchClickListener(0, callbacks, item));
            cardBinding.root.setOnLongClickListener(v -> {
                onDeleteClick.invoke(card);
                // Returning true consumes the long press, so no ordinary click, and so no session
                // start, follows it.
                return true;
            });
            cardBinding.actionButton.setImageResource(android.R.drawable.ic_menu_edit);
            cardBinding.actionButton.setContentDescription(cardBinding.root.getContext().getString(R.string.routine_edit));
            cardBinding.actionButton.setOnClickListener(new DispatchClickListener(1, callbacks, item));
        } else if (item instanceof RoutineListItem.SavedSessionCard) {
            RoutineListItem.SavedSessionCard card = (RoutineListItem.SavedSessionCard) item;
            CardItemBinding cardBinding = (CardItemBinding) binding;
            Context context = cardBinding.root.getContext();
            cardBinding.titleLabel.setText(context.getString(R.string.routine_saved_session_title, card.name));
            cardBinding.subtitleLabel.setText(context.getString(R.string.routine_saved_session_started, DateFormats.formatInstant(card.time)));
            cardBinding.root.setOnClickListener(new ControlClickListener(0, item, callbacks));
            // A routine card recycled into this slot would otherwise keep its delete listener. The
            // routine branch sets a listener again, which makes the view long-clickable once more.
            cardBinding.root.setOnLongClickListener(null);
            cardBinding.root.setLongClickable(false);
            cardBinding.actionButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            cardBinding.actionButton.setContentDescription(context.getString(R.string.routine_discard_session));
            cardBinding.actionButton.setOnClickListener(new ControlClickListener(1, item, callbacks));
        }
    }

    /**
     * Holds the binding of one item: a LabelBinding, ButtonBarBinding or CardItemBinding.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final Object binding;

        public Holder(View view, Object binding) {
            super(view);
            this.binding = binding;
        }
    }
}
