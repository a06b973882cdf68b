/*
 * Describes the navigation from the routine editor to a confirmation dialog, carrying three int
 * ids and a listener key. The constructor fills a map with all four values, and getArguments()
 * copies them into a Bundle under the same key names. equals, hashCode and toString read the
 * values back through the typed getters.
 */
package app.ixrotix;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

public class IxroTixToConfirmationDialogAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public IxroTixToConfirmationDialogAction(final int titleId, final int messageId, final int positiveButtonMessage, final String listenerKey, NavArgsMarker marker) {
        this.arguments.put("titleId", Integer.valueOf(titleId));
        this.arguments.put("messageId", Integer.valueOf(messageId));
        this.arguments.put("positiveButtonMessage", Integer.valueOf(positiveButtonMessage));
        if (listenerKey == null) {
            throw new IllegalArgumentException("Argument \"listenerKey\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("listenerKey", listenerKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        // Each key is copied only if present, and the receiving side reads them by these same
        // names, as three ints and one string.
        if (this.arguments.containsKey("titleId")) {
            final int titleId = (Integer) this.arguments.get("titleId");
            __result.putInt("titleId", titleId);
        }
        if (this.arguments.containsKey("messageId")) {
            final int messageId = (Integer) this.arguments.get("messageId");
            __result.putInt("messageId", messageId);
        }
        if (this.arguments.containsKey("positiveButtonMessage")) {
            final int positiveButtonMessage = (Integer) this.arguments.get("positiveButtonMessage");
            __result.putInt("positiveButtonMessage", positiveButtonMessage);
        }
        if (this.arguments.containsKey("listenerKey")) {
            final String listenerKey = (String) this.arguments.get("listenerKey");
            __result.putString("listenerKey", listenerKey);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_ixroTixFragment_to_confirmationDialog;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IxroTixToConfirmationDialogAction.class != object.getClass()) {
            return false;
        }
        final IxroTixToConfirmationDialogAction that = (IxroTixToConfirmationDialogAction) object;
        // With the constructor's keys in place both presence checks agree, and the result rests on
        // the values. The string key is compared with equals, and two nulls count as equal.
        if (this.arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
            return false;
        }
        if (getTitleId() != that.getTitleId()) {
            return false;
        }
        if (this.arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
            return false;
        }
        if (getMessageId() != that.getMessageId()) {
            return false;
        }
        if (this.arguments.containsKey("positiveButtonMessage") != that.arguments.containsKey("positiveButtonMessage")) {
            return false;
        }
        if (getPositiveButtonMessage() != that.getPositiveButtonMessage()) {
            return false;
        }
        if (this.arguments.containsKey("listenerKey") != that.arguments.containsKey("listenerKey")) {
            return false;
        }
        if (getListenerKey() != null ? !getListenerKey().equals(that.getListenerKey()) : that.getListenerKey() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public int getTitleId() {
        // Unboxes the stored Integer; if the key were missing, the null would throw
        // NullPointerException on unboxing.
        return (Integer) this.arguments.get("titleId");
    }

    @SuppressWarnings("unchecked")
    public int getMessageId() {
        return (Integer) this.arguments.get("messageId");
    }

    @SuppressWarnings("unchecked")
    public int getPositiveButtonMessage() {
        return (Integer) this.arguments.get("positiveButtonMessage");
    }

    @SuppressWarnings("unchecked")
    public String getListenerKey() {
        return (String) this.arguments.get("listenerKey");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the fields in order as ((((31 + titleId) * 31 + messageId) * 31 + positive) * 31 +
        // keyHash) * 31 + actionId. With titleId 1, messageId 2, positive 3 and a null key, the
        // part before actionId is 29615137, and int overflow wraps silently for larger values.
        result = 31 * result + getTitleId();
        result = 31 * result + getMessageId();
        result = 31 * result + getPositiveButtonMessage();
        result = 31 * result + (getListenerKey() != null ? getListenerKey().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionIxroTixFragmentToConfirmationDialog(actionId=" + getActionId() + "){" +
                "titleId=" + getTitleId() +
                ", " + "messageId=" + getMessageId() +
                ", " + "positiveButtonMessage=" + getPositiveButtonMessage() +
                ", " + "listenerKey=" + getListenerKey() +
                "}";
    }
}
