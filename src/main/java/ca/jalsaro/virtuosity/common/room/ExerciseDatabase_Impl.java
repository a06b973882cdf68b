/*
 * Defines the SQLite schema of six tables behind ExerciseDatabase and hands out the DAOs that read
 * and write them. createOpenHelper builds a RoomOpenHelper whose delegate creates the tables in a
 * new file, turns on foreign keys and starts the invalidation tracker when a connection opens, and
 * compares each table with its expected shape in onValidateSchema. clearAllTables empties all six
 * tables in one transaction, and createInvalidationTracker lists the same six tables for change
 * notices. Each DAO getter builds its implementation on the first call and returns that same
 * object afterwards, and all getters lock on this object.
 */
package ca.jalsaro.virtuosity.common.room;

import app.data.dao.ExerciseDao;
import app.data.dao.ExerciseDaoImpl;
import app.data.dao.ExerciseNameDao;
import app.data.dao.ExerciseNameDaoImpl;
import app.data.dao.ExerciseSummaryDao;
import app.core.common.base.dao.ExerciseSummaryDaoImpl;
import app.data.dao.RoutineDaoImpl;
import app.data.dao.IxroTixDao;
import app.data.dao.SessionDao;
import app.data.dao.SessionHistoryDao;
import app.data.dao.SessionHistoryDao2;
import app.data.dao.SessionHistoryDaoImpl;
import app.data.dao.SessionHistoryDaoImpl2;
import app.data.dao.SessionStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ExerciseDatabase_Impl extends ExerciseDatabase {
  /**
   * Each DAO field starts null and is set once by its getter below. Being volatile lets the
   * getters read it without the lock and still see a fully built object.
   */
  public volatile ExerciseDao exerciseDao;

  public volatile ExerciseSummaryDao exerciseSummaryDao;

  public volatile SessionHistoryDao historyDao;

  public volatile SessionDao sessionDao;

  public volatile IxroTixDao ixroTixDao;

  public volatile ExerciseNameDao routineDao;

  public volatile SessionHistoryDao2 summaryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives the schema version. The first hash string passed after the delegate is the
    // one createAllTables writes into room_master_table; RoomOpenHelper compares the stored value
    // with it, and a mismatch makes the open fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement do nothing for a table that is already there. SQLite
        // checks foreign keys only when rows change, so exercise_history_table can name
        // session_history_table before that table is created further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_table` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Each history row points at one exercise and one session. With foreign keys on, deleting
        // either parent row deletes its history rows too, and the two indexes below let those
        // lookups and cascades find child rows by key instead of scanning the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_history_table` (`exerciseId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `bpm` INTEGER NOT NULL, `time` INTEGER NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`exerciseId`) REFERENCES `exercise_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `session_history_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_history_table_exerciseId` ON `exercise_history_table` (`exerciseId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_history_table_sessionId` ON `exercise_history_table` (`sessionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `routine_table` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The primary key is the pair (routineId, order), so a routine holds each order value
        // once, while the same exercise may appear at several positions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `routine_exercise_table` (`routineId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `exerciseId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`routineId`, `order`), FOREIGN KEY(`routineId`) REFERENCES `routine_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exerciseId`) REFERENCES `exercise_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_routine_exercise_table_exerciseId` ON `routine_exercise_table` (`exerciseId`)");
        // This table has no foreign keys, so deleting an exercise does not remove its rows here.
        // order alone is the key, so no two rows may share an order value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_session_table` (`order` INTEGER NOT NULL, `exerciseId` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `bpmRecord` INTEGER NOT NULL, `newBpm` TEXT NOT NULL, PRIMARY KEY(`order`))");
        // note is the only nullable column in the whole schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_history_table` (`time` INTEGER NOT NULL, `title` TEXT NOT NULL, `exercises` TEXT NOT NULL, `bpms` TEXT NOT NULL, `improvements` TEXT NOT NULL, `note` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is what later opens of this file are checked against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d5e1569ac41a40e2d404979b288a379')");
      }

      // Only the six entity tables are dropped; room_master_table stays in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `exercise_table`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `routine_table`");
        _db.execSQL("DROP TABLE IF EXISTS `routine_exercise_table`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_session_table`");
        _db.execSQL("DROP TABLE IF EXISTS `session_history_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Foreign keys are on for every connection, so the ON DELETE CASCADE keys act; the started
      // invalidation tracker lets the Flows re-emit after writes.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the table's expected TableInfo and compares it with what
        // TableInfo.read finds in the file. The first table that differs ends validation with a
        // message holding both forms, and the result is valid only when all six match. Column
        // arguments are name, type, notNull, position in the primary key (0 when the column is not
        // part of it), then two arguments that are the same for every column. For example, id here
        // is INTEGER, not null, position 1, the only key column.
        final HashMap<String, TableInfo.Column> _columnsExerciseTable = new HashMap<String, TableInfo.Column>(2);
        _columnsExerciseTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsExerciseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseTable = new TableInfo("exercise_table", _columnsExerciseTable, _foreignKeysExerciseTable, _indicesExerciseTable);
        final TableInfo _existingExerciseTable = TableInfo.read(_db, "exercise_table");
        if (! _infoExerciseTable.equals(_existingExerciseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_table(ca.jalsaro.virtuosity.exercises.Exercise).\n"
                  + " Expected:\n" + _infoExerciseTable + "\n"
                  + " Found:\n" + _existingExerciseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseHistoryTable = new HashMap<String, TableInfo.Column>(5);
        _columnsExerciseHistoryTable.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", true, 0, null, 1));
        _columnsExerciseHistoryTable.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsExerciseHistoryTable.put("bpm", new TableInfo.Column("bpm", "INTEGER", true, 0, null, 1));
        _columnsExerciseHistoryTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsExerciseHistoryTable.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseHistoryTable = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the parent table, the ON DELETE and ON UPDATE actions, then the
        // child and parent columns, matching the CASCADE and NO ACTION clauses in createAllTables.
        _foreignKeysExerciseHistoryTable.add(new TableInfo.ForeignKey("exercise_table", "CASCADE", "NO ACTION", Arrays.asList("exerciseId"), Arrays.asList("id")));
        _foreignKeysExerciseHistoryTable.add(new TableInfo.ForeignKey("session_history_table", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExerciseHistoryTable = new HashSet<TableInfo.Index>(2);
        // Index arguments are name, unique flag and columns. Both indexes are non-unique, as
        // CREATE INDEX without UNIQUE makes them.
        _indicesExerciseHistoryTable.add(new TableInfo.Index("index_exercise_history_table_exerciseId", false, Arrays.asList("exerciseId")));
        _indicesExerciseHistoryTable.add(new TableInfo.Index("index_exercise_history_table_sessionId", false, Arrays.asList("sessionId")));
        final TableInfo _infoExerciseHistoryTable = new TableInfo("exercise_history_table", _columnsExerciseHistoryTable, _foreignKeysExerciseHistoryTable, _indicesExerciseHistoryTable);
        final TableInfo _existingExerciseHistoryTable = TableInfo.read(_db, "exercise_history_table");
        if (! _infoExerciseHistoryTable.equals(_existingExerciseHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_history_table(ca.jalsaro.virtuosity.exercises.ExerciseHistory).\n"
                  + " Expected:\n" + _infoExerciseHistoryTable + "\n"
                  + " Found:\n" + _existingExerciseHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutineTable = new HashMap<String, TableInfo.Column>(2);
        _columnsRoutineTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRoutineTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoutineTable = new TableInfo("routine_table", _columnsRoutineTable, _foreignKeysRoutineTable, _indicesRoutineTable);
        final TableInfo _existingRoutineTable = TableInfo.read(_db, "routine_table");
        if (! _infoRoutineTable.equals(_existingRoutineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "routine_table(ca.jalsaro.virtuosity.routine.Routine).\n"
                  + " Expected:\n" + _infoRoutineTable + "\n"
                  + " Found:\n" + _existingRoutineTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutineExerciseTable = new HashMap<String, TableInfo.Column>(4);
        // Key positions 1 and 2 follow PRIMARY KEY(`routineId`, `order`): routineId is the first
        // key column and order the second, while exerciseId and duration are 0.
        _columnsRoutineExerciseTable.put("routineId", new TableInfo.Column("routineId", "INTEGER", true, 1, null, 1));
        _columnsRoutineExerciseTable.put("order", new TableInfo.Column("order", "INTEGER", true, 2, null, 1));
        _columnsRoutineExerciseTable.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", true, 0, null, 1));
        _columnsRoutineExerciseTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutineExerciseTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRoutineExerciseTable.add(new TableInfo.ForeignKey("routine_table", "CASCADE", "NO ACTION", Arrays.asList("routineId"), Arrays.asList("id")));
        _foreignKeysRoutineExerciseTable.add(new TableInfo.ForeignKey("exercise_table", "CASCADE", "NO ACTION", Arrays.asList("exerciseId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoutineExerciseTable = new HashSet<TableInfo.Index>(1);
        _indicesRoutineExerciseTable.add(new TableInfo.Index("index_routine_exercise_table_exerciseId", false, Arrays.asList("exerciseId")));
        final TableInfo _infoRoutineExerciseTable = new TableInfo("routine_exercise_table", _columnsRoutineExerciseTable, _foreignKeysRoutineExerciseTable, _indicesRoutineExerciseTable);
        final TableInfo _existingRoutineExerciseTable = TableInfo.read(_db, "routine_exercise_table");
        if (! _infoRoutineExerciseTable.equals(_existingRoutineExerciseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "routine_exercise_table(ca.jalsaro.virtuosity.routine.RoutineExerciseEntity).\n"
                  + " Expected:\n" + _infoRoutineExerciseTable + "\n"
                  + " Found:\n" + _existingRoutineExerciseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedSessionTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSavedSessionTable.put("order", new TableInfo.Column("order", "INTEGER", true, 1, null, 1));
        _columnsSavedSessionTable.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", true, 0, null, 1));
        _columnsSavedSessionTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSavedSessionTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSavedSessionTable.put("bpmRecord", new TableInfo.Column("bpmRecord", "INTEGER", true, 0, null, 1));
        _columnsSavedSessionTable.put("newBpm", new TableInfo.Column("newBpm", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSessionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedSessionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedSessionTable = new TableInfo("saved_session_table", _columnsSavedSessionTable, _foreignKeysSavedSessionTable, _indicesSavedSessionTable);
        final TableInfo _existingSavedSessionTable = TableInfo.read(_db, "saved_session_table");
        if (! _infoSavedSessionTable.equals(_existingSavedSessionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_session_table(ca.jalsaro.virtuosity.session.SessionExercise).\n"
                  + " Expected:\n" + _infoSavedSessionTable + "\n"
                  + " Found:\n" + _existingSavedSessionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionHistoryTable = new HashMap<String, TableInfo.Column>(7);
        _columnsSessionHistoryTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSessionHistoryTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSessionHistoryTable.put("exercises", new TableInfo.Column("exercises", "TEXT", true, 0, null, 1));
        _columnsSessionHistoryTable.put("bpms", new TableInfo.Column("bpms", "TEXT", true, 0, null, 1));
        _columnsSessionHistoryTable.put("improvements", new TableInfo.Column("improvements", "TEXT", true, 0, null, 1));
        // false matches the CREATE statement, where note has no NOT NULL. The two must agree, or
        // validation fails.
        _columnsSessionHistoryTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsSessionHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionHistoryTable = new TableInfo("session_history_table", _columnsSessionHistoryTable, _foreignKeysSessionHistoryTable, _indicesSessionHistoryTable);
        final TableInfo _existingSessionHistoryTable = TableInfo.read(_db, "session_history_table");
        if (! _infoSessionHistoryTable.equals(_existingSessionHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "session_history_table(ca.jalsaro.virtuosity.history.SessionHistoryEntity).\n"
                  + " Expected:\n" + _infoSessionHistoryTable + "\n"
                  + " Found:\n" + _existingSessionHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d5e1569ac41a40e2d404979b288a379", "5fb3215fdcc45287a85bffd610150a00");
    // The callback built above is what the factory's helper calls to create, open and validate the
    // database, using the file name from the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory taken from the configuration decides which SQLite helper implementation backs
    // the database.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so deleting parent tables before child tables does
      // not fail midway. By commit every table is empty, so no reference is left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `exercise_table`");
      _db.execSQL("DELETE FROM `exercise_history_table`");
      _db.execSQL("DELETE FROM `routine_table`");
      _db.execSQL("DELETE FROM `routine_exercise_table`");
      _db.execSQL("DELETE FROM `saved_session_table`");
      _db.execSQL("DELETE FROM `session_history_table`");
      // If any DELETE throws, this step is skipped and endTransaction rolls everything back, so
      // the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO is listed with an empty list, meaning none of the seven needs a type converter
    // class.
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(ExerciseDao.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(ExerciseSummaryDao.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(SessionHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(SessionDao.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(IxroTixDao.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(ExerciseNameDao.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(SessionHistoryDao2.class, Collections.<Class<?>>emptyList());
    return _typeConverters;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no shadow tables and no views. The six names are the tables
    // whose writes notify observers; a table left out of this list would get no change notices.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exercise_table","exercise_history_table","routine_table","routine_exercise_table","saved_session_table","session_history_table");
  }

  @Override
  public ExerciseDao exerciseDao() {
    // Double-checked creation: once the field is set, this unlocked read returns it at once. On
    // the first calls the work moves under the lock, and all getters lock this same object, so
    // concurrent first calls to different getters wait for each other.
    if (exerciseDao != null) {
      return exerciseDao;
    } else {
      synchronized(this) {
        // Second null check, under the lock. Without it, a thread that waited for the lock would
        // build a second ExerciseDaoImpl and replace the first.
        if(exerciseDao == null) {
          exerciseDao = new ExerciseDaoImpl(this);
        }
        return exerciseDao;
      }
    }
  }

  @Override
  public ExerciseSummaryDao exerciseSummaryDao() {
    if (exerciseSummaryDao != null) {
      return exerciseSummaryDao;
    } else {
      synchronized(this) {
        if(exerciseSummaryDao == null) {
          exerciseSummaryDao = new ExerciseSummaryDaoImpl(this);
        }
        return exerciseSummaryDao;
      }
    }
  }

  @Override
  public SessionHistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new SessionHistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public IxroTixDao ixroTixDao() {
    if (ixroTixDao != null) {
      return ixroTixDao;
    } else {
      synchronized(this) {
        if(ixroTixDao == null) {
          ixroTixDao = new RoutineDaoImpl(this);
        }
        return ixroTixDao;
      }
    }
  }

  @Override
  public ExerciseNameDao routineDao() {
    if (routineDao != null) {
      return routineDao;
    } else {
      synchronized(this) {
        if(routineDao == null) {
          routineDao = new ExerciseNameDaoImpl(this);
        }
        return routineDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          // sessionDao is served by a SessionStore, built in the same once-only way.
          sessionDao = new SessionStore(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public SessionHistoryDao2 summaryDao() {
    if (summaryDao != null) {
      return summaryDao;
    } else {
      synchronized(this) {
        if(summaryDao == null) {
          summaryDao = new SessionHistoryDaoImpl2(this);
        }
        return summaryDao;
      }
    }
  }
}
