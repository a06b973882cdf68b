/*
 * Carries the navigation action that opens the text input dialog, with a title resource id and the
 * starting text. Arguments are held in a map keyed by name and copied into a Bundle by
 * getArguments. The typed getters, equals, hashCode and toString all read that same map.
 */
package app.ui.exercises;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionExerciseListFragmentToTextInputDialog implements NavDirections {
  /**
   * Raw map keyed by argument name; the keys are the same strings getArguments writes into the
   * Bundle, and the getters unbox from it.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The marker parameter is never read. A null initialText throws IllegalArgumentException after
   * titleId has already been stored, but the half-filled object is never returned.
   */
  @SuppressWarnings("unchecked")
  public ActionExerciseListFragmentToTextInputDialog(int titleId,
      String initialText, ExercisesArgsMarker marker) {
    this.arguments.put("titleId", titleId);
    if (initialText == null) {
      throw new IllegalArgumentException("Argument \"initialText\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("initialText", initialText);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // Only keys present in the map are copied. The constructor sets both, so both normally reach
    // the Bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("titleId")) {
      int titleId = (int) arguments.get("titleId");
      __result.putInt("titleId", titleId);
    }
    if (arguments.containsKey("initialText")) {
      String initialText = (String) arguments.get("initialText");
      __result.putString("initialText", initialText);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_exerciseListFragment_to_textInputDialog;
  }

  @SuppressWarnings("unchecked")
  public String getInitialText() {
    return (String) arguments.get("initialText");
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
    // Needs the exact same class, so a subclass instance never equals this one, even with
    // identical arguments.
    if (object != null && ActionExerciseListFragmentToTextInputDialog.class == object.getClass()) {
      ActionExerciseListFragmentToTextInputDialog that = (ActionExerciseListFragmentToTextInputDialog) object;
      if (arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
        return false;
      }
      if (getTitleId() != that.getTitleId()) {
        return false;
      }
      if (arguments.containsKey("initialText") != that.arguments.containsKey("initialText")) {
        return false;
      }
      // Compares the text null-safely, so two null texts count as equal, although the constructor
      // never stores null.
      if (getInitialText() != null ? !getInitialText().equals(that.getInitialText()) : that.getInitialText() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getTitleId();
    result = 31 * result + (getInitialText() != null ? getInitialText().hashCode() : 0);
    // The action id is mixed in too, so directions with equal arguments but different actions hash
    // apart.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionExerciseListFragmentToTextInputDialog(actionId=" + getActionId() + "){"
        + "titleId=" + getTitleId()
        + ", initialText=" + getInitialText()
        + "}";
  }
}
