package com.obvabex.dailytodonotes.model;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obvabex.dailytodonotes.model.entity.Label;
import com.obvabex.dailytodonotes.model.entity.LabelRef;
import com.obvabex.dailytodonotes.model.entity.ListNoteItem;
import com.obvabex.dailytodonotes.model.entity.Note;
import com.obvabex.dailytodonotes.model.entity.NoteStatus;
import com.obvabex.dailytodonotes.model.entity.NoteType;
import com.obvabex.dailytodonotes.model.entity.Reminder;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function1;
import unnamed.Function1Dispatcher;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl extends NotesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  private final EntityInsertionAdapter<LabelRef> __insertionAdapterOfLabelRef;

  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRefs;

  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithStatusOlderThan;

  public NotesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `notes` (`id`,`type`,`title`,`content`,`items`,`addedDate`,`lastModifiedDate`,`status`,`statusChangeDate`,`reminder`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Note entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = Converters.INSTANCE.noteTypeToInt(entity.getType());
        statement.bindLong(2, _tmp);
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        final String _tmp_1 = Converters.INSTANCE.itemsToString(entity.getItems());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, entity.getAddedDate());
        statement.bindLong(7, entity.getLastModifiedDate());
        final int _tmp_2 = Converters.INSTANCE.noteStatusToInt(entity.getStatus());
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.getStatusChangeDate());
        final String _tmp_3 = Converters.INSTANCE.reminderToString(entity.getReminder());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final int _tmp_4 = entity.getLocked() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
      }
    };
    this.__insertionAdapterOfLabelRef = new EntityInsertionAdapter<LabelRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `label_refs` (`noteId`,`labelId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LabelRef entity) {
        statement.bindLong(1, entity.getNoteId());
        statement.bindLong(2, entity.getLabelId());
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Note entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `notes` SET `id` = ?,`type` = ?,`title` = ?,`content` = ?,`items` = ?,`addedDate` = ?,`lastModifiedDate` = ?,`status` = ?,`statusChangeDate` = ?,`reminder` = ?,`locked` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Note entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = Converters.INSTANCE.noteTypeToInt(entity.getType());
        statement.bindLong(2, _tmp);
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        final String _tmp_1 = Converters.INSTANCE.itemsToString(entity.getItems());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, entity.getAddedDate());
        statement.bindLong(7, entity.getLastModifiedDate());
        final int _tmp_2 = Converters.INSTANCE.noteStatusToInt(entity.getStatus());
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.getStatusChangeDate());
        final String _tmp_3 = Converters.INSTANCE.reminderToString(entity.getReminder());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final int _tmp_4 = entity.getLocked() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRefs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM label_refs WHERE noteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE notes SET status = ?, statusChangeDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithStatusOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notes WHERE status = ? AND statusChangeDate < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertNote(final Note note, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNote.insertAndReturnId(note);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRefs(final List<LabelRef> refs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLabelRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Note note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<Note> notes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNote.handleMultiple(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNote(final Note note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Note note, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NotesDao_Impl.super.insert(note, __cont), $completion);
  }

  @Override
  public Object insertAll(final List<Note> notes, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NotesDao_Impl.super.insertAll(notes, __cont), $completion);
  }

  @Override
  public Object update(final Note note, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NotesDao_Impl.super.update(note, __cont), $completion);
  }

  @Override
  public Object updateAll(final List<Note> notes, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NotesDao_Impl.super.updateAll(notes, __cont), $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRefs(final long noteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRefs.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, noteId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRefs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setStatus(final long id, final NoteStatus status, final long date,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
        int _argIndex = 1;
        final int _tmp = Converters.INSTANCE.noteStatusToInt(status);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWithStatusOlderThan(final NoteStatus status, final long cutoff,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithStatusOlderThan.acquire();
        int _argIndex = 1;
        final int _tmp = Converters.INSTANCE.noteStatusToInt(status);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteWithStatusOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<NoteWithLabels>> observeAllWithLabels() {
    final String _sql = "SELECT * FROM notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"label_refs", "labels",
        "notes"}, new Callable<List<NoteWithLabels>>() {
      @Override
      @NonNull
      public List<NoteWithLabels> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<ArrayList<Label>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionLabels.containsKey(_tmpKey)) {
                _collectionLabels.put(_tmpKey, new ArrayList<Label>());
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationship(_collectionLabels);
            final List<NoteWithLabels> _result = new ArrayList<NoteWithLabels>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NoteWithLabels _item;
              final Note _tmpNote;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final NoteType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = Converters.INSTANCE.intToNoteType(_tmp);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final List<ListNoteItem> _tmpItems;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfItems);
              }
              _tmpItems = Converters.INSTANCE.stringToItems(_tmp_1);
              final long _tmpAddedDate;
              _tmpAddedDate = _cursor.getLong(_cursorIndexOfAddedDate);
              final long _tmpLastModifiedDate;
              _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
              final NoteStatus _tmpStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = Converters.INSTANCE.intToNoteStatus(_tmp_2);
              final long _tmpStatusChangeDate;
              _tmpStatusChangeDate = _cursor.getLong(_cursorIndexOfStatusChangeDate);
              final Reminder _tmpReminder;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReminder)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
              }
              _tmpReminder = Converters.INSTANCE.stringToReminder(_tmp_3);
              final boolean _tmpLocked;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfLocked);
              _tmpLocked = _tmp_4 != 0;
              _tmpNote = new Note(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpItems,_tmpAddedDate,_tmpLastModifiedDate,_tmpStatus,_tmpStatusChangeDate,_tmpReminder,_tmpLocked);
              final ArrayList<Label> _tmpLabelsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLabelsCollection = _collectionLabels.get(_tmpKey_1);
              _item = new NoteWithLabels(_tmpNote,_tmpLabelsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllWithLabels(final Continuation<? super List<NoteWithLabels>> $completion) {
    final String _sql = "SELECT * FROM notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<NoteWithLabels>>() {
      @Override
      @NonNull
      public List<NoteWithLabels> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<ArrayList<Label>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionLabels.containsKey(_tmpKey)) {
                _collectionLabels.put(_tmpKey, new ArrayList<Label>());
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationship(_collectionLabels);
            final List<NoteWithLabels> _result = new ArrayList<NoteWithLabels>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NoteWithLabels _item;
              final Note _tmpNote;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final NoteType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = Converters.INSTANCE.intToNoteType(_tmp);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final List<ListNoteItem> _tmpItems;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfItems);
              }
              _tmpItems = Converters.INSTANCE.stringToItems(_tmp_1);
              final long _tmpAddedDate;
              _tmpAddedDate = _cursor.getLong(_cursorIndexOfAddedDate);
              final long _tmpLastModifiedDate;
              _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
              final NoteStatus _tmpStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = Converters.INSTANCE.intToNoteStatus(_tmp_2);
              final long _tmpStatusChangeDate;
              _tmpStatusChangeDate = _cursor.getLong(_cursorIndexOfStatusChangeDate);
              final Reminder _tmpReminder;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReminder)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
              }
              _tmpReminder = Converters.INSTANCE.stringToReminder(_tmp_3);
              final boolean _tmpLocked;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfLocked);
              _tmpLocked = _tmp_4 != 0;
              _tmpNote = new Note(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpItems,_tmpAddedDate,_tmpLastModifiedDate,_tmpStatus,_tmpStatusChangeDate,_tmpReminder,_tmpLocked);
              final ArrayList<Label> _tmpLabelsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLabelsCollection = _collectionLabels.get(_tmpKey_1);
              _item = new NoteWithLabels(_tmpNote,_tmpLabelsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByIdWithLabels(final long id,
      final Continuation<? super NoteWithLabels> $completion) {
    final String _sql = "SELECT * FROM notes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<NoteWithLabels>() {
      @Override
      @Nullable
      public NoteWithLabels call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<ArrayList<Label>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionLabels.containsKey(_tmpKey)) {
                _collectionLabels.put(_tmpKey, new ArrayList<Label>());
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationship(_collectionLabels);
            final NoteWithLabels _result;
            if (_cursor.moveToFirst()) {
              final Note _tmpNote;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final NoteType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = Converters.INSTANCE.intToNoteType(_tmp);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final List<ListNoteItem> _tmpItems;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfItems);
              }
              _tmpItems = Converters.INSTANCE.stringToItems(_tmp_1);
              final long _tmpAddedDate;
              _tmpAddedDate = _cursor.getLong(_cursorIndexOfAddedDate);
              final long _tmpLastModifiedDate;
              _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
              final NoteStatus _tmpStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = Converters.INSTANCE.intToNoteStatus(_tmp_2);
              final long _tmpStatusChangeDate;
              _tmpStatusChangeDate = _cursor.getLong(_cursorIndexOfStatusChangeDate);
              final Reminder _tmpReminder;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReminder)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
              }
              _tmpReminder = Converters.INSTANCE.stringToReminder(_tmp_3);
              final boolean _tmpLocked;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfLocked);
              _tmpLocked = _tmp_4 != 0;
              _tmpNote = new Note(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpItems,_tmpAddedDate,_tmpLastModifiedDate,_tmpStatus,_tmpStatusChangeDate,_tmpReminder,_tmpLocked);
              final ArrayList<Label> _tmpLabelsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLabelsCollection = _collectionLabels.get(_tmpKey_1);
              _result = new NoteWithLabels(_tmpNote,_tmpLabelsCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<NoteWithLabels>> observeRaw(final SupportSQLiteQuery query) {
    return CoroutinesRoom.createFlow(__db, true, new String[] {"label_refs", "labels",
        "notes"}, new Callable<List<NoteWithLabels>>() {
      @Override
      @NonNull
      public List<NoteWithLabels> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, query, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndex(_cursor, "items");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndex(_cursor, "addedDate");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndex(_cursor, "lastModifiedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final int _cursorIndexOfStatusChangeDate = CursorUtil.getColumnIndex(_cursor, "statusChangeDate");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndex(_cursor, "reminder");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndex(_cursor, "locked");
            final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<ArrayList<Label>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionLabels.containsKey(_tmpKey)) {
                _collectionLabels.put(_tmpKey, new ArrayList<Label>());
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationship(_collectionLabels);
            final List<NoteWithLabels> _result = new ArrayList<NoteWithLabels>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NoteWithLabels _item;
              final Note _tmpNote;
              final long _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final NoteType _tmpType;
              if (_cursorIndexOfType == -1) {
                _tmpType = null;
              } else {
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfType);
                _tmpType = Converters.INSTANCE.intToNoteType(_tmp);
              }
              final String _tmpTitle;
              if (_cursorIndexOfTitle == -1) {
                _tmpTitle = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
              }
              final String _tmpContent;
              if (_cursorIndexOfContent == -1) {
                _tmpContent = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
              }
              final List<ListNoteItem> _tmpItems;
              if (_cursorIndexOfItems == -1) {
                _tmpItems = null;
              } else {
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfItems)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                }
                _tmpItems = Converters.INSTANCE.stringToItems(_tmp_1);
              }
              final long _tmpAddedDate;
              if (_cursorIndexOfAddedDate == -1) {
                _tmpAddedDate = 0;
              } else {
                _tmpAddedDate = _cursor.getLong(_cursorIndexOfAddedDate);
              }
              final long _tmpLastModifiedDate;
              if (_cursorIndexOfLastModifiedDate == -1) {
                _tmpLastModifiedDate = 0;
              } else {
                _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
              }
              final NoteStatus _tmpStatus;
              if (_cursorIndexOfStatus == -1) {
                _tmpStatus = null;
              } else {
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = Converters.INSTANCE.intToNoteStatus(_tmp_2);
              }
              final long _tmpStatusChangeDate;
              if (_cursorIndexOfStatusChangeDate == -1) {
                _tmpStatusChangeDate = 0;
              } else {
                _tmpStatusChangeDate = _cursor.getLong(_cursorIndexOfStatusChangeDate);
              }
              final Reminder _tmpReminder;
              if (_cursorIndexOfReminder == -1) {
                _tmpReminder = null;
              } else {
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfReminder)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
                }
                _tmpReminder = Converters.INSTANCE.stringToReminder(_tmp_3);
              }
              final boolean _tmpLocked;
              if (_cursorIndexOfLocked == -1) {
                _tmpLocked = false;
              } else {
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLocked);
                _tmpLocked = _tmp_4 != 0;
              }
              _tmpNote = new Note(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpItems,_tmpAddedDate,_tmpLastModifiedDate,_tmpStatus,_tmpStatusChangeDate,_tmpReminder,_tmpLocked);
              final ArrayList<Label> _tmpLabelsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLabelsCollection = _collectionLabels.get(_tmpKey_1);
              _item = new NoteWithLabels(_tmpNote,_tmpLabelsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads the labels of the notes keyed in the map, in batches that SQLite's parameter limit
   * allows.
   */
  @SuppressWarnings("unchecked")
  public void fetchRelationship(@NonNull final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (Function1) new Function1Dispatcher(this, 3));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `labels`.`id` AS `id`,`labels`.`title` AS `title`,`labels`.`hidden` AS `hidden`,_junction.`noteId` FROM `label_refs` AS _junction INNER JOIN `labels` ON (_junction.`labelId` = `labels`.`id`) WHERE _junction.`noteId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.noteId;
      final int _itemKeyIndex = 3;
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfHidden = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Label> _tmpRelation = (ArrayList<Label>) _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Label _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          _item_1 = new Label(_tmpId,_tmpTitle,_tmpHidden);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
