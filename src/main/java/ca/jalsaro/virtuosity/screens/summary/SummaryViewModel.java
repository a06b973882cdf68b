/*
 * ViewModel that exposes the use case's session-history flow as its state, reading it once at
 * construction.
 */
package ca.jalsaro.virtuosity.screens.summary;

import app.history.SessionHistory;

import app.summary.SummaryUseCase;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryViewModel extends ViewModel {
    public final SummaryUseCase useCase;
    public final Flow<SessionHistory> state;

    public SummaryViewModel(SummaryUseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
        this.state = useCase.history;
    }
}
