/*
 * Suspend bodies for three multi-step DAO writes, each a switch over cont.label in which every
 * case continues after one suspending DAO call. A first call stores its arguments in a new
 * continuation and starts at label 0. If a DAO call suspends, the method returns
 * COROUTINE_SUSPENDED; when the continuation later calls back in with the sign bit set in label,
 * the method reuses that object and continues at the saved step. Cases fall through, so a DAO call
 * that returns at once leads straight into the next step.
 */
package app.data.dao;

import app.exercises.usecase.ExerciseHistory;
import app.history.SessionHistory;
import app.routine.Routine;
import app.routine.RoutineExercise;
import app.routine.RoutineExerciseEntity;
import app.session.SessionExercise;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The default bodies of three DAO methods, written as suspend state machines whose state lives in
 * their continuation classes (a DAO call may suspend, or return its value at once).
 */
@SuppressWarnings({ "unchecked", "fallthrough" })
public final class DaoDefaults {

    /**
     * SessionDao.completeSession, run inside the caller's transaction: stores the history entry,
     * each exercise's new BPM as an exercise history row of that session, then clears the
     * unfinished session.
     */
    public static Object completeSession(SessionDao dao, List<SessionExercise> sessions,
            SessionHistory history, long time, Continuation completion) {
        final CompleteSessionContinuation cont;
        // A continuation of this type whose label carries the sign bit is a resume of this very
        // call; any other continuation, including the caller's own, starts a new run.
        if (completion instanceof CompleteSessionContinuation
                && (((CompleteSessionContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (CompleteSessionContinuation) completion;
            // A resumed step 1 arrives as Integer.MIN_VALUE + 1, and subtracting MIN_VALUE
            // restores 1.
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new CompleteSessionContinuation(dao, completion);
        }
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On a resume, result holds the value or failure of the suspended DAO call; throwOnFailure
        // rethrows a failure at the step that waits for it.
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.sessions = sessions;
                cont.history = history;
                cont.time = time;
                // The label is set before the call so that a suspension resumes at case 1 with the
                // inserted id.
                cont.label = 1;
                result = cont.dao.insertSession(history, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1: {
                ResultKt.throwOnFailure(result);
                // The new history row's id becomes the sessionId of every exercise row, linking
                // them to this session.
                final long sessionId = (Long) result;
                final List<ExerciseHistory> rows = new ArrayList<>();
                for (SessionExercise exercise : (List<SessionExercise>) cont.sessions) {
                    // newBpm is text, and a value parseInt cannot read throws
                    // NumberFormatException, so nothing is cleared. An itemId of 0 is stored as
                    // NULL through the nullif in SessionStore's insert, so the database assigns
                    // it.
                    rows.add(new ExerciseHistory(exercise.exerciseId, sessionId,
                            Integer.parseInt(exercise.newBpm), cont.time, 0L, 0));
                }
                cont.label = 2;
                result = cont.dao.insertSessionEntries(rows, cont);
                if (result == suspended) {
                    return suspended;
                }
            }
            case 2:
                ResultKt.throwOnFailure(result);
                // clearSessions blocks instead of suspending and runs last, so the unfinished
                // session disappears only after both inserts succeeded.
                cont.dao.clearSessions();
                return Unit.INSTANCE;
            default:
                // Only labels 0 to 2 exist; any other value means the continuation was resumed out
                // of order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * IxroTixDao.createRoutine, run inside the caller's transaction: inserts the routine, then its
     * exercises as rows numbered from 1 in list order.
     */
    public static Object createRoutine(IxroTixDao dao, String name, List<RoutineExercise> exercises,
            Continuation completion) {
        final CreateRoutineContinuation cont;
        if (completion instanceof CreateRoutineContinuation
                && (((CreateRoutineContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (CreateRoutineContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new CreateRoutineContinuation(dao, completion);
        }
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.name = name;
                cont.exercises = exercises;
                cont.label = 1;
                // The routine is inserted with id 0, and the Long id the insert returns is what
                // every exercise row points to.
                result = cont.dao.insertRoutine(new Routine(name, 0L), cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1: {
                ResultKt.throwOnFailure(result);
                final long routineId = (Long) result;
                final List<RoutineExercise> items = (List<RoutineExercise>) cont.exercises;
                final List<RoutineExerciseEntity> rows = new ArrayList<>(items.size());
                for (int i = 0; i < items.size(); i++) {
                    // Orders count from 1 in list order: exercises [A, B, C] become rows with
                    // orders 1, 2 and 3, each carrying its exercise id and duration.
                    rows.add(new RoutineExerciseEntity(routineId, i + 1, items.get(i).exerciseId,
                            items.get(i).duration));
                }
                cont.label = 2;
                result = cont.dao.insertRoutineSets(rows, cont);
                if (result == suspended) {
                    return suspended;
                }
            }
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * IxroTixDao.saveRoutineChanges, run inside the caller's transaction: updates the routine,
     * writes the new rows, deletes the trimmed ones.
     */
    public static Object saveRoutineChanges(IxroTixDao dao, Routine routine, List<RoutineExerciseEntity> sets,
            List<RoutineExerciseEntity> otherSets, Continuation completion) {
        final UpdateRoutineContinuation cont;
        if (completion instanceof UpdateRoutineContinuation
                && (((UpdateRoutineContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (UpdateRoutineContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new UpdateRoutineContinuation(dao, completion);
        }
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.routine = routine;
                cont.sets = sets;
                cont.otherSets = otherSets;
                cont.label = 1;
                // The three writes run in a fixed order, first the routine, then sets, then
                // otherSets, each waiting for the one before.
                result = cont.dao.updateRoutine(routine, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                cont.label = 2;
                // sets and otherSets are passed on as given, so an empty list still goes through
                // its DAO call.
                result = cont.dao.insertRoutineSets((List<RoutineExerciseEntity>) cont.sets, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                cont.label = 3;
                result = cont.dao.deleteRoutineSets((List<RoutineExerciseEntity>) cont.otherSets, cont);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
