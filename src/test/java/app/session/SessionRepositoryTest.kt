/*
 * Robolectric check of SessionRepository against the real database and shared preferences. It
 * seeds two exercises and two routines. It then shows that reading another routine's exercises
 * replaces the kept session rows. It also shows that completing a session after one of its
 * exercises was deleted still writes the full history while skipping that exercise's BPM point,
 * and that completing clears the kept rows.
 */
package app.session

import app.di.AppComponent
import app.di.BaseApplication
import app.exercises.usecase.ExerciseName
import app.exercises.usecase.HistoryGraphDataPoint
import app.routine.Routine
import app.routine.RoutineExerciseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {

    @Test
    fun anotherRoutineReplacesTheKeptSessionAndCompletingSkipsADeletedExercise() = runBlocking(Dispatchers.IO) {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val db = component.provideDatabase()
        // The repository keeps the unfinished session in the session DAO's rows.
        val repository = SessionRepository(db.sessionDao(), component.provideSharedPreferences())
        db.exerciseDao().insertExercise(ExerciseName("A", 1))
        db.exerciseDao().insertExercise(ExerciseName("B", 2))
        val first = db.ixroTixDao().insertRoutine(Routine("First", 0))
        val second = db.ixroTixDao().insertRoutine(Routine("Second", 0))
        // The first routine holds both exercises, and the second holds only B, with a duration of
        // 3000.
        db.ixroTixDao().insertRoutineSets(listOf(RoutineExerciseEntity(first, 1, 1, 1000), RoutineExerciseEntity(first, 2, 2, 1000), RoutineExerciseEntity(second, 1, 2, 3000)))

        assertEquals(2, repository.getExercises(first).size)
        val b = SessionExercise(1, 2, "B", 3000, 0, "0")
        // Reading the second routine leaves only its row kept, as the next assertion shows.
        assertEquals(listOf(b), repository.getExercises(second))
        assertEquals(listOf(b), db.sessionDao().getAllSessions())
        // Every exercise of the first routine is played at "90".
        val played = repository.getExercises(first).map { SessionExercise(it.order, it.exerciseId, it.name, it.duration, 0, "90") }

        // An exercise deleted while the session is unfinished stays in its history but gets no row.
        db.exerciseDao().deleteExercise(ExerciseName("A", 1))
        assertNull(db.summaryDao().observeSessionHistory().first()) // no session completed yet
        CompleteSessionCoroutine(repository, played, 5000L, "First", "n").run()
        val history = db.summaryDao().observeSessionHistory().first()
        // The deleted A still appears in names, BPMs and improvements.
        assertEquals(listOf(listOf("A", "B"), listOf("90", "90"), listOf("+90", "+90")), listOf(history.exercises, history.bpms, history.improvements))
        // Only B, with id 2, gets a point, at the completion time of 5000 and 90 BPM.
        assertEquals(listOf(HistoryGraphDataPoint(5000L, 90)), db.exerciseDao().getBpmHistory(2, 0L))
        // Completing the session empties the kept rows.
        assertEquals(emptyList<SessionExercise>(), db.sessionDao().getAllSessions())
    }
}
