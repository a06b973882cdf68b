/*
 * Declares session storage: reads of session exercises for all routines or for one routine,
 * inserts of history entries and sessions, batch updates and completion. Methods that take a
 * Continuation suspend and deliver their result through it, while clearSessions and hasExercise
 * are blocking. completeSession's default body runs in DaoDefaults and is resumed through
 * CompleteSessionContinuation.
 */
package app.data.dao;

import app.exercises.usecase.ExerciseHistory;
import app.history.SessionHistory;
import app.session.SessionExercise;

import java.util.List;

public interface SessionDao {
    public abstract void clearSessions();

    public abstract Object getAllSessions(kotlin.coroutines.Continuation<? super List<SessionExercise>> continuation);

    public abstract Object getSessionsForRoutine(long routineId,
            kotlin.coroutines.Continuation<? super List<SessionExercise>> continuation);

    public abstract Object insertSessionEntries(List<ExerciseHistory> session,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract Object completeSession(List<SessionExercise> sessions, SessionHistory history,
            long time, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * The two insertSession overloads differ by argument type, and only the SessionHistory form
     * resolves to a Long.
     */
    public abstract Object insertSession(SessionExercise sessionExercise,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract Object insertSession(SessionHistory history, kotlin.coroutines.Continuation<? super Long> continuation);

    public abstract Object updateSessions(List<SessionExercise> sessions, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract boolean hasExercise(long id);

    public abstract Object getSessionName(long routineId, kotlin.coroutines.Continuation<? super String> continuation);
}
