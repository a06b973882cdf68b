/*
 * Passes one session exercise entry to the repository dao's insertSession when run.
 */
package app.session

class UpdateSessionStateCoroutine(
    private val useCase: SessionRepository,
    private val entry: SessionExercise
) {
    suspend fun run() {
        useCase.dao.insertSession(entry)
    }
}
