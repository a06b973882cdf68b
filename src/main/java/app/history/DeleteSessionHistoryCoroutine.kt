/*
 * Looks up a session by id and deletes it; an unknown id does nothing.
 */
package app.history

class DeleteSessionHistoryCoroutine(
    private val useCase: HistoryUseCase,
    private val sessionId: Long
) {

    suspend operator fun invoke() {
        val workout = useCase.dao.getSessionById(sessionId)
        if (workout != null) {
            useCase.dao.deleteSession(workout)
        }
    }
}
