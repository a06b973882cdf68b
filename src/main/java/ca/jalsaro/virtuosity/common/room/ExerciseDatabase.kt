/*
 * Declares the app's Room database and its DAO getters. Room generates the implementation, and
 * getInstance only configures and builds it. Each getter returns a DAO tied to this database
 * instance; the session view model's factory, for one, takes sessionDao from the provided
 * database.
 */
package ca.jalsaro.virtuosity.common.room

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ExerciseDao
import app.data.dao.ExerciseNameDao
import app.data.dao.ExerciseSummaryDao
import app.data.dao.IxroTixDao
import app.data.dao.SessionDao
import app.data.dao.SessionHistoryDao
import app.data.dao.SessionHistoryDao2

/**
 * The app's Room database (implemented by [ExerciseDatabase_Impl]), one getter per DAO.
 */
abstract class ExerciseDatabase : RoomDatabase() {

    abstract fun exerciseDao(): ExerciseDao

    abstract fun exerciseSummaryDao(): ExerciseSummaryDao

    abstract fun historyDao(): SessionHistoryDao

    abstract fun ixroTixDao(): IxroTixDao

    abstract fun routineDao(): ExerciseNameDao

    abstract fun sessionDao(): SessionDao

    abstract fun summaryDao(): SessionHistoryDao2

    companion object {
        /**
         * Builds the database; the app component keeps the one instance.
         */
        fun getInstance(application: Application): ExerciseDatabase =
            Room.databaseBuilder(application, ExerciseDatabase::class.java, "exercise_database")
                .build()
    }
}
