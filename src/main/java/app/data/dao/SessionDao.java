package app.data.dao;

import app.exercises.usecase.ExerciseHistory;
import app.history.SessionHistory;
import app.session.SessionExercise;

import java.util.List;

public interface SessionDao {
    /**
     * Returns directly without a continuation, unlike the suspending members.
     */
    public abstract void clearSessions();

    public abstract Object getAllSessions(o.l.d<? super List<SessionExercise>> continuation);

    public abstract Object getSessionsForRoutine(long routineId,
            o.l.d<? super List<SessionExercise>> continuation);

    public abstract Object insertSessionEntries(List<ExerciseHistory> session,
            o.l.d<? super o.j_2> continuation);

    /**
     * The default implementation keeps its suspended state in CompleteSessionContinuation.
     */
    public abstract Object completeSession(List<SessionExercise> sessions, SessionHistory history,
            long duration, o.l.d<? super o.j_2> continuation);

    public abstract Object insertSession(SessionExercise sessionExercise,
            o.l.d<? super o.j_2> continuation);

    public abstract Object updateSessions(List<SessionExercise> sessions, o.l.d<? super o.j_2> continuation);

    /**
     * Returns its answer directly without a continuation.
     */
    public abstract boolean hasSession(long id);

    public abstract Object getSessionName(long routineId, o.l.d<? super String> continuation);
}
