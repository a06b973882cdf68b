package app.data.dao;

import k.s.m_2;

/**
 * Continuation state of the default completeSession implementation of {@link SessionDao}.
 */
@o.l.j.a.e(c = "ca.example.virtuosity.common.room.SessionDao$DefaultImpls", f = "ExerciseDatabaseDao.kt",
		l = { 132, 209 }, m = "completeSession")
public final class CompleteSessionContinuation extends o.l.j.a.c {
	public int label;

	public long durationArg;

	public Object routineArg;

	public Object sessionArg;

	public Object result;

	public final SessionDao dao;

	public CompleteSessionContinuation(SessionDao sessionDao, o.l.d completeSession) {
		super(completeSession);
		dao = sessionDao;
	}

	@Override public final Object i(Object $result) {
		result = $result;
		// Setting the sign bit marks this state as resumed before the suspending function is
		// re-entered with it; the lower bits still hold the step label.
		label |= Integer.MIN_VALUE;
		return m_2.a(null, null, null, 0L, CompleteSessionContinuation.this);
	}
}
