package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.example.virtuosity.common.room.IxroTixDao$DefaultImpls",
  f = "ExerciseDatabaseDao.kt",
  l = {
      81, 82, 83
  },
  m = "updateRoutine"
)
public final class UpdateRoutineContinuation extends ContinuationImpl {

  // routine, sets and otherSets keep saveRoutineChanges' arguments across its three suspension
  // points.
  public Object routine;

  public Object sets;

  public Object otherSets;

  public int label;

  public Object result;

  public final IxroTixDao dao;

  public UpdateRoutineContinuation(IxroTixDao dao, Continuation $completion) {
    super($completion);
    this.dao = dao;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit marks this object as resuming; the null arguments are ignored in favour
    // of the stored fields.
    this.label |= Integer.MIN_VALUE;
    // Re-enters saveRoutineChanges, which resumes at the stored label
    return DaoDefaults.saveRoutineChanges(null, null, null, null, this);
  }
}
