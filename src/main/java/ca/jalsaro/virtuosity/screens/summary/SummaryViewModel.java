package ca.jalsaro.virtuosity.screens.summary;

import app.history.SessionHistory;

import app.usecase.SummaryUseCase;

import i.a.f2.c;

import k.n.b0;

import o.n.b.j_2;

public final class SummaryViewModel extends b0 {
    public final SummaryUseCase useCase;
    public final c<SessionHistory> state;

    public SummaryViewModel(SummaryUseCase useCase) {
        j_2.e(useCase, "useCase");
        this.useCase = useCase;
        // state is the same object as useCase.history, so both always expose the same stream.
        this.state = useCase.history;
    }
}
