/*
 * Holds the suspended state of DaoDefaults.createRoutine: its pending arguments, the point to
 * resume from, and the last awaited result. invokeSuspend re-enters that function with this object
 * each time an awaited call completes.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.example.virtuosity.common.room.IxroTixDao$DefaultImpls",
  f = "ExerciseDatabaseDao.kt",
  l = {
      68, 209
  },
  m = "createRoutine"
)
public final class CreateRoutineContinuation extends ContinuationImpl {

  // name and exercises keep createRoutine's arguments across its suspension points.
  public Object name;

  public Object exercises;

  // Records where createRoutine should continue when it is re-entered through this object.
  public int label;

  public Object result;

  public final IxroTixDao dao;

  public CreateRoutineContinuation(IxroTixDao dao, Continuation $completion) {
    super($completion);
    this.dao = dao;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit is set before re-entry, and createRoutine reads label to find its resume point.
    this.label |= Integer.MIN_VALUE;
    // Re-enters createRoutine, which resumes at the stored label
    return DaoDefaults.createRoutine(null, null, null, this);
  }
}
