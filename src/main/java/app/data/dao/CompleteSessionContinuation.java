/*
 * Holds the suspended state of the default completeSession routine for a SessionDao: the resume
 * label, the saved arguments and the last result. On resume it calls DaoDefaults.completeSession
 * again with itself as the continuation.
 */
package app.data.dao;

/**
 * Continuation state of the default completeSession implementation of {@link SessionDao}.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ca.example.virtuosity.common.room.SessionDao$DefaultImpls", f = "ExerciseDatabaseDao.kt",
		l = { 132, 209 }, m = "completeSession")
public final class CompleteSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;

	public long time;

	public Object history;

	public Object sessions;

	public Object result;

	public final SessionDao dao;

	public CompleteSessionContinuation(SessionDao sessionDao, kotlin.coroutines.Continuation completeSession) {
		super(completeSession);
		dao = sessionDao;
	}

	@Override public final Object invokeSuspend(Object $result) {
		result = $result;
		// Setting the sign bit marks this call as a resumption, so the callee continues from label
		// instead of starting over.
		label |= Integer.MIN_VALUE;
		return DaoDefaults.completeSession(null, null, null, 0L, CompleteSessionContinuation.this);
	}
}
