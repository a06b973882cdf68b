/*
 * Carries the navigation action from the history screen to a confirmation dialog. It holds three
 * integer arguments (title, message and positive button text) and a listener key string. They are
 * kept in a name-keyed map that getArguments copies into a Bundle and the getters, equals,
 * hashCode and toString read back.
 */
package app.ui.history;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionHistoryFragmentToConfirmationDialog implements NavDirections {
  /**
   * Keys are the argument names used as Bundle keys; the three ints are boxed as Integer and the
   * key as String.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The marker parameter is unused. The three ints are stored before the null check on
   * listenerKey, so a null key throws IllegalArgumentException without returning the object.
   */
  @SuppressWarnings("unchecked")
  public ActionHistoryFragmentToConfirmationDialog(int titleId, int messageId,
      int positiveButtonMessage, String listenerKey,
      HistoryArgsMarker marker) {
    this.arguments.put("titleId", titleId);
    this.arguments.put("messageId", messageId);
    this.arguments.put("positiveButtonMessage", positiveButtonMessage);
    if (listenerKey == null) {
      throw new IllegalArgumentException("Argument \"listenerKey\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("listenerKey", listenerKey);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // Each key is copied only if present. The constructor stores all four, so the Bundle gets
    // three int extras and one string extra.
    Bundle __result = new Bundle();
    if (arguments.containsKey("titleId")) {
      int titleId = (int) arguments.get("titleId");
      __result.putInt("titleId", titleId);
    }
    if (arguments.containsKey("messageId")) {
      int messageId = (int) arguments.get("messageId");
      __result.putInt("messageId", messageId);
    }
    if (arguments.containsKey("positiveButtonMessage")) {
      int positiveButtonMessage = (int) arguments.get("positiveButtonMessage");
      __result.putInt("positiveButtonMessage", positiveButtonMessage);
    }
    if (arguments.containsKey("listenerKey")) {
      String listenerKey = (String) arguments.get("listenerKey");
      __result.putString("listenerKey", listenerKey);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_historyFragment_to_confirmationDialog;
  }

  @SuppressWarnings("unchecked")
  public String getListenerKey() {
    // The listener key presumably lets the dialog's result be routed back under that name; it is
    // passed through unchanged.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Checks presence and then value for each argument in turn; any mismatch returns false, and
    // only an exact class match can be equal.
    if (object != null && ActionHistoryFragmentToConfirmationDialog.class == object.getClass()) {
      ActionHistoryFragmentToConfirmationDialog that = (ActionHistoryFragmentToConfirmationDialog) object;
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
      // Null-safe comparison of the listener key: two nulls are equal, and a null never equals a
      // non-null.
      if (getListenerKey() != null ? !getListenerKey().equals(that.getListenerKey()) : that.getListenerKey() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  public int getTitleId() {
    return (int) arguments.get("titleId");
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the arguments in declaration order. For titleId 2,
    // messageId 3 and positiveButtonMessage 4 it reaches ((31+2)×31+3)×31+4 = 31810 before the key
    // hash and action id are mixed in.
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
    return "ActionHistoryFragmentToConfirmationDialog(actionId=" + getActionId() + "){"
        + "titleId=" + getTitleId()
        + ", messageId=" + getMessageId()
        + ", positiveButtonMessage=" + getPositiveButtonMessage()
        + ", listenerKey=" + getListenerKey()
        + "}";
  }
}
