/*
 * Exposes the pager's paging flow and a HistoryUseCase built on its repository, with selectedId
 * starting as null.
 */
package ca.jalsaro.virtuosity.screens.history

import androidx.lifecycle.ViewModel
import app.history.ExercisePager
import app.history.HistoryUseCase

/**
 * ViewModel of the history screen: the paged sessions of the [ExercisePager] and the session chosen for deletion.
 */
class HistoryViewModel(pager: ExercisePager) : ViewModel() {

    val pagingFlow = pager.pagingFlow

    val repository = HistoryUseCase(pager.repository)

    var selectedId: Long? = null
}
