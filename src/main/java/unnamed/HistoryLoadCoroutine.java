/*
 * Fills a screen's state holders for one thread. If a history id is given and its row holds full
 * markdown, the state comes from the offline database. A thread object is restored from the stored
 * JSON only for ids prefixed "web:". Otherwise, if a non-empty intent URL is given,
 * MainActivity.loadUrl fills the same holders. onLoaded runs after whichever path sets the state,
 * and it does not run when neither path applies.
 */
package unnamed;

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

public final class HistoryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState authorState;
    public final MutableState contentState;
    public final MainActivity activity;
    public final String intentUrl;
    public final MutableState loadingState;
    public final Function0 onLoaded;
    public final MutableState snippetState;
    public final MutableState threadState;
    public final MutableState errorState;
    public final MutableState titleState;
    public final String historyId;
    public Object scope;

    public HistoryLoadCoroutine(String historyId, MainActivity activity, Function0 onLoaded, String intentUrl, MutableState titleState, MutableState contentState, MutableState loadingState, MutableState authorState, MutableState snippetState, MutableState threadState, MutableState errorState, Continuation completion) {
        super(2, completion);
        this.historyId = historyId;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.intentUrl = intentUrl;
        this.titleState = titleState;
        this.contentState = contentState;
        this.loadingState = loadingState;
        this.authorState = authorState;
        this.snippetState = snippetState;
        this.threadState = threadState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the given scope and runs its body right away. The body
        // contains no suspension point, so it finishes here and Unit is returned.
        HistoryLoadCoroutine historyLoadCoroutine = (HistoryLoadCoroutine) create(scope, (Continuation) completion);
        historyLoadCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        HistoryLoadCoroutine historyLoadCoroutine = new HistoryLoadCoroutine(this.historyId, this.activity, this.onLoaded, this.intentUrl, this.titleState, this.contentState, this.loadingState, this.authorState, this.snippetState, this.threadState, this.errorState, completion);
        historyLoadCoroutine.scope = scope;
        return historyLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        String markdown = null;
        if (this.historyId != null) {
            HistoryManager historyManager = mainActivity.historyManager;
            Object thread = null;
            // historyManager is a late-initialized property, so reaching this before it is set
            // throws instead of returning.
            if (historyManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyManager");
                throw null;
            }
            // Looks up the row whose id matches; only the first row, if any, is read.
            Cursor query = ((HistoryDbHelper) historyManager.dbHelper).getReadableDatabase().query("history", null, "id = ?", new String[]{this.historyId}, null, null, null);
            HistoryEntry entry = null;
            if (query.moveToFirst()) {
                // id, authorName, textSnippet and originalUrl must be non-null, or requireNonNull
                // throws; fullMarkdown and rawJson may be null.
                entry = new HistoryEntry(Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("id"))), Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("authorName"))), Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("textSnippet"))), query.getLong(query.getColumnIndexOrThrow("timestamp")), Objects.requireNonNull(query.getString(query.getColumnIndexOrThrow("originalUrl"))), query.getString(query.getColumnIndexOrThrow("fullMarkdown")), query.getString(query.getColumnIndexOrThrow("rawJson")));
            }
            query.close();
            // A missing row or a null fullMarkdown falls through to the URL path below instead of
            // returning.
            if (entry != null && (markdown = entry.fullMarkdown) != null) {
                String id = entry.id;
                AppLogger.log("INFO", "Loaded full markdown from offline DB for ".concat(id));
                // The cached view shows originalUrl as the title and clears author and snippet,
                // since only the markdown is shown.
                this.titleState.setValue(entry.originalUrl);
                this.contentState.setValue(markdown);
                this.loadingState.setValue(Boolean.FALSE);
                this.authorState.setValue("");
                this.snippetState.setValue("");

                // The prefix check is case-sensitive. For example, "web:abc" with rawJson set
                // tries a parse, while "WEB:abc" or a null rawJson leaves thread null.
                if (StringsKt.startsWith(id, "web:", false) && entry.rawJson != null) {
                    Object parsed;
                    // A parse error is caught and wrapped as Result.Failure, so bad JSON leaves
                    // thread null instead of aborting the load.
                    try {
                        parsed = mainActivity.gson.fromJson(entry.rawJson, ThreadContent.class);
                    } catch (Throwable e) {
                        parsed = new Result.Failure(e);
                    }
                    if (!(parsed instanceof Result.Failure)) {
                        thread = parsed;
                    }
                }
                // A null here clears any thread left from an earlier load.
                this.threadState.setValue((ThreadContent) thread);
                this.onLoaded.invoke();
                return Unit.INSTANCE;
            }
        }
        // An empty URL with no usable cache entry leaves every state untouched and skips onLoaded.
        if (this.intentUrl.length() > 0) {
            AppLogger.log("INFO", "ExpanderScreen received intent/URL: " + this.intentUrl);
            this.titleState.setValue(this.intentUrl);
            // The state holders are passed in so that loadUrl can set error, loading, content,
            // author, snippet and thread itself.
            MainActivity.loadUrl(mainActivity, this.errorState, this.loadingState, this.contentState, this.authorState, this.snippetState, this.threadState, this.intentUrl);
            this.onLoaded.invoke();
        }
        return Unit.INSTANCE;
    }
}
