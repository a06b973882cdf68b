/*
 * Carries the navigation action from the exercises list to the exercise graph, with one exercise
 * id as its argument. The id is boxed into a name-keyed map, which getArguments turns into a
 * Bundle and the other methods read back.
 */
package app.ui.exercises;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionExercisesFragmentToExercisesGraph implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionExercisesFragmentToExercisesGraph(long exerciseId,
      ExercisesArgsMarker marker) {
    // The long is boxed as a Long; getExerciseId relies on that when it unboxes with a cast to
    // long.
    this.arguments.put("exerciseId", exerciseId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always stores the id, so this branch always copies it as a long extra.
    if (arguments.containsKey("exerciseId")) {
      long exerciseId = (long) arguments.get("exerciseId");
      __result.putLong("exerciseId", exerciseId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_exercisesFragment_to_exercisesGraph;
  }

  @SuppressWarnings("unchecked")
  public long getExerciseId() {
    return (long) arguments.get("exerciseId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ActionExercisesFragmentToExercisesGraph.class == object.getClass()) {
      ActionExercisesFragmentToExercisesGraph that = (ActionExercisesFragmentToExercisesGraph) object;
      if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
        return false;
      }
      if (getExerciseId() != that.getExerciseId()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its halves. For id 4294967301 (2^32 + 5) the
    // halves are 1 and 5, giving 4.
    result = 31 * result + (int) (getExerciseId() ^ (getExerciseId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionExercisesFragmentToExercisesGraph(actionId=" + getActionId() + "){"
        + "exerciseId=" + getExerciseId()
        + "}";
  }
}
