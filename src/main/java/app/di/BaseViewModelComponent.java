package app.di;

/**
 * Supplies the map from view model class name to its provider.
 */
public abstract class BaseViewModelComponent implements m.a.a.c.b.c.b, m.a.b.a_2 {
}
