/*
 * Carries the arguments for navigating from the exercise detail screen to a confirmation dialog.
 * The constructor stores three int values and a required listener key in a map, and getArguments
 * copies them into a Bundle under the same key names. getActionId names the navigation action, and
 * the typed getters read back from the same map. equals, hashCode and toString are built from
 * those getters plus the action id.
 */
package app.exercise;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ConfirmationDialogArgs implements NavDirections {
    /**
     * Raw map keyed by argument name; the ints are stored boxed as Integer, so the getters unbox
     * them and would throw NullPointerException if a key were taken out of this public map.
     */
    public final HashMap arguments = new HashMap();

    public ConfirmationDialogArgs(int titleId, int messageId, int positiveButtonMessage, String listenerKey) {
        arguments.put("titleId", titleId);
        arguments.put("messageId", messageId);
        arguments.put("positiveButtonMessage", positiveButtonMessage);
        // The three ints are already stored when this check runs, but the exception ends
        // construction, so no object is returned.
        if (listenerKey == null) {
            throw new IllegalArgumentException("Argument \"listenerKey\" is marked as non-null but was passed a null value.");
        }
        arguments.put("listenerKey", listenerKey);
    }

    @Override
    public int getActionId() {
        return R.id.action_exerciseDetailFragment_to_confirmationDialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only when present; the constructor always stores all four, so a fresh
        // object yields a Bundle with four entries.
        if (arguments.containsKey("titleId")) {
            int titleId = (int) arguments.get("titleId");
            bundle.putInt("titleId", titleId);
        }
        if (arguments.containsKey("messageId")) {
            int messageId = (int) arguments.get("messageId");
            bundle.putInt("messageId", messageId);
        }
        if (arguments.containsKey("positiveButtonMessage")) {
            int positiveButtonMessage = (int) arguments.get("positiveButtonMessage");
            bundle.putInt("positiveButtonMessage", positiveButtonMessage);
        }
        if (arguments.containsKey("listenerKey")) {
            String listenerKey = (String) arguments.get("listenerKey");
            bundle.putString("listenerKey", listenerKey);
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public String getListenerKey() {
        return (String) arguments.get("listenerKey");
    }

    @SuppressWarnings("unchecked")
    public int getMessageId() {
        return (int) arguments.get("messageId");
    }

    @SuppressWarnings("unchecked")
    public int getPositiveButtonMessage() {
        return (int) arguments.get("positiveButtonMessage");
    }

    @SuppressWarnings("unchecked")
    public int getTitleId() {
        return (int) arguments.get("titleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Each argument is compared in two steps: first on whether its key is present, then on its
        // value through the getter.
        ConfirmationDialogArgs that = (ConfirmationDialogArgs) object;
        if (arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
            return false;
        }
        if (getTitleId() != that.getTitleId()) {
            return false;
        }
        if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
            return false;
        }
        if (getMessageId() != that.getMessageId()) {
            return false;
        }
        if (arguments.containsKey("positiveButtonMessage") != that.arguments.containsKey("positiveButtonMessage")) {
            return false;
        }
        if (getPositiveButtonMessage() != that.getPositiveButtonMessage()) {
            return false;
        }
        if (arguments.containsKey("listenerKey") != that.arguments.containsKey("listenerKey")) {
            return false;
        }
        // Null-safe string comparison: two null keys count as equal, one null and one non-null do
        // not.
        if (getListenerKey() != null ? !getListenerKey().equals(that.getListenerKey()) : that.getListenerKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: titleId 1, messageId 2 and positiveButtonMessage 3 give 32, 994 and
        // 30817, then 955327 plus the key hash k, and the result is 29615137 + 31k +
        // getActionId(), wrapping on int overflow.
        int result = 1;
        result = 31 * result + getTitleId();
        result = 31 * result + getMessageId();
        result = 31 * result + getPositiveButtonMessage();
        result = 31 * result + (getListenerKey() != null ? getListenerKey().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionExerciseDetailFragmentToConfirmationDialog(actionId=" + getActionId() + "){titleId=" + getTitleId() + ", messageId=" + getMessageId() + ", positiveButtonMessage=" + getPositiveButtonMessage() + ", listenerKey=" + getListenerKey() + "}";
    }
}
