package app.data.module;

/**
 * The database module the AppComponent is built with; the view model factories read it as
 * component.databaseModule before they ask the component for the database.
 */
public final class DatabaseModule {
}
