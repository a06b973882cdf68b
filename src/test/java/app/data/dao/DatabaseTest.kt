/*
 * Robolectric checks of the app database, read from the application's generated component. One
 * helper inserts exercises and reads their ids back from the summary flow; another creates a
 * routine named "R" and checks its listing. One check creates a routine, updates it through
 * UpdateRoutineCoroutine and deletes it, watching its rows each time. The other watches the
 * exercise summary flow while a session completes and waits for the latest BPM to change.
 */
package app.data.dao

import app.di.AppComponent
import app.di.BaseApplication
import app.exercises.usecase.ExerciseLatestBpm
import app.exercises.usecase.ExerciseName
import app.history.SessionHistory
import app.routine.Routine
import app.routine.RoutineExercise
import app.routine.RoutineRepository
import app.routine.UpdateRoutineCoroutine
import app.session.SessionExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * Lazy, so the component is read only after Robolectric has set up the application.
     */
    private val db by lazy {
        ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent).provideDatabase()
    }

    private suspend fun addExercises(vararg names: String): List<Long> {
        names.forEach { db.exerciseDao().insertExercise(ExerciseName(it, 0L)) }
        // Returns every listed id, so it matches the inserted names only while the database holds
        // no other exercises.
        return db.exerciseSummaryDao().observeAll().first().map { it.id }
    }

    private suspend fun addRoutine(exercises: List<RoutineExercise>): Long {
        db.ixroTixDao().createRoutine("R", exercises)
        // single() fails unless exactly one routine is listed.
        val listed = db.routineDao().getRoutines().first().single()
        assertEquals(exercises.map { it.name }, listed.exercises)
        return listed.routine.id
    }

    private fun history(time: Long, title: String) =
        SessionHistory(time, title, listOf("A", "B"), listOf("120", "120"), listOf("+120", "+120"), null, 0L)

    @Test
    fun routinesAreCreatedUpdatedAndDeletedWithTheirRows() = runBlocking(Dispatchers.IO) {
        val (a, b, c) = addExercises("A", "B", "C")
        val dao = db.ixroTixDao()
        val exercises = listOf(RoutineExercise(a, "A", 10L), RoutineExercise(b, "B", 20L), RoutineExercise(c, "C", 30L))
        val id = addRoutine(exercises)
        assertEquals(exercises, dao.getRoutineExercises(id))

        // The update replaces the three rows with one row for C at 5L and renames the routine to
        // "R2".
        UpdateRoutineCoroutine(RoutineRepository(dao), id, listOf(RoutineExercise(c, "C", 5L)), "R2")()
        assertEquals(Routine("R2", id), dao.getRoutineById(id))
        assertEquals(listOf(RoutineExercise(c, "C", 5L)), dao.getRoutineExercises(id))
        assertEquals(1, dao.getRoutineSets(id).size)

        // Deleting the routine also removes its rows, so the sets come back empty.
        dao.deleteRoutine(Routine("R2", id))
        assertNull(dao.getRoutineById(id))
        assertEquals(0, dao.getRoutineSets(id).size)
    }

    @Test
    fun completingASessionUpdatesTheWatchedLatestBpm() = runBlocking(Dispatchers.IO) {
        val (a, b) = addExercises("A", "B")
        val played = listOf(SessionExercise(1, a, "A", 10L, 0, "120"), SessionExercise(2, b, "B", 20L, 0, "120"))
        // UNLIMITED keeps the collector from ever suspending on send.
        val emitted = Channel<List<ExerciseLatestBpm>>(Channel.UNLIMITED)
        val watch = launch { db.exerciseSummaryDao().observeAll().collect { emitted.send(it) } }
        // The first emission comes before any session, so no BPM is known yet.
        assertNull(emitted.receive()[0].bpm)
        db.sessionDao().completeSession(played, history(2000L, "new"), 2000L)
        // Emissions are drained until the first exercise shows 120, which skips any intermediate
        // ones; withTimeout fails the check after 5 s.
        withTimeout(5000) { while (emitted.receive()[0].bpm != 120) Unit }
        // Without the cancel, runBlocking would wait forever for the collecting child.
        watch.cancel()
    }
}
