package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.gitlab.dranotro.socialthreadmarkdown.MainActivity;

import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class HistoryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState authorState;
    public final MutableState contentState;
    public final MainActivity activity;
    public final String intentUrl;
    public final MutableState loadingState;
    public final Function0 scope;
    public final MutableState snippetState;
    public final MutableState threadState;
    public final MutableState errorState;
    public final MutableState titleState;
    public final String url;
    public Object result;

    public HistoryLoadCoroutine(String str, MainActivity mainActivity, Function0 callback0, String str2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, Continuation completion) {
        super(2, completion);
        this.url = str;
        this.activity = mainActivity;
        this.scope = callback0;
        this.intentUrl = str2;
        this.titleState = mutableState;
        this.contentState = mutableState2;
        this.loadingState = mutableState3;
        this.authorState = mutableState4;
        this.snippetState = mutableState5;
        this.threadState = mutableState6;
        this.errorState = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        Continuation p2 = (Continuation) obj2;
        // Each call builds a fresh coroutine through create so the scope argument is stored per
        // run, then runs it once with the unit value as the resumed result.
        HistoryLoadCoroutine historyLoadCoroutine = (HistoryLoadCoroutine) create(p1, p2);
        historyLoadCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MutableState mutableState = this.threadState;
        MutableState mutableState2 = this.errorState;
        HistoryLoadCoroutine historyLoadCoroutine = new HistoryLoadCoroutine(this.url, this.activity, this.scope, this.intentUrl, this.titleState, this.contentState, this.loadingState, this.authorState, this.snippetState, mutableState, mutableState2, completion);
        historyLoadCoroutine.result = obj;
        return historyLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        // A failed resume result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        Function0 callback0 = this.scope;
        MutableState mutableState = this.titleState;
        MainActivity mainActivity = this.activity;
        String str = this.url;
        String markdown = null;
        // A history id is tried first; when it is null, or its row lacks full markdown, loading
        // falls through to the intent URL below.
        if (str != null) {
            HistoryManager historyManager = mainActivity.historyManager;
            Object thread = null;
            // The history manager must be initialised before any id is looked up; otherwise this
            // throws.
            if (historyManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyManager");
                throw null;
            }
            Cursor query = ((HistoryDbHelper) historyManager.dbHelper).getReadableDatabase().query("history", null, "id = ?", new String[]{str}, null, null, null);
            HistoryEntry entry = null;
            // Only the first matching row is read; id, authorName, textSnippet and originalUrl
            // must be non-null, while fullMarkdown and rawJson may be null.
            if (query.moveToFirst()) {
                entry = new HistoryEntry(Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("id"))), Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("authorName"))), Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("textSnippet"))), query.getLong(query.getColumnIndexOrThrow("timestamp")), Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("originalUrl"))), query.getString(query.getColumnIndexOrThrow("fullMarkdown")), query.getString(query.getColumnIndexOrThrow("rawJson")));
            }
            // The cursor is closed before the entry is used so it is released on both the hit and
            // miss paths.
            query.close();
            if (entry != null && (markdown = entry.fullMarkdown) != null) {
                String id = entry.id;
                SharedPreferences sharedPreferences = AppLogger.prefs;
                AppLogger.log("INFO", "Loaded full markdown from offline DB for ".concat(id));
                mutableState.setValue(entry.originalUrl);
                this.contentState.setValue(markdown);
                this.loadingState.setValue(Boolean.FALSE);
                // Author and snippet are cleared because the stored markdown already holds the
                // whole thread.
                this.authorState.setValue("");
                this.snippetState.setValue("");

                // Only ids starting with "web:" and carrying raw JSON get a parsed thread; a
                // decode failure leaves the thread null instead of aborting the load.
                if (StringsKt.startsWith(id, "web:", false) && entry.rawJson != null) {
                    Object parsed;
                    try {
                        parsed = mainActivity.gson.fromJson(entry.rawJson, ThreadContent.class);
                    } catch (Throwable e) {
                        parsed = new Result.Failure(e);
                    }
                    if (!(parsed instanceof Result.Failure)) {
                        thread = parsed;
                    }
                }
                // The thread state is always overwritten, so an entry without parsed JSON clears
                // any earlier thread.
                this.threadState.setValue((ThreadContent) thread);
                callback0.invoke();
                return Unit.INSTANCE;
            }
        }
        String str2 = this.intentUrl;
        // An empty intent URL means there is nothing to load, and the callback is not invoked.
        if (str2.length() > 0) {
            SharedPreferences sharedPreferences2 = AppLogger.prefs;
            AppLogger.log("INFO", "ExpanderScreen received intent/URL: " + str2);
            int i = MainActivity.STABILITY;
            mutableState.setValue(str2);
            // Network loading is handed to loadUrl with all state holders, so it drives the error,
            // loading and content states itself.
            MainActivity.loadUrl(mainActivity, this.errorState, this.loadingState, this.contentState, this.authorState, this.snippetState, this.threadState, this.intentUrl);
            callback0.invoke();
        }
        return Unit.INSTANCE;
    }
}
